package lib.page.core

import lib.page.core.ui.slidetounlock.SlideLayout

/** Told by a [SlideLayout] when a slide starts, moves (offset 0..1) and ends. */
interface SlideEventListener {
    fun onSlideStart(slider: SlideLayout)

    fun onSlide(slider: SlideLayout, offset: Float)

    fun onSlideEnd(slider: SlideLayout, finished: Boolean)
}
