package lib.page.core

/** Opens what the screens ask for: an entry is opened by speaking it. */
object Navigator {
    @JvmStatic
    fun getInstance() = this

    fun openEntry(text: String) = TtsManager.getInstance().speak(text)
}
