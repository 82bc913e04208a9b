package lib.page.core

import lib.wordbit.data.Item

// ItemCache under the names the screens call it by.

object ItemRepository {
    /** The selected categories. */
    fun items(): List<CategoryInfo> = ItemCache.categories
    fun findItem(categoryId: Int, itemId: Int): Item? = ItemCache.findItemInCategory(categoryId, itemId)

    /** By the items id (a pattern's reminder). */
    fun findItem(newItemId: Int): Item? = ItemCache.getMappedItem(newItemId)
    /**
     * Looks up by the item id, not the mapped id that findItem(newItemId) takes.
     */
    fun getItem(itemId: Int): Item? = ItemCache.getItemById(itemId)

    /** Items built from values (type 2) carry the items id. */
    fun getItemOfType2(newItemId: Int): Item? = ItemCache.getMappedItem(newItemId)
    fun nextRandomItem(): Item? = ItemCache.getFirstItemInDb()
    fun queryItems(keyword: String): List<Item> = ItemCache.searchItems(keyword)
    fun clearCache() = ItemCache.clearCategories()
    fun reload() = ItemCache.reloadCategories()
}

object ItemDataManager {
    /**
     * Same lookup as ItemRepository.getItem.
     */
    fun getItem(itemId: Int): Item? = ItemCache.getItemById(itemId)
}

object UserItemStore {
    /**
     * Null when no item is current.
     */
    fun getCurrentItem(): Item? = ItemCache.currentItem
}

object ConjuRepository {
    fun getConjugation(id: Int): ConjugationRecord? = ItemCache.getConjugationRecord(id)
}
