package lib.page.core

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech

/** Speaks texts with the system engine, through TextToSpeechHelper. */
object TtsManager {
    @JvmStatic
    fun getInstance() = this

    /** Speaks the text; onDone then runs on the main looper. The mode is TextToSpeech's QUEUE_FLUSH or QUEUE_ADD. */
    @JvmOverloads
    fun speak(text: String, onDone: (() -> Unit)? = null, mode: Int = TextToSpeech.QUEUE_FLUSH) {
        // Every call builds a new TextToSpeechHelper. onDone is posted to the main looper from
        // whatever thread the helper completes on.
        TextToSpeechHelper().queueOrFlush(text, mode) {
            if (onDone != null) Handler(Looper.getMainLooper()).post(onDone)
        }
    }
}
