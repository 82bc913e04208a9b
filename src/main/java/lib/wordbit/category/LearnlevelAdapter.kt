/*
 * Shows the learn levels as radio rows with their item counts from LearnLevelStore. refreshData
 * reloads the counts and selects the level now studied; a tap moves the selection. The dialog
 * reads the choice through getSelectedLevel.
 */
package lib.wordbit.category

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings

/** The learn levels (unknown, uncertain, learned, bookmarked) with their item counts; one is chosen. */
class LearnlevelAdapter(private val context: Context) : RecyclerView.Adapter<LearnlevelAdapter.Holder>() {
    /**
     * Row order must match R.array.category_learnlevel_titles, which onBindViewHolder indexes by
     * the same position.
     */
    private val levels = listOf(1, 2, 3, LearnLevelRegistry.LevelIds.getFavoriteId())
    /**
     * Zeros until refreshData runs.
     */
    private var counts = List(levels.size) { 0 }
    private var selectedIndex = 0

    class Holder(val radio: RadioButton) : RecyclerView.ViewHolder(radio)

    /** Counts each level's items; the level studied now is the one chosen. */
    fun refreshData() {
        counts = levels.map { LearnLevelStore.getLevelCount(it) }
        /**
         * indexOf gives -1 when the studied level is not a row, e.g. 0 while categories are
         * studied; coerceAtLeast(0) then selects the first row.
         */
        selectedIndex = levels.indexOf(LearningSettings.learnLevel()).coerceAtLeast(0)
    }

    fun getSelectedIndex() = selectedIndex
    fun getCountOfIndex(index: Int) = counts[index]
    fun getSelectedLevel(): Any = levels[selectedIndex]

    override fun getItemCount() = levels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(RadioButton(parent.context).apply {
        setTextColor(ThemeResources.getNormalTextColor())
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.radio.text = context.getString(R.string.category_learnlevel_row, context.resources.getStringArray(R.array.category_learnlevel_titles)[position], counts[position])
        holder.radio.isChecked = position == selectedIndex
        holder.radio.setOnClickListener {
            // The position is read at click time, since the holder may have been rebound. Every
            // row is redrawn so the previously checked radio unchecks; the buttons share no
            // RadioGroup.
            selectedIndex = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }
}
