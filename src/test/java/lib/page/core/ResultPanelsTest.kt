/*
 * Builds quiz result blocks and infobox views from the bundled items under Robolectric and reads
 * back what the binders wrote. block inflates a result-block layout and wraps the item, the
 * optional other items and the given answer in ResultData. The first test fills a pattern panel
 * and a word panel. The second opens the conjugation box and drives text-to-speech through its
 * shadow, stepping main-looper time to follow the spoken lines.
 */
package lib.page.core

import android.app.Activity
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.databinding.LayoutQuizResultBlockBinding
import lib.wordbit.infobox.conju.ConjuAdapter
import lib.wordbit.infobox.conju.LayoutInfoboxConju
import lib.wordbit.quiz.result.ResultData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResultPanelsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A missing id fails with a NullPointerException.
     */
    private fun item(id: Int) = ItemCache.getItemById(id)!!
    private fun block(id: Int, others: List<Int>? = null, answer: String = "") =
        QuizResultBlock(LayoutQuizResultBlockBinding.inflate(activity.layoutInflater), ResultData(item(id), others?.map { item(it) }, answer))

    @Test
    fun thePatternAndWordPanelsFillAResultBlock() {
        val pattern = block(9)
        // bindResultBlock is called before the fill method, in both panels.
        PatternDetailBinder().apply { bindResultBlock(pattern); bindPatternItem() }
        val detail = pattern.binding.containerRight.containerDetailPattern
        assertEquals("A polite way to say what you want.", detail.textExplanation.text.toString())
        // Checked with startsWith because more text follows the first line.
        assertTrue(detail.fieldPatternDetail.textVocabularyPattern.text.startsWith("order   주문하다"))
        assertTrue(detail.fieldPatternDetail.textReminderPattern.text.startsWith("Can I (verb)?\n~해도 될까요?"))

        // Item 4 is shown with items 1, 2 and 3 as the others and the given answer.
        val word = block(4, listOf(1, 2, 3), "바나나")
        QuizResultWordsView().apply { bindResultBlock(word); bindDetailWordImage() }
        val others = word.binding.containerRight.layoutOthers
        assertEquals(View.VISIBLE, others.root.visibility)
        assertEquals(listOf("apple", "cherry"), listOf(others.textWordOther1.text, others.textWordOther3.text).map { it.toString() })
        // Only the second answer mark is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(others.markMyAnswer1, others.markMyAnswer2, others.markMyAnswer3).map { it.root.visibility })
    }

    @Test
    fun theConjugationBoxListsAVerbsFormsAndSpeaksEachLine() {
        // Makes the shadow engine report the UK locale as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
        val container = LinearLayout(activity).also { activity.setContentView(it) }
        PatternInfobox(container).bind(item(9))
        // The conjugation box is the container's second child.
        val box = container.getChildAt(1) as LayoutInfoboxConju
        assertEquals("like", box.header_info.text.toString())
        box.image_more.performClick()
        val sets = box.getChildAt(1) as RecyclerView
        assertEquals(View.VISIBLE, sets.visibility)
        // Measuring and laying out gives the list a size, so row 0 gets a view holder.
        sets.measure(0, 0)
        sets.layout(0, 0, 1000, 1000)
        val row = sets.findViewHolderForAdapterPosition(0) as ConjuAdapter.ViewHolder
        // The six forms, one per line.
        assertEquals("like\nlike\nlikes\nlike\nlike\nlike", row.text_content.text.toString().trim())

        row.button_tts.performClick()
        fun spoken(): String {
            // Reports a successful init on the newest engine instance, runs the posted work, and
            // returns what was spoken last.
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
        }
        assertEquals("yo like", spoken())
        // One second later the next line is spoken.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("tú like", spoken())

        // A tap in the pause after a line starts over; the earlier chain skips no line of it.
        row.button_tts.performClick()
        assertEquals("yo like", spoken())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("tú like", spoken())
    }
}
