package lib.wordbit.delivery.review.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import lib.page.core.ItemDataManager
import lib.page.core.ReviewHolderItem
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.ReviewModes

/**
 * The review lists: a type is a mode of ReviewModes (all, a learn level, the bookmarks, the latest
 * interval); the rows are the items the user database keeps for it.
 */
class ReviewViewModel : ViewModel() {
    sealed class ViewEvent {
        class ShowRows(val type: Int, val rows: List<ReviewHolderItem>) : ViewEvent()
        object ClearCovers : ViewEvent()
        object Finish : ViewEvent()
    }

    /**
     * replay = 1 hands the last event to a collector that starts late. The extra buffer lets
     * tryEmit accept up to 16 more events while collectors lag.
     */
    private val events = MutableSharedFlow<ViewEvent>(replay = 1, extraBufferCapacity = 16)
    val viewEvents: SharedFlow<ViewEvent> = events

    var type = ReviewModes.reviewMode.allId()
        private set
    var rows: List<ReviewHolderItem> = emptyList()
        private set

    /** The learn levels (unknown, uncertain, learned) and the bookmarks, in the order the lists follow each other. */
    private val typeOrder get() = listOf(1, 2, 3, LearnLevelRegistry.LevelIds.getFavoriteId())

    private fun show(type: Int, ids: List<Int>, covered: Boolean = true) {
        this.type = type
        // Duplicate ids are dropped, and ids without an item are skipped: ids [4, 4, 9] with no
        // item 9 give one row.
        rows = ids.distinct().mapNotNull { ItemDataManager.getItem(it) }.map { ReviewHolderItem(it, covered) }
        events.tryEmit(ViewEvent.ShowRows(type, rows))
    }

    fun loadTypeList(index: Int) =
        if (index == ReviewModes.reviewMode.allId()) show(index, LearnLevelStore.getReviewItems(Int.MAX_VALUE).map { it.itemId })
        else show(index, LearnLevelStore.getItemIdsByLevel(index))

    /** The latest items to review; `uncovered` shows them with their answers. */
    fun loadIntervalList(uncovered: Boolean) =
        show(ReviewModes.reviewMode.intervalId(), LearnLevelStore.getReviewItems(INTERVAL_COUNT).map { it.itemId }, !uncovered)

    /** Goes on to the next type that has rows; false past the last one. */
    fun nextTypeList(): Boolean {
        val order = typeOrder
        // A type outside typeOrder has no next list.
        if (type !in order) return false
        // Empty levels are skipped. From 1, with level 2 empty and level 3 not, it goes to 3.
        val next = order.drop(order.indexOf(type) + 1).firstOrNull { LearnLevelStore.getLevelCount(it) > 0 } ?: return false
        loadTypeList(next)
        return true
    }

    /** The next list, or (finishAtEnd) the end of the review past the last. */
    fun moveToNext(finishAtEnd: Boolean = true) {
        // With finishAtEnd false, the screen stays on the last list.
        if (!nextTypeList() && finishAtEnd) events.tryEmit(ViewEvent.Finish)
    }

    fun clearCovers() {
        rows.forEach { it.cover = false }
        events.tryEmit(ViewEvent.ClearCovers)
    }

    companion object {
        /**
         * The interval list holds at most 20 review items.
         */
        const val INTERVAL_COUNT = 20
    }
}
