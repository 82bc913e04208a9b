package lib.page.core

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.permissions.PermissionDialog
import lib.page.core.util.EventLogger
import org.greenrobot.eventbus.EventBus

/** Goes on with the caller's work once the full-screen ad is closed or could not show. */
class NativeAdListener(private val afterWork: () -> Unit) : AdDialog.Listener {
    /**
     * Both outcomes run afterWork, so the caller continues whether or not the ad showed.
     */
    override fun onDismiss() = afterWork()
    override fun onFail() = afterWork()
}

/** Reports the app-open ad's state as UnitStatus: -1 idle, 0 failed, 1 loaded, 2 shown. */
class OpenAdListener {
    fun onIdle(unit: String) = post(unit, -1)
    fun onFailed(unit: String) = post(unit, 0)
    fun onLoaded(unit: String) = post(unit, 1)
    fun onShown(unit: String) = post(unit, 2)

    /**
     * This is posted on the default EventBus, and every UnitStatus subscriber receives it.
     */
    private fun post(unit: String, status: Int) = EventBus.getDefault().post(UnitStatus(unit, status))
}

/** Logs the answer to the phone-state prompt that BaseActivity shows after install. */
class PhoneCallPermissionListener : PermissionDialog.PermissionListener {
    override fun onGranted() = EventLogger.sendEventLog("permission_phone_call_granted")
    override fun onDenied() = EventLogger.sendEventLog("permission_phone_call_denied")
}

/** On confirm, opens the system screen where the app may be allowed to draw over other apps. */
class LockScreenPopupListener(private val activity: BaseActivity) : LockDialogBase.Listener {
    override fun onConfirm() {
        // The "package:" uri opens the setting for this app rather than the list of all apps.
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
