/*
 * Shows a sentence Item in a LayoutLearningSentenceBinding. bind() must run first: it stores the
 * binding, then wires throttled clicks and applies theme colours and text sizes. bindItem() then
 * stores the item, casts its entry to SentenceEntry and fills the main sentence, TTS line,
 * explanation and information views. Both fields are lateinit, so a click or binder that runs
 * before its field is set throws. The clicks either open the item's entry or a report dialog for
 * it.
 */
package lib.page.core

import android.text.TextUtils
import android.view.View
import lib.page.core.util.TextUtil
import lib.page.core.util.ViewExtensions
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.LayoutLearningSentenceBinding

abstract class LearningSentenceView {

    /**
     * Assigned in bind(); every other method dereferences it.
     */
    lateinit var binding: LayoutLearningSentenceBinding
    /**
     * Assigned in bindItem(); both click handlers read it, so a click before the first bindItem()
     * throws.
     */
    lateinit var mItem: Item

    fun applyTheme() {
        binding.textMainSentence.setTextColor(ThemeResources.getMainContentColorList())
        binding.iconTtsSentence.setImageResource(ThemeResources.getTtsIcon())
        binding.textTtsSentence.setTextColor(ThemeResources.getTtsTextColorList())
        binding.textExplain.setTextColor(ThemeResources.getPlainTextColorList())
        binding.buttonReportErrorSentence.root.apply {
            setTextColor(ThemeResources.getErrorReportTextColor())
            TextUtil.applyFontFromAsset(this, "font/Quicksand-Bold.ttf")
        }
    }

    fun setClickListeners() {
        ViewExtensions.onThrottleClick(binding.layoutMainSentence) {
            onMainSentenceClick()
        }
        ViewExtensions.onThrottleClick(binding.buttonReportErrorSentence.root) {
            showReportDialog()
        }
    }

    /**
     * The binding is stored before the three calls below, because each of them reads it.
     */
    open fun bind(binding: LayoutLearningSentenceBinding) {
        this.binding = binding
        setClickListeners()
        applyTheme()
        applyTextSizes()
    }

    open fun onMainSentenceClick() {
        Navigator.getInstance().openEntry(mItem.displayName)
    }

    fun showReportDialog() {
        val reportDialog = ReportErrorDialog()
        reportDialog.setItem(mItem)
        reportDialog.show()
    }

    fun applyTextSizes() {
        binding.textMainSentence.textSize = UserSettings.mainTextSize()
        binding.textExplain.textSize = UserSettings.explainTextSize()
        binding.textInformation.textSize = UserSettings.informationTextSize()
    }

    open fun bindItem(item: Item) {
        this.mItem = item
        val entry = this.mItem.entry
        // Throws ClassCastException when the entry is not a SentenceEntry, before any view is
        // touched.
        val sentenceEntry = entry as SentenceEntry
        // Reads mItem, so the assignment above must come first.
        bindMainSentence()
        bindTts(sentenceEntry)
        bindExplain(sentenceEntry)
        bindInformation(sentenceEntry)
        binding.buttonReportErrorSentence.root.visibility = View.VISIBLE
        // Play the sentence right away when auto-play is enabled
        if (UserSettings.isAutoPlayEnabled()) {
            // Speaks the item's displayName, which may differ from the overridden text shown on
            // screen.
            TtsManager.getInstance().speak(this.mItem.displayName)
        }
    }


    fun bindInformation(sentenceEntry: SentenceEntry) {
        if (sentenceEntry is SentenceEntry) {
            val info: String? = sentenceEntry.information
            // Null and an empty string are treated alike, and both hide the view.
            if (!TextUtils.isEmpty(info)) {
                binding.textInformation.visibility = View.VISIBLE
                binding.textInformation.text = info
            } else {
                binding.textInformation.visibility = View.GONE
            }
        }
    }

    fun bindMainSentence() {
        val content = mItem.content
        val text = SentenceTextHelper.overrideText(mItem)
        // The override text wins whenever it is non-null; for example, a null override shows
        // mItem.content.
        val usedText: String = text ?: content
        binding.textMainSentence.text = TextConverter.formatText(usedText, true)
    }

    fun bindExplain(sentenceEntry: SentenceEntry) {
        if (sentenceEntry is SentenceEntry) {
            val explainText = SentenceTextHelper.explainText(sentenceEntry.explain)
            binding.textExplain.text = explainText
        }
    }

    fun bindTts(entry: SentenceEntry) {
        val ttsTexts = entry.ttsTexts()
        // Only the first TTS text is shown: with three texts, index 0 is formatted and displayed.
        // An empty list hides the view.
        if (entry.ttsTexts().size > 0) {
            var ttsText = ttsTexts[0]
            binding.textTtsSentence.visibility = View.VISIBLE

            ttsText = TextConverter.formatTts(ttsText)

            binding.textTtsSentence.text = ttsText

        } else {
            binding.textTtsSentence.visibility = View.GONE
        }
    }
}
