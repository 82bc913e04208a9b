/*
 * Tests the item popup activity, which is started with extras such as item_id, a list of ids, a
 * stage and notification flags. Each test reopens the user database and builds the popup with
 * Robolectric, draining the main looper once. It then presses header, navigation, bookmark, level
 * and close buttons and checks views, stored levels and the next started activity. The stage extra
 * decides which title and buttons the popup shows, and an event on the bus can start the example
 * game.
 */
package lib.wordbit.editedlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import lib.page.core.EventBus
import lib.page.core.ExampleQuizEvent
import lib.page.core.ItemRepository
import lib.page.core.Navigator
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.delivery.review.ReviewActivity
import lib.wordbit.quiz.ExampleGameActivity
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ContentPopupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // A fresh singleton keeps levels and bookmarks from carrying over between tests.
        UserDbHelper.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Runs the tasks scheduled within the next second of looper time before the following tap.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    /**
     * bundleOf packs the extras with their runtime types, so an Int, Boolean, String or ArrayList
     * arrives as that type.
     */
    private fun popup(vararg extras: Pair<String, Any?>) = Robolectric.buildActivity(ContentPopupActivity::class.java,
        Intent(app, ContentPopupActivity::class.java).putExtras(bundleOf(*extras))).setup().get().also { idle() }
    /**
     * Class name of the next activity this one started, or null if none was started.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun aBundleOpensThePopupOnItsItemWithItsHeader() {
        val item = ItemRepository.nextRandomItem()!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bundle's title and icon resources reappear in the popup's header once the intent is
        // replayed below.
        Navigator.openItemDetail(Bundle().apply {
            putInt("item_id", item.itemId)
            putInt("icon", R.drawable.ic_launcher)
            putInt("title", R.string.app_name)
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ContentPopupActivity::class.java.name, intent.component?.className)

        val popup = Robolectric.buildActivity(ContentPopupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(popup.getString(R.string.app_name), popup.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.icon).visibility)
    }

    @Test
    fun prevAndNextWalkTheListAndHideAtItsEnds() {
        // With the list [1, 5] and item 1, the popup starts at the first entry, so prev is hidden
        // and next is shown. After next, item 5 is last, so next hides and the word-image card
        // shows.
        val popup = popup("item_id" to 1, "list" to arrayListOf(1, 5))
        val b = popup.binding
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(b.buttonPrev.visibility, b.buttonNext.visibility))
        b.buttonNext.performClick()
        assertEquals(5, popup.currentItem!!.itemId)
        assertEquals(View.VISIBLE, b.containerWordImage.root.visibility)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.buttonPrev.visibility, b.buttonNext.visibility))
        b.buttonPrev.performClick()
        assertEquals(1, popup.currentItem!!.itemId)

        val one = popup("item_id" to 1, "list" to arrayListOf(1)).binding
        // A one-item list removes both buttons (GONE) instead of just hiding them (INVISIBLE).
        assertEquals(listOf(View.GONE, View.GONE), listOf(one.buttonPrev.visibility, one.buttonNext.visibility))
    }

    @Test
    fun bookmarkAndLearnLevelButtonsChangeTheItemsLevels() {
        val b = popup("item_id" to 2).binding
        b.buttonFavorite.performClick()
        assertTrue(b.buttonFavorite.isSelected && LearnLevelStore.isBookmarked(2))
        // Time passes before the second tap, which removes the bookmark again.
        later()
        b.buttonFavorite.performClick()
        assertFalse(b.buttonFavorite.isSelected || LearnLevelStore.isBookmarked(2))

        // Uncertain sets level 2, and pressing it again while it is selected clears the level to
        // 0.
        b.learnlevelButtons.btnUncertain.performClick()
        assertEquals(2, LearnLevelStore.getLearnLevel(2))
        assertTrue(b.learnlevelButtons.btnUncertain.isSelected)
        b.learnlevelButtons.btnUncertain.performClick()
        assertEquals(0, LearnLevelStore.getLearnLevel(2))
    }

    @Test
    fun closeSetsTheResultPassesTheAdAndFromANotificationOpensTheReview() {
        // Opened as a type-1 notification, so closing also starts the review with type 1.
        val popup = popup("item_id" to 1, "is_noti" to true, "noti_type" to 1)
        popup.binding.buttonClose.performClick()
        // Close finishes asynchronously after the ad step; this polls up to 100 times for it.
        repeat(100) { if (!popup.isFinishing) { Thread.sleep(10); idle() } }
        assertEquals(1020, shadowOf(popup).resultCode)
        assertTrue(popup.isFinishing)
        val review = shadowOf(popup).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, review.component?.className)
        assertEquals(1, review.getIntExtra("type", 0))
    }

    @Test
    fun theOverlayShowsTodaysCountsAndOpensTheLockScreenOrTheReview() {
        // A first overlay popup on item 1 is opened only so it is counted. The second, on item 2,
        // then shows 1 for both the delivery count and today's study count.
        popup("item_id" to 1, "stage" to "overlay")
        val popup = popup("item_id" to 2, "stage" to "overlay")
        val b = popup.binding
        assertEquals(View.VISIBLE, b.layoutOverlayButtons.visibility)
        assertEquals("1", b.txtDeliveryCount.text.toString())
        assertEquals("(${app.getString(R.string.count_today_study)} 1)", b.txtTodayCount.text.toString())
        // Study opens the main activity; delivery opens the review and finishes the popup.
        b.btnStudy.performClick()
        assertEquals(MainActivity::class.java.name, popup.next())
        b.btnDelivery.performClick()
        assertEquals(ReviewActivity::class.java.name, popup.next())
        assertTrue(popup.isFinishing)
    }

    @Test
    fun gameStagesShowTheirTitlesAndACoveredExampleOpensTheGame() {
        // Each game stage shows its own title resource and makes the close field visible.
        listOf("preview_game_correct" to R.string.title_preview_matching_game, "random_game_hint" to R.string.matching_game_popup_title_hint,
            "random_game_wrong" to R.string.matching_game_popup_wrong_title).forEach { (stage, title) ->
            val b = popup("item_id" to 1, "stage" to stage).binding
            assertEquals(app.getString(title), b.title.text.toString())
            assertEquals(View.VISIBLE, b.fieldClose.visibility)
        }

        val popup = popup("item_id" to 3)
        // Posting an example-quiz event with false makes the open popup start the example game for
        // its item 3.
        EventBus.getDefault().post(ExampleQuizEvent(false))
        val game = shadowOf(popup).nextStartedActivity
        assertEquals(ExampleGameActivity::class.java.name, game.component?.className)
        assertEquals(3, game.getIntExtra("item_id", -1))
    }
}
