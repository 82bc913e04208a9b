package lib.page.core.util

import android.graphics.Typeface
import android.widget.TextView

object TextUtil {
    private val fonts = HashMap<String, Typeface>()

    /** Sets a font of the app's assets, e.g. "font/Quicksand-Bold.ttf"; each is loaded once. */
    @JvmStatic
    fun applyFontFromAsset(view: TextView, path: String) {
        view.typeface = fonts.getOrPut(path) { Typeface.createFromAsset(view.context.assets, path) }
    }

    /** Sets a system font family, e.g. "sans-serif-medium". */
    @JvmStatic
    fun applyFont(view: TextView, family: String) {
        view.typeface = Typeface.create(family, Typeface.NORMAL)
    }
}
