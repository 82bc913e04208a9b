/*
 * Builds per-class caches around a compute function: WeakCache when java.lang.ClassValue loads on
 * this runtime, otherwise StrongCache.
 */
package lib.page.core

object CacheFactory {
    @JvmField
    val USE_CLASS_VALUE: Boolean = runCatching {
        Class.forName("java.lang.ClassValue")
    }.isSuccess

    @JvmStatic
    fun <V : Any> createCache(compute: (Class<*>) -> V): ClassCache<V> {
        return if (USE_CLASS_VALUE) {
            WeakCache(compute)
        } else {
            StrongCache(compute)
        }
    }
}
