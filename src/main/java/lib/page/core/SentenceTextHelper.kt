package lib.page.core

import lib.wordbit.data.Item

/** The texts of a sentence card. */
object SentenceTextHelper {
    /** The title the data gives in place of the content, or null. */
    fun overrideText(item: Item): String? = item.entry.title

    /**
     * The result is non-null even for a null explain.
     */
    fun explainText(explain: String?): CharSequence = TextConverter.toDisplayText(explain, true)
}
