package lib.page.core

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The content's markup as shown, styled or spoken: *word* marks the key word (bold when styled)
 * and ∎ the blank of an exam question.
 */
object TextConverter {
    /**
     * Marks don't nest and need at least one character between the stars, so "**" is left as it
     * is.
     */
    private val mark = Regex("""\*([^*]+)\*""")
    private const val BLANK = "∎"

    /**
     * Example: "an *apple* ∎" becomes "an apple ____". Null gives "".
     */
    fun toPlainText(text: String?): String = mark.replace(text ?: "", "$1").replace(BLANK, "____")

    fun toStyledText(text: String?, styled: Boolean): CharSequence {
        // Unstyled output is a plain String. Styled output is a SpannableStringBuilder.
        if (!styled) return toPlainText(text)
        val source = text ?: ""
        val out = SpannableStringBuilder()
        var last = 0
        for (m in mark.findAll(source)) {
            // The marks are already consumed, so this only turns blanks in the unmarked text into
            // "____".
            out.append(toPlainText(source.substring(last, m.range.first)))
            val start = out.length
            out.append(toPlainText(m.groupValues[1]))
            out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // range.last is inclusive, so +1 steps past the closing '*'.
            last = m.range.last + 1
        }
        return out.append(toPlainText(source.substring(last)))
    }

    /**
     * These aliases all reduce to toPlainText or toStyledText. Where styled has a default, it is
     * true.
     */
    fun convertText(text: String): String = toPlainText(text)
    fun convert(text: String?, styled: Boolean = true): CharSequence = toStyledText(text, styled)
    fun toDisplayText(text: String?, styled: Boolean = true): CharSequence = toStyledText(text, styled)
    fun formatText(text: String?, styled: Boolean): CharSequence = toStyledText(text, styled)
    fun formatTts(text: String): String = toPlainText(text)

    /** A pronunciation between slashes, e.g. /ˈæp.əl/. */
    fun formatPhonetic(text: String): String = "/" + toPlainText(text) + "/"

    /** What the engine reads: no blank, no parenthesised notes. */
    fun toSpeechText(text: String?): String =
        mark.replace(text ?: "", "$1").replace(BLANK, "").replace(Regex("""\([^)]*\)"""), "").replace(Regex(" +"), " ").trim()
}
