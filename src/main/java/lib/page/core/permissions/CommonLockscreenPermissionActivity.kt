/*
 * Shows a screen listing the permissions and settings the app still lacks (battery optimization
 * exemption, phone state, notifications, drawing over other apps) and walks the user through them
 * one at a time. onResume recomputes which rows are visible from the current grant state. Once the
 * OK button has started the flow, onResume calls requestNextPermission, which launches the first
 * pending request not yet tried. When the user returns, the next onResume re-checks and moves on,
 * so lifecycle callbacks drive the chain. Per-step done flags stop any step from repeating, and
 * the activity finishes as soon as no row is visible.
 */
package lib.page.core.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.AppContext
import lib.page.core.BaseActivity
import lib.page.core.PermissionRequester
import lib.page.core.PermissionResultListener
import lib.page.core.R
import lib.page.core.databinding.DialogCommonLockscreenPermissionBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions

class CommonLockscreenPermissionActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or onResume code reads it.
     */
    lateinit var binding: DialogCommonLockscreenPermissionBinding
    /**
     * Stays null until the final step shows the sheet; the null check in requestNextPermission
     * keeps it from being shown twice.
     */
    var bottomSheetDialog: CommonPermissionBottomSheetDialog? = null

    /**
     * False until OK is tapped, so before that onResume only refreshes the rows and never starts a
     * request by itself.
     */
    var isPermitStart = false

    /**
     * Each flag is set just before its request is launched. A denied or skipped step is therefore
     * never retried within this activity instance, and the chain moves on.
     */
    private var callRequestDone = false
    private var notiRequestDone = false
    private var batteryRequestDone = false
    private var overlayRequestDone = false

    /**
     * Set again in onCreate from the package name, so this value only holds before onCreate runs.
     */
    var colorRes = R.color.theme_wordbit

    /**
     * When a rationale is due, the user has already denied once, so this opens the app's details
     * page in system settings instead of asking again. Otherwise PermissionRequester asks, and the
     * listener only logs the outcome.
     */
    private fun requestCallPermission() {
        // 권한 요청
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.READ_PHONE_STATE
            )
        ) {
            // 설정에서 강제 다시 활성화 요청
            try {
                EventLogger.sendEventLog("click_ok_call_permission")
                // The catch block starts the same intent, so a failure here is retried once with
                // no fallback.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", AppContext.getContext().packageName, null)
                    )
                )
            } catch (ee: Exception) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", AppContext.getContext().packageName, null)
                    )
                )
            }
        } else {
            PermissionRequester.create()
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .setPermissionListener(object : PermissionResultListener {
                    override fun onGranted() {
                        EventLogger.sendEventLog("permission_phone_granted")
                    }

                    override fun onDenied(deniedPermissions: List<String>) {
                        EventLogger.sendEventLog("permission_phone_denied")
                    }
                })
                .check()
        }
    }

    /**
     * Steps are tried in a fixed order: notifications, phone state, battery exemption, then the
     * bottom sheet. It reads row visibility, so onResume must refresh the rows before calling it.
     * Example: if only the call and battery rows are visible, the first call requests phone state,
     * and the call after returning opens the battery exemption screen.
     */
    private fun requestNextPermission() {
        lifecycleScope.launch {
            if(binding.fieldNotification.isVisible && !notiRequestDone) {
                CLog.d("1111")
                notiRequestDone = true
                requestNotiPermission()
            } else if(binding.fieldCall.isVisible && !callRequestDone) {
                CLog.d("2222")
                callRequestDone = true
                requestCallPermission()
            } else if(binding.fieldBattery.isVisible && !batteryRequestDone) {
                CLog.d("3333")
                batteryRequestDone = true
                // Asks the system to exempt this package from battery optimization; onResume later
                // reads the result through PowerManager.
                val intent = Intent()
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.setData(Uri.parse("package:${packageName}"))
                startActivity(intent)
            } else {
                // Reached once every visible notification, call and battery step has been tried.
                // The overlay row is never requested here, so a missing overlay grant also ends up
                // at this branch.
                if(bottomSheetDialog == null) {
                    CLog.d("4444")
                    bottomSheetDialog = CommonPermissionBottomSheetDialog.newInstance()
                    bottomSheetDialog?.addDismissListener {
                    }
                    bottomSheetDialog?.show(supportFragmentManager, "bottomsheet")
                }
                CLog.d("5555")
            }
        }
    }

    /**
     * This is only reached when the notification row is visible, and onResume only shows it on API
     * 33 or higher. In practice the pre-O settings branch is not hit from this flow.
     */
    private fun requestNotiPermission() {
        // 권한 요청
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // 설정에서 강제 다시 활성화 요청
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Opens this app's own notification settings page; the package is passed as an
                // extra, not as data.
                val intent =
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:$packageName"))
                startActivity(intent)
            }
        } else {
            PermissionRequester.create()
                .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .setPermissionListener(object : PermissionResultListener {
                    override fun onGranted() {
                        EventLogger.sendEventLog("permission_noti_granted")
                    }

                    override fun onDenied(deniedPermissions: List<String>) {
                        EventLogger.sendEventLog("permission_noti_denied")
                    }
                })
                .check()
        }
    }

    private fun setClickListener() {

        with(ViewExtensions) {
            // A throttled click guards against a double tap launching two requests at once.
            binding.btnOk.onThrottleClick {
                isPermitStart = true
                requestNextPermission()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCommonLockscreenPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setClickListener()

        val bgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_rounded_12)
        val packageName = packageName
        // The first matching substring wins, in the order written. Example: a package name
        // containing "tmtm" gets theme_tmtm, and one matching none of these falls back to
        // theme_wordbit.
        colorRes = when {
            packageName.contains("wordbit") -> {
                R.color.theme_wordbit
            }
            packageName.contains("bitbible") -> {
                R.color.theme_wordbit
            }
            packageName.contains("dydbook") -> {
                R.color.theme_wordbit
            }
            packageName.contains("quickquran") -> {
                R.color.theme_wordbit
            }
            packageName.contains("quicktanakh") -> {
                R.color.theme_wordbit
            }
            packageName.contains("yessi") -> {
                R.color.theme_yessi
            }
            packageName.contains("tmtm") -> {
                R.color.theme_tmtm
            }
            packageName.contains("tesbit") -> {
                R.color.theme_tmtm
            }
            packageName.contains("examebit") -> {
                R.color.theme_tmtm
            }
            packageName.contains("joymemory") -> {
                R.color.theme_hanja
            }
            else -> {
                R.color.theme_wordbit
            }
        }

        val color = getColor(colorRes)
        // BlendModeColorFilter needs API 29, so older devices use the PorterDuff overload with the
        // same SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bgDrawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP);
        } else {
            bgDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        binding.btnOk.background = bgDrawable

        val etcMessage = getString(R.string.txt_all_permission_message)
        val highlightText = getString(R.string.txt_allow)
        val spannableString = SpannableStringBuilder(etcMessage)
        try {
            // If the highlight text is absent, indexOf returns -1, setSpan throws on the negative
            // start, and the catch leaves the title with its layout text.
            val startIdx = spannableString.indexOf(highlightText)
            val endIdx = startIdx + highlightText.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#10c599")),
                startIdx,
                endIdx,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.textTitle.setText(SpannableString.valueOf(spannableString))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on the main thread through the lifecycle scope, so the view updates below are made
        // on the UI thread.
        lifecycleScope.launch {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            binding.fieldBattery.visibility = if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // 샤오미 기기는 1초 후 다시 확인
            if(binding.fieldBattery.visibility == View.VISIBLE && Build.MANUFACTURER.uppercase() == "XIAOMI") {
                // Only the wait moves to IO. Execution resumes in the lifecycle scope before the
                // row is updated again.
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                binding.fieldBattery.visibility = if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            binding.fieldCall.visibility = if (ActivityCompat.checkSelfPermission(
                    this@CommonLockscreenPermissionActivity,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Below API 33 the notification row is always hidden, because POST_NOTIFICATIONS is
            // not a runtime permission there.
            binding.fieldNotification.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(
                        this@CommonLockscreenPermissionActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }

            binding.fieldOverlay.visibility = if (Settings.canDrawOverlays(this@CommonLockscreenPermissionActivity)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // This runs after all four rows are refreshed, so requestNextPermission sees the state
            // just read.
            if (isPermitStart) {
                requestNextPermission()
            }
            // The activity closes only when all four rows are hidden, whether or not the flow was
            // started. The bottom sheet alone does not end the screen.
            if (binding.fieldBattery.visibility != View.VISIBLE
                && binding.fieldCall.visibility != View.VISIBLE
                && binding.fieldNotification.visibility != View.VISIBLE
                && binding.fieldOverlay.visibility != View.VISIBLE) {
                CLog.d("finish")
                finish()
            }
        }

    }
}
