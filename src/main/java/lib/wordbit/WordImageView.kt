/*
 * Binds a word image learning card. bind attaches the layout binding and applies listeners, theme
 * colors, user text sizes and symbol font settings. bindItem then fills the symbol, main text,
 * pronunciation and meaning from an Item whose entry is an ElementEntry, and hands off to the
 * subclass's bindExtras. A tap on the main area rewrites the main text with the full title and
 * speaks the item, and the report button opens the error dialog; both do nothing until bindItem
 * has set mItem. loadImage loads a picture into the image view with Glide, tied to the activity
 * that ActivityTracker reports.
 */
package lib.wordbit

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import lib.page.core.ActivityTracker
import lib.page.core.AppContext
import lib.page.core.DisplayPrefs
import lib.page.core.ElementEntry
import lib.page.core.ReportErrorDialog
import lib.page.core.TextConverter
import lib.page.core.TtsManager
import lib.page.core.util.TextUtil
import lib.page.core.util.ViewExtensions
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.LayoutLearningWordImageBinding

/**
 * WordImage(단어 이미지) 학습 카드의 공통 바인딩 로직
 */
abstract class WordImageView {

    lateinit var mItem: Item
    lateinit var binding: LayoutLearningWordImageBinding

    /**
     * 뷰 바인딩 연결 + 스타일 적용
     */
    fun bind(binding: LayoutLearningWordImageBinding) {
        this.binding = binding
        setClickListeners()
        applyTextColors()
        applyTextSizes()
        // applyFontSettings runs after applyTextColors, so its color replaces the TTS color on the
        // symbol text when either display preference is on.
        applyFontSettings()
    }

    open fun setClickListeners() {
        with(ViewExtensions) {
            binding.layoutMainWordImage.onThrottleClick {
                if (::mItem.isInitialized) {
                    playAudio()
                }
            }

            // Like the main area, a tap before bindItem does nothing, since the dialog reads mItem.
            binding.buttonReportErrorWordImage.root.onThrottleClick {
                if (::mItem.isInitialized) {
                    showReportDialog()
                }
            }
        }
    }

    /**
     * 현재 Activity 기준으로 Glide 이미지 로딩
     */
    fun loadImage(address: String) {
        val activity = ActivityTracker.getCurrentActivity()
        // With no current activity nothing is loaded, and the image view keeps what it already
        // showed.
        if (activity != null) {
            // An address that already contains the image host path is used as it is. Any other
            // address is treated as a path under that host and gets the fixed host prefix.
            val url = if (!address.contains("media.example/img")) {
                "https://media.example/img/$address"
            } else {
                address
            }
            Glide.with(activity).load(url).into(binding.imageBeginnerImage)
        }
    }

    private fun applyFontSettings() {
        // Either preference switches the symbol text to 20 sp sans-serif-medium in the
        // guide_option color.
        if (DisplayPrefs.needsSymbolStyle() || DisplayPrefs.prefersSymbolStyle()) {
            binding.textVoice2SymbolImge.textSize = 20f
            TextUtil.applyFont(binding.textVoice2SymbolImge, "sans-serif-medium")
            binding.textVoice2SymbolImge.setTextColor(AppContext.getContext().resources.getColor(R.color.guide_option))
        }
    }

    open fun applyTextColors() {
        binding.textMainWordImage.setTextColor(ThemeResources.getMainContentColorList())
        binding.iconTtsWordImage.setImageResource(ThemeResources.getTtsIcon())
        binding.textTtsWordImage.setTextColor(ThemeResources.getTtsTextColorList())
        binding.textVoice2SymbolImge.setTextColor(ThemeResources.getTtsTextColorList())
        binding.textMeanWordImage.setTextColor(ThemeResources.getPlainTextColorList())
        binding.buttonReportErrorWordImage.root.apply {
            setTextColor(ThemeResources.getErrorReportTextColor())
            TextUtil.applyFontFromAsset(this, "font/Quicksand-Bold.ttf")
        }
    }

    private fun applyTextSizes() {
        binding.textMainWordImage.setTextSize(UserSettings.getWordMainTextSize())
        binding.textTtsWordImage.setTextSize(UserSettings.getWordTtsTextSize())
        binding.textMeanWordImage.setTextSize(UserSettings.getWordMeanTextSize())
    }

    open fun playAudio() {
        if (::mItem.isInitialized) {
            // Unlike bindMainText, this uses the full title, so the first tap can change the shown
            // text. A null title falls back to the entry's main text.
            val content: String = mItem.getEntry().getMainText()
            val title = ItemTexts.getFullTitle(mItem, true)

            val mainText: String = title ?: content
            binding.textMainWordImage.text = TextConverter.toDisplayText(mainText, true)

            TtsManager.getInstance().speak(mItem.getDisplayName())
        }
    }

    private fun showReportDialog() {
        ReportErrorDialog().apply {
            setItem(mItem)
            show()
        }
    }

    open fun bindItem(item: Item) {
        this.mItem = item
        // Throws ClassCastException unless the entry is an ElementEntry.
        val entry = item.getEntry() as ElementEntry

        bindSymbol(entry)
        bindMainText()
        bindTts(entry)
        bindMeaning(entry)
        // bindExtras runs after the shared fields and before autoplay, so the subclass's content
        // is in place when speech starts.
        bindExtras()

        if (UserSettings.isAutoPlayEnabled()) {
            TtsManager.getInstance().speak(item.getDisplayName())
        }
    }

    private fun bindMainText() {
        val content = mItem.getEntry().getMainText()
        val title = ItemTexts.getTitle(mItem)
        val mainText: String = title ?: content
        binding.textMainWordImage.text = TextConverter.toDisplayText(mainText, true)
    }

    private fun bindMeaning(entry: ElementEntry) {
        val meanings = ItemTexts.formatMeanings(entry.getMeanings())
        binding.textMeanWordImage.text = TextConverter.toDisplayText(meanings, true)
    }

    private fun bindTts(entry: ElementEntry) {
        val ttsArr = entry.getPronunciations()
        if (ttsArr.size > 0) {
            var tts = ttsArr[0]
            val accent = UserSettings.getPronunciationAccent()

            // Exactly two readings with the "uk" accent select the second reading; any other count
            // or accent keeps the first. For example, ["a","b"] with "uk" gives "b", while three
            // readings with "uk" give the first.
            if (ttsArr.size == 2 && accent.compareTo("uk") == 0) {
                tts = ttsArr[1]
            }
            binding.textTtsWordImage.visibility = View.VISIBLE
            binding.textTtsWordImage.text = TextConverter.formatPhonetic(tts)
        } else {
            binding.textTtsWordImage.visibility = View.GONE
        }
    }

    private fun bindSymbol(entry: ElementEntry) {
        val symbol = entry.getSymbol()
        // Null or empty symbols hide the symbol view, so a reused card shows no stale symbol.
        if (!TextUtils.isEmpty(symbol)) {
            binding.textVoice2SymbolImge.visibility = View.VISIBLE
            binding.textVoice2SymbolImge.text = symbol
        } else {
            binding.textVoice2SymbolImge.visibility = View.GONE
        }
    }

    /**
     * 아이템 바인딩의 마지막 단계에서 하위 클래스가 추가로 처리하는 영역
     */
    protected abstract fun bindExtras()
}
