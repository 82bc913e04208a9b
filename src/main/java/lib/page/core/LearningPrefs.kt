package lib.page.core

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Whether the lock screen shows the simple action bar. */
object ActionbarPrefs {
    /**
     * Off until first set.
     */
    fun isSimpleActionbar() = Prefs.getBoolean("SIMPLE_ACTIONBAR", false)
    fun setSimpleActionbar(simple: Boolean) = Prefs.putBoolean("SIMPLE_ACTIONBAR", simple)
}

/**
 * The coupon icon's state: its count (the icon shows from 2), the day it was last reset (yyyyMMdd),
 * the days and count the remote config asks for, and the link it opens.
 */
object CouponPrefs {
    /**
     * The stored key names differ from the constant names; changing a value here strands what
     * earlier runs saved under the old key.
     */
    private const val COUNT = "COUPANG_COUNT"
    private const val LAST_DAY = "COUPANG_LAST_DAY"
    private const val DISPLAY_DAY = "COUPANG_DISPLAY_DAY"
    private const val WANT_DAY = "COUPANG_WANT_DAY"
    private const val MAX_COUNT = "COUPANG_MAX_COUNT"
    private const val ICON_URL = "COUPANG_ICON_URL"

    fun getCoupangCount() = Prefs.getInt(COUNT, 0)
    /**
     * Reads and then writes, so from an unset count the first call stores 1.
     */
    fun updateCoupangCount() = Prefs.putInt(COUNT, getCoupangCount() + 1)

    /** A new day: the count starts again at the day's allowance, and today becomes the last day. */
    fun resetCoupangCount(max: Int) {
        Prefs.putInt(COUNT, max)
        // Locale.ENGLISH keeps the digits Latin whatever the device language, so the stored day
        // parses back as a number.
        Prefs.putString(LAST_DAY, SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()))
    }

    /**
     * Removes every coupon key, so each getter falls back to its default: 0, an empty link, or "0"
     * for the last day.
     */
    fun clearCoupang() = listOf(COUNT, LAST_DAY, DISPLAY_DAY, WANT_DAY, MAX_COUNT, ICON_URL).forEach { Prefs.remove(it) }
    fun getDisplayDay() = Prefs.getInt(DISPLAY_DAY, 0)
    fun setDisplayDay(days: Int) = Prefs.putInt(DISPLAY_DAY, days)
    fun setWantDay(days: Int) = Prefs.putInt(WANT_DAY, days)
    fun setMaxCount(count: Int) = Prefs.putInt(MAX_COUNT, count)
    fun getIconUrl(): String = Prefs.getString(ICON_URL, "")
    fun setIconUrl(url: String) = Prefs.putString(ICON_URL, url)

    /** The text notice shows while the config asks for days of it. */
    fun showAdCoupang() = getDisplayDay() > 0

    /** "0" before the first reset, so it always parses as a day before today. */
    fun getLastDay(): String = Prefs.getString(LAST_DAY, "0")
}

/** The remote config's "<bannerType>_icon" JSON: whether and how the coupon icon shows. */
class CouponConfig {
    /**
     * Gson sets these fields by reflection even though they are val; an initial value stands when
     * its key is absent from the JSON.
     */
    @SerializedName("is_show_icon") private val showIcon = false
    @SerializedName("icon_img") private val iconImg: String? = null
    @SerializedName("icon_url") private val iconUrl: String? = null
    @SerializedName("icon_txt") private val iconTxt: String? = null
    /**
     * Both stay 0 when the config leaves them out.
     */
    @SerializedName("txt_want_day") private val txtWantDay = 0
    @SerializedName("txt_max_count") private val txtMaxCount = 0

    fun isShowIcon() = showIcon
    fun getIconImg() = iconImg
    fun getIconUrl() = iconUrl
    fun getIconTxt() = iconTxt
    fun getTxtWantDay() = txtWantDay
    fun getTxtMaxCount() = txtMaxCount
}
