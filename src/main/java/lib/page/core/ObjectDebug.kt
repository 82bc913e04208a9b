/*
 * Debug-text helpers for class name and identity-hash hex. toDebugString falls back to class name
 * plus hash when the continuation's toString throws.
 */
package lib.page.core

@PublishedApi
internal val Any.classSimpleName: String
    inline get() = javaClass.simpleName

internal val Any.hexAddress: String
    inline get() = Integer.toHexString(System.identityHashCode(this))

@PublishedApi
internal fun Continuation<*>.toDebugString(): String {
    return when (this) {
        is DispatchedResumable -> this.toString()
        else -> runCatching { "$this@${this.hexAddress}" }.getOrElse {
            "${javaClass.name}@${this.hexAddress}"
        }
    }
}
