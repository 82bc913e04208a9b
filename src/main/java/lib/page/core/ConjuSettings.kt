package lib.page.core

import android.content.Context
import lib.wordbit.R
import lib.wordbit.ThemeResources

/** The conjugation box's layout: lines a set, and the header, explanation and prefix arrays. */
object ConjuSettings {
    /**
     * Six lines per set.
     */
    fun getSetCount() = 6
    fun getHeaderArrayRes() = R.array.conju_headers
    /**
     * Same background whatever the header.
     */
    fun getHeaderBackground(context: Context, header: String) = ThemeResources.getInfoboxItemBg()
    fun getExplainArrayRes() = R.array.conju_explains
    /**
     * One prefix array for every header and explanation.
     */
    fun getPrefixArrayRes(context: Context, header: String, explain: String) = R.array.conju_prefixes
}
