/*
 * Shows a permission sheet with two rows, one for the phone-state permission and one for exemption
 * from battery optimizations, and reports the outcome to a PermissionDialog.PermissionListener.
 * onCreate inflates the layout, wires the info bubble, the cancel button and both permission
 * buttons, then calls refreshPermissionState. That method reads the live grant state into each
 * button's selected flag and label text. When both buttons end up selected, the listener gets
 * onGranted and the dialog closes. Cancelling by button or by the system path gives onDenied. The
 * binding is set only in onCreate, so refreshPermissionState must not run before it.
 */
package lib.page.core.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import lib.page.core.AppContext
import lib.page.core.BaseCustomDialog
import lib.page.core.R
import lib.page.core.databinding.DialogPhonePermissionBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * The listener is a public var, so it can be replaced or cleared after construction, and every
 * callback goes through a null-safe call.
 */
class CallPermissionDialog(context: Context, var listener: PermissionDialog.PermissionListener?) :
    BaseCustomDialog(context) {
    lateinit var binding: DialogPhonePermissionBinding

    init {
        if (context is Activity) {
        }
    }

    /**
     * Toggles the explanation bubble: invisible becomes visible with the pressed info icon, and
     * anything else becomes invisible with the normal icon, so the bubble and the icon always
     * change together.
     */
    private fun onInfoClick(v: View) {
        EventLogger.sendEventLog("click_call_permission_info")
        if (binding.textBubble.visibility == View.INVISIBLE) {
            binding.textBubble.visibility = View.VISIBLE
            binding.btnInfo.setImageResource(R.drawable.icon_call_permission_info_press)
        } else {
            binding.textBubble.visibility = View.INVISIBLE
            binding.btnInfo.setImageResource(R.drawable.icon_call_permission_info)
        }
    }

    /**
     * Tapping the bubble itself hides it and resets the icon to its unpressed image.
     */
    private fun onBubbleClick(v: View) {
        binding.textBubble.visibility = View.INVISIBLE
        binding.btnInfo.setImageResource(R.drawable.icon_call_permission_info)
    }

    /**
     * Taps anywhere on the outer field only hide an open bubble; when it is already hidden,
     * nothing changes.
     */
    private fun onFieldAllClick(v: View) {
        if (binding.textBubble.visibility == View.VISIBLE) {
            binding.textBubble.visibility = View.INVISIBLE
            binding.btnInfo.setImageResource(R.drawable.icon_call_permission_info)
        }
    }

    /**
     * Reports a refusal before dismissing. Dismiss, unlike cancel, does not run the cancel
     * override below, so the listener hears onDenied once on this path.
     */
    private fun onCancelClick(v: View) {
        listener?.onDenied()
        EventLogger.sendEventLog("click_no_call_permission")
        dismiss()
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key or by an outside touch when
     * the dialog is cancellable, and reports that as a refusal.
     */
    override fun cancel() {
        super.cancel()
        CLog.d("DEV_NOTI", "CANCEL!!!")
        listener?.onDenied()
    }

    /**
     * Rebuilds both rows from live system state rather than from stored flags, so it can run again
     * after the user returns from settings. A granted row is marked selected and shows plain label
     * text. A missing one is unselected, and the txt_allow substring inside its label is coloured.
     */
    fun refreshPermissionState() {
        var SPANTEXT = context.getString(R.string.txt_allow)
        val bt_call = context.getString(R.string.txt_allow_call_permission)
        val bt_perform = context.getString(R.string.txt_allow_performance_permission)

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.btnCallPermission.setSelected(true)
            binding.labelPhone.setText(bt_call)
        } else {
            binding.btnCallPermission.setSelected(false)
            var sspan = SpannableStringBuilder(bt_call)
            try {
                // If the label lacks the txt_allow text, indexOf gives -1 and setSpan throws; the
                // catch then leaves labelPhone with its previous text. The performance row below
                // behaves the same way.
                val spanStartIndex = sspan.indexOf(SPANTEXT)
                val spanLength = SPANTEXT.length
                sspan.setSpan(
                    ForegroundColorSpan(Color.parseColor("#f43347")),
                    spanStartIndex,
                    spanStartIndex + spanLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.labelPhone.setText(SpannableString.valueOf(sspan))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        val pm =
            AppContext.get().getSystemService(Context.POWER_SERVICE) as PowerManager
        // The exemption is checked for this app's package through the application-wide context,
        // not the dialog's own context.
        if (pm.isIgnoringBatteryOptimizations(AppContext.get().packageName)) {
            binding.btnPerformancePermission.setSelected(true)
            binding.labelPerformance.setText(bt_perform)
        } else {
            binding.btnPerformancePermission.setSelected(false)
            try {
                var sspan = SpannableStringBuilder(bt_perform)
                val spanStartIndex = sspan.indexOf(SPANTEXT)
                sspan.setSpan(
                    ForegroundColorSpan(Color.parseColor("#f43347")),
                    spanStartIndex,
                    spanStartIndex + SPANTEXT.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.labelPerformance.setText(SpannableString.valueOf(sspan))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Close once both permissions are in place
        if (binding.btnCallPermission.isSelected && binding.btnPerformancePermission.isSelected) {
            // The selected flags set above serve as the grant result. If both permissions were
            // already granted when onCreate runs, the dialog reports success and closes at once.
            listener?.onGranted()
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CLog.d("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the layout's own root becomes the content view. The
        // transparent window background set below lets that root's shape show.
        binding = DialogPhonePermissionBinding.inflate(LayoutInflater.from(context), null, false)

        val view: View = binding.root
        setContentView(view)

        val window: Window? = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val themeColor =
            ContextCompat.getColor(context, R.color.permission_theme_color)


        EventLogger.sendEventLog("create_call_permission")


        binding.btnInfo.setOnClickListener { v ->
            onInfoClick(v)
        }

        binding.textBubble.setOnClickListener { v ->
            onBubbleClick(v)
        }

        binding.fieldAll.setOnClickListener { v ->
            onFieldAllClick(v)
        }


        binding.btnCancel.setOnClickListener { v ->
            onCancelClick(v)
        }

        // Nothing happens when mActivity is null. When the system says a rationale should be
        // shown, the user has refused before, so the app details settings screen opens instead of
        // another runtime prompt.
        binding.btnCallPermission.onThrottleClick {
            mActivity?.let { activity ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    try {
                        EventLogger.sendEventLog("click_ok_call_permission")
                        context
                            .startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", AppContext.get().packageName, null)
                                )
                            )
                    } catch (e: Exception) {
                        context
                            .startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", AppContext.get().packageName, null)
                                )
                            )
                    }
                } else {
                    // The runtime prompt's result is not read here; the row changes only when
                    // refreshPermissionState runs again.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), 100)
                }
            }
        }
        // Fills both rows before the dialog appears and may close it straight away if everything
        // is already granted.
        refreshPermissionState()
        // The handler is a singleton object, so it holds no reference to this dialog and starts
        // its request from the tapped view's context.
        binding.btnPerformancePermission.onThrottleClick(PerformancePermissionClick)
    }

    // Asks to ignore battery optimizations, except on Xiaomi and Huawei devices
    object PerformancePermissionClick : Function1<View, Unit> {
        override fun invoke(view: View) {
            // Manufacturer names are compared in upper case, so any casing matches. On the
            // excluded makers a tap does nothing, and the row stays unselected.
            if (Build.MANUFACTURER.uppercase() != "XIAOMI" && Build.MANUFACTURER.uppercase() != "HUAWEI") {
                val intent = Intent()
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                // The ignore-optimizations request screen needs a package: URI naming this app.
                intent.data =
                    Uri.parse("package:${AppContext.get().packageName}")
                view.context.startActivity(intent)
            }
        }
    }
}
