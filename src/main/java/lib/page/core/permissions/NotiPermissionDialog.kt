/*
 * Shows a sheet asking for the notification-posting permission and reports the result through the
 * inherited PermissionListener. onCreate fills the title text and hides the description for some
 * package prefixes. It then picks one of two handlers for the OK button, based on whether the
 * system would show a rationale: open the notification settings screen, or request the permission
 * at runtime. Both handlers dismiss the dialog. The listener hears a result only on the
 * runtime-request path or when the dialog is cancelled.
 */
package lib.page.core.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import lib.page.core.AppContext
import lib.page.core.PermissionRequester
import lib.page.core.PermissionResultListener
import lib.page.core.R
import lib.page.core.databinding.DialogNotiPermissionBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class NotiPermissionDialog :
    PermissionDialog {
    lateinit var binding: DialogNotiPermissionBinding

    constructor(
        context: Context,
        listener: PermissionListener?
    ) : super(context, listener)

    /**
     * Used when the user has refused before. From Android O it opens the app-specific notification
     * settings, keyed by EXTRA_APP_PACKAGE; older versions open the app details screen. No
     * listener callback is made here, and dismiss does not go through cancel, so the caller hears
     * nothing from this path.
     */
    private fun openNotiSettings(activity: Activity, view: View) {
        try {
            EventLogger.sendEventLog("click_permission_noti_ok_btn")
            EventLogger.sendEventLog("permission_noti_rejected_call")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            } else {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + activity.packageName))
                )
            }
        } catch (e: Exception) {
            // Fall back to the general app details screen
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + activity.packageName))
            )
        }
        dismiss()
    }

    private fun requestNotiPermission(view: View) {
        EventLogger.sendEventLog("click_permission_noti_ok_btn")
        // Dismiss runs as soon as check() returns, so these callbacks may fire after the dialog is
        // gone. They use only the listener field, not the views.
        PermissionRequester.create()
            .setPermissions("android.permission.POST_NOTIFICATIONS")
            .setPermissionListener(object : PermissionResultListener {
                override fun onGranted() {
                    EventLogger.sendEventLog("permission_noti_granted")
                    listener?.onGranted()
                }

                override fun onDenied(list: List<String?>?) {
                    EventLogger.sendEventLog("permission_noti_denied")
                    listener?.onDenied()
                }
            })
            .check()
        dismiss()
    }

    /**
     * Cancellation by the back key or an outside touch counts as a refusal.
     */
    override fun cancel() {
        super.cancel()
        CLog.d("DEV_NOTI", "CANCEL!!!")
        listener?.onDenied()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNotiPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        val view = binding.root
        setContentView(view)
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val themeColor =
            ContextCompat.getColor(context, R.color.permission_theme_color)
        val ment = context.getString(R.string.noti_permission_ment)

        val mentPoint = context.getString(R.string.noti_permission_ment_point)

        val spannable = SpannableString(ment)
        binding.titleField.text = ment
        EventLogger.sendEventLog("create_permission_noti_dialog")
        var packageName = AppContext.get().packageName
        if (packageName != null) {
            // These apps do not show the permission description
            if (packageName.startsWith("net.dayword") || packageName.startsWith(
                    "com.joymemory"
                )
            ) {
                binding.descPermission.visibility = View.GONE
            }
        }
        // The OK button gets a handler only when the dialog was built with an Activity; otherwise
        // tapping it does nothing.
        activity?.let {
            // A true answer means the user has already refused once, so the settings path is used
            // instead of another runtime prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    "android.permission.POST_NOTIFICATIONS"
                )
            ) {
                binding.okBtn.setOnClickListener { view -> openNotiSettings(it, view) }
            } else {
                EventLogger.sendEventLog("permission_noti_first_call")
                binding.okBtn.setOnClickListener { view -> requestNotiPermission(view) }
            }
        }
    }
}
