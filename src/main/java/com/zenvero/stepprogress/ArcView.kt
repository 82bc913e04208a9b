/*
 * Plain view that carries only a highlight flag, false by default.
 */
package com.zenvero.stepprogress

import android.content.Context
import android.view.View

class ArcView(context: Context) : View(context) {

    var isHighlighted = false
}
