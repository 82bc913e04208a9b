package lib.wordbit

import lib.wordbit.data.Item

/** The texts of the item cards. */
object ItemTexts {
    /** One meaning as it is; several as numbered lines. */
    fun formatMeanings(meanings: List<String>): String =
        if (meanings.size == 1) meanings[0] else meanings.mapIndexed { i, m -> "${i + 1}. $m" }.joinToString("\n")

    /**
     * Joined on one line, so ["a", "b"] gives "a, b"; an empty list gives an empty string.
     */
    fun formatMeaningsShort(meanings: List<String>): String = meanings.joinToString(", ")

    /** The title the data gives the item, or null. */
    fun getTitle(item: Item): String? = item.entry.title

    /** The title followed by the content it stands for (withContent), or null without a title. */
    fun getFullTitle(item: Item, withContent: Boolean): String? =
        getTitle(item)?.let { if (withContent) "$it (${item.content})" else it }
}
