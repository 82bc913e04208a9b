/*
 * Gathers a once-per-day snapshot of the app's settings, learning and memo usage counts,
 * permission states and device details, and starts writing it as one new document in a Firestore
 * collection named after the current date. doWork first compares today's date with a stored
 * last-record date, so a second run on the same local day returns failure without writing
 * anything. It then reads preferences, the user repository and the learning stores, and folds
 * every value into a single map. After starting the write it saves today's date back to
 * preferences. The helper methods supply yesterday's time range and the permission flags that go
 * into the map, and any exception along the way is reported to Crashlytics and turns the run into
 * a failure.
 */
package lib.wordbit.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.page.core.AppContext
import lib.page.core.DateUtils
import lib.page.core.DailyFeedSettings
import lib.page.core.PackageInfoUtils
import lib.page.core.Prefs
import lib.page.core.AppInfo
import lib.page.core.user.UserRepository
import lib.page.core.util.CLog
import lib.page.core.weather.DialogWeatherSettingCore
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserSettings
import lib.wordbit.overlay.OverlaySettings
import lib.wordbit.overlay.UsingTimeSettingDialog
import lib.wordbit.userdelivery.MyMemoDeliverySettingActivity

/**
 * A WorkManager CoroutineWorker whose appContext is kept as a property because doWork and the
 * permission helpers need it for the package manager, system services and permission checks.
 */
