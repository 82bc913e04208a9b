package lib.page.core

import lib.wordbit.data.data3.Item3

// ItemCache under the names the screens call it by.

object ItemRepository {
    /** The selected categories. */
    fun items(): List<CategoryInfo> = ItemCache.categories
    fun findItem(categoryId: Int, itemId: Int): Item3? = ItemCache.findItemInCategory(categoryId, itemId)

    /** By the items id (a pattern's reminder). */
    fun findItem(newItemId: Int): Item3? = ItemCache.getMappedItem(newItemId)
    fun getItem(itemId: Int): Item3? = ItemCache.getItemById(itemId)

    /** Items built from values (type 2) carry the items id. */
    fun getItemOfType2(newItemId: Int): Item3? = ItemCache.getMappedItem(newItemId)
    fun nextRandomItem(): Item3? = ItemCache.getFirstItemInDb()
    fun queryItems(keyword: String): List<Item3> = ItemCache.searchItems(keyword)
    fun clearCache() = ItemCache.clearCategories()
    fun reload() = ItemCache.reloadCategories()
}

object ItemDataManager {
    fun getItem(itemId: Int): Item3? = ItemCache.getItemById(itemId)
}

object UserItemStore {
    fun getCurrentItem(): Item3? = ItemCache.currentItem
}

object ConjuRepository {
    fun getConjugation(id: Int): ConjugationRecord? = ItemCache.getConjugationRecord(id)
}
