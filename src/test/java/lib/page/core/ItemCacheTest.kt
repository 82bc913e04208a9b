/*
 * Walks ItemCache through the bundled items under Robolectric, moving forward and back in planned,
 * alphabetical and category-mixing order. Before each test the user database singleton is cleared,
 * settings are reset and the categories are reloaded, so each test starts without a current item.
 * Progress is read back from the user database, and category choices go through Prefs followed by
 * reloadCategories.
 */
package lib.page.core

import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemCacheTest {

    @Before
    fun fresh() {
        UserDbHelper.instance = null
        UserSettings.reset()
        ItemCache.reloadCategories()
    }

    /**
     * Each result is unwrapped with !!, so a missing item fails the test.
     */
    private fun ids(vararg items: lib.wordbit.data.Item?) = items.map { it!!.itemId }

    @Test
    fun movesInPlannedOrderAndRecordsProgress() {
        ItemCache.setCurrentItem(ItemCache.getItemById(3)) // cherry: the last fruit
        // From item 3, advancing gives 4 and then 5, and retreating returns to 4. Id 4 is stored
        // as the current item of category 2.
        assertEquals(listOf(4, 5, 4), ids(ItemCache.advance(), ItemCache.advance(), ItemCache.retreat()))
        assertEquals(4, UserDbHelper.getInstance().getCurrentItemId(2))
    }

    @Test
    fun movesInAlphabeticalOrder() {
        UserSettings.setSortWords("alphabet")
        ItemCache.setCurrentItem(ItemCache.getItemById(3)) // cherry, then dog, cat
        assertEquals(listOf(5, 3, 4), ids(ItemCache.advance(), ItemCache.retreat(), ItemCache.retreat()))
    }

    @Test
    fun categoryModeMovesAcrossCategoriesAndWraps() {
        UserSettings.setCategoryOrder("mix")
        Prefs.putInt("CURRENT_CATEGORY_INDEX", 3)
        // From saved index 3, advancing gives 11 and then wraps to 1; retreating from 1 gives 12.
        assertEquals(listOf(11, 1, 12), ids(ItemCache.advance(), ItemCache.advance(), ItemCache.retreat()))
        Prefs.putString("CATEGORY_SELECTION", "1,2")
        ItemCache.reloadCategories()
        // Index 4 is out of range once only two categories are selected.
        Prefs.putInt("CURRENT_CATEGORY_INDEX", 4) // saved while five were selected
        assertEquals(listOf(5), ids(ItemCache.retreat())) // the last category's last item
    }

    @Test
    fun answersForTheCategoryAsked() {
        UserSettings.setSortWords("alphabet") // item 11 of the last category comes first overall
        assertEquals(1, ItemCache.firstItem!!.itemId) // apple, first of the first category
        // Item counts for categories 1 to 3 are 3, 2 and 3.
        assertEquals(listOf(3, 2, 3), (1..3).map { ItemCache.getCategoryItemCount(it) })
    }

    @Test
    fun randomItemsComeFromTheSelectedCategories() {
        Prefs.putString("CATEGORY_SELECTION", "2")
        ItemCache.reloadCategories()
        // Repeated four times so that several random picks all come from category 2, the only one
        // selected.
        repeat(4) { assertEquals(2, ItemCache.resetToFirst()!!.categoryId) }
    }
}
