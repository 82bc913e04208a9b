package lib.page.core

interface SpeechManager {
    /** Told when a text has been handed to the speech engine. */
    fun interface SpeakCallback {
        /**
         * Fires when the text is handed over, not when the speech ends.
         */
        fun onSpeakRequested()
    }
}
