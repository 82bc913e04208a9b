package lib.wordbit.setting

/** Prefs keys of the settings, and their values. */
object SettingsConstants {
    const val MODE_QUIZ = "MODE_QUIZ"
    const val MODE_QUIZ_MULTIPLE = "multiple"
}