class RecordWorker(val appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {
    /**
     * Preference key whose value is the yyyy-MM-dd date of the last run that reached the end of
     * doWork; doWork compares it with today's date to skip repeat runs.
     */
    val CONST_LAST_RECORD = "LAST_RECORD"

    /**
     * The FIELD_ strings below are used as keys in the uploaded map, so each string becomes a
     * field name in the stored document and changing one changes what readers of the collection
     * find.
     */
    val FIELD_INDEX = "idx"
    val FIELD_VERSION = "version"
    val FIELD_PACKAGE_NAME = "package_name"
    val FIELD_AD_ID = "ad_id"

    val FIELD_STUDY_MODE = "setting_study_mode"
    val FIELD_THEME = "setting_main_theme"
    val FIELD_DISPLAY_ORDER = "setting_onscreen_show_order"
    val FIELD_ABC_ORDER = "setting_is_word_position_abc"
    val FIELD_VOICE_TYPE = "setting_voice_type"
    val FIELD_OFF_TIMEOUT = "setting_onscreen_expire_time_stamp"
    val FIELD_WEB_TTS = "setting_default_web_tts"
    val FIELD_WORD_FONT_SIZE = "setting_word_word_font_size"
    val FIELD_VOICE_FONT_SIZE = "setting_word_voice_font_size"
    val FIELD_WORD_CONCISE_FONT_SIZE = "setting_word_concise_font_size"
    val FIELD_WORD_EXAMPLE_FONT_SIZE = "setting_word_example_font_size"
    val FIELD_TALK_FONT_SIZE = "setting_talk_example_font_size"
    val FIELD_TALK_EXPLAIN_FONT_SIZE = "setting_talk_explanation_font_size"
    val FIELD_TALK_WORD_FONT_SIZE = "setting_talk_words_font_size"
    val FIELD_USE_PIN = "setting_move_to_pin_setting"
    val FIELD_AUTO_TTS = "setting_is_autosound"
    val FIELD_LEANLEVEL_BUTTON_SHOW = "setting_is_show_learnlevel_button_on_screen"

    val FIELD_REPEAT_ON = "DailyFeed.RepeatOn"
    val FIELD_REPEAT_COUNT = "DailyFeed.RepeatCount"

    val FIELD_CURRENT_ITEM_ID = "current_category_item_id"
    val FIELD_CURRENT_CATEGORY_ID = "current_category_id"

    val FIELD_SHOW_BOLD_CONTENT = "bold_content"
    val FIELD_SHOW_CONTENT_SIZE = "size_content"
    val FIELD_SHOW_THEME_TYPE = "theme_type"

    val FIELD_UNLOCK_WROD = "unlock_word"
    val FIELD_SET_OFF_ALARM = "set_off_alarm"
    val FIELD_IS_BUTTON_SWAP = "set_button_swap"

    val FIELD_TODAY_VERSE_COUNT = "today_verse_count"
    val FIELD_YESTERDAY_VERSE_COUNT = "yesterday_verse_count"
    val FIELD_TOTAL_VERSE_COUNT = "total_verse_count"

    val FIELD_INSTALL_DATE = "install_date"
    val FIELD_INSTALL_DATE_DIFFERENT = "install_date_different"

    val FIELD_TIME_SET_OVERLAY_POPUP = "time_set_overlay_popup"
    val FIELD_TIME_SET_WEATHER_DELIVERY = "time_set_weather_delivery"

    val FIELD_TOTAL_STUDY_COUNT = "usage_total_study_count"
    val FIELD_TODAY_STUDY_COUNT = "usage_today_study_count"
    val FIELD_MAX_COMBO_COUNT = "usage_max_combo_count"
    val FIELD_UNKNOWN_COUNT = "usage_unknown_count"
    val FIELD_UNCERTAIN_COUNT = "usage_uncertain_count"
    val FIELD_LEARNED_COUNT = "usage_learned_count"

    val FIELD_DELIVERY_ON_LIST = "delivery_on_list"
    val FIELD_OTHER_DELIVERY_ON = "on_other_delivery"
    val FIELD_ALREADY_USE_MEMO = "is_already_use_memo"
    val FIELD_NOT_USE_MEMO = "is_not_use_memo"

    val FIELD_USER_DISPLAY_LANGUAGE = "user_display_language"
    val FIELD_USER_CONTRY = "user_contry"

    val FIELD_PRAY_CONTENTS = "pray_contents"
    val FIELD_NOTE_CONTENTS = "note_contents"
    val FIELD_WISH_CONTENTS = "wish_contents"
    val FIELD_TODO_CONTENTS = "todo_contents"

    val FIELD_MEMO_COUNT_LIST = "memo_count_list"
    val FIELD_DELIVERY_TIME_MEMO = "delivery_time_memo_list"

    val FIELD_CURRENT_CATEGORY_ID_LIST = "current_category_id_list"
    var FIELD_YESTERDAY_LEARN_COUNT = "field_yesterday_learn_count"

    val FIELD_PERMISSION_LOCATION = "FIELD_PERMISSION_LOCATION"
    val FIELD_PERMISSION_OVERLAY = "FIELD_PERMISSION_OVERLAY"
    val FIELD_PERMISSION_CALL = "FIELD_PERMISSION_CALL"
    val FIELD_PERMISSION_NOTIFICATION = "FIELD_PERMISSION_NOTIFICATION"

    /**
     * These three strings are read as preference keys. The two count keys are also written to the
     * map under the same names, while the value read with FIELD_TODAY_YYYYMMDD is sent under
     * FIELD_LAST_ACTIVE_DATE.
     */
    companion object {
        val FIELD_TODAY_YYYYMMDD = "FIELD_TODAY_YYYYMMDD"
        val TODAY_MAIN_COUNT = "TODAY_MAIN_COUNT"
        val YESTERDAY_MAIN_COUNT = "YESTERDAY_MAIN_COUNT"
    }
    val FIELD_LAST_ACTIVE_DATE = "FIELD_LAST_ACTIVE_DATE"

    val FIELD_BUILD_SDK = "FIELD_BUILD_SDK"
    val FIELD_BATTERY_WHITE_LIST = "FIELD_BATTERY_WHITE_LIST"
    val FIELD_DEVICE_MENUFACTOR = "FIELD_DEVICE_MENUFACTOR"
    val FIELD_PREV_SECOND_DT = "prev_second_dt"
    val FIELD_MODEL = "FIELD_MODEL"


    /**
     * Formats a millisecond timestamp as yyyy-MM-dd through DateUtils; doWork uses it to build the
     * date that is matched against the day saved in the daily study-count row.
     */
    private fun getDay(millisec: Long): String {
        return DateUtils.formatDate("yyyy-MM-dd", Date(millisec))
    }

    override suspend fun doWork(): Result {
        CLog.d("GHLESSS", "111111111111")
        return try {
            val today = System.currentTimeMillis()
            // Locale.ENGLISH keeps the formatted date in ASCII digits whatever the device locale
            // is, because the same string serves as the collection name and as the stored
            // last-record marker.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = sdf.format(today)
            // 오늘 이미 기록했으면 다시 기록하지 않음
            val prevDate = Prefs.getString(CONST_LAST_RECORD, "")
            // An empty stored date, as on the very first run, falls through and records. A date
            // equal to today's returns failure before anything is read or written.
            if (prevDate.isNotEmpty()) {
                if (prevDate == date) {
                    return Result.failure()
                }
            }

            // firstInstallTime feeds two fields: the install time formatted to the hour, and the
            // whole hours elapsed since install.
            val pInfo = PackageInfoUtils.getPackageInfo(appContext.packageManager, appContext.packageName)
            val first_inst = pInfo.firstInstallTime
            val install_date = DateUtils.formatMillis("yyyy-MM-dd HH", first_inst)

            var time_set_overlay_popup = ""

            // The overlay minutes are sent only while the overlay is enabled; otherwise the field
            // stays an empty string, so an empty value in the document means the overlay is off.
            if (Prefs.getBoolean(OverlaySettings.OVERLAY_ENABLED, false)) {
                time_set_overlay_popup =
                    Prefs.getInt(OverlaySettings.OVERLAY_TIME, UsingTimeSettingDialog.getDefaultMinutes()).toString()
            }

            var time_set_weather_delivery = ""

            // Weather delivery counts as enabled when the preference is missing. The interval
            // falls back to the DEFAULT_WEATHER_TIME preference and then to an empty string.
            if (Prefs.getBoolean(DialogWeatherSettingCore.WEATHER_DELIVERY_ENABLED, true)) {

                time_set_weather_delivery = Prefs.getString(
                    DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME,
                    Prefs.getString("DEFAULT_WEATHER_TIME", "")
                ).toString()
            }

            //일일 피드 받고있는것
            val otherDeliveryOn = arrayListOf<String>()

            if (Prefs.getBoolean(
                    MyMemoDeliverySettingActivity.PRAY_EACH_DAY,
                    MyMemoDeliverySettingActivity.PRAY_EACH_DAY_DEFAULT
                )
            ) {
                otherDeliveryOn.add("0")
            }
            if (Prefs.getBoolean(
                    MyMemoDeliverySettingActivity.NOTE_EACH_DAY,
                    MyMemoDeliverySettingActivity.NOTE_EACH_DAY_DEFAULT
                )
            ) {
                otherDeliveryOn.add("1")
            }
            if (Prefs.getBoolean(
                    MyMemoDeliverySettingActivity.WISH_EACH_DAY,
                    MyMemoDeliverySettingActivity.WISH_EACH_DAY_DEFAULT
                )
            ) {
                otherDeliveryOn.add("2")
            }
            if (Prefs.getBoolean(
                    MyMemoDeliverySettingActivity.TODO_EACH_DAY,
                    MyMemoDeliverySettingActivity.TODO_EACH_DAY_DEFAULT
                )
            ) {
                otherDeliveryOn.add("3")
            }

            //오늘, 어제 메모 사용 개수 및 여부
            val todayMemoList = mutableListOf(0, 0, 0, 0)
            val list = UserRepository.getInstance().getTodayKeys()
            list.forEach { e ->
                when (e) {
                    "goal" -> {
                        todayMemoList[0] = todayMemoList[0] + 1
                    }
                    "note" -> {
                        todayMemoList[1] = todayMemoList[1] + 1
                    }
                    "wish" -> {
                        todayMemoList[2] = todayMemoList[2] + 1
                    }
                    "todo" -> {
                        todayMemoList[3] = todayMemoList[3] + 1
                    }
                }
            }

            // Same tally for yesterday's keys; the result is stored under FIELD_NOT_USE_MEMO,
            // while today's tally goes under FIELD_ALREADY_USE_MEMO.
            val yesterdayMemoList = mutableListOf(0, 0, 0, 0)
            val yesList = UserRepository.getInstance().getYesterdayKeys()

            yesList.forEach { e ->
                when (e) {
                    "goal" -> {
                        yesterdayMemoList[0] = yesterdayMemoList[0] + 1
                    }
                    "note" -> {
                        yesterdayMemoList[1] = yesterdayMemoList[1] + 1
                    }
                    "wish" -> {
                        yesterdayMemoList[2] = yesterdayMemoList[2] + 1
                    }
                    "todo" -> {
                        yesterdayMemoList[3] = yesterdayMemoList[3] + 1
                    }
                }
            }

            // Reads the first configured locale from API 24 onward. Older devices, or any
            // exception while reading the configuration, yield an empty string.
            var languageStr = try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppContext.getAppContext().resources.configuration.locales.get(0).toString()
                } else {
                    ""
                }
            }catch (e: Exception){
                ""
            }

            var prayList = listOf<String>()
            var noteList = listOf<String>()
            var wishList = listOf<String>()
            var todoList = listOf<String>()

            var memoList = mutableListOf(
                0, 0, 0, 0
            )

            // The eight repository reads run on the IO dispatcher, and runBlocking waits until all
            // of them have finished, so the lists and counts are filled before the map is built.
            kotlinx.coroutines.runBlocking {
                withContext(Dispatchers.IO){
                    prayList = UserRepository.getInstance().getCount("goal")
                    noteList = UserRepository.getInstance().getCount("note")
                    wishList = UserRepository.getInstance().getCount("wish")
                    todoList = UserRepository.getInstance().getCount("todo")

                    memoList[0] = UserRepository.getInstance().getLevelCount("goal")

                    memoList[1] = UserRepository.getInstance().getLevelCount("note")

                    memoList[2] = UserRepository.getInstance().getLevelCount("wish")

                    memoList[3] = UserRepository.getInstance().getLevelCount("todo")
                }
            }

            //my memo 전달시간
            val timeList = mutableListOf(
                0, 0, 0, 0
            )

            // Delivery times are stored in milliseconds and divided down to whole minutes with
            // truncation; for example, 30600000 ms becomes 510.
            timeList[0] = (Prefs.getLong(MyMemoDeliverySettingActivity.PRAY_TIME,
                MyMemoDeliverySettingActivity.PRAY_TIME_DEFAULT) / 60000).toInt()

            timeList[1] = (Prefs.getLong(MyMemoDeliverySettingActivity.NOTE_TIME,
                MyMemoDeliverySettingActivity.NOTE_TIME_DEFAULT) / 60000).toInt()

            timeList[2] = (Prefs.getLong(MyMemoDeliverySettingActivity.WISH_TIME,
                MyMemoDeliverySettingActivity.WISH_TIME_DEFAULT) / 60000).toInt()

            timeList[3] = (Prefs.getLong(MyMemoDeliverySettingActivity.TODO_TIME,
                MyMemoDeliverySettingActivity.TODO_TIME_DEFAULT) / 60000).toInt()

            // Moves the calendar back one day so prevSecondDt is read from the key "dt:" plus
            // yesterday's date. The default of 0 marks the key as absent.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE,-1)

            val prevSecondDt = Prefs.getLong("dt:"+sdf.format(calendar.time), 0)

            // Millisecond bounds from yesterday's local midnight to today's local midnight, used
            // for the yesterday learn count.
            val yesterDateEntity = getYesterDate()

            // True when the system exempts this package from battery optimizations; it is sent as
            // a boolean, not a string.
            val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(appContext.packageName)

            val firestore = FirebaseFirestore.getInstance()
            // Each run adds a new document to the collection for its own date, so documents from
            // one day are grouped together.
            var collectionReference = firestore.collection(date)

            val version = AppInfo.version()
            val packageName = appContext.packageName

            // This call blocks and is rejected by the library on the main thread. Here it runs on
            // the worker's background dispatcher, and if it throws, the catch below turns the run
            // into a failure.
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)

            // Values keep their native types unless converted explicitly. Lists and permission
            // flags are sent as strings such as "[0, 1, 0, 0]" or "true", install hours as a
            // string (90000000 ms since install gives "25"), and the yesterday learn count as the
            // sum of the two stores' counts over the yesterday range.
            var map = hashMapOf(
                FIELD_VERSION to version,
                FIELD_PACKAGE_NAME to packageName,
                FIELD_AD_ID to advertisingIdInfo.id,
                FIELD_STUDY_MODE to UserSettings.getStudyMode(),
                FIELD_THEME to UserSettings.getTheme(),
                FIELD_DISPLAY_ORDER to UserSettings.getDisplayOrder(),
                FIELD_ABC_ORDER to UserSettings.isAbcOrder(),
                FIELD_VOICE_TYPE to UserSettings.getVoiceType(),
                FIELD_OFF_TIMEOUT to UserSettings.getOffTimeout(),
                FIELD_WEB_TTS to UserSettings.isWebTts(),
                FIELD_AUTO_TTS to UserSettings.isAutoTts(),
                FIELD_WORD_FONT_SIZE to UserSettings.getWordFontSize(),
                FIELD_VOICE_FONT_SIZE to UserSettings.getVoiceFontSize(),
                FIELD_WORD_CONCISE_FONT_SIZE to UserSettings.getWordConciseFontSize(),
                FIELD_WORD_EXAMPLE_FONT_SIZE to UserSettings.getWordExampleFontSize(),
                FIELD_TALK_FONT_SIZE to UserSettings.getTalkFontSize(),
                FIELD_TALK_EXPLAIN_FONT_SIZE to UserSettings.getTalkExplainFontSize(),
                FIELD_TALK_WORD_FONT_SIZE to UserSettings.getTalkWordFontSize(),
                FIELD_USE_PIN to UserSettings.isUsePin(),
                FIELD_LEANLEVEL_BUTTON_SHOW to UserSettings.isLearnLevelButtonShow(),
                FIELD_REPEAT_ON to DailyFeedSettings.getInstance().isRepeatOn,
                FIELD_REPEAT_COUNT to DailyFeedSettings.getInstance().repeatCount,
                FIELD_CURRENT_ITEM_ID to LearningSettings.getCurrentItemId(),
                FIELD_CURRENT_CATEGORY_ID to LearningSettings.getCurrentCategoryId(),
                FIELD_SHOW_THEME_TYPE to UserSettings.getTheme(),
                FIELD_DISPLAY_ORDER to UserSettings.getDisplayOrder(),
                FIELD_SET_OFF_ALARM to UserSettings.isSetOffAlarm(),
                FIELD_IS_BUTTON_SWAP to UserSettings.isButtonSwap(),
                FIELD_INSTALL_DATE to install_date,
                FIELD_INSTALL_DATE_DIFFERENT to ((today - pInfo.firstInstallTime) / 3600000).toString(),
                FIELD_TIME_SET_OVERLAY_POPUP to time_set_overlay_popup,
                FIELD_TIME_SET_WEATHER_DELIVERY to time_set_weather_delivery,
                FIELD_UNKNOWN_COUNT to LearnLevelStore.getLevelCount(1),
                FIELD_UNCERTAIN_COUNT to LearnLevelStore.getLevelCount(2),
                FIELD_LEARNED_COUNT to LearnLevelStore.getLevelCount(3),
                FIELD_DELIVERY_TIME_MEMO to timeList.toString(),
                FIELD_OTHER_DELIVERY_ON to otherDeliveryOn.toString(),
                FIELD_ALREADY_USE_MEMO to todayMemoList.toString(),
                FIELD_NOT_USE_MEMO to yesterdayMemoList.toString(),
                FIELD_USER_DISPLAY_LANGUAGE to languageStr,
                FIELD_USER_CONTRY to Locale.getDefault().country,
                FIELD_PRAY_CONTENTS to prayList.toString(),
                FIELD_NOTE_CONTENTS to noteList.toString(),
                FIELD_WISH_CONTENTS to wishList.toString(),
                FIELD_TODO_CONTENTS to todoList.toString(),
                FIELD_MEMO_COUNT_LIST to memoList.toString(),
                FIELD_CURRENT_CATEGORY_ID_LIST to LearningSettings.getCategoryIdList().toString(),
                FIELD_YESTERDAY_LEARN_COUNT to
                        (LearnLevelStore.countBetween(yesterDateEntity.first, yesterDateEntity.second)
                         + LearningSettings.getLearnCountBetween(yesterDateEntity.first, yesterDateEntity.second)).toString(),
                FIELD_PERMISSION_LOCATION to checkLocationPermission().toString(),
                FIELD_PERMISSION_OVERLAY to Settings.canDrawOverlays(appContext).toString(),
                FIELD_PERMISSION_CALL to checkPhoneStatePermission().toString(),
                FIELD_PERMISSION_NOTIFICATION to checkNotificationPermission().toString(),
                FIELD_DEVICE_MENUFACTOR to Build.MANUFACTURER,
                FIELD_BUILD_SDK to Build.VERSION.SDK_INT,
                FIELD_BATTERY_WHITE_LIST to isIgnoringBatteryOptimizations,

                TODAY_MAIN_COUNT to Prefs.getInt(TODAY_MAIN_COUNT, 0),
                YESTERDAY_MAIN_COUNT to Prefs.getInt(YESTERDAY_MAIN_COUNT, 0),
                FIELD_MODEL to Build.MODEL
            )

            // Added only when a value was saved. The value is converted from milliseconds to whole
            // seconds, so 125000 becomes 125.
            if(prevSecondDt != 0L){
                map.put(FIELD_PREV_SECOND_DT, prevSecondDt / 1000)
            }

            var lastActiveDate = Prefs.getString(
                FIELD_TODAY_YYYYMMDD,
                ""
            )
            // A blank last-active date leaves the field out of the document entirely.
            if(!lastActiveDate.isBlank()){
                map.put(FIELD_LAST_ACTIVE_DATE, lastActiveDate)
            }

            // Each cursor row carries a stat name in column 1, a value in column 2 and a day or
            // extra value in column 3. A non-numeric value makes toInt throw, which sends the run
            // to the catch block with nothing written.
            val cursor = LearningSettings.getCountCursor()

            if(cursor.count > 0){
                while (cursor.moveToNext()){
                    val stats = cursor.getString(1)
                    if(stats.contentEquals("mime_total_count")){
                        val value = cursor.getString(2)
                        map.put(FIELD_TOTAL_STUDY_COUNT, value.toInt())
                    }
                    else if(stats.contentEquals("mime_today_count")){
                        val value = cursor.getString(2)
                        val savedDay = cursor.getString(3)
                        // The comparison date is taken 24 hours before now. The today study count
                        // is sent only when that yyyy-MM-dd string contains the row's saved day,
                        // so an older saved day leaves the field out.
                        val day = getDay(System.currentTimeMillis() - 24 * 3600 * 1000)
                        if (day.contains(savedDay)) {
                            map.put(FIELD_TODAY_STUDY_COUNT, value.toInt())
                        }
                    }
                    else if(stats.contentEquals("mime_quiz")){
                        // For the quiz row, the max combo count is read from column 3 rather than
                        // column 2.
                        val maxComboCount = cursor.getString(3)
                        map.put(FIELD_MAX_COMBO_COUNT, maxComboCount.toInt())
                    }
                }
            }
            cursor.close()

            val newDocument: DocumentReference = collectionReference.document()
            newDocument.set(map)

            CLog.d("GHLESSS", "22222")

            // The marker is saved only after everything above ran without throwing. An exception
            // earlier leaves the old date in place, so a later run on the same day can try again.
            Prefs.putString(CONST_LAST_RECORD, date)
            Result.success()
        } catch (e: Exception) {
            // Every exception in doWork, including permission, parsing and repository errors, is
            // reported to Crashlytics and ends the run as a failure.
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure()
        }
    }

    /**
     * The pattern writes a literal 00:00:00 time, so parsing the formatted string back gives local
     * midnight. The method returns yesterday's midnight and today's midnight in milliseconds.
     */
    @Throws(ParseException::class)
    fun getYesterDate(): Pair<Long, Long>{
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(Date())
        calendar.add(Calendar.DATE, -1)
        val sdf = SimpleDateFormat("yyyy-MM-dd 00:00:00",Locale.ENGLISH)
        val yesterDate = sdf.parse(sdf.format(calendar.getTime()))
        val toDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()))
        return Pair(yesterDate.time, toDate.time)
    }

    /**
     * Location counts as granted when either the fine or the coarse permission is held. Because
     * the check uses a strict greater-than, API 24 and lower return true without checking.
     */
    fun checkLocationPermission(): Boolean {
        var isPermissionGranted = true
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val fine = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val coarse = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            isPermissionGranted = fine == PackageManager.PERMISSION_GRANTED
                    || coarse == PackageManager.PERMISSION_GRANTED
        }
        return isPermissionGranted
    }

    /**
     * POST_NOTIFICATIONS is only a runtime permission from API 33, so earlier versions report
     * true.
     */
    fun checkNotificationPermission(): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }else {
            true
        }
    }

    /**
     * READ_PHONE_STATE is checked only from API 31 onward; on earlier versions the method reports
     * true without checking.
     */
    fun checkPhoneStatePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }
}
