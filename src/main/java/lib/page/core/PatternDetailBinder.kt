/*
 * Fills the pattern detail section of a quiz result block from a pattern item's data.
 * bindResultBlock must run first: it takes the item and view binding from the block, caches the
 * views in the lateinit fields, hides every section and applies theme colors and fonts.
 * bindPatternItem then shows the container only for pattern items and calls one bind method per
 * section. Each of those shows its layout when it has content and hides it otherwise. Text is
 * built as spannables so parts can be bold, colored or bulleted.
 */
package lib.page.core

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import lib.page.core.util.TextUtil
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.databinding.LayoutQuizResultDetailPatternBinding
import lib.wordbit.quiz.result.ResultData

class PatternDetailBinder {
    private lateinit var mResultBlock: QuizResultBlock
    private lateinit var mData: ResultData
    /**
     * Set by bindResultBlock; reading it or any view field below before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mItem: Item

    lateinit var container_detail_pattern: LinearLayout
    lateinit var header_explanation: TextView
    lateinit var layout_explanation: LinearLayout
    lateinit var text_explanation: TextView
    lateinit var header_short_form_pattern: TextView
    lateinit var layout_short_form: LinearLayout
    lateinit var text_short_form: TextView
    lateinit var header_vocabulary_pattern: TextView
    lateinit var layout_vocabulary: LinearLayout
    lateinit var text_vocabulary: TextView
    lateinit var header_reminder_pattern: TextView
    lateinit var layout_reminder: LinearLayout
    lateinit var text_reminder: TextView
    lateinit var mPatternInfobox: PatternInfobox

    lateinit var button_report_error: Button
    lateinit var binding: LayoutQuizResultDetailPatternBinding

    fun bindResultBlock(resultBlock: QuizResultBlock) {
        this.mResultBlock = resultBlock
        mData = resultBlock.resultData
        mItem = mData.item

        binding = resultBlock.binding.containerRight.containerDetailPattern

        // Wraps its own sub-container and is bound later, from the whole item, in bindInfobox.
        mPatternInfobox = PatternInfobox(binding.fieldPatternDetail.containerPatternInfobox)

        container_detail_pattern = binding.root
        header_explanation = binding.headerExplanation
        layout_explanation = binding.layoutExplanation
        text_explanation = binding.textExplanation

        header_short_form_pattern = binding.fieldPatternDetail.headerShortFormPattern
        header_reminder_pattern = binding.fieldPatternDetail.headerReminderPattern
        header_vocabulary_pattern = binding.fieldPatternDetail.headerVocabularyPattern
        layout_short_form = binding.fieldPatternDetail.layoutShortFormPattern
        text_short_form = binding.fieldPatternDetail.textShortFormPattern

        layout_vocabulary = binding.fieldPatternDetail.layoutVocabularyPattern
        text_vocabulary = binding.fieldPatternDetail.textVocabularyPattern

        layout_reminder = binding.fieldPatternDetail.layoutReminderPattern
        text_reminder = binding.fieldPatternDetail.textReminderPattern

        button_report_error = binding.fieldPatternDetail.buttonReportErrorPattern.root

        // Collapses every section so each stays hidden until a bind method finds content for it.
        hideAll()
        applyTheme()
    }

    fun hideAll() {
        layout_explanation.visibility = View.GONE
        layout_short_form.visibility = View.GONE
        layout_vocabulary.visibility = View.GONE
        layout_reminder.visibility = View.GONE
        button_report_error.visibility = View.GONE
    }

    fun bindPatternItem() {
        val itemType = this.mItem.itemType
        // Non-pattern items hide the whole container. For pattern items the cast of entry to
        // ItemDataPattern throws if the entry has another type.
        if (itemType == Item.ItemType.PATTERN) {
            container_detail_pattern.visibility = View.VISIBLE
            val pattern = this.mItem.entry as ItemDataPattern

            bindExplanation(pattern)
            bindShortForm(pattern)
            bindInfobox(pattern)
            bindVocabulary(pattern)
            bindReminderIfAny(pattern)

        } else {
            container_detail_pattern.visibility = View.GONE
        }
    }

    /**
     * Colors the entire string with text_sub, so the reminder's explanation stands apart from its
     * bold title and its meanings.
     */
    fun colorText(explanation: String): SpannableString {
        val sb = SpannableString(explanation)
        sb.setSpan(
            ForegroundColorSpan(AppContext.getContext().resources.getColor(R.color.text_sub)),
            0,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    fun bindExplanation(pattern: ItemDataPattern) {
        val explanation = pattern.explanation
        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the section.
        if (!TextUtils.isEmpty(explanation)) {
            layout_explanation.visibility = View.VISIBLE
            text_explanation.text = explanation
        } else {
            layout_explanation.visibility = View.GONE
        }
    }

    fun bindReminderItem(pattern: ItemDataPattern) {
        // Null when the id is not in the cache, which hides the section just as a missing id does.
        val refPattern: Item? = ItemCache.getMappedItem(pattern.reminderItemId)
        if (refPattern != null) {
            layout_reminder.visibility = View.VISIBLE
            // Assumes the referenced item is itself a pattern; the cast throws otherwise.
            val entryRef = refPattern.entry as ItemDataPattern

            val sb = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The result is the bold display text, then a line of formatted meanings if any exist,
            // then a line of colored explanation if it is not empty. For example, one meaning and
            // no explanation gives two lines.
            var ss = SpannableString(refPattern.displayText)
            ss.setSpan(boldSpan, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(ss)

            if (entryRef.meanings.size > 0) {
                sb.append("\n")
                sb.append(ListTextFormatter.format(entryRef.meanings))
            }

            if (!TextUtils.isEmpty(entryRef.explanation)) {
                sb.append("\n")
                sb.append(colorText(entryRef.explanation))
            }

            text_reminder.text = sb


        } else {
            layout_reminder.visibility = View.GONE
        }
    }

    fun bindReminderIfAny(pattern: ItemDataPattern) {
        val reminderItemReference = pattern.reminderItemId
        // Ids of zero or below mean no reminder, and the cache lookup is skipped.
        if (reminderItemReference > 0) {
            bindReminderItem(pattern)
        } else {
            layout_reminder.visibility = View.GONE
        }
    }

    fun bindShortForm(pattern: ItemDataPattern) {
        val shortForm = pattern.shortForm
        if (!TextUtils.isEmpty(shortForm)) {
            layout_short_form.visibility = View.VISIBLE
            val sb = SpannableStringBuilder()
            // Splits on newlines and drops trailing empty entries, so "a\nb\n" yields two lines.
            // Text made only of newlines yields none and leaves the section visible but empty.
            val lines = shortForm.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (lines.size == 1) {
                sb.append(lines[0])
            } else if (lines.size > 1) {
                for (i in lines.indices) {
                    val line = lines[i]
                    val imageSpan = ImageSpan(AppContext.getContext(), R.drawable.oval_3, ImageSpan.ALIGN_BASELINE)
                    // The span below draws the oval_3 drawable over the leading asterisk, on the
                    // baseline, so each line shows as a bullet, a space and the text.
                    val ss = SpannableString("* $line")
                    ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The newline goes only between lines, so the text ends without a break.
                    if (i > 0) {
                        sb.append("\n")
                    }
                    sb.append(ss)
                }
            }

            text_short_form.text = sb
        } else {
            layout_short_form.visibility = View.GONE
        }
    }

    fun bindInfobox(pattern: ItemDataPattern) {
        // Binds from the whole item in mItem rather than from the pattern argument.
        mPatternInfobox.bind(mItem)
    }

    fun bindVocabulary(pattern: ItemDataPattern) {
        val items = pattern.vocabularyList
        if (items.size > 0) {
            layout_vocabulary.visibility = View.VISIBLE
            val sb = SpannableStringBuilder()
            for (i in items.indices) {
                if (i > 0) {
                    sb.append("\n")
                }

                // Each entry is read as a pair, with the term at index 0 and its meaning at index
                // 1; an entry with fewer than two elements throws.
                val arr = items[i]
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The three spaces sit inside the bold span and separate the term from its plain
                // meaning. For example, ["go", "to move"] gives "go   to move", with "go   " in
                // bold.
                val ss = SpannableString(arr[0] + "   ")
                ss.setSpan(boldSpan, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.append(ss)
                sb.append(arr[1])
            }

            text_vocabulary.text = sb


        } else {
            layout_vocabulary.visibility = View.GONE
        }
    }

    /**
     * Called from bindResultBlock, so styling is applied once per bound block, before any content
     * is bound.
     */
    fun applyTheme() {
        button_report_error.setTextColor(ThemeResources.getErrorReportTextColor())
        TextUtil.applyFontFromAsset(
            button_report_error, "font/Quicksand-Bold.ttf"
        )
        applyColors()
    }

    /**
     * Headers get their theme styles. The short form, vocabulary and reminder panels share one
     * secondary background and text color, while the explanation uses the normal text color.
     */
    fun applyColors() {
        ThemeResources.styleDetailHeader(header_explanation)
        layout_short_form.setBackgroundColor(ThemeResources.getDetailBg2Color())
        layout_vocabulary.setBackgroundColor(ThemeResources.getDetailBg2Color())
        layout_reminder.setBackgroundColor(ThemeResources.getDetailBg2Color())

        ThemeResources.styleDetailHeader2(header_short_form_pattern)
        ThemeResources.styleDetailHeader2(header_vocabulary_pattern)
        ThemeResources.styleDetailHeader2(header_reminder_pattern)

        text_explanation.setTextColor(ThemeResources.getNormalTextColor())
        text_short_form.setTextColor(ThemeResources.getDetailText2Color())
        text_vocabulary.setTextColor(ThemeResources.getDetailText2Color())
        text_reminder.setTextColor(ThemeResources.getDetailText2Color())
    }
}
