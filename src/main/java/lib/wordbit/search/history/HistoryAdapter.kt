/*
 * Lists past searches as simple text rows. refreshData reloads the words from LearningSettings and
 * redraws every row. A tap passes the tapped word back to the search drawer fragment.
 */
package lib.wordbit.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.search.SearchDrawerFragment

/** The words searched for, the latest first; a tap searches one again. */
class HistoryAdapter(private val fragment: SearchDrawerFragment) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    /**
     * Empty until the first refreshData, so the list shows no rows before then.
     */
    private var words = emptyList<String>()

    fun refreshData() {
        words = LearningSettings.getHistory()
        // The whole list is replaced at once, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount() = words.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = words[position]
    }

    inner class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            // The position is read at tap time, not at creation. A recycled holder therefore
            // searches the word it currently shows. Being an inner class gives it access to words.
            text.setOnClickListener { fragment.search(words[bindingAdapterPosition], true, 1) }
        }
    }
}
