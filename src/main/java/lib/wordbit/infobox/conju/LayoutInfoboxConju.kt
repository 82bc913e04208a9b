/*
 * Builds a themed info box view for conjugations. It inflates its layout into itself and sets it
 * to full width, wrapped height, vertical and centered. It then looks up its child views and
 * styles them. The child views are internal so code in the module can fill them, and applyTheme
 * can be run again to restyle.
 */
package lib.wordbit.infobox.conju

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.ThemeResources

class LayoutInfoboxConju(context: Context) : LinearLayout(context) {

    private val context: Context
    private val ownLayout: LinearLayout

    private lateinit var container: LinearLayout
    internal lateinit var header_info: TextView
    internal lateinit var text_conju_form: TextView
    internal lateinit var image_more: ImageView

    init {
        this.context = context
        // With this view as root, inflate attaches the layout and returns the root, so ownLayout
        // is this view itself.
        ownLayout = View.inflate(context, R.layout.infobox_conju, this) as LinearLayout
        initViews()
    }

    fun initViews() {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        ownLayout.layoutParams = params
        ownLayout.orientation = VERTICAL
        ownLayout.gravity = Gravity.CENTER

        container = ownLayout.findViewById(R.id.container)
        header_info = ownLayout.findViewById(R.id.header_info)
        text_conju_form = ownLayout.findViewById(R.id.text_conju_form)
        image_more = ownLayout.findViewById(R.id.image_more)

        // The lookups above must run first, since applyTheme uses the lateinit views.
        applyTheme()
    }

    fun applyTheme() {
        container.setBackgroundResource(ThemeResources.getInfoboxItemBg())
        ThemeResources.styleDetailHeader2(header_info)
        text_conju_form.setTextColor(ThemeResources.getDetailText2Color())
        image_more.setImageResource(ThemeResources.getMoreConjugationIcon())
    }
}
