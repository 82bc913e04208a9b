package lib.page.core

interface PageItemListener : PageItemSource {
    fun isSupported(item: PageItem): Boolean
    /**
     * observers is mutable, so implementations may add or remove entries.
     */
    fun onItemsChanged(item: PageItem, observers: MutableCollection<PageItemObserver>)
}
