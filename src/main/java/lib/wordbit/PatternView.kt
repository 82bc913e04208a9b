/*
 * Binds a pattern learning card. bind attaches the layout binding once, wires throttled taps on
 * the main area (speech) and the report button (error dialog), and applies theme colors, fonts and
 * user text sizes. bindPattern then fills every section from an Item whose entry is a
 * PatternEntry, and shows or hides each optional section depending on whether it has data. bind
 * must run before bindPattern, because both use the lateinit binding and infobox. bindPattern must
 * run before any tap, because the handlers read mItem. Speech goes through the shared TtsManager
 * instance, and plays automatically after binding when the user setting allows it.
 */
package lib.wordbit

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import lib.page.core.AppContext
import lib.page.core.ItemRepository
import lib.page.core.PatternEntry
import lib.page.core.PatternInfobox
import lib.page.core.ReportErrorDialog
import lib.page.core.TextConverter
import lib.page.core.TtsManager
import lib.page.core.util.TextUtil
import lib.page.core.util.ViewExtensions
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.LayoutLearningPatternBinding

/**
 * Pattern(패턴) 학습 카드의 공통 바인딩 로직
 */
abstract class PatternView {

    /**
     * Set only by bindPattern. playAudio and showReportDialog read it, so a tap that arrives
     * before bindPattern finds it unset.
     */
    lateinit var mItem: Item
    lateinit var binding: LayoutLearningPatternBinding
    /**
     * Created in bind over the detail layout's infobox container, then refilled by each
     * bindPattern call through bindInfobox.
     */
    lateinit var mPatternInfobox: PatternInfobox

    /**
     * 뷰 바인딩 연결 + 스타일 적용
     */
    fun bind(binding: LayoutLearningPatternBinding) {
        this.binding = binding
        // The infobox must exist before bindPattern runs, because bindInfobox calls bind on it.
        this.mPatternInfobox = PatternInfobox(binding.layoutDetailPattern.containerPatternInfobox)

        // The listeners only capture the binding. They read mItem when tapped, not now.
        setClickListeners()
        applyTextStyles()
        applyTextSizes()
    }

    /**
     * Open so subclasses can replace the handlers; an override that skips super leaves the main
     * area and the report button without these listeners.
     */
    open fun setClickListeners() {
        with(ViewExtensions) {
            binding.layoutMainPattern.onThrottleClick {
                playAudio()
            }

            binding.layoutDetailPattern.buttonReportErrorPattern.root.onThrottleClick {
                showReportDialog()
            }
        }
    }

    private fun applyTextStyles() {
        binding.textMainPattern.setTextColor(ThemeResources.getMainContentColorList())
        binding.iconTtsPattern.setImageResource(ThemeResources.getTtsIcon())
        binding.textExplanationPattern.setTextColor(ThemeResources.getExplanationTextColor())
        binding.textPatternForm.setBackgroundColor(ThemeResources.getHighlightColor())
        binding.textPatternForm.setTextColor(ThemeResources.getMainContentColorList())
        binding.textMeanPattern.setTextColor(ThemeResources.getPlainTextColorList())

        // The bold asset font is applied here only to the "more" label and the report button.
        TextUtil.applyFontFromAsset(binding.textMorePattern, "font/Quicksand-Bold.ttf")
        binding.layoutDetailPattern.buttonReportErrorPattern.root.apply {
            setTextColor(ThemeResources.getErrorReportTextColor())
            TextUtil.applyFontFromAsset(this, "font/Quicksand-Bold.ttf")
        }

        applyDetailStyles()
    }

    /**
     * 상세풀이 영역(짧은 형태/어휘/리마인더)의 배경, 헤더, 글자색 스타일
     */
    protected fun applyDetailStyles() {
        binding.layoutDetailPattern.layoutShortFormPattern.setBackgroundColor(ThemeResources.getDetailBackgroundColor())
        binding.layoutDetailPattern.layoutVocabularyPattern.setBackgroundColor(ThemeResources.getDetailBackgroundColor())
        binding.layoutDetailPattern.layoutReminderPattern.setBackgroundColor(ThemeResources.getDetailBackgroundColor())
        ThemeResources.applyHeaderStyle(binding.layoutDetailPattern.headerShortFormPattern)
        ThemeResources.applyHeaderStyle(binding.layoutDetailPattern.headerVocabularyPattern)
        ThemeResources.applyHeaderStyle(binding.layoutDetailPattern.headerReminderPattern)
        binding.layoutDetailPattern.textShortFormPattern.setTextColor(ThemeResources.getDetailTextColor())
        binding.layoutDetailPattern.textVocabularyPattern.setTextColor(ThemeResources.getDetailTextColor())
        binding.layoutDetailPattern.textReminderPattern.setTextColor(ThemeResources.getDetailTextColor())
    }

