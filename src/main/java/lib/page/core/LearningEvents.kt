package lib.page.core

// The events the lock screen posts on the app's one bus.

/** A message for the lock screen ("match", "prev_match", "cancel", "category_show"). */
class MessageEvent(private val message: String) {
    /**
     * Receivers read the text here; it is fixed when the event is made.
     */
    fun getMessage() = message
}

/** Shows (true) or hides the matching-game preview. */
class ToggleEvent(val show: Boolean)

/** The study mode (UserSettings.getMode()) changed. */
class ModeChangedEvent
