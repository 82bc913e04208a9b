/*
 * Adapter for a radio list where only one choice can be picked. refreshData finds the stored key
 * and preselects its row, a tap moves the selection, and getSelectedKey and getSelectedTitle
 * report the current pick. SortWordItemAdapter fills it with three sort keys, their titles from
 * resources, and the stored sort setting.
 */
package lib.wordbit.setting.general

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.UserSettings

/** One radio row a choice; the stored key is preselected and the picked one is handed back. */
open class ChoiceItemAdapter(
    private val keys: Array<String>,
    private val titles: Array<String>,
    private val stored: () -> String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means nothing is selected, so both getters then return null through getOrNull.
     */
    private var selected = -1

    fun refreshData() {
        // A stored value that is null or not among the keys gives -1, so no row is checked.
        selected = keys.indexOf(stored())
        notifyDataSetChanged()
    }

    /**
     * Keys and titles are paired by index. For example, a selection of 1 gives "planned" and the
     * second title.
     */
    fun getSelectedKey(): String? = keys.getOrNull(selected)
    fun getSelectedTitle(): String? = titles.getOrNull(selected)

    /**
     * Uses the shorter array's length, so a key without a title, or a title without a key, never
     * gets a row.
     */
    override fun getItemCount() = minOf(keys.size, titles.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(RadioButton(parent.context).apply {
            // The RadioButton is created in code rather than inflated, so its layout params are
            // set here: full width, wrapped height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setButtonDrawable(ThemeResources.getRadioButtonIcon())
            setTextColor(ThemeResources.getSettingItemTitleColor())
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val radio = holder.itemView as RadioButton
        radio.text = titles[position]
        radio.isChecked = position == selected
        radio.setOnClickListener {
            // The position is read at tap time. Redrawing every row unchecks the row picked
            // before.
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }
}

/** The word orders, stored by UserSettings under the keys random, planned and alphabet. */
class SortWordItemAdapter(context: Context) : ChoiceItemAdapter(
    arrayOf("random", "planned", "alphabet"),
    context.resources.getStringArray(R.array.titles_sort_words),
    { UserSettings.getSortWords() }
)
