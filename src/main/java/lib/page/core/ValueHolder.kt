/*
 * Declares a read-only holder exposing one value of type T.
 */
package lib.page.core

interface ValueHolder<T> {
  val value: T
}
