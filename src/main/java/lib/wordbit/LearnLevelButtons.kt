package lib.wordbit

import android.widget.ImageView
import android.widget.Toast
import lib.page.core.util.ToastUtil
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.databinding.LayoutLearnlevelButtonsBinding

/** The unknown (1), uncertain (2) and learned (3) buttons: a tap gives the item that level, or takes it away. */
class LearnLevelButtons {
    /**
     * setupView must run before setItem, because update reads this lateinit list.
     */
    private lateinit var buttons: List<ImageView>
    private var item: Item? = null
    /**
     * The index is the level minus one.
     */
    private val addedTexts = intArrayOf(
        R.string.text_learnlevel_item_added_unknown, R.string.text_learnlevel_item_added_uncertain, R.string.text_learnlevel_item_added_learned
    )

    fun setupView(binding: LayoutLearnlevelButtonsBinding) {
        buttons = listOf(binding.btnUnknown, binding.btnUncertain, binding.btnLearned)
        ThemeResources.styleLearnLevelButtons(binding.root, binding.btnUnknown, binding.btnUncertain, binding.btnLearned)
        // The button order sets the level: index 0 is level 1.
        buttons.forEachIndexed { i, button -> button.setOnClickListener { onLevel(i + 1) } }
    }

    fun setItem(item: Item) {
        this.item = item
        update()
    }

    private fun onLevel(level: Int) {
        // Taps before setItem do nothing.
        val item = item ?: return
        // Tapping the item's current level takes it away, with no toast.
        if (LearnLevelStore.getLearnLevel(item.itemId) == level) {
            LearnLevelStore.removeItem(level, item.itemId)
        } else {
            LearnLevelStore.addItem(level, item)
            ToastUtil.messageTop(addedTexts[level - 1], Toast.LENGTH_SHORT)
        }
        update()
    }

    private fun update() {
        // Level 0, with no item or no stored level, selects no button.
        val level = item?.let { LearnLevelStore.getLearnLevel(it.itemId) } ?: 0
        buttons.forEachIndexed { i, button -> button.isSelected = level == i + 1 }
    }
}
