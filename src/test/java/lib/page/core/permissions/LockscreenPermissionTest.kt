/*
 * Drives the lock-screen permission walk-through activity under Robolectric with chosen grants.
 * Before each activity is built, grant sets the phone-state and notification runtime permissions,
 * the battery-optimisation exemption and the overlay setting on Robolectric's shadows. The tests
 * check which rows show and that the OK button asks for the missing grants one per resume. They
 * also check that the overlay request ends in the permission bottom sheet and a start of
 * AppContext.targetActivity. Finally, they check that Navigator.openLockScreen picks between the
 * lock screen and the walk-through by the overlay setting.
 */
package lib.page.core.permissions

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import lib.page.core.AppContext
import lib.page.core.Navigator
import lib.page.core.R
import lib.wordbit.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class LockscreenPermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only true flags grant the runtime permissions; false ones leave Robolectric's default
     * denial. The battery and overlay states are set either way.
     */
    private fun grant(phone: Boolean, noti: Boolean, battery: Boolean, overlay: Boolean) {
        val shadow = shadowOf(app)
        if (phone) shadow.grantPermissions(Manifest.permission.READ_PHONE_STATE)
        if (noti) shadow.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, battery)
        ShadowSettings.setCanDrawOverlays(overlay)
    }

    /**
     * Runs every task posted to the paused main looper, so work the activity queued after a click
     * or resume has happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun walkThroughRequestsTheMissingGrantsInOrderThenOpensTheSheet() {
        grant(phone = true, noti = false, battery = false, overlay = false)
        val controller = Robolectric.buildActivity(CommonLockscreenPermissionActivity::class.java).setup()
        val activity = controller.get()
        // Row order matches the expected list below: with only phone state granted, every row
        // except the call row is shown.
        val rows = listOf(R.id.field_notification, R.id.field_call, R.id.field_battery, R.id.field_overlay)
        assertEquals(listOf(true, false, true, true), rows.map { activity.findViewById<View>(it).visibility == View.VISIBLE })

        // The first step asks for the notification grant through the system permission request.
        // Robolectric records that request as an activity started for result, carrying the
        // requested permission names.
        activity.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertTrue(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            .contains(Manifest.permission.POST_NOTIFICATIONS))

        // Pausing and resuming models coming back from the system screen. Each resume moves on to
        // the next missing grant: here the battery exemption, then the overlay sheet.
        controller.pause().resume()
        idle()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)

        controller.pause().resume()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("bottomsheet") is CommonPermissionBottomSheetDialog)
    }

    @Test
    fun sheetOpensOverlaySettingsAndBringsTheLockScreenBack() {
        grant(phone = true, noti = true, battery = true, overlay = false)
        // Set before the activity starts, because the sheet's return path opens this class once
        // the overlay is granted.
        AppContext.targetActivity = MainActivity::class.java
        val activity = Robolectric.buildActivity(CommonLockscreenPermissionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomsheet") as CommonPermissionBottomSheetDialog
        sheet.binding.btnOk.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)

        // The overlay is granted only after the settings screen has opened. The loop then waits
        // with real sleeps as well as looper idling, up to 40 polls of 100 ms, until the lock
        // screen's start is recorded.
        ShadowSettings.setCanDrawOverlays(true)
        var next = shadowOf(activity).nextStartedActivity
        repeat(40) { if (next == null) { Thread.sleep(100); idle(); next = shadowOf(activity).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun withEveryGrantTheWalkThroughFinishesAndStartOpensTheLockScreen() {
        grant(phone = true, noti = true, battery = true, overlay = true)
        val walkThrough = Robolectric.buildActivity(CommonLockscreenPermissionActivity::class.java).setup().get()
        // With nothing missing, the walk-through finishes itself during setup.
        assertTrue(walkThrough.isFinishing)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openLockScreen(host)
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // Revoking the overlay sends openLockScreen to the walk-through instead.
        // AppContext.targetActivity is then expected to name MainActivity, even though this test
        // never sets it.
        ShadowSettings.setCanDrawOverlays(false)
        Navigator.openLockScreen(host)
        assertEquals(CommonLockscreenPermissionActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertEquals(MainActivity::class.java, AppContext.targetActivity)
    }
}
