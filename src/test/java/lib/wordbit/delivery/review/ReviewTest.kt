/*
 * Exercises the review screen under Robolectric. The screen is started with a type extra, and the
 * tests read rows from its RecyclerView, press row buttons, choose entries in its mode dialog and
 * press back. Before each test the user database is reopened, items 1 and 2 are put at level 1 and
 * item 5 at level 2, so the contents of each list can be predicted. Text to speech goes through
 * the shadow, and the test calls its init listener by hand before checking the spoken text.
 */
package lib.wordbit.delivery.review

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import lib.page.core.ItemCache
import lib.page.core.Prefs
import lib.wordbit.R
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.editedlist.ContentPopupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Apple and banana are unknown (level 1), dog uncertain (2). */
    @Before
    fun fresh() {
        UserDbHelper.instance = null
        // Each pair is (item id, level). These three items are the only ones the lists below can
        // contain.
        listOf(1 to 1, 2 to 1, 5 to 2).forEach { (id, level) -> LearnLevelStore.addItem(level, ItemCache.getItemById(id)!!) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Polls up to 100 times, sleeping 10 ms and draining the looper until the condition holds. It
     * never fails by itself, so the assertion after it does.
     */
    private fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(10); idle() } }
    /**
     * Type 1 is the default list, and the looper is drained once after setup so the first rows are
     * bound.
     */
    private fun start(type: Int = 1) = Robolectric.buildActivity(ReviewActivity::class.java,
        Intent(app, ReviewActivity::class.java).putExtra("type", type)).setup().get().also { idle() }
    /** Lays the list out first: rows replaced from the view model's event wait for a layout pass. */
    private fun ReviewActivity.row(i: Int) = binding.recyclerView.run {
        // Exact measure specs taken from the view's own size keep its bounds unchanged. The cast
        // fails if no holder exists for position i.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        findViewHolderForAdapterPosition(i) as ReviewItemHolder
    }.binding
    private val ReviewActivity.ids get() = viewModel.rows.map { it.item.itemId }

    @Test
    fun rowsStartCoveredATapUncoversAndSpeaksASecondOpensThePopup() {
        // Making UK English available lets the speaker initialise and speak the word.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
        val review = start()
        val row = review.row(1)
        assertEquals("banana", row.textWord.text.toString())
        assertEquals(View.VISIBLE, row.coverMean.visibility)
        // The first tap uncovers the meaning and starts speech. A second tap on the same row opens
        // the popup for item 2 with the review title.
        row.root.performClick()
        assertEquals(View.GONE, row.coverMean.visibility)
        waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        Thread.sleep(100)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals("banana", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        row.root.performClick()
        val popup = shadowOf(review).nextStartedActivity
        assertEquals(ContentPopupActivity::class.java.name, popup.component?.className)
        assertEquals(listOf(2, R.string.woridbit_review), listOf(popup.getIntExtra("item_id", 0), popup.getIntExtra("title", 0)))

        // With auto speak turned off, tapping row 0 creates no new speaker, which is checked by
        // identity against the last instance.
        Prefs.putBoolean(ReviewActivity.getAutoSpeakKey(), false)
        val speaker = ShadowTextToSpeech.getLastTextToSpeechInstance()
        review.row(0).root.performClick()
        idle()
        assertTrue(speaker === ShadowTextToSpeech.getLastTextToSpeechInstance())
    }

    @Test
    fun rowButtonsChangeTheItemsLevelsAndBookmark() {
        val row = start().row(0)
        // Pressing learned sets level 3, and pressing it again while it is selected clears the
        // level to 0.
        row.btnLearned.performClick()
        assertEquals(3, LearnLevelStore.getLearnLevel(1))
        assertTrue(row.btnLearned.isSelected && !row.btnUnknown.isSelected)
        row.btnLearned.performClick()
        assertEquals(0, LearnLevelStore.getLearnLevel(1))
        row.btnFavorite.performClick()
        assertTrue(LearnLevelStore.isBookmarked(1) && row.btnFavorite.isSelected)
    }

    @Test
    fun theModeDialogSwitchesListsOrOpensTheDeliverySettings() {
        val review = start()
        // Opens the mode dialog from the count view, picks entry index, then drains the looper.
        fun choose(index: Int) {
            review.binding.containerReviewCount.performClick()
            shadowOf(review.selectDialog).clickOnItem(index)
            idle()
        }
        // Entry 2 lists only the level-2 item 5, and the count reads 1. Entry 4 lists all three
        // items. Entry 3 has nothing to show and only toasts, and entry 6 opens the delivery
        // settings dialog fragment.
        choose(2)
        waitFor { review.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(listOf(5), review.ids)
        assertEquals("1", (review.binding.containerReviewCount as TextView).text.toString())
        choose(4)
        waitFor { review.ids.size == 3 }
        assertEquals(setOf(1, 2, 5), review.ids.toSet())

        choose(3)
        assertEquals(app.getString(R.string.review_empty_message), ShadowToast.getTextOfLatestToast())
        choose(6)
        assertNotNull(review.supportFragmentManager.findFragmentByTag("DialogSettingReview"))
    }

    @Test
    fun backUncoversThenGoesOnAndPastTheLastListFinishesThroughTheAd() {
        val review = start()
        // The first back press uncovers every row instead of leaving. The second moves to the next
        // list, which holds only item 5, with its rows covered again.
        review.onBackPressed()
        idle()
        assertTrue(review.viewModel.rows.none { it.cover })
        review.onBackPressed()
        waitFor { review.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(listOf(5), review.ids)
        assertEquals(View.VISIBLE, review.row(0).coverMean.visibility)

        // Two more presses go past the last list, and the activity then finishes after the ad
        // step.
        repeat(2) { review.onBackPressed(); idle() }
        waitFor { review.isFinishing }
        assertTrue(review.isFinishing)
        // A type-3 review with no rows finishes by itself.
        assertTrue(start(3).also { empty -> waitFor { empty.isFinishing } }.isFinishing)
    }
}
