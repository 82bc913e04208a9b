package lib.page.core

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.ThemeResources
import lib.wordbit.data.data3.Item3

/** The infobox row of an item's kind: its name in the learned language and in the app's. */
class PatternInfobox(private val container: LinearLayout) {
    fun bind(item: Item3) {
        container.removeAllViews()
        val type = ItemCache.getTypeName(item.mimetypeId)
        val info = ItemCache.loadInfoMap().values.firstOrNull { it.name == type }
        container.visibility = if (info == null) View.GONE else View.VISIBLE
        if (info != null) container.addView(TextView(container.context).apply {
            text = "${info.name} · ${info.description}"
            setTextColor(ThemeResources.getDetailTextColor())
            setBackgroundResource(ThemeResources.getInfoboxItemBg())
        })
    }
}
