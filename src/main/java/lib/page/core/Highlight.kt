/*
 * Colours the whole text in one span, then adds a span in the highlight colour over each
 * occurrence of each non-empty word.
 */
package lib.page.core

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** The text in baseColor, with each occurrence of the words in hlColor. */
fun String.highlightWords(words: Array<String>, baseColor: Int, hlColor: Int, ignoreCase: Boolean): CharSequence {
    val text = SpannableString(this)
    text.setSpan(ForegroundColorSpan(baseColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Empty words are dropped, since an empty match would never move start and the loop would not
    // end.
    for (word in words.filter { it.isNotEmpty() }) {
        var start = indexOf(word, 0, ignoreCase)
        while (start >= 0) {
            text.setSpan(ForegroundColorSpan(hlColor), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching resumes after the match, so overlaps are skipped: "aa" in "aaa" is
            // coloured once, at 0.
            start = indexOf(word, start + word.length, ignoreCase)
        }
    }
    return text
}
