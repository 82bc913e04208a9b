/*
 * Feeds a list of review rows into a RecyclerView and gives each new ReviewItemHolder the same
 * click callback. replaceData swaps the whole list. recoverItems and clearCoverItems set every
 * row's cover flag in place. All three redraw every row through notifyDataSetChanged.
 */
package lib.wordbit.delivery.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.ReviewHolderItem
import lib.wordbit.databinding.LayoutReviewItemBinding

class ReviewItemAdapter(
    var mReviewHolderItems: List<ReviewHolderItem>,
    val onItemClick: (Boolean, Int) -> Unit
): RecyclerView.Adapter<ReviewItemHolder>() {
    override fun getItemId(position: Int): Long {
        // The id comes from the row's hash code, and a position outside the list yields 0.
        return mReviewHolderItems.getOrNull(position)?.hashCode()?.toLong() ?: 0L
    }

    fun replaceData(reviewHolderItems: List<ReviewHolderItem>) {
        mReviewHolderItems = reviewHolderItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = mReviewHolderItems.size

    override fun onBindViewHolder(holder: ReviewItemHolder, i: Int) {
        holder.bind(mReviewHolderItems[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemHolder {
        return ReviewItemHolder(LayoutReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)
    }

    fun recoverItems() {
        // Bind reads the cover flag, so after this redraw every row shows its cover again.
        mReviewHolderItems.forEach { it.cover = true }
        notifyDataSetChanged()
    }

    fun clearCoverItems() {
        mReviewHolderItems.forEach { it.cover = false }
        notifyDataSetChanged()
    }
}
