package lib.wordbit.setting

/** Prefs keys of the settings, and their values. */
object SettingsConstants {
    /**
     * MODE_QUIZ is the key; the three values below are what it holds.
     */
    const val MODE_QUIZ = "MODE_QUIZ"
    const val MODE_QUIZ_MULTIPLE = "multiple"
    const val MODE_QUIZ_BLANK = "blank"
    const val MOD_QUIZ_RANDOM = "random"
    const val MODE_SHOW_MEANING = "MODE_SHOW_MEANING"
}
