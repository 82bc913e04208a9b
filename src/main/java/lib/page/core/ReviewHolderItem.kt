package lib.page.core

import android.view.View
import lib.wordbit.ItemTexts
import lib.wordbit.data.Item

/** A row of the review list (the `holderItem` variable of layout_review_item); it starts covered. */
class ReviewHolderItem(val item: Item, var cover: Boolean = true)

/**
 * Meanings are covered until REVIEW_COVER_MEANING is stored as false.
 */
object ReviewSettings {
    /** Whether the rows cover the meaning (true) or the word. */
    fun isCoverMeaning() = Prefs.getBoolean("REVIEW_COVER_MEANING", true)
}

/** The one formatting of meanings. */
object MeaningFormatter {
    /** Numbered, one a line; a single meaning stays plain. */
    fun getNumberingText(meanings: List<String>): String = ItemTexts.formatMeanings(meanings)
    /**
     * The short form ItemTexts gives, with no numbering added here.
     */
    fun getOneLineText(meanings: List<String>): String = ItemTexts.formatMeaningsShort(meanings)

    /** Numbered on one line. */
    fun getNumberingTextOneLine(meanings: List<String>): String = getNumberingText(meanings).replace("\n", " ")
}

/** MeaningFormatter under the names the review rows and the result panels use. */
object CommonUtil {
    /**
     * The tap effect comes from ViewEffects, not UiUtils.playClickAnimation.
     */
    fun clickFeedback(view: View) = ViewEffects.animateTap(view)
    fun getNumberingText(meanings: List<String>) = MeaningFormatter.getNumberingText(meanings)
    fun getOneLineText(meanings: List<String>) = MeaningFormatter.getOneLineText(meanings)
    fun getNumberingTextOneLine(meanings: List<String>) = MeaningFormatter.getNumberingTextOneLine(meanings)
}

object ListTextFormatter {
    /**
     * Same numbered text as MeaningFormatter.getNumberingText.
     */
    fun format(meanings: List<String>) = MeaningFormatter.getNumberingText(meanings)
}
