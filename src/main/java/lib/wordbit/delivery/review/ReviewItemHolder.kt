/*
 * Shows one review row: a word, its meaning, a cover over one of them, a bookmark button and three
 * learn-level buttons. bind fills the row from a ReviewHolderItem, chooses from ReviewSettings
 * which side the cover hides, and sets the meaning's text and line limit by item type. Tapping a
 * covered row reveals it, may speak the word, clears the item's cover flag and reports true with
 * the position. Tapping an uncovered row reports false and opens the item detail dialog. Each
 * learn-level button changes LearnLevelStore first and then calls updateButtons, which rereads the
 * stored level and bookmark so the buttons match the store.
 */
package lib.wordbit.delivery.review

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.page.core.CommonUtil
import lib.page.core.ItemDataManager
import lib.page.core.ItemDetailDialog
import lib.page.core.Prefs
import lib.page.core.ReviewHolderItem
import lib.page.core.ReviewSettings
import lib.page.core.TextConverter
import lib.page.core.TtsManager
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.databinding.LayoutReviewItemBinding

class ReviewItemHolder(
    val binding: LayoutReviewItemBinding,
    onItemClick: (Boolean, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The views are changed directly here, and the item's cover flag is also cleared, so a
            // later bind keeps this row uncovered.
            if (binding.holderItem?.cover == true) {
                binding.coverWord.visibility = View.GONE
                binding.coverMean.visibility = View.GONE
                binding.imageNext.visibility = View.VISIBLE
                binding.textDate.visibility = View.VISIBLE

                // Auto-speak is on unless the stored preference under ReviewActivity's key says
                // otherwise.
                if (Prefs.getBoolean(ReviewActivity.getAutoSpeakKey(), true)) {
                    try {
                        // Speech runs on the IO dispatcher in the lifecycle scope of the clicked
                        // view's owner; if the view has no owner, or the item has no display name,
                        // nothing is spoken.
                        binding.holderItem?.item?.displayName?.let { word ->
                            it.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                                TtsManager.getInstance().speak(word)
                            }
                        }

                    } catch (_: Exception) {
                    }
                }
                binding.holderItem?.cover = false
                binding.containerBtnStudy.visibility = View.VISIBLE
                // absoluteAdapterPosition is read at click time, so it gives the row's current
                // place in the adapter rather than the place it had when it was bound.
                onItemClick(true, absoluteAdapterPosition)
            } else if (binding.holderItem?.item != null) {
                onItemClick(false, absoluteAdapterPosition)
                // The dialog receives the item id, a search icon, the review title and a stage tag
                // through this bundle.
                val bundle = Bundle()
                bundle.putInt("item_id", binding.holderItem?.item!!.itemId)
                bundle.putInt("icon", R.drawable.search_white)
                bundle.putInt("title", R.string.woridbit_review)
                bundle.putString("stage", "review_popup")
                ItemDetailDialog.show(bundle)
            }
        }

        binding.btnFavorite.setOnClickListener {
            // The bookmark is toggled on the stored copy of the item, and a lookup miss makes the
            // click do nothing.
            val item = binding.holderItem?.item?.let { item ->
                ItemDataManager.getItem(item.itemId)
            } ?: return@setOnClickListener
            val selected = LearnLevelStore.toggleBookmark(item)
            CommonUtil.clickFeedback(it)

            // The button's selected state follows the value that toggleBookmark returns, and the
            // toast tells whether the bookmark was saved or removed.
            it.isSelected = selected
            if (selected) {
                ToastUtil.messageTop(R.string.bookmark_saved, Toast.LENGTH_SHORT)
            } else {
                ToastUtil.messageTop(R.string.bookmark_delete, Toast.LENGTH_SHORT)
            }

        }

        binding.btnUnknown.setOnClickListener {
            val item = binding.holderItem?.item ?: return@setOnClickListener
            CommonUtil.clickFeedback(it)
            // The button's current selected state picks the action: when selected, the item is
            // removed from level 1; otherwise the stored item is added at level 1. The level 2 and
            // level 3 buttons below follow the same pattern.
            if (it.isSelected) {
                LearnLevelStore.removeItem(1, item.itemId)
                EventLogger.sendEventLog("action_click_delete_unknown")
            } else {
                // Adding needs the stored item, so a lookup miss returns before updateButtons runs
                // and the buttons stay as they were.
                @Suppress("NAME_SHADOWING") val item = ItemDataManager.getItem(item.itemId) ?: return@setOnClickListener
                LearnLevelStore.addItem(1, item)
                ToastUtil.messageTop(R.string.text_learnlevel_item_added_unknown, Toast.LENGTH_SHORT)
                EventLogger.sendEventLog("action_click_add_unknown")
            }
            // The buttons are redrawn from the store rather than by flipping this one button, so
            // the row shows whatever level the store now reports.
            updateButtons(item.itemId)
        }

        binding.btnUncertain.setOnClickListener {
            val item = binding.holderItem?.item ?: return@setOnClickListener
            CommonUtil.clickFeedback(it)
            if (it.isSelected) {
                LearnLevelStore.removeItem(2, item.itemId)
                EventLogger.sendEventLog("action_click_delete_uncertain")
            } else {
                @Suppress("NAME_SHADOWING") val item = ItemDataManager.getItem(item.itemId) ?: return@setOnClickListener
                LearnLevelStore.addItem(2, item)
                ToastUtil.messageTop(R.string.text_learnlevel_item_added_uncertain, Toast.LENGTH_SHORT)
                EventLogger.sendEventLog("action_click_add_uncertain")
            }
            updateButtons(item.itemId)
        }

        binding.btnLearned.setOnClickListener {
            val item = binding.holderItem?.item ?: return@setOnClickListener
            CommonUtil.clickFeedback(it)
            if (it.isSelected) {
                LearnLevelStore.removeItem(3, item.itemId)
                EventLogger.sendEventLog("action_click_delete_learned")
            } else {
                @Suppress("NAME_SHADOWING") val item = ItemDataManager.getItem(item.itemId) ?: return@setOnClickListener
                LearnLevelStore.addItem(3, item)
                ToastUtil.messageTop(R.string.text_learnlevel_item_added_learned, Toast.LENGTH_SHORT)
                EventLogger.sendEventLog("action_click_add_learned")
            }
            updateButtons(item.itemId)
        }
    }

    private fun applyTheme() {
        binding.textWord.setTextColor(
            if (ThemeResources.isDarkTheme()) ThemeResources.getNorColor() else ThemeResources.getMainContentNorColor()
        )
        binding.textMean.setTextColor(
            ThemeResources.getSettingItemTitleColor()
        )

        binding.coverMean.setBackgroundResource(
            if (ThemeResources.isDarkTheme()) R.drawable.selector_bg_review_cover_item_dark
            else R.drawable.selector_bg_review_cover_item_light
        )
        binding.coverWord.setBackgroundResource(
            if (ThemeResources.isDarkTheme()) R.drawable.selector_bg_review_cover_item_dark
            else R.drawable.selector_bg_review_cover_item_light
        )
        binding.root.setBackgroundResource(
            if (ThemeResources.isDarkTheme()) R.drawable.selector_bg_review_item_dark
            else R.drawable.selector_bg_review_item_light
        )
        binding.btnFavorite.setImageResource(ThemeResources.getFavoriteIcon())
    }

    fun bind(holderItem: ReviewHolderItem) {
        // The item is set on the binding first because the click listeners read the current row's
        // item from it.
        binding.holderItem = holderItem

        // With cover-meaning on, only the meaning cover can show; otherwise only the word cover
        // can show. Either one shows only while the item's cover flag is true.
        if (ReviewSettings.isCoverMeaning()) {
            binding.coverWord.visibility = View.GONE
            binding.coverMean.visibility = if (holderItem.cover) View.VISIBLE else View.GONE
        } else {
            binding.coverWord.visibility = if (holderItem.cover) View.VISIBLE else View.GONE
            binding.coverMean.visibility = View.GONE
        }

        // INVISIBLE, unlike GONE, keeps the study buttons' space in the layout while the row is
        // covered.
        binding.containerBtnStudy.visibility = if (holderItem.cover) View.INVISIBLE else View.VISIBLE

        // When the lookup misses, the row's own item gives the type, so the meaning and line limit
        // are still this item's.
        (ItemDataManager.getItem(holderItem.item.itemId) ?: holderItem.item).let { item ->
            if (item.itemType == Item.ItemType.SENTENCE || item.itemType == Item.ItemType.PATTERN) {
                // Only the type comes from the looked-up item; the meaning text is always taken
                // from the row's own item.
                binding.textMean.maxLines = 5
                val output = TextConverter.convert(CommonUtil.getNumberingText(holderItem.item.data.getMeaning()))
                CLog.w("means : $output")
                binding.textMean.text = output
            } else if (item.itemType == Item.ItemType.EXAM) {
                // Exam items get their meaning as one-line text but may still wrap to 5 lines.
                binding.textMean.maxLines = 5
                val output = TextConverter.convert(CommonUtil.getOneLineText(holderItem.item.data.getMeaning()))
                CLog.w("means : $output")
                binding.textMean.text = output
            } else {
                // Every other type shows a single line of numbered meaning text.
                binding.textMean.maxLines = 1
                binding.textMean.text = TextConverter.convert(CommonUtil.getNumberingTextOneLine(holderItem.item.data.getMeaning()))
            }
        }

        // Buttons and theme are set again on each bind because a holder is reused for different
        // rows.
        updateButtons(holderItem.item.itemId)
        applyTheme()
    }

    fun updateButtons(itemId: Int) {
        // All three are cleared first so a reused holder keeps no earlier selection, and a level
        // other than 1 to 3 leaves none selected.
        binding.btnUnknown.isSelected = false
        binding.btnUncertain.isSelected = false
        binding.btnLearned.isSelected = false

        // 1: unknown, 2: uncertain, 3: learned
        when (LearnLevelStore.getLearnLevel(itemId)) {
            1 -> binding.btnUnknown.isSelected = true
            2 -> binding.btnUncertain.isSelected = true
            3 -> binding.btnLearned.isSelected = true
        }
        // The bookmark state is read from the store by id, separately from the learn level.
        binding.btnFavorite.isSelected = LearnLevelStore.isBookmarked(itemId)
    }
}
