/*
 * Declares an abstract Throwable callback that is also a lock-free linked-list node.
 */
package lib.page.core

abstract class ThrowableCallback : kotlinx.coroutines.internal.LockFreeLinkedListNode(), Function1<Throwable, Unit> {
    abstract fun onThrowable(throwable: Throwable)
}
