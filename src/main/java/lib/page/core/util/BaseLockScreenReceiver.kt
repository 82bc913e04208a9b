package lib.page.core.util

/**
 * A plain object holding a constant; nothing here receives broadcasts.
 */
object BaseLockScreenReceiver {
    /** The id of the full-screen notification that brings up the lock screen. */
    const val FULLSCREEN_NOTI_ID = 1001
}