    private fun applyTextSizes() {
        // Main text and meaning text each have their own size setting, while the explanation and
        // all three detail texts share the sub size.
        binding.textMainPattern.setTextSize(UserSettings.getPatternMainTextSize())
        binding.textMeanPattern.setTextSize(UserSettings.getPatternMeanTextSize())
        binding.textExplanationPattern.setTextSize(UserSettings.getPatternSubTextSize())
        binding.layoutDetailPattern.textShortFormPattern.setTextSize(UserSettings.getPatternSubTextSize())
        binding.layoutDetailPattern.textVocabularyPattern.setTextSize(UserSettings.getPatternSubTextSize())
        binding.layoutDetailPattern.textReminderPattern.setTextSize(UserSettings.getPatternSubTextSize())
    }

    open fun playAudio() {
        // Speaks the item's display name, not the main text shown on the card.
        TtsManager.getInstance().speak(mItem.getDisplayName())
    }

    private fun showReportDialog() {
        ReportErrorDialog().apply {
            setItem(mItem)
            show()
        }
    }

    // ========== 데이터 바인딩 ==========

    open fun bindPattern(item: Item) {
        this.mItem = item
        // The cast throws ClassCastException if the item's entry is not a PatternEntry, so this
        // view accepts only pattern items.
        val pat = mItem.getEntry() as PatternEntry

        // Each optional section sets its visibility in both branches, so a reused card shows no
        // section left over from the previous item.
        bindMainText()
        bindMeanings(pat)
        bindExplanation(pat)
        bindShortForm(pat)
        bindInfobox(pat)
        bindVocabulary(pat)
        bindReminderSection(pat)
        updateFormVisibility(pat)

        // Autoplay runs only after all sections are bound, and speaks the same display name as
        // playAudio.
        if (UserSettings.isAutoPlayEnabled()) {
            TtsManager.getInstance().speak(this.mItem.getDisplayName())
        }
    }

    private fun bindMainText() {
        val src = mItem.getContent()
        binding.textMainPattern.text = TextConverter.toDisplayText(src, true)
    }

    private fun bindMeanings(pat: PatternEntry) {
        val means: List<String> = pat.getMeanings()
        val finalText = ItemTexts.formatMeanings(means)
        binding.textMeanPattern.text = finalText

        // Several meanings read as a left-aligned list, while one or none is centered. For
        // example, 2 meanings give START and 1 gives CENTER.
        binding.textMeanPattern.gravity = if (means.size > 1) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
    }

    private fun bindExplanation(pat: PatternEntry) {
        val explanation = pat.getExplanation()
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the explanation
        // view.
        if (!TextUtils.isEmpty(explanation)) {
            binding.textExplanationPattern.visibility = View.VISIBLE
            binding.textExplanationPattern.text = explanation
        } else {
            binding.textExplanationPattern.visibility = View.GONE
        }
    }

    private fun updateFormVisibility(pat: PatternEntry) {
        // Only visibility is toggled here; this class never sets the form line's text.
        if (pat.hasPatternForm()) {
            binding.textPatternForm.visibility = View.VISIBLE
        } else {
            binding.textPatternForm.visibility = View.GONE
        }
    }

    // ========== 상세풀이 바인딩 ==========

    private fun bindInfobox(pat: PatternEntry) {
        // The infobox is filled from the whole item rather than from the parsed entry.
        mPatternInfobox.bind(mItem)
    }

    private fun bindReminderSection(pat: PatternEntry) {
        // An id of zero or below means there is no reminder, so the section is hidden without a
        // repository lookup.
        if (pat.getReminderId() > 0) {
            bindReminder(pat)
        } else {
            binding.layoutDetailPattern.layoutReminderPattern.visibility = View.GONE
        }
    }

