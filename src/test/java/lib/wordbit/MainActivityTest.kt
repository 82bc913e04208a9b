/*
 * Runs MainActivity under Robolectric with remote config defaults, permission shadows and overlay
 * settings chosen per test. It checks the activity's start-up, its full-screen native ad flow and
 * its permission and consent prompts. setUp grants notifications and overlays, clears the recorded
 * events, makes consent not required and blanks the two remote config keys. It also registers the
 * test on the default EventBus, so onUnitStatus collects every UnitStatus posted; tearDown
 * unregisters it so the shared bus stops calling into this instance. start builds the activity
 * through its full lifecycle and drains the main looper so posted start-up work has finished
 * before any assertion.
 */
package lib.wordbit

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.page.core.AdStartEvent
import lib.page.core.BoxConfig
import lib.page.core.DarkDialog
import lib.page.core.Prefs
import lib.page.core.UnitStatus
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.permissions.CallPermissionDialog
import lib.page.core.permissions.NotiPermissionDialog
import lib.page.core.permissions.PermissionDialog
import lib.page.core.util.EventLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val config = FirebaseRemoteConfig.getInstance()
    private val statuses = mutableListOf<Int>()

    /**
     * Called by EventBus for each posted UnitStatus; only the status number is kept, in posting
     * order.
     */
    @Subscribe
    fun onUnitStatus(status: UnitStatus) {
        statuses.add(status.status)
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        EventLogger.events.clear()
        UserMessagingPlatform.requiredStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        // Both keys default to an empty string, so no box or open-ad config applies unless a test
        // sets one after this.
        config.setDefaultsAsync(mapOf("box_configure" to "", "wordbit_open_ad" to ""))
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets one ad unit and a native full-screen entry keyed by close_setting with duration 3000,
     * which the countdown test outlasts by idling four seconds. eventList lets a test leave
     * close_setting out of the event list.
     */
    private fun adConfig(eventList: String = "close_setting") = config.setDefaultsAsync(mapOf("wordbit_open_ad" to
        """{"multiUnit":{"list":["unit-a"]},"interstitionNativeAd":{"event_list":"$eventList",
           "keyset":{"close_setting":{"type":"admob","isShow":true,"duration":3000}}}}"""))

    /**
     * Records each listener callback by name, in the order they arrive.
     */
    private fun recorder() = object : AdDialog.Listener {
        val calls = mutableListOf<String>()
        override fun onDismiss() { calls.add("dismiss") }
        override fun onFail() { calls.add("fail") }
    }

    @Test
    fun startsWithTheLockScreenLayoutUnderTheAppTheme() {
        val activity = start().get()
        assertTrue(activity.binding.root is DrawerLayout)
        val color = android.util.TypedValue()
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, color, true)
        assertEquals(activity.getColor(R.color.permission_theme_color), color.data)
    }

    @Test
    fun startCopiesRemoteConfigAndSubscribesTheBus() {
        // Set before start so the values are already in remote config while the activity starts;
        // they are expected to be copied into Prefs under BoxConfig's keys.
        config.setDefaultsAsync(mapOf("box_configure" to """{"box_location2":"top","ad_preload":true}"""))
        val controller = start()
        assertEquals("top", Prefs.getString(BoxConfig.boxLocationKey, null))
        assertTrue(Prefs.getBoolean(BoxConfig.boxPreloadKey, false))
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(AdStartEvent::class.java))
        assertTrue(EventLogger.events.contains("DAILY_ACTIVE_LOG"))
        // Tearing the activity down must also take it off the bus.
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(controller.get()))
    }

    @Test
    fun foregroundTimeAddsUpPerDay() {
        val controller = start()
        // The key uses today's date formatted with an English locale, so the test reads the same
        // day's entry that each pause is expected to add to.
        val key = "dt:" + SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // Real sleeps give each foreground stretch a measurable length; the second stretch must
        // raise the total already stored by the first.
        Thread.sleep(20)
        controller.pause()
        val first = Prefs.getLong(key, 0)
        controller.resume()
        Thread.sleep(20)
        controller.pause()
        assertTrue(first > 0 && Prefs.getLong(key, 0) > first)
    }

    @Test
    fun openAdStatusIsPosted() {
        start()
        assertEquals(listOf(4), statuses)
        // Cleared between the two starts, so the second list holds only what the start with an ad
        // config posted.
        statuses.clear()
        adConfig()
        start()
        assertEquals(listOf(-1, 1, 2), statuses)
    }

    @Test
    fun preloadedFullScreenAdCountsDownThenCloses() {
        adConfig()
        val activity = start().get()
        val listener = recorder()
        activity.preloadAd("close_setting")
        activity.showNativeFullScreenAds(listener, "close_setting")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ADMOB_NATIVE") as AdDialog
        // The close button is found by position: the second child of the ad layout's first child.
        val close = (dialog.binding.adLayout.getChildAt(0) as ViewGroup).getChildAt(1) as Button
        assertFalse(close.isEnabled)
        // Advancing the looper clock four seconds passes the 3000 duration; only after that is the
        // close button enabled.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertTrue(close.isEnabled)
        close.performClick()
        idle()
        assertEquals(listOf("dismiss"), listener.calls)
        assertTrue(EventLogger.events.contains("load_native_it_close_setting"))
    }

    @Test
    fun fullScreenAdGatesEndInFail() {
        // Conditions pile up between the four show calls, and each call must end in exactly one
        // onFail. The conditions are: close_setting missing from the event list with preloading
        // off, then NO_AD_ONETIME, then a low-RAM device, then an install time of now.
        adConfig(eventList = "other")
        val activity = start().get()
        val listener = recorder()
        Prefs.putBoolean("active_preload", false)
        activity.showNativeFullScreenAds(listener, "close_setting")
        // The first failure may arrive only after real time passes, so this polls up to 50 times,
        // sleeping 10 ms and idling each time, until a call is recorded.
        repeat(50) { if (listener.calls.isEmpty()) { Thread.sleep(10); idle() } }
        Prefs.putBoolean("NO_AD_ONETIME", true)
        activity.showNativeFullScreenAds(listener, "close_setting")
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setIsLowRamDevice(true)
        activity.showNativeFullScreenAds(listener, "close_setting")
        // Marks the app as installed at the current moment.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis()
        activity.showNativeFullScreenAds(listener, "close_setting")
        assertEquals(listOf("fail", "fail", "fail", "fail"), listener.calls)
    }

    @Test
    fun permissionPromptsShowWhenGrantsAreMissing() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().get()
        assertTrue(ShadowDialog.getLatestDialog() is NotiPermissionDialog)
        val answers = mutableListOf<String>()
        val quiet = object : PermissionDialog.PermissionListener {
            override fun onGranted() { answers.add("granted") }
            override fun onDenied() { answers.add("denied") }
        }
        // Called with false, checkNotificationPermission is expected to answer through the
        // listener without showing another dialog: denied first, then granted once the permission
        // is given.
        val shown = ShadowDialog.getShownDialogs().size
        activity.checkNotificationPermission(false, quiet)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.checkNotificationPermission(false, quiet)
        assertEquals(listOf("denied", "granted"), answers)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // Revoking the overlay makes checkOverScreenPermission show a DarkDialog after the looper
        // runs.
        ShadowSettings.setCanDrawOverlays(false)
        activity.checkOverScreenPermission()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is DarkDialog)

        var granted = false
        val listener = object : PermissionDialog.PermissionListener {
            override fun onGranted() { granted = true }
            override fun onDenied() {}
        }
        // Without phone state the call dialog shows. Once phone state and the battery exemption
        // are both granted, a second call reaches onGranted.
        activity.checkPhoneStatePermission(listener)
        assertTrue(ShadowDialog.getLatestDialog() is CallPermissionDialog)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(android.os.PowerManager::class.java))
            .setIgnoringBatteryOptimizations(app.packageName, true)
        activity.checkPhoneStatePermission(listener)
        assertTrue(granted)
    }

    @Test
    fun consentFormShowsWhenRequired() {
        // setUp sets NOT_REQUIRED for every other test, so only this one goes through the consent
        // form.
        UserMessagingPlatform.requiredStatus = ConsentInformation.ConsentStatus.REQUIRED
        start()
        assertTrue(EventLogger.events.contains("gdpr_required"))
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
            UserMessagingPlatform.getConsentInformation(app).consentStatus)
    }
}
