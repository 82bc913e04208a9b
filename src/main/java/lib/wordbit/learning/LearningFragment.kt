/*
 * Shows the item cache's current item on the card that matches its type, and steps through the
 * cache on request. onCreateView inflates the layout, attaches the container and navigator, and
 * wraps each card layout. It then binds ItemCache's current item. subscribeItem moves the cache
 * and binds again. currentItem is the state these share, and Java callers read it as
 * currentItem().
 */
package lib.wordbit.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lib.page.core.ActionbarPrefs
import lib.page.core.ItemCache
import lib.page.core.LearningContainer
import lib.page.core.LearningNavigator
import lib.wordbit.MainActivity
import lib.wordbit.data.Item
import lib.wordbit.databinding.FragmentLearningBinding
import lib.wordbit.navigation.ItemMoveType
import java.util.NoSuchElementException

/** The card of the day: the current item on its card, the container's buttons and the navigator. */
class LearningFragment : Fragment() {
    lateinit var binding: FragmentLearningBinding
    val container = LearningContainer()
    val navigator = LearningNavigator()
    private lateinit var wordImageCard: WordImageCard
    private lateinit var wordCard: WordCard
    private lateinit var sentenceCard: SentenceCard
    private lateinit var patternCard: PatternCard
    private lateinit var examCard: ExamCard

    /**
     * On the JVM, the property getter would be named getCurrentItem and clash with the explicit
     * function below. This annotation renames the getter to currentItem().
     */
    @get:JvmName("currentItem")
    var currentItem: Item? = null
        private set

    fun getCurrentItem() = currentItem

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment adds the returned root itself.
        binding = FragmentLearningBinding.inflate(inflater, parent, false)
        // Here, before the fragment is started: the container registers for an activity result.
        container.onAttach(this)
        navigator.bindFragment(this)
        navigator.initView()
        // All five card layouts sit in one included content layout. Every wrapper must be built
        // before bindItem runs, because bindItem reads the lateinit cards and would otherwise
        // throw UninitializedPropertyAccessException.
        val cards = binding.containerLearningContent.layoutContent
        wordImageCard = WordImageCard(cards.containerWordImage)
        wordCard = WordCard(cards.containerWord)
        sentenceCard = SentenceCard(cards.containerSentence)
        patternCard = PatternCard(cards.containerPattern)
        examCard = ExamCard(cards.containerExam)
        // The cache's current item may be null. In that case bindItem returns at once and shows
        // nothing.
        currentItem = ItemCache.currentItem
        bindItem()
        (activity as? MainActivity)?.let {
            showSimpleActionBar(ActionbarPrefs.isSimpleActionbar())
            it.applyStudyMode()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The bubble count is reread on every resume, not only at creation.
        navigator.refreshBubbleCount()
    }

    /** Moves to the next or previous item (staying at either end) and shows it. */
    fun subscribeItem(type: ItemMoveType) {
        // If advance or retreat throws NoSuchElementException, the assignment never happens.
        // currentItem keeps its old value and the same item is bound again.
        try {
            currentItem = if (type == ItemMoveType.NEXT) ItemCache.advance() else ItemCache.retreat()
        } catch (e: NoSuchElementException) {
        }
        bindItem()
    }

    private fun bindItem() {
        val item = currentItem ?: return
        // Each item type goes to its own card; PATTERN uses bindPattern. Any other type fills no
        // card but still runs the container updates below.
        when (item.itemType) {
            Item.ItemType.ELEMENTRY -> wordImageCard.bindItem(item)
            Item.ItemType.WORD -> wordCard.bindItem(item)
            Item.ItemType.SENTENCE -> sentenceCard.bindItem(item)
            Item.ItemType.PATTERN -> patternCard.bindPattern(item)
            Item.ItemType.EXAM -> examCard.bindItem(item)
            else -> {}
        }
        // These run for every non-null item, after its card has been filled.
        container.updateContainerVisibility()
        container.setFavoriteIcon(item)
        container.scrollToTop()
    }

    /** The simple action bar replaces the full one. */
    fun showSimpleActionBar(simple: Boolean) {
        (activity as? MainActivity)?.binding?.actionbar?.root?.visibility = if (simple) View.GONE else View.VISIBLE
    }
}
