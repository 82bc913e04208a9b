package lib.page.core

/** How content is shown: the user's display choices and what the content's language needs. */
object DisplayPrefs {
    /**
     * Two-letter codes, compared with either half of the package string.
     */
    private val rtl = setOf("ar", "he", "fa", "ur")

    /** The language learned, then the app's language: the two halves of the package string. */
    private fun contentLanguage() = AppManager.getConstants().packageString.substring(0, 2)
    /**
     * Throws when the package string is shorter than four characters.
     */
    private fun appLanguage() = AppManager.getConstants().packageString.substring(2, 4)

    fun isParenthesesHidden() = Prefs.getBoolean("HIDE_PARENTHESES", false)
    fun isCompactView() = Prefs.getBoolean("COMPACT_VIEW", false)
    fun prefersSymbolStyle() = Prefs.getBoolean("SYMBOL_STYLE", false)

    fun isArabic() = contentLanguage() == "ar"
    fun isHebrew() = contentLanguage() == "he"
    fun isJapanese() = contentLanguage() == "ja"

    /** Scripts whose reading marks (vowel points, furigana) are shown in the symbol style. */
    fun needsSymbolStyle() = isArabic() || isHebrew() || isJapanese()

    /**
     * The content's language sets the text direction; isRtlAltLanguage checks the app's language.
     */
    fun isRtlLanguage() = contentLanguage() in rtl
    fun isRtlAltLanguage() = appLanguage() in rtl
}
