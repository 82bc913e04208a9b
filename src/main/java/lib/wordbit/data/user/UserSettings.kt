/*
 * Stores each setting as a string row in the user database under its key. get reads through a
 * cache, filling it from getRecordByKey or from the default's string form; put writes both the
 * cache and the database. The typed accessors parse these strings, and the aliases read the same
 * keys. reset empties the cache so the next reads go back to the database.
 */
package lib.wordbit.data.user

import lib.page.core.DisplayPrefs

/**
 * The user's settings: key/value rows of the user database (UserDbHelper.putSetting), under the
 * "setting_…" keys, read through a cache that reset() drops.
 */
object UserSettings {
    @JvmField val current: UserSettings = this
    @JvmField val instance: UserSettings = this

    /**
     * Holds string forms. A default, once cached, is served until reset, even though it was never
     * written to the database.
     */
    private val cache = HashMap<String, String>()

    /**
     * Synchronized because the HashMap is shared and not thread-safe.
     */
    @Synchronized
    private fun get(key: String, default: Any): String =
        cache.getOrPut(key) { UserDbHelper.getInstance().getRecordByKey(key)?.get("value") ?: default.toString() }

    @Synchronized
    private fun put(key: String, value: Any) {
        cache[key] = value.toString()
        UserDbHelper.getInstance().putSetting(key, value.toString())
    }

    /**
     * toBoolean gives true only for "true", ignoring case, so any other stored text reads false;
     * toInt throws on non-numeric text.
     */
    private fun flag(key: String, default: Boolean) = get(key, default).toBoolean()
    private fun size(key: String, default: Int) = get(key, default).toInt()

    /** Reads every setting again from the database. */
    @Synchronized
    fun reset() = cache.clear()

    // The theme: "random" or "theme1".."theme12".
    fun getTheme(): String = get("setting_main_theme", "theme1")
    fun getThemeName(): String = getTheme()
    fun setThemeName(theme: String) = put("setting_main_theme", theme)

    // The order of words: "random", "planned" or "alphabet".
    fun getSortWords(): String? = get("setting_sort_words", "planned")
    fun setSortWords(order: String) = put("setting_sort_words", order)
    /**
     * Any order other than "alphabet", including "random", reads false.
     */
    fun isAlphabeticalOrder() = getSortWords() == "alphabet"
    fun isAbcOrder() = isAlphabeticalOrder()

    // The order of categories: "planned", "mix" (one item of each in turn), "alphabet" or "random".
    fun getCategoryOrder(): String = get("setting_onscreen_show_order", "planned")
    fun setCategoryOrder(order: String) = put("setting_onscreen_show_order", order)
    fun getDisplayOrder(): String = getCategoryOrder()
    fun getLearnMode(): String? = getCategoryOrder()
    /**
     * True only for "mix"; the other category orders read false.
     */
    fun isCategoryMode() = getCategoryOrder() == "mix"

    // The study mode: "study", "cover", "quiz" or "random".
    fun getMode(): String = get("setting_study_mode", "study")
    fun setMode(mode: String) = put("setting_study_mode", mode)
    fun getStudyMode(): String = getMode()

    fun isProgressSaveEnabled() = flag("setting_progress_save", true)
    fun isProgressSyncEnabled() = flag("setting_progress_sync", true)
    fun isSyncEnabled() = isProgressSyncEnabled()

    fun isRtl() = DisplayPrefs.isRtlLanguage()

    /**
     * Renames the property's JVM getter, which would otherwise be isButtonSwap() and clash with
     * the function of that name below.
     */
    @get:JvmName("buttonSwap")
    val isButtonSwap get() = flag("set_button_swap", false)
    fun isButtonSwap() = isButtonSwap
    fun setButtonSwap(on: Boolean) = put("set_button_swap", on)
    val isOkButtonNext get() = flag("setting_ok_button_next", false)
    fun setOkButtonNext(on: Boolean) = put("setting_ok_button_next", on)
    val isUseMarks get() = flag("setting_use_marks", true)
    fun setUseMarks(on: Boolean) = put("setting_use_marks", on)

    // Speech.
    fun getVoiceType(): String = get("setting_voice_type", "us")
    fun getPronunciationAccent(): String = getVoiceType()
    fun isWebTts() = flag("setting_default_web_tts", false)
    fun isAutoTts() = flag("setting_is_autosound", false)
    fun setWebTts(on: Boolean) = put("setting_default_web_tts", on)
    fun setAutoTts(on: Boolean) = put("setting_is_autosound", on)
    fun isAutoPlayEnabled() = isAutoTts()

    /**
     * The default 0L is cached as "0" and parsed back with toLong.
     */
    fun getOffTimeout(): Long = get("setting_onscreen_expire_time_stamp", 0L).toLong()
    fun isUsePin() = flag("setting_move_to_pin_setting", false)
    fun isLearnLevelButtonShow() = flag("setting_is_show_learnlevel_button_on_screen", true)
    fun isSetOffAlarm() = flag("set_off_alarm", false)

    // Font sizes (sp): words (vocabulary), then sentences and patterns (phrases).
    fun getWordFontSize() = size("setting_word_word_font_size", 32)
    fun setWordFontSize(sp: Int) = put("setting_word_word_font_size", sp)
    fun getVoiceFontSize() = size("setting_word_voice_font_size", 16)
    fun getWordConciseFontSize() = size("setting_word_concise_font_size", 18)
    fun getWordExampleFontSize() = size("setting_word_example_font_size", 16)
    fun getTalkFontSize() = size("setting_talk_example_font_size", 24)
    fun setTalkFontSize(sp: Int) = put("setting_talk_example_font_size", sp)
    fun getTalkExplainFontSize() = size("setting_talk_explanation_font_size", 16)
    fun getTalkWordFontSize() = size("setting_talk_words_font_size", 16)

    /**
     * Float forms of the sizes above for text views; each reads the same key as its Int getter.
     */
    fun getWordMainTextSize() = getWordFontSize().toFloat()
    fun getWordTtsTextSize() = getVoiceFontSize().toFloat()
    fun getWordMeanTextSize() = getWordConciseFontSize().toFloat()
    fun mainTextSize() = getTalkFontSize().toFloat()
    fun explainTextSize() = getTalkExplainFontSize().toFloat()
    fun informationTextSize() = getTalkWordFontSize().toFloat()
    /**
     * The pattern sizes reuse the talk keys: main is the example size, mean the words size, sub
     * the explanation size.
     */
    fun getPatternMainTextSize() = getTalkFontSize().toFloat()
    fun getPatternMeanTextSize() = getTalkWordFontSize().toFloat()
    fun getPatternSubTextSize() = getTalkExplainFontSize().toFloat()
}
