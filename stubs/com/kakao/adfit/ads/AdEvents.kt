// Stand-in for the Kakao AdFit SDK's ad events and viewability rule (the SDK is not served):
// events count their reports and send nothing.
package com.kakao.adfit.ads

/** The events of one ad: a() click, b() landing page opened, c() render, d() viewable impression. */
class c {
    /** c() reports the event; b() tells whether it was reported. */
    class Event {
        var count = 0
            private set

        fun b(): Boolean = count > 0

        fun c() {
            count++
        }
    }

    private val click = Event()
    private val landing = Event()
    private val render = Event()
    private val viewable = Event()

    fun a(): Event = click
    fun b(): Event = landing
    fun c(): Event = render
    fun d(): Event = viewable
}

/** When an ad counts as seen: b() the share of it on screen, c() for how many milliseconds. */
class q(private val visibleRatio: Float, private val durationMillis: Long) {
    fun b(): Float = visibleRatio
    fun c(): Long = durationMillis
}
