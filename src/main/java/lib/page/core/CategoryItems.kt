package lib.page.core

/** The item a category starts at when the user has reached none in it. */
object CategoryItems {
    /** -1: none of its own, so the session starts at the first active item (ItemCache.savedCategoryItem). */
    fun getDefaultItemId(categoryId: Int): Int = -1
}
