package lib.page.core

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.infobox.conju.ConjuAdapter
import lib.wordbit.infobox.conju.LayoutInfoboxConju

/** The infobox row of an item's kind: its name in the learned language and in the app's; and an item's conjugation box. */
class PatternInfobox(private val container: LinearLayout) {
    fun bind(item: Item) {
        // Cleared first so rebinding a reused container does not stack rows.
        container.removeAllViews()
        val type = ItemCache.getTypeName(item.mimetypeId)
        // Matched by name; the first info with that name wins, and no match hides the row.
        val info = ItemCache.loadInfoMap().values.firstOrNull { it.name == type }
        container.visibility = if (info == null) View.GONE else View.VISIBLE
        if (info != null) container.addView(TextView(container.context).apply {
            text = "${info.name} · ${info.description}"
            setTextColor(ThemeResources.getDetailTextColor())
            setBackgroundResource(ThemeResources.getInfoboxItemBg())
        })
        // The verb and its forms; "more" opens the sets of forms, each line spoken by its button.
        val conju = ConjuRepository.getConjugation(item.itemId) ?: return
        // A conjugation shows the container even when no info row was found.
        container.visibility = View.VISIBLE
        container.addView(LayoutInfoboxConju(container.context).apply {
            header_info.text = conju.verb
            text_conju_form.text = conju.conjugations.joinToString(", ")
            val sets = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ConjuAdapter(context).apply { refreshData(item.itemId) }
                // The forms stay hidden until "more" is tapped, though the adapter loads them now.
                visibility = View.GONE
            }
            addView(sets)
            // Each tap flips the forms between gone and shown.
            image_more.setOnClickListener { sets.visibility = if (sets.visibility == View.GONE) View.VISIBLE else View.GONE }
        })
    }
}
