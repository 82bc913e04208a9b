package lib.page.core.util

import android.graphics.Typeface
import android.widget.TextView

object TextUtil {
    /** Sets a font from the app's assets, e.g. "font/Quicksand-Bold.ttf". */
    @JvmStatic
    fun applyFontFromAsset(view: TextView, path: String) {
        // createFromAsset throws when the path isn't in the assets, and it loads a new Typeface on
        // every call.
        view.typeface = Typeface.createFromAsset(view.context.assets, path)
    }

    /** Sets a system font family, e.g. "sans-serif-medium". */
    @JvmStatic
    fun applyFont(view: TextView, family: String) {
        // An unknown family falls back to the default font.
        view.typeface = Typeface.create(family, Typeface.NORMAL)
    }
}
