/*
 * A name-only key typed by T, whose toString returns that name.
 */
package lib.page.core

class NamedKey<T>(
    val name: String) {
    override fun toString() = name
}
