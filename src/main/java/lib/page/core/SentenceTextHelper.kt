package lib.page.core

import lib.wordbit.data.Item3

/** The texts of a sentence card. */
object SentenceTextHelper {
    /** The title the data gives in place of the content, or null. */
    fun overrideText(item: Item3): String? = item.entry.title

    fun explainText(explain: String?): CharSequence = TextConverter.toDisplayText(explain, true)
}
