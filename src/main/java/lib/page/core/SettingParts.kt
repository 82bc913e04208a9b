package lib.page.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.gson.annotations.SerializedName
import lib.wordbit.R
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserSettings

/** Asks the learning-count views to refresh. */
class CountRefreshEvent

/** A setting that running parts read has changed. */
class SettingChangedEvent

/** The Remote Config banner of the settings screen. */
class BannerConfig {
    /**
     * Defaults stand when the config JSON omits a key, so no banner shows unless it is asked for.
     */
    @SerializedName("is_show_banner") var isShowBanner: Boolean = false
    @SerializedName("banner_text") var bannerText: String = ""
    @SerializedName("banner_url") var bannerUrl: String = ""
    @SerializedName("icon_url") var iconUrl: String = ""
}

/** The app's shared services for the settings screen. */
class AppGraph {
    class AppPrefs {
        /** The learned language, the first half of the package string. */
        fun languageCode(): String = AppManager.getConstants().packageString.substring(0, 2)
    }

    private val prefs = AppPrefs()
    fun prefs() = prefs

    /** The guide is shown on the lock screen (its tutorial view), so it opens that. */
    fun openTutorial() {
        // Does nothing when no screen is in front.
        AppContext.currentActivity()?.let { Navigator.openLockScreen(it) }
    }

    companion object {
        /**
         * One instance for the whole process.
         */
        val shared = AppGraph()
    }
}

/** Whether the words come in random order. */
class SortOrderManager {
    /**
     * Compared exactly; any other stored value means a fixed order.
     */
    val isRandom get() = UserSettings.getSortWords() == "random"

    companion object {
        private val instance = SortOrderManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Opens the maker's own settings screen where a lock screen may be allowed to show. */
object ScreenLockHelper {
    fun open(context: Context) {
        // NEW_TASK lets a non-activity context open the app's system details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Meanings as numbered lines for the review popup. */
object PopupTextUtil {
    fun getNumberingTextForPopup(meanings: List<String>?): String {
        val list = meanings.orEmpty()
        // A single meaning stays unnumbered, and null or empty gives an empty string. Two meanings
        // give "1. a", a newline, then "2. b".
        if (list.size == 1) return list[0]
        return list.mapIndexed { i, m -> "${i + 1}. $m" }.joinToString("\n")
    }
}

/** Content as the overlay shows it: markup converted to plain text. */
object ContentFormatter {
    fun format(content: String?, type: Item.ItemType?): String = TextConverter.convert(content, true).toString()
}

/** Lets the user pick the theme: random or one of the twelve. */
class ThemeDialog : BaseDialog() {
    interface ThemeDialogListener {
        fun onThemeSelected(theme: String?)
    }

    private var listener: ThemeDialogListener? = null
    fun setListener(listener: ThemeDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_theme)
        // The tapped position indexes this array, so its order must match
        // R.array.titles_theme_color entry by entry.
        val codes = arrayOf("random", "theme2", "theme4", "theme6", "theme8", "theme10", "theme12",
            "theme1", "theme3", "theme5", "theme7", "theme9", "theme11")
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, context.resources.getStringArray(R.array.titles_theme_color))
        list.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            listener?.onThemeSelected(codes[position])
        }
        setContentView(list)
    }
}

/** Lets the user pick the colour of the notification bar. */
class NotiColorDialog(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_notibar_color)
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, context.resources.getStringArray(R.array.titles_noti_color))
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        // The colour is stored as a list position, so reordering titles_noti_color changes what
        // saved values mean.
        list.setItemChecked(Prefs.getInt(KEY, 0), true)
        list.setOnItemClickListener { _, _, position, _ ->
            Prefs.putInt(KEY, position)
            dismiss()
        }
        setContentView(list)
    }

    companion object {
        const val KEY = "NOTI_COLOR"
    }
}
