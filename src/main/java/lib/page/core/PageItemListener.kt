/*
 * Declares support checks and change callbacks carrying a mutable observer collection.
 */
package lib.page.core

interface PageItemListener : PageItemSource {
    fun isSupported(item: FqName): Boolean
    fun onItemsChanged(item: FqName, observers: MutableCollection<PageItemObserver>)
}
