package lib.page.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.UserSettings

/** The app as a whole: its constants and settings, links, theme and font-size choices. */
object AppManager {
    /**
     * Points at the object itself, so Java callers can write AppManager.instance.
     */
    @JvmField val instance: AppManager = this

    private val settings = Settings()
    private val constants = Constants("enko")

    fun getSettings() = settings

    /** Opens a link in the browser. */
    fun openUrl(url: String) {
        // NEW_TASK is required because the application context is not an activity, and Android
        // refuses to start an activity from such a context without it.
        AppContext.getContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A theme was chosen: the next lookups read it again, and the screen is rebuilt in it. */
    @JvmStatic
    fun applyTheme(context: Context) {
        // Clears the cache before recreate so the rebuilt screen reads the new theme name. For a
        // context that is not an activity, only the cache is cleared.
        ThemeResources.clearCachedThemeName()
        (context as? Activity)?.recreate()
    }

    @JvmStatic
    fun getConstants() = constants

    @JvmStatic
    fun openVocabFontSetting() = pickFontSize(UserSettings.getWordFontSize()) { UserSettings.setWordFontSize(it) }

    @JvmStatic
    fun openPhraseFontSetting() = pickFontSize(UserSettings.getTalkFontSize()) { UserSettings.setTalkFontSize(it) }

    /** A choice of text sizes over the screen in front; the one chosen is saved. */
    private fun pickFontSize(current: Int, save: (Int) -> Unit) {
        val sizes = arrayOf(14, 16, 18, 20, 24, 28, 32, 36)
        // Shows nothing when no activity is in front. A current size missing from the list gives
        // index -1, so no item starts checked.
        AlertDialog.Builder(AppContext.currentActivity() ?: return)
            .setSingleChoiceItems(sizes.map { "$it" }.toTypedArray(), sizes.indexOf(current)) { dialog, i ->
                save(sizes[i])
                // Saves first and then closes, so a single tap both stores the size and ends the
                // dialog.
                dialog.dismiss()
            }
            .show()
    }

    /** packageString: the language learned and the app's language, two letters each. */
    class Constants(val packageString: String)

    class Settings {
        /** This install's owner tag, made once. */
        fun getOwnerId(): Int = Prefs.getInt(OWNER_ID, 0).takeIf { it != 0 }
            ?: (RandomUtil.nextInt(Int.MAX_VALUE - 1) + 1).also { Prefs.putInt(OWNER_ID, it) }

        /** The item the app's settings point at, if any (-1). */
        fun getCurrentItemId(): Int = Prefs.getInt("APP_CURRENT_ITEM_ID", -1)

        /** The name under which the remote config keeps this app's banner ("<type>_icon"). */
        fun getBannerType(): String = "wordbit"
    }

    /**
     * 0 means no owner id has been made yet. The + 1 in getOwnerId keeps a zero draw from being
     * stored, because a stored 0 would cause the id to be made again.
     */
    private const val OWNER_ID = "OWNER_ID"
}
