/*
 * Drives the category dialog of the main activity under Robolectric. Each test builds
 * MainActivity, taps the action bar's category button and inspects the returned CategoryDialog
 * through small extension helpers for lists, clicks, texts and rows. The @Before step resets the
 * user database singleton, the settings and the theme cache, grants notification and overlay
 * permission, makes consent not required and seeds remote config with empty values. It then stores
 * a selection of categories 1 and 2 and makes item 1 current, so every test starts from that
 * selection. Assertions read back LearningSettings, UserSettings, EventLogger and the item the
 * LearningFragment shows, to confirm what OK or Cancel committed.
 */
package lib.wordbit.category

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.page.core.ItemCache
import lib.page.core.Prefs
import lib.page.core.util.EventLogger
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import lib.wordbit.learning.LearningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Clearing the singleton makes the next getInstance open the database again instead of
        // reusing one left by an earlier test.
        UserDbHelper.instance = null
        UserSettings.reset()
        ThemeResources.clearCachedThemeName()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        UserMessagingPlatform.requiredStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("box_configure" to "", "wordbit_open_ad" to "", "wordbit_icon" to ""))
        Prefs.putInt("SHOW_GAME_DIALOG_POPUP_COUNT", 15)
        // Categories 1 and 2 are the stored selection. That is why the first two rows open checked
        // and why a cancelled dialog still leaves "1,2".
        Prefs.putString("CATEGORY_SELECTION", "1,2")
        // The cache is reloaded after the preference is written, and then item 1 is made current;
        // item 1 is what the tests expect shown when nothing is committed.
        ItemCache.reloadCategories()
        ItemCache.setCurrentItem(ItemCache.getItemById(1))
    }

    /**
     * Built on the first call to open() and reused afterwards, so a test that opens the dialog
     * several times taps the same activity.
     */
    private lateinit var activity: MainActivity
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the action bar's category button and waits for the lists to load. */
    private fun open(): CategoryDialog {
        if (!::activity.isInitialized) activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.button_category).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CategoryDialog
        // The lists fill asynchronously, so this waits up to 200 rounds of a 10 ms sleep plus a
        // looper drain until the category list has a child. If the list never fills, the dialog is
        // returned anyway and the later row lookups fail.
        repeat(200) { if (dialog.list(R.id.list_category).childCount == 0) { Thread.sleep(10); idle() } }
        return dialog
    }

    private fun CategoryDialog.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Each click drains the main looper so that work posted by the click handler has run before
     * the next assertion.
     */
    private fun CategoryDialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun CategoryDialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Rows are CheckBox children found by position in the RecyclerView, so index i exists only
     * once that child has been created.
     */
    private fun CategoryDialog.row(id: Int, index: Int) = list(id).getChildAt(index) as CheckBox
    /**
     * The !! fails the test if the fragment in fragment_container shows no item.
     */
    private val shown get() = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as LearningFragment).currentItem!!

    @Test
    fun opensWithTheSelectionAndOrderAndOkLearnsTheNewSelection() {
        // Starting from mix, one press of order_btn moves the order to alphabet, as the later
        // assertions and the logged category_order_alphabet event show.
        UserSettings.setCategoryOrder("mix")
        val dialog = open()
        assertEquals("Mix", dialog.text(R.id.order_text))
        assertEquals(listOf(true, true, false), (0..2).map { dialog.row(R.id.list_category, it).isChecked })
        // Clicking the three rows turns 1 and 2 off and 3 on. The committed selection is therefore
        // just "3", and the shown item comes from category 3.
        dialog.row(R.id.list_category, 0).performClick()
        dialog.row(R.id.list_category, 1).performClick()
        dialog.row(R.id.list_category, 2).performClick()
        dialog.click(R.id.order_btn)
        dialog.click(R.id.button_ok)
        assertFalse(dialog.isShowing)
        assertEquals("3", LearningSettings.categorySelection())
        assertEquals("alphabet", UserSettings.getCategoryOrder())
        assertTrue(EventLogger.events.contains("category_order_alphabet"))
        assertEquals(3, shown.categoryId)
    }

    @Test
    fun theHeaderCheckSelectsAllOrNoneAndNoneIsRefused() {
        val dialog = open()
        // Pressed while only some rows are checked, the header check clears all five rows; a
        // second press checks all five.
        dialog.click(R.id.check_category)
        assertEquals(emptyList<Int>(), (0..4).filter { dialog.row(R.id.list_category, it).isChecked })
        dialog.click(R.id.button_ok)
        // OK with nothing selected shows a toast and keeps the dialog open.
        assertEquals(app.getString(R.string.select_one_more_category), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.click(R.id.check_category)
        assertEquals((0..4).toList(), (0..4).filter { dialog.row(R.id.list_category, it).isChecked })
    }

    @Test
    fun aLevelWithItemsIsLearnedOneWithNoneIsRefused() {
        // Bookmarking item 5 gives one level some items. In the learn-level list, child 3 then
        // commits level 5 and shows item 5, while child 1 has no items and is refused with a
        // toast.
        LearnLevelStore.toggleBookmark(ItemCache.getItemById(5)!!)
        val dialog = open()
        dialog.click(R.id.header_learnlevel)
        assertEquals(app.getString(R.string.dialog_category_learnlevel_sub), dialog.text(R.id.text_title_sub_learnlevel))
        dialog.list(R.id.list_learnlevel).getChildAt(1).performClick()
        dialog.click(R.id.button_ok)
        assertEquals(app.getString(R.string.dialog_category_learnlevel_count_0_cannot_be_selected), ShadowToast.getTextOfLatestToast())
        dialog.list(R.id.list_learnlevel).getChildAt(3).performClick()
        dialog.click(R.id.button_ok)
        assertFalse(dialog.isShowing)
        assertEquals(5, LearningSettings.learnLevel())
        assertEquals(5, shown.itemId)
        // Reopening the dialog after a level was committed shows the learn-level section expanded.
        assertEquals(View.VISIBLE, open().findViewById<View>(R.id.expandable_list_learnlevel).visibility)
    }

    @Test
    fun theOrderCyclesWithItsExplanationTheHintShowsThriceAndCancelChangesNothing() {
        // Opens and cancels the dialog four times, recording the order hint's visibility each
        // time; the hint shows on the first three openings only.
        val hints = (1..4).map { open().run { findViewById<View>(R.id.category_order_ment).visibility.also { click(R.id.button_cancel) } } }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), hints)
        val dialog = open()
        // Four presses cycle mix, alphabetical, random and planned, and each press records the
        // label together with its explanation. Because the cycle has four entries, the order
        // before the presses was planned.
        val orders = (1..4).map { dialog.click(R.id.order_btn); dialog.text(R.id.order_text) to dialog.text(R.id.order_popup_desc) }
        assertEquals(listOf("Mix", "Alphabetical", "Random", "Planned"), orders.map { it.first })
        assertEquals(app.getString(R.string.category_order_mix_ment), orders[0].second)
        dialog.click(R.id.order_btn)
        // A fifth press changes the order again, but Cancel without OK leaves the order, the
        // selection and the shown item 1 as they were.
        dialog.click(R.id.button_cancel)
        assertFalse(dialog.isShowing)
        assertEquals("planned", UserSettings.getCategoryOrder())
        assertEquals("1,2", LearningSettings.categorySelection())
        assertEquals(1, shown.itemId)
    }
}
