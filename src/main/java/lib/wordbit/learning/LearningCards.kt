/*
 * Wraps each learning card layout in a class that fills it from an Item. SentenceCard, PatternCard
 * and WordImageCard hand their binding to a base class through bind in init, so those cards are
 * bound as soon as they are built. WordCard and ExamCard set their own views in bindItem instead.
 * WordCard also keeps the bound item so that a tap on the card can speak it.
 */
package lib.wordbit.learning

import android.view.View
import lib.page.core.ElementEntry
import lib.page.core.LearningSentenceView
import lib.page.core.TextConverter
import lib.page.core.TtsManager
import lib.wordbit.PatternView
import lib.wordbit.ItemTexts
import lib.wordbit.ThemeResources
import lib.wordbit.WordImageView
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.LayoutLearningExamBinding
import lib.wordbit.databinding.LayoutLearningPatternBinding
import lib.wordbit.databinding.LayoutLearningSentenceBinding
import lib.wordbit.databinding.LayoutLearningWordBinding
import lib.wordbit.databinding.LayoutLearningWordImageBinding

// The item cards, each over its card binding, so any screen holding the card layouts can show them.

class SentenceCard(binding: LayoutLearningSentenceBinding) : LearningSentenceView() {
    init {
        // Runs during construction, right after the superclass constructor, so the card is bound
        // before any item reaches it.
        bind(binding)
    }
}

class PatternCard(binding: LayoutLearningPatternBinding) : PatternView() {
    init {
        bind(binding)
    }
}

class WordImageCard(binding: LayoutLearningWordImageBinding) : WordImageView() {
    init {
        bind(binding)
    }

    /** The element's picture, hidden when it has none. */
    override fun bindExtras() {
        // The cast assumes an ElementEntry. Any other entry type throws ClassCastException.
        // LearningFragment sends only ELEMENTRY items to this card.
        val address = (mItem.entry as ElementEntry).imageAddress
        binding.imageBeginnerImage.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
        // An empty address keeps the image gone and loads nothing.
        if (address.isNotEmpty()) loadImage(address)
    }
}

/** A word: its text, first pronunciation and meanings; a tap speaks it. */
class WordCard(val binding: LayoutLearningWordBinding) {
    /**
     * Null until the first bindItem, so a tap before then speaks nothing.
     */
    private var item: Item? = null

    init {
        // The listener reads item at tap time, so it always speaks the item bound most recently.
        binding.root.setOnClickListener { item?.let { TtsManager.getInstance().speak(it.displayName) } }
        binding.textMainWord.setTextColor(ThemeResources.getMainContentColorList())
        binding.textTtsWord.setTextColor(ThemeResources.getTtsTextColorList())
        binding.textMeanWord.setTextColor(ThemeResources.getPlainTextColorList())
        // Text sizes are read once, at construction. A later change to the setting shows only on a
        // newly built WordCard.
        binding.textMainWord.textSize = UserSettings.getWordMainTextSize()
        binding.textMeanWord.textSize = UserSettings.getWordMeanTextSize()
    }

    fun bindItem(item: Item) {
        this.item = item
        val pronunciations = item.entry.pronunciation
        binding.textMainWord.text = TextConverter.toDisplayText(item.displayName)
        // With no pronunciations the line is hidden and its text becomes null through firstOrNull.
        // With two or more, only the first is shown.
        binding.textTtsWord.visibility = if (pronunciations.isEmpty()) View.GONE else View.VISIBLE
        binding.textTtsWord.text = pronunciations.firstOrNull()?.let { TextConverter.formatPhonetic(it) }
        binding.textMeanWord.text = ItemTexts.formatMeanings(item.entry.meanings)
        // Autoplay speaks on every bind, so each item is spoken as soon as it is shown.
        if (UserSettings.isAutoPlayEnabled()) TtsManager.getInstance().speak(item.displayName)
    }
}

/** An exam question, its blank shown as a line. */
class ExamCard(val binding: LayoutLearningExamBinding) {
    fun bindItem(item: Item) {
        // The colour is reapplied on every bind, not set once at construction.
        binding.textMainExam.setTextColor(ThemeResources.getMainContentColorList())
        binding.textMainExam.text = TextConverter.toDisplayText(item.content)
    }
}
