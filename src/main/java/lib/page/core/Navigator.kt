package lib.page.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import lib.page.core.permissions.CommonLockscreenPermissionActivity
import lib.wordbit.MainActivity
import lib.wordbit.editedlist.ContentPopupActivity

/** Opens the app's screens; an entry is opened by speaking it. */
object Navigator {
    @JvmStatic
    fun getInstance() = this

    /**
     * Only speaks the text; no screen opens.
     */
    fun openEntry(text: String) = TtsManager.getInstance().speak(text)

    /**
     * Opens the lock screen, or first the walk-through of the grants a lock screen needs while one
     * is missing; the walk-through brings the lock screen back at its end.
     */
    fun openLockScreen(activity: Activity) {
        if (hasLockScreenGrants(activity)) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            // Must be set before the walk-through starts, since it names where the walk-through
            // returns at its end.
            AppContext.targetActivity = MainActivity::class.java
            activity.startActivity(Intent(activity, CommonLockscreenPermissionActivity::class.java))
        }
    }

    fun returnToLockScreen(activity: Activity, clearTop: Boolean) {
        val intent = Intent(activity, MainActivity::class.java)
        // With both flags, a lock screen already in the task is brought forward and reused, with
        // the screens above it cleared, instead of being stacked again.
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }

    /** Opens the item popup on the bundle's item (item_id, icon, title, stage, type, list). */
    fun openItemDetail(bundle: Bundle) {
        // Falls back to the application context when no screen is in front.
        val context = AppContext.currentActivity() ?: AppContext.getContext()
        val intent = Intent(context, ContentPopupActivity::class.java).putExtras(bundle)
        // Starting an activity from a non-activity context requires a new task, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A screen came to the front; AppContext's lifecycle callbacks already keep it as the current one. */
    fun onActivityResumed(activity: Activity) {}

    private fun hasLockScreenGrants(context: Context): Boolean {
        fun granted(permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The notification grant exists only from API 33, so earlier releases pass that check. All
        // four grants are needed; the first missing one ends the check.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(Manifest.permission.POST_NOTIFICATIONS))
            && granted(Manifest.permission.READ_PHONE_STATE)
            && power.isIgnoringBatteryOptimizations(context.packageName)
            && Settings.canDrawOverlays(context)
    }
}