    private fun bindReminder(pat: PatternEntry) {
        // A positive id with no matching item also hides the section.
        val childItem = ItemRepository.findItem(pat.getReminderId())
        if (childItem != null) {
            binding.layoutDetailPattern.layoutReminderPattern.visibility = View.VISIBLE
            // The linked item must hold a PatternEntry, or this cast throws.
            val childPattern: PatternEntry = childItem.getEntry() as PatternEntry
            val finalText = SpannableStringBuilder()

            val titleSpan: Spannable = SpannableString(childItem.getDisplayText())
            // The title is bold across its whole length, and EXCLUSIVE_EXCLUSIVE keeps text
            // appended later from taking on the bold style.
            titleSpan.setSpan(StyleSpan(Typeface.BOLD), 0, titleSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            finalText.append(titleSpan)

            val means = childPattern.getMeanings()
            // The result is the title, then the short meanings if there are any, then the
            // explanation colored by colorExplanation if present, with each part after a newline.
            if (means.size > 0) {
                val detailText: String = ItemTexts.formatMeaningsShort(means)
                finalText.append("\n").append(detailText)
            }

            if (!TextUtils.isEmpty(childPattern.getExplanation())) {
                val explanationSpan: Spannable = colorExplanation(childPattern.getExplanation())
                finalText.append("\n").append(explanationSpan)
            }
            binding.layoutDetailPattern.textReminderPattern.text = finalText
        } else {
            binding.layoutDetailPattern.layoutReminderPattern.visibility = View.GONE
        }
    }

    private fun bindShortForm(pat: PatternEntry) {
        val source = pat.getShortForm()
        if (!TextUtils.isEmpty(source)) {
            binding.layoutDetailPattern.layoutShortFormPattern.visibility = View.VISIBLE
            // Trailing empty pieces are dropped, so "a\nb\n" gives ["a","b"], while blank lines in
            // the middle stay. A source made only of newlines yields no pieces, which leaves the
            // section visible with empty text.
            val shortForms: Array<String> = source.split("\n".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray<String>()
            val finalText = SpannableStringBuilder()
            // A single form is shown plain; two or more get a bullet each.
            if (shortForms.size == 1) {
                finalText.append(shortForms[0])
            } else if (shortForms.size > 1) {
                for (i in shortForms.indices) {
                    val shortForm = shortForms[i]
                    // A new ImageSpan is made for each line, because one span object marks only
                    // one range. The span covers 0..1 and so draws the oval drawable on the
                    // baseline in place of the leading "*".
                    val imageSpan = ImageSpan(AppContext.getContext(), R.drawable.oval_3, DynamicDrawableSpan.ALIGN_BASELINE)
                    val spannable: Spannable = SpannableString("* $shortForm")
                    spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // The newline goes only between entries, so no blank line follows the last
                    // one.
                    if (i > 0) {
                        finalText.append("\n")
                    }
                    finalText.append(spannable)
                }
            }
            binding.layoutDetailPattern.textShortFormPattern.text = finalText
        } else {
            binding.layoutDetailPattern.layoutShortFormPattern.visibility = View.GONE
        }
    }

    private fun bindVocabulary(pat: PatternEntry) {
        val vocabs: List<List<String>> = pat.getVocabulary()
        if (vocabs.size > 0) {
            binding.layoutDetailPattern.layoutVocabularyPattern.visibility = View.VISIBLE
            val finalText = SpannableStringBuilder()

            for (i in vocabs.indices) {
                if (i > 0) {
                    finalText.append("\n")
                }
                // Each inner list must hold at least two strings: index 0 is the bold term and
                // index 1 is its meaning, separated by three spaces that are also bold.
                val vocab: List<String> = vocabs.get(i)
                val term: Spannable = SpannableString(vocab[0] + "   ")
                term.setSpan(StyleSpan(Typeface.BOLD), 0, term.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                finalText.append(term)
                finalText.append(vocab[1])
            }
            binding.layoutDetailPattern.textVocabularyPattern.text = finalText
        } else {
            binding.layoutDetailPattern.layoutVocabularyPattern.visibility = View.GONE
        }
    }

    private fun colorExplanation(text: String): SpannableString {
        // Colors the whole text with R.color.text_sub from the context's resources; it is used
        // only for the reminder's explanation.
        val explanation = SpannableString(text)
        explanation.setSpan(
            ForegroundColorSpan(AppContext.getContext().resources.getColor(R.color.text_sub)),
            0, explanation.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return explanation
    }
}
