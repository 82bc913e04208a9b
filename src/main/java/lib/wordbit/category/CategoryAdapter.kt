/*
 * Lists the categories from ItemCache as checkboxes and keeps the checked ids in a set. Each check
 * change updates the set and reports the selection, in the categories' order, to the dialog's
 * listener. After refreshData, call notiDataChanged to redraw the rows and report the reloaded
 * selection.
 */
package lib.wordbit.category

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.ItemCache
import lib.page.core.CategoryInfo
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.LearningSettings

/** The categories of the content database, one check each; the first load checks the stored selection. */
class CategoryAdapter(private val listener: CategoryDialog.SelectionChangeListener) : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    private var categories: List<CategoryInfo> = emptyList()
    /**
     * A set, so an id is held once; its insertion order does not matter, because getSelectedIds
     * orders by the category list.
     */
    private val selected = LinkedHashSet<Int>()

    class Holder(val check: CheckBox) : RecyclerView.ViewHolder(check)

    /** Reloads the categories: the first time with the stored selection, then all checked ([all]) or none. */
    fun refreshData(all: Boolean = true) {
        // Read before `categories` is replaced: while ItemCache has no categories, each call
        // counts as the first.
        val first = categories.isEmpty()
        categories = ItemCache.allCategories.toList()
        selected.clear()
        // For example, a stored "3,7" checks 3 and 7 on the first load; later refreshData(false)
        // unchecks all, and refreshData() checks every category.
        selected.addAll(if (first) LearningSettings.getCategoryIdList() else if (all) categories.map { it.categoryId } else emptyList())
    }

    fun notiDataChanged() {
        notifyDataSetChanged()
        // Reports after the redraw, so the listener sees the reloaded selection even though no
        // checkbox changed.
        listener.onSelectionChanged(getSelectedIds())
    }

    /** The checked ids, in the categories' order. */
    fun getSelectedIds(): List<Int> = categories.map { it.categoryId }.filter { it in selected }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context).apply {
        setButtonDrawable(ThemeResources.getCheckBoxIcon())
        setTextColor(ThemeResources.getNormalTextColor())
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val id = categories[position].categoryId
        // Cleared before isChecked is set, so rebinding a recycled box does not fire the old row's
        // listener and change the set.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = categories[position].title
        holder.check.isChecked = id in selected
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(id) else selected.remove(id)
            // For example, categories [2, 5, 9] with 9 then 2 checked report [2, 9].
            listener.onSelectionChanged(getSelectedIds())
        }
    }
}
