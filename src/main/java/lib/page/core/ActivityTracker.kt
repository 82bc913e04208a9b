package lib.page.core

import android.app.Activity

/** The activity in front, and the history key that learning records of it carry. */
object ActivityTracker {
    /**
     * This is null when no activity is alive, since AppContext holds it only weakly.
     */
    fun currentActivity(): Activity? = AppContext.currentActivity()
    fun getCurrentActivity(): Activity? = currentActivity()
    /**
     * The JvmName keeps this getter from clashing with getCurrentActivity() on the JVM.
     */
    val currentActivity: Activity? @JvmName("currentActivityValue") get() = currentActivity()

    /** The screen the items are learned on: the front activity's name, null when none is. */
    fun historyKey(): String? = currentActivity()?.javaClass?.simpleName
}
