/*
 * Three modes as plain constants, with no fields or behaviour.
 */
package lib.page.core

enum class LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
