/*
 * Base activity that loads remote-config settings into preferences and fields on creation, builds
 * two ad controllers, and drives them through the activity lifecycle. It also handles consent
 * prompts, permission dialogs, daily and per-day usage logging, screenshot detection and native
 * full-screen ad dialogs. onCreate runs initialize, which parses remote config and creates
 * AdController and RectAdController; onResume starts them through startAds, onPause pauses them
 * and adds up usage time, and onDestroy releases them. Every interstitial path is gated by
 * openAdConfig's event list and keyset. adDialogMap holds at most one AdDialog per action: the
 * load methods fill it, showInterstitialAd reads it, the instant variants refuse an action already
 * present, and releaseAd or releaseAllAdMap empty it.
 */
package lib.page.core

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.permissions.CallPermissionDialog
import lib.page.core.permissions.NotiPermissionDialog
import lib.page.core.permissions.PermissionDialog
import lib.page.core.user.UserRepository
import lib.page.core.util.BaseLockScreenReceiver
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Subclasses inherit the whole lifecycle wiring, so an override of onCreate, onResume, onPause,
 * onStart, onStop or onDestroy must call super for ads, usage time and observers to keep working.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Null until initialize runs; it stays null if getInstance throws, which is why the
     * default-setting read after the try uses a safe call.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Set true by startAds and false at the start of onPause; the 200 ms delayed start in startAds
     * checks it, so a pause within that window cancels the delayed resume.
     */
    var isResume: Boolean = false
    var adController: AdController? = null
    /**
     * Held only while the dialog is up, so onResume can refresh its state when the user comes back
     * from a settings screen; the dismiss listener clears it.
     */
    var phonePermissionDialog: CallPermissionDialog? = null
    // open ad
    var openAdConfig: FirebaseOpenAdConfig? = null
    /**
     * Kept so checkOverScreenPermission can dismiss a previously shown lock-screen popup before
     * deciding whether to show another.
     */
    var mLockDialog: LockDialogBase? = null
    /**
     * Copied from the open-ad config's multiUnit section in initialize; stays false when that
     * section is absent.
     */
    var alwaysOpen: Boolean = false
    var rectAdController: RectAdController? = null
    var isRunning: Boolean = false
    /**
     * Taken from the package-named ad config and handed to both controllers before they attach.
     */
    var preAdModel: PreAdModel? = null
    var crrAppVersion: String? = null
    var emergencyAppVersion: String? = null
    /**
     * Stamped on every onResume; 0 before the first resume, which makes onPause skip the
     * usage-time update.
     */
    var startTime: Long = 0
    var checkGDPR = false

    // sample ad unit ids
    val SAMPLE_AD_VIDEO_KEY = "ca-app-pub-3940256099942544/1044960115"
    val SAMPLE_AD_IMAGE_KEY = "ca-app-pub-3940256099942544/2247696110"
    val SAMPLE_AD_KEY = "ca-app-pub-3940256099942544/2247696110"

    /**
     * Assigned only in callUMPGDPR; loadForm reads it, so calling loadForm before callUMPGDPR
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm
    /**
     * Assigned in onCreate after initialize, so the ad-dialog methods must not run before
     * onCreate.
     */
    lateinit var adDialogMap: HashMap<String, AdDialog>
    /**
     * Main-looper handler used by startAds for its delayed retry; startAds clears every pending
     * message on it before posting.
     */
    lateinit var handler: Handler
    /* ========================= ViewModel Szn ================================== */
    lateinit var userRepository: UserRepository

    /**
     * Reads the values the remote-config instance holds at this moment (no fetch is started here)
     * and copies them into Prefs and fields. Each section is parsed independently where it has its
     * own try. A failure in the outer block resets the ad time to the default and skips the
     * remaining sections, but the controllers below are still built.
     */
    private fun initialize() {
        var time = DEFAULT_AD_TIME

        try {
            //Firebase REMOTE CONFIG
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
            // The settings are built with no options, so the instance keeps its default fetch
            // settings.
            mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)

            var remoteConfig = mFirebaseRemoteConfig!!.getString("weather_bg_resource")
            val weatherBgConfig = Gson().fromJson(remoteConfig, WeatherBGConfig::class.java)

            // Own try so a missing or malformed box config cannot abort the rest; an empty string
            // makes Gson return null, and the null dereference lands in this catch.
            try {
                remoteConfig = mFirebaseRemoteConfig!!.getString("box_configure")
                val configure = Gson().fromJson(remoteConfig, BoxConfig::class.java)
                Prefs.putBoolean(BoxConfig.boxPreloadKey, configure.getAdPreload())
                Prefs.putString(BoxConfig.boxLocationKey, configure.getBoxLocation())
            } catch (e: Exception) {
            }

            val configure = mFirebaseRemoteConfig!!.getString("delivery_configure")
            CLog.e("FETCH RC SETTINGS :: $configure")
            // An empty value skips parsing, so the delivery preferences keep whatever was stored
            // earlier.
            if (!TextUtils.isEmpty(configure)) {
                try {
                    val deliveryConfig = Gson().fromJson(configure, DeliveryConfig::class.java)
                    Prefs.putString(
                        "delivery_queue",
                        deliveryConfig.deliveryQueue
                    )
                    Prefs.putBoolean("delivery_queue_enable", deliveryConfig.deliveryQueueEnable)
                    Prefs.putString("new_delivery_configure", deliveryConfig.newDeliveryConfigure)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val configureOverlay = mFirebaseRemoteConfig!!.getString("overlay_configure")
            CLog.e("FETCH RC SETTINGS :: $configureOverlay")
            // Same rule as the delivery section: an empty value leaves the stored overlay
            // preferences untouched.
            if (!TextUtils.isEmpty(configureOverlay)) {
                try {
                    val overlayConfig = Gson().fromJson(configureOverlay, OverlayConfig::class.java)
                    Prefs.putBoolean("SPECIFIC_OS_NOT_SHOW_AD", overlayConfig.specificOsNotShowAd)
                    Prefs.putInt("OVERLAY_POPUP_REPEAT", overlayConfig.overlayPopupRepeat)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //ad config
            var packageName = AppContext.getAppContext().packageName
            // The ad config key is the package name with dots turned into underscores, so a
            // package "a.b.c" reads key "a_b_c".
            packageName = packageName.replace(".", "_")
            val adConfigJson = mFirebaseRemoteConfig!!.getString(packageName)
            CLog.d(adConfigJson)
            val gson = Gson()
            // An empty string yields null, which takes the else branch and keeps the default ad
            // time.
            val adRemoteConfig = gson.fromJson(adConfigJson, AdRemoteConfig::class.java)
            if (adRemoteConfig != null) {
                // This refresh time is the one both controllers receive through setAdTime below.
                time = adRemoteConfig.refreshTime

                crrAppVersion = adRemoteConfig.crrAppVersion
                emergencyAppVersion = adRemoteConfig.emergencyAppVersion

                preAdModel = adRemoteConfig.preAdModel
                // Written to AppContext's shared field so code outside this activity reads the
                // same flag.
                AppContext.flagWriteHistory = adRemoteConfig.flagWriteHistory
                Log.d("JHCHOI_AD", "FLAG_WRITE_HISTORY :: " + adRemoteConfig.flagWriteHistory)
            } else {
                time = DEFAULT_AD_TIME
            }

            try {
                // JSONObject throws on an empty string, and the catch below then leaves all three
                // preferences as they were; each missing key defaults to true.
                val remoteString = mFirebaseRemoteConfig!!.getString("ad_configure")
                if (remoteString != null) {
                    val remote = JSONObject(remoteString)
                    remote.optLong("ad_refresh_time")
                    Prefs.putBoolean(
                        "native_admob_video_mute",
                        remote.optBoolean("native_admob_video_mute", true)
                    )
                    Prefs.putBoolean("active_preload", remote.optBoolean("active_preload", true))
                    Prefs.putBoolean("install_ad_day_off", remote.optBoolean("install_ad_day_off", true))
                }
            } catch (e: java.lang.Exception) {
            }

            // Only the last dot-separated segment of the package name is used for the open-ad key.
            val unitStrings = AppContext.getAppContext().packageName.split(".")
            var prefix = unitStrings[unitStrings.size - 1]

            /*--------------------
             * open ad
             */

            prefix = prefix.replace("2", "")

            // The key is built from the last package segment without its "2"s, so a package
            // ending in "weather2" reads "weather_open_ad".
            val openAdKey = "${prefix}_open_ad"
            val openAdConfigTxt = mFirebaseRemoteConfig!!.getString(openAdKey)
            CLog.d("gmldus", "openAdConfigure    " + openAdConfigTxt.length)
            // Null when the key holds an empty string, in which case the let blocks below are
            // skipped and openAdConfig stays null, which makes every interstitial call fail or
            // return early.
            openAdConfig = gson.fromJson<FirebaseOpenAdConfig>(
                openAdConfigTxt,
                FirebaseOpenAdConfig::class.java
            )
            openAdConfig?.let {
                val currentCompatibleAndroidGo = Prefs.getBoolean(
                    "compatible_android_go",
                    AppContext.compatibleAndroidGoDefault
                )
                // Only written when it differs from the stored value, or from AppContext's default
                // when nothing is stored yet.
                if (currentCompatibleAndroidGo != it.compatibleAndroidGo) {
                    Prefs.putBoolean("compatible_android_go", it.compatibleAndroidGo)
                }

                Prefs.putBoolean("only_rectangle", it.onlyRectangle)

                Prefs.putBoolean("show_weather_delivery", it.showWeather)
            }


            // Skipped when no open-ad config was parsed, so the refresh time read above stays.
            openAdConfig?.multiUnit?.let { alwaysOpen = it.alwaysOpen }

        } catch (e: Exception) {
            // Fields already assigned before the failure keep their values; only the time falls
            // back.
            time = DEFAULT_AD_TIME
        }

        // Each controller is fully configured (start time, no listener, pre-ad model, ad time)
        // before attach, and the default setting is applied after attach.
        adController = AdController()
        adController!!.setStartTime(System.currentTimeMillis())
        adController!!.setAdListener(null)
        adController!!.setPreAdModel(preAdModel)
        adController!!.setAdTime(time)
        adController!!.attach(this)

        // A safe call because the remote-config instance is null if getInstance failed; an empty
        // string skips setDefaultSetting.
        val defaultSetting = mFirebaseRemoteConfig?.getString("default_ad_setting")
        if (defaultSetting != null && adController != null) {
            CLog.d("JHCHOI_DEFAULT", "DATA :: \n$defaultSetting")
            if (!defaultSetting.isEmpty()) {
                adController!!.setDefaultSetting(
                    Gson().fromJson(
                        defaultSetting,
                        DefaultAdSetting::class.java
                    )
                )
            }
        }

        // Built the same way as the main controller, with the same pre-ad model and time.
        rectAdController = RectAdController()
        rectAdController!!.setStartTime(System.currentTimeMillis())
        rectAdController!!.setAdListener(null)
        rectAdController!!.setPreAdModel(preAdModel)
        rectAdController!!.setAdTime(time)
        rectAdController!!.attach(this)
    }

    /**
     * On API 30 and above the insets controller hides both bars and lets a swipe show them
     * briefly; below that the legacy immersive flags lay content out under both bars and hide
     * them.
     */
    fun setFullScreen() {
        this.supportActionBar?.hide()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = this.window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            val decor = window.decorView
            // immersive full screen with hidden navigation bar
            decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }


    /**
     * EventBus registration comes first, then initialize builds the controllers before the dialog
     * map, handler and lock-screen flags are set; onDestroy undoes the registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle is emptied after super.onCreate, so a subclass reading savedInstanceState
        // afterwards finds no saved values.
        savedInstanceState?.clear()

        EventBus.getDefault().register(this)

        initialize()

        adDialogMap = HashMap()
        handler = Handler(Looper.getMainLooper())
        setLockFlag()


        userRepository = UserRepository.getInstance()

        // Compares the year and the day of the year, so each new calendar day logs once. A stored
        // 0 maps to the epoch day, which makes the first launch log.
        val lastDailyLogging = Prefs.getLong("LAST_DAILY_LOGGING", 0)
        val currentCalendar = Calendar.getInstance()
        // Year times 1000 plus day of year gives one number per calendar day; day 45 of a year
        // becomes that year times 1000 plus 45, and since days stay below 1000, days of different
        // years never collide.
        val today = currentCalendar[Calendar.YEAR] * 1000 + currentCalendar[Calendar.DAY_OF_YEAR]
        // The same calendar is reused for the stored timestamp, so today must be computed before
        // this line overwrites its time.
        currentCalendar.timeInMillis = lastDailyLogging
        val lastDay = currentCalendar[Calendar.YEAR] * 1000 + currentCalendar[Calendar.DAY_OF_YEAR]
        if (today != lastDay) {
            EventLogger.sendEventLog("DAILY_ACTIVE_LOG")
            Prefs.putLong("LAST_DAILY_LOGGING", System.currentTimeMillis())
            CLog.e("WTF_JDI", "Daily Logging : $today, $lastDay")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdInfoEvent(event: AdInfoEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdStart(event: AdStartEvent) {
        CLog.d("JHCHOI", "AD ON/OFF EVENT?")

    }

    /**
     * The main controller is stopped and then released, while the rect controller is only
     * released; both fields are nulled so later lifecycle calls skip them.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (adController != null) {
            adController!!.stop()
            adController!!.release()
            adController = null
        }
        if (rectAdController != null) {
            rectAdController!!.release()
            rectAdController = null
        }
        userRepository.clear()
    }

    override fun onPause() {
        // Cleared before anything else so a delayed start already queued by startAds sees the
        // pause and does nothing.
        isResume = false
        super.onPause()
        CLog.d("ad Pause")
        CLog.d("JHCHOI", "ad stopOnPause")

        if (adController != null) {
            adController!!.pause()
        }

        if (rectAdController != null) {
            rectAdController!!.pause()
        }

        // Usage time is kept per calendar day under "dt:" plus the date. The first pause of a day
        // (today's total still 0) reports yesterday's total in minutes once, then today's total
        // grows by this session's length. A session that crosses midnight is counted entirely to
        // the day of the pause.
        if (startTime != 0L) {
            val diff = System.currentTimeMillis() - startTime
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val currentCalendar = Calendar.getInstance()
            val today = sdf.format(currentCalendar.time)
            currentCalendar.add(Calendar.DAY_OF_MONTH, -1)
            val yesterday = sdf.format(currentCalendar.time)
            val todayDT = Prefs.getLong("dt:" + today, 0)
            if (todayDT == 0L) {
                val yesterdayDT = Prefs.getLong("dt:" + yesterday, 0)
                if (yesterdayDT != 0L) {
                    // Milliseconds to whole minutes, truncated: 5,400,000 ms becomes 90, and
                    // 119,999 ms becomes 1.
                    val min = (yesterdayDT / 1000 / 60).toInt()
                    CLog.i("전날 이용 시간 : $min")
                    EventLogger.sendAddEventLog("PREV_MIN_DT", min)
                }
            }
            CLog.i("오늘 누적 이용시간 : " + (todayDT + diff) / 1000)
            Prefs.putLong("dt:" + today, todayDT + diff)
        }
    }

    /**
     * Ads are started before the lock-screen full-screen notification is cancelled and the
     * permission dialog refreshed; startTime is stamped last for the next onPause.
     */
    override fun onResume() {
        super.onResume()
        Log.d("JHCHOI", "onResume()")

        startAds()
        AppStateTracker.track()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(BaseLockScreenReceiver.FULLSCREEN_NOTI_ID)
        phonePermissionDialog?.refreshPermissionState()
        startTime = System.currentTimeMillis()
    }

    /**
     * Must be set before onStart, because the observer is only registered when this is non-null,
     * and it must still be set at onStop for the observer to be unregistered.
     */
    var onScreenShotTrigger: ((Uri) -> Unit)? = null

    /**
     * Fires the trigger only when the query returns a cursor and the URI differs from the last one
     * seen, so repeated notifications for the same image trigger once. A null URI or a failing
     * query throws inside the try, and the early return then skips the super call.
     */
    val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        private var lastPath: String? = null

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            CLog.e("OnChange : $uri")
            try {
                val projection = arrayOf(
                    MediaStore.Images.ImageColumns.DATA
                )
                // The cursor is only checked for presence; no row is read, and use closes it
                // afterwards.
                contentResolver!!.query(uri!!, projection, null, null, null).use { cursor ->
                    if (cursor != null) {
                        if (lastPath != uri.toString()) {
                            lastPath = uri.toString()
                            onScreenShotTrigger?.invoke(uri)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                super.onChange(selfChange, uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registration covers descendant URIs, so changes to individual image entries under the
     * external images collection also reach the observer.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (onScreenShotTrigger != null) {
                contentResolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Glide's request manager for this activity is told to stop its requests, and the observer is
     * unregistered under the same non-null rule used at registration.
     */
    override fun onStop() {
        super.onStop()
        CLog.d("ad stopOnPause")
        try {
            Glide.with(this).onStop()
            if (onScreenShotTrigger != null) {
                contentResolver?.unregisterContentObserver(contentObserver)
            }
        } catch (ignored: Exception) {
        }

    }

    /* ========================= ViewModel Szn ================================== */
    private fun launchWithMemo(block: () -> Unit) {
        // With memo loading on (default true) the user is fetched on the IO dispatcher, stored as
        // JSON when present, and the block then runs on the main thread; the block runs even when
        // no user comes back. Because the coroutine lives in lifecycleScope, the block never runs
        // if the activity is destroyed first. With the preference off, the block runs at once on
        // the caller's thread.
        if (Prefs.getBoolean(AdDialog.memoLoadingKey, true)) {
            lifecycleScope.launch(Dispatchers.IO) {
                val user = userRepository.fetchUser()
                if (user != null) {
                    val memo = Gson().toJson(user)
                    Prefs.putString(AdDialog.memoLoadingValue, memo)
                }
                withContext(Dispatchers.Main) {
                    block()
                }
            }
        } else {
            block()
        }
    }

    /**
     * API 27 and above use setShowWhenLocked; older versions add window flags that also dismiss
     * the keyguard.
     */
    private fun setLockFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
    }

    /**
     * Shows the form only while consent is REQUIRED, pausing both controllers first. When the form
     * closes, ads restart only if consent is now OBTAINED, and the form is loaded again; this
     * repeats until the status is no longer REQUIRED. A load failure is only logged.
     */
    fun loadForm() {
        UserMessagingPlatform
            .loadConsentForm(this, { consentForm ->
                this.consentForm = consentForm
                val status = consentInformation.consentStatus
                CLog.d("JHCHOI_GDPR", "OnConsentFormLoadSuccess :: $status")
                if (status == ConsentInformation.ConsentStatus.REQUIRED) {
                    adController?.pause()
                    rectAdController?.pause()
                    this.consentForm.show(this@BaseActivity) {
                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                            startAds()
                        }
                        loadForm()
                    }

                    EventLogger.sendEventLog("gdpr_required")
                }
            }) {
                CLog.d("JHCHOI_GDPR", "OnConsentFormLoadFailure")
                EventLogger.sendEventLog("gdpr_load_form_fail")
            }
    }

    /**
     * Requests a consent-status update with the under-age tag off; the form is loaded only when
     * one is available, and a failed update is logged as an event.
     */
    fun callUMPGDPR() {
        var params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, params, {
            CLog.d("JHCHOI_GDPR", "OnConsentInfoUpdateSuccess")
            if (consentInformation.isConsentFormAvailable) {
                loadForm()
            }
        }, {
            CLog.d("JHCHOI_GDPR", "OnConsentInfoUpdateFailure")
            EventLogger.sendEventLog("gdpr_not_required")
        })
    }
    /* ========================= ViewModel End ================================== */

    /* ========================= Utils Szn ================================== */
    fun checkNotificationPermission(needPopup: Boolean = true, listener: PermissionDialog.PermissionListener) {
        // The runtime notification permission exists only on API 33 and above, so older versions
        // report granted directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                listener.onGranted()
            } else if (!needPopup) {
                // Without a popup the listener is only told "denied".
                listener.onDenied()
            } else {
                // The dialog gets the listener, so the grant or denial is reported from the dialog
                // rather than from here.
                NotiPermissionDialog(this, listener).apply {
                }.also {
                    it.show()
                }
            }

        } else {
            listener.onGranted()
        }
    }

    /**
     * On API 31 and above both the phone-state permission and the battery-optimization exemption
     * are required; either one missing shows the dialog. Older versions report granted at once.
     */
    fun checkPhoneStatePermission(listener: PermissionDialog.PermissionListener) {

        val powerManager = AppContext.getAppContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if((PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE))
                && powerManager.isIgnoringBatteryOptimizations(AppContext.getAppContext().packageName)
            ) {
                listener.onGranted()
            } else {

                // The dialog is kept in the field while shown so onResume can refresh it, and the
                // dismiss listener clears the field.
                phonePermissionDialog = CallPermissionDialog(this, listener).apply {
                    setOnDismissListener {
                        CLog.e("Dismissed")
                        phonePermissionDialog = null
                    }
                }.also {
                    it.show()
                }

            }
        } else {
            listener.onGranted()
        }
    }

    /**
     * Allows two one-shot prompts. The first needs no pending update flag, isAtLeastDays(1) and
     * its own flag unset. The second needs isOverDays(3), its own flag unset and the first flag
     * set, which defaults to true when never written. Each flag is written before returning true,
     * so each prompt is allowed at most once.
     */
    private fun checkPhoneCallPermissionCondition(): Boolean {
        if (!Prefs.getBoolean("DO_IT_UPDATE", false)
            && Prefs.isAtLeastDays(1)
            && !Prefs.getBoolean("NCALL_PERMISSION_FIVE_DAYS_POPUP", false)
        ) {
            Prefs.putBoolean("NCALL_PERMISSION_FIVE_DAYS_POPUP", true)
            return true
        } else if (Prefs.isOverDays(3)
            && !Prefs.getBoolean("NCALL_PERMISSION_LATER_POPUP", false)
            && Prefs.getBoolean("NCALL_PERMISSION_FIVE_DAYS_POPUP", true)
        ) {
            Prefs.putBoolean("NCALL_PERMISSION_LATER_POPUP", true)
            return true
        }

        return false
    }

    /**
     * The phone-state check, and possibly its dialog, runs only when the condition above allows
     * one of its two prompts.
     */
    fun checkPhoneCallPermission() {
        if (checkPhoneCallPermissionCondition())
            checkPhoneStatePermission(PhoneCallPermissionListener())
    }

    /**
     * Any exception from building or showing the dialog is swallowed; mLockDialog may then hold a
     * dialog that was never shown.
     */
    fun showUseLockScreenPopup(listener: LockDialogBase.Listener) {
        try {
            mLockDialog = DarkDialog(
                this,
                R.string.dialog_ask_use_app_ver_10, R.string.goto_setting,
                true, listener
            )
            mLockDialog?.show()
        } catch (e: java.lang.Exception) {
            // do nothing
        }
    }

    /**
     * Acts only above API 28; when overlays are not allowed, the popup is posted with no delay, so
     * it runs after the current main-thread message finishes.
     */
    fun checkOverScreenPermission() {
        mLockDialog?.dismiss()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val checkCanDrawOverlay = Settings.canDrawOverlays(AppContext.getAppContext())
            CLog.d("GHLEE", "is candraw $checkCanDrawOverlay")
            if (!checkCanDrawOverlay) {
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        showUseLockScreenPopup(LockScreenPopupListener(this))
                    }, 0
                )
            }
        }
    }

    /**
     * True only when at least one display is in a state other than off and the power manager
     * reports the device interactive; an empty display list yields false.
     */
    fun isScreenOn(context: Context): Boolean {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        var isScreenOn = false

        for (display in displayManager.displays) {
            if (display.state != Display.STATE_OFF) {
                isScreenOn = true
            }
        }
        return isScreenOn && powerManager.isInteractive
    }
    /* ========================= Utils End ================================== */

    fun startAds() {
        // Marks the activity as resumed. With the screen on, both controllers resume at once.
        // Otherwise every pending message on handler is removed and one retry is posted after 200
        // ms; that retry resumes the controllers only if no onPause came in between, and it does
        // not check the screen again.
        try {
            isResume = true
            if (isScreenOn(this)) {
                if (adController != null) {
                    adController!!.resume(this)
                }


                if (rectAdController != null)
                    rectAdController!!.resume(this)

            } else {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    CLog.d("JHCHOI", "ad start")
                    if (isResume) {
                        if (adController != null) {
                            adController!!.resume(this)
                        }


                        if (rectAdController != null) {
                            rectAdController!!.resume(this)
                        }
                    }
                }, 200)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the background config fresh on each call and picks the entry for the mode stored in
     * preferences. It returns null when the config does not parse, the map is missing, the mode
     * entry is not a HashMap, or the name is absent from it.
     */
    fun getWeatherBGResrouce(name: String): List<Any>? {
        val remoteConfig = FirebaseRemoteConfig.getInstance().getString("weather_bg_resource")
        val weatherBgConfig = Gson().fromJson(remoteConfig, WeatherBGConfig::class.java)
        var data: List<Any>? = null
        if (weatherBgConfig != null) {
            val currentMode = Prefs.getString(BgPrefKeys.KEY, BgPrefKeys.defaultValue)
            weatherBgConfig.map?.let {
                if (it[currentMode] is HashMap<*, *> && (it[currentMode] as HashMap<*, *>).containsKey(name)) {
                    @Suppress("UNCHECKED_CAST")
                    data = (it as HashMap<String, HashMap<String, List<Any>>>)[currentMode]?.get(name)
                }
            }
        }
        return data
    }

    /**
     * The action must appear exactly in the comma-separated event list; the split does not trim
     * spaces, so "a, b" holds " b" but not "b". An existing dialog for the action is reused and
     * loaded again; otherwise one is created with the animation, and a null text becomes empty.
     */
    fun loadInterstitialAd(action: String, animation : Int, text: String?) {
        val event: String = openAdConfig?.interstitionNativeAd?.event_list ?: return
        if (!event.split(",").contains(action)) return
        val model: FirebaseOpenAdConfig.KeysetModel? = openAdConfig?.interstitionNativeAd?.keyset?.get(action)
        if (model != null && model.type == "admob" && model.isShow) {
            var adDialog: AdDialog? = adDialogMap[action]
            if(adDialog == null) {
                adDialog = AdDialog.createWithAnimation(action, animation, text ?: "")
                adDialogMap[action] = adDialog
            }
            adDialog.load(model, this)
        }
    }

    /**
     * Only the map entry is removed; the dialog is neither dismissed nor destroyed here.
     */
    fun releaseAd(action: String) {
        adDialogMap.remove(action)
    }

    /**
     * Comes from the ad_configure remote value written in initialize and defaults to true.
     */
    fun isPreload(): Boolean {
        return Prefs.getBoolean("active_preload", true)
    }

    /**
     * Does nothing when preloading is off; the animation decides which load overload builds the
     * dialog.
     */
    fun preloadAd(action: String, animation: Int? = null, text: String? = null) {
        if(isPreload()) {
            if (animation == null) {
                loadInterstitialAd(action)
            } else {
                loadInterstitialAd(action, animation, text)
            }
        }
    }

    /**
     * afterWork is wrapped in a NativeAdListener, and both animation resources go to the overload
     * that takes a repeat animation.
     */
    fun showNativeAd(action: String, rawRes: Int? = null, repeatRes: Int? = null, message: String? = null, afterWork: () -> Unit) {
        showNativeFullScreenAds(NativeAdListener(afterWork), action, rawRes, repeatRes, message)
    }

    /**
     * Fails straight away in two cases: the install-day preference is on and the app was first
     * installed less than 86,400,000 ms (24 hours) ago, for example 10 hours or 36,000,000 ms; or
     * the one-time no-ad flag is set, which this call consumes. Otherwise a preloaded dialog is
     * shown when preloading is on, else a dialog is created on the spot.
     */
    fun showNativeFullScreenAds(listener: AdDialog.Listener?, action: String, animation: Int? = null, text: String? = null) {
        val installAdDayOff = Prefs.getBoolean("install_ad_day_off", true)
        if (installAdDayOff && System.currentTimeMillis() - packageManager.getPackageInfo(packageName, 0).firstInstallTime < 1000 * 60 * 60 * 24) {
            listener?.onFail()
            return
        }

        if (Prefs.getBoolean("NO_AD_ONETIME", false)) {
            Prefs.putBoolean("NO_AD_ONETIME", false)
            listener?.onFail()
            return
        }

        if (isPreload()) {
            showInterstitialAd(listener, action, animation, text)
        } else if (animation == null) {
            showInterstitialAdInstant(listener, action)
        } else {
            showInterstitialAdInstant(listener, action, animation, text ?: "")
        }
    }

    /**
     * Unlike the four-argument overload, this one skips the install-day and one-time checks. With
     * preloading on, the repeat animation takes precedence over the plain one; without it, the
     * animations present choose the instant variant.
     */
    fun showNativeFullScreenAds(listener: AdDialog.Listener?, action: String, animation: Int? = null, repeatAnimation: Int? = null, text: String? = null) {
        if (isPreload()) {
            showInterstitialAd(listener, action, repeatAnimation ?: animation, text)
        } else {
            if (animation == null) {
                showInterstitialAdInstant(listener, action)
            } else if (repeatAnimation != null) {
                showInterstitialAdInstant(listener, action, animation, repeatAnimation, text ?: "")
            } else {
                showInterstitialAdInstant(listener, action, animation, text ?: "")
            }
        }
    }

    /**
     * Needs a dialog already in the map from a load call; a null action or no entry fails at once.
     * When the action is not in the event list nothing is shown and the listener gets no callback.
     * The animation and text are written only if the dialog has arguments.
     */
    fun showInterstitialAd(listener: AdDialog.Listener?, action: String?, animation : Int? = null, text: String? = null) {
        if (action == null) {
            listener?.onFail()
            return
        }
        val adDialog = adDialogMap[action]
        if (adDialog == null) {
            listener?.onFail()
            return
        }

        try {
            val event = openAdConfig?.interstitionNativeAd?.event_list
            if (event != null && event.split(",").contains(action)) {
                if (animation != null) {
                    adDialog.arguments?.putInt("animation", animation)
                }
                if (text != null) {
                    adDialog.arguments?.putString("text", text)
                }
                adDialog.show(supportFragmentManager, "ADMOB_NATIVE", listener)
            }
        } catch (e: Exception) {
            listener?.onFail()
        }
    }

    fun showInterstitialAdInstant(adListener: AdDialog.Listener?, action: String) {
        showInterstitialAdInstant(adListener, action, false)
    }

    /**
     * Refuses an action already in the map, whether preloaded or still showing, and refuses on an
     * Android Go device unless the overlay preference turned that off. After the memo step, a
     * missing config, event list or keyset entry fails. Otherwise a new dialog is created, stored
     * and shown; the entry stays until it is released, so later instant calls for that action fail
     * until then.
     */
    fun showInterstitialAdInstant(adListener: AdDialog.Listener?, action: String, cache : Boolean = false) {
        CLog.e("NativeAdmob :: ${adDialogMap.containsKey(action)}, action, size : ${adDialogMap.size}")
        // 중복생성 막음
        if (adDialogMap.containsKey(action)) {
            adListener?.onFail()
            return
        }

        val skipAndroidGo = Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD", true)
        if (Utils.checkAndroidGo() && skipAndroidGo) {
            adListener?.onFail()
            return
        }

        launchWithMemo {
            val config = this@BaseActivity.openAdConfig
            val event = config?.interstitionNativeAd?.event_list ?: run {
                adListener?.onFail()
                return@launchWithMemo
            }
            if (event.split(",").contains(action)) {
                CLog.d("JHCHOI_NT_AD", "ACTION CONTAIN? $action")
                val unit = config.interstitionNativeAd?.keyset?.get(action) ?: run {
                    adListener?.onFail()
                    return@launchWithMemo
                }
                val adDialog = AdDialog.create(action, cache)
                adDialogMap[action] = adDialog
                adDialog.show(unit, supportFragmentManager, "ADMOB_NATIVE", adListener)
            } else {
                adListener?.onFail()
            }
        }
    }

    /**
     * Same gates and ordering as the cache overload; only the dialog is built with a single
     * animation and text.
     */
    fun showInterstitialAdInstant(adListener: AdDialog.Listener?, action: String, resId: Int, text: String = "") {
        CLog.e("NativeAdmob :: ${adDialogMap.containsKey(action)}, action, size : ${adDialogMap.size}")
        // 중복생성 막음
        if (adDialogMap.containsKey(action)) {
            adListener?.onFail()
            return
        }

        val skipAndroidGo = Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD", true)
        if (Utils.checkAndroidGo() && skipAndroidGo) {
            adListener?.onFail()
            return
        }

        launchWithMemo {
            val config = this@BaseActivity.openAdConfig
            val event = config?.interstitionNativeAd?.event_list ?: run {
                adListener?.onFail()
                return@launchWithMemo
            }
            if (event.split(",").contains(action)) {
                CLog.d("JHCHOI_NT_AD", "ACTION CONTAIN? $action")
                val unit = config.interstitionNativeAd?.keyset?.get(action) ?: run {
                    adListener?.onFail()
                    return@launchWithMemo
                }
                val adDialog = AdDialog.createWithAnimation(action, resId, text)
                adDialogMap[action] = adDialog
                adDialog.show(unit, supportFragmentManager, "ADMOB_NATIVE", adListener)
            } else {
                adListener?.onFail()
            }
        }
    }

    /**
     * Same gates and ordering as the cache overload; the dialog gets both a first and a repeating
     * animation.
     */
    fun showInterstitialAdInstant(adListener: AdDialog.Listener?, action: String, resId: Int, repeatResId: Int, text: String) {
        CLog.e("NativeAdmob :: ${adDialogMap.containsKey(action)}, action, size : ${adDialogMap.size}")
        // 중복생성 막음
        if (adDialogMap.containsKey(action)) {
            adListener?.onFail()
            return
        }

        val skipAndroidGo = Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD", true)
        if (Utils.checkAndroidGo() && skipAndroidGo) {
            adListener?.onFail()
            return
        }

        launchWithMemo {
            val config = this@BaseActivity.openAdConfig
            val event = config?.interstitionNativeAd?.event_list ?: run {
                adListener?.onFail()
                return@launchWithMemo
            }
            if (event.split(",").contains(action)) {
                CLog.d("JHCHOI_NT_AD", "ACTION CONTAIN? $action")
                val unit = config.interstitionNativeAd?.keyset?.get(action) ?: run {
                    adListener?.onFail()
                    return@launchWithMemo
                }
                val adDialog = AdDialog.createWithRepeatAnimation(action, resId, repeatResId, text)
                adDialogMap[action] = adDialog
                adDialog.show(unit, supportFragmentManager, "ADMOB_NATIVE", adListener)
            } else {
                adListener?.onFail()
            }
        }
    }

    /**
     * Each entry is removed through the iterator, so removing while iterating is allowed; added
     * dialogs are destroyed and dismissed with state loss allowed, so this also works after state
     * is saved. An exception stops the loop and keeps the remaining entries.
     */
    fun releaseAllAdMap() {
        try {
            val iterator = adDialogMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.isAdded) {
                    entry.value.destroy()
                    entry.value.dismissAllowingStateLoss()
                }
                iterator.remove()
            }
        } catch (ignore: java.lang.Exception) {
        }
    }

    /**
     * Same rules as the overload with an animation, but a missing dialog is created without
     * animation and without caching.
     */
    fun loadInterstitialAd(action: String) {
        val event: String = openAdConfig?.interstitionNativeAd?.event_list ?: return
        if (!event.split(",").contains(action)) return
        val model: FirebaseOpenAdConfig.KeysetModel? = openAdConfig?.interstitionNativeAd?.keyset?.get(action)
        if (model != null && model.type == "admob" && model.isShow) {
            var adDialog: AdDialog? = adDialogMap[action]
            if (adDialog == null) {
                adDialog = AdDialog.create(action, false)
                adDialogMap[action] = adDialog
            }
            adDialog.load(model, this)
        }
    }

    /**
     * When the multi-unit list is non-empty, the application is asked to show the open ad and
     * nothing is posted. If the application is not an AppContext, the safe call does nothing and
     * the method still returns without posting. In every other case, including exceptions, a
     * UnitStatus with an empty name and code 4 is posted on EventBus.
     */
    fun getOpenAD() {
        try {
            val config = openAdConfig
            if (config != null) {
                if (config.multiUnit?.list?.isNotEmpty() == true) {
                    try {
                        Log.d("JHCHOI", "APP OPEN AD START ")
                        val appContext = (this.application as? AppContext)
                        appContext?.showOpenAd(this, OpenAdListener(), openAdConfig?.multiUnit)
                        return
                    } catch (e: Exception) {
                        EventBus.getDefault().post(UnitStatus("", 4))
                        e.printStackTrace()
                        return
                    }
                }
            }
            EventBus.getDefault().post(UnitStatus("", 4))
        } catch (e: java.lang.Exception) {
            EventBus.getDefault().post(UnitStatus("", 4))
            Log.d("JHCHOI", "onShowAdComplete error  $e")
        }
    }

    /**
     * Fetches the messaging token asynchronously and only logs it; a failed task logs a warning
     * with its exception.
     */
    fun fcmTokenCheck() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("JDI", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            CLog.d("JDI", "fcm token: $token")
        }
    }

    companion object {
        /**
         * Ad time used when the remote ad config is missing, empty or fails to parse.
         */
        private var DEFAULT_AD_TIME = 20000L
    }

}
