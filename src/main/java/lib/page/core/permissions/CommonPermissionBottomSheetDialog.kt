/*
 * Shows a non-cancelable bottom sheet that walks the user through notification, phone-state and
 * battery-optimization permissions one at a time, then the draw-over-other-apps permission.
 * onCreateView builds requestList from the permissions not yet granted, in the order notification,
 * phone, battery. The OK button and each onResume drive the chain: checkMoreList drops entries
 * granted meanwhile, and requestAction asks for the first remaining entry and removes it. Once the
 * list is empty, the overlay settings screen is opened, and the sheet dismisses itself when the
 * overlay permission is granted and nothing else is pending.
 */
package lib.page.core.permissions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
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
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.AppContext
import lib.page.core.PermissionRequester
import lib.page.core.PermissionResultListener
import lib.page.core.R
import lib.page.core.databinding.DialogBottomSheetPermissionBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions
import java.util.Locale

class CommonPermissionBottomSheetDialog: BaseCoreBottomSheetDialog() {
    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws outside that window.
     */
    var _binding: DialogBottomSheetPermissionBinding? = null
    val binding get() = _binding!!

    /**
     * Read from arguments in onCreateView. When true, listUp leaves requestList empty, so
     * requestAction goes straight to the overlay request.
     */
    var reqOnlyOverlay = false
    /**
     * Read from arguments in onCreateView. When false, onResume never continues the chain by
     * itself, and only the OK button advances it.
     */
    var autoStartEnable = true

    /**
     * ViewExtensions.onThrottleClick is used to attach the OK handler.
     */
    private fun setClickListener() {
        with(binding) {
            with(ViewExtensions) {
                btnOk.onThrottleClick {
                    // Rebuilding the list before requestAction restarts the chain from the first
                    // missing permission, even if earlier requests already consumed entries.
                    // Setting isAutoStart lets later onResume calls continue with the next entry.
                    isAutoStart = true
                    listUp()
                    requestAction()
                }
            }
        }
    }

    /**
     * Suspends rather than blocking because, for one manufacturer, it waits one second before
     * reading the battery-optimization state.
     */
    private suspend fun checkMoreList() {
        val mActivity = activity ?: return  // null이면 바로 종료
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 알림 권한 체크
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                requestList.remove(CONST_NOTI)
            }
        }
        //전화 권한 체크
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestList.remove(CONST_PHONE)
        }
        val pm = mActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // 샤오미 폰 딜레이 추가
        val mCompanyName = Build.MANUFACTURER.uppercase(Locale.ROOT)
        if (mCompanyName == "XIAOMI") {
            withContext(Dispatchers.IO) {
                delay(1000)
            }
        }
        // 백그라운드 체크
        if (pm.isIgnoringBatteryOptimizations(mActivity.packageName)) {
            requestList.remove(CONST_BATTERY)
        }
        // An empty list here means every request has been consumed or granted. Auto-start stops,
        // and the list is rebuilt from the live state, so entries that are still denied reappear
        // and the OK button must be pressed to retry them. Example: after the battery screen
        // returns with the app still optimized, the list goes from [] to [battery], and
        // isAutoStart becomes false.
        if (requestList.isEmpty()) {
            isAutoStart = false
            listUp()
        }
    }

    /**
     * Clears and refills requestList from the current grant state. The order of the checks below
     * fixes the order in which requestAction asks: notification first, then phone, then battery.
     */
    private fun listUp() {
        if (reqOnlyOverlay) return // 오버레이만 체크하는 경우 무시
        val mActivity = activity ?: return
        requestList.clear()
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The notification permission is only checked from API 33 on, so below that it is
            // never added.
            requestList.add(CONST_NOTI)
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestList.add(CONST_PHONE)
        }
        val pm = mActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!pm.isIgnoringBatteryOptimizations(mActivity.packageName)) {
            requestList.add(CONST_BATTERY)
        }
    }

    var isAutoStart = false
    /**
     * Holds the CONST_* tags still to be requested. It is shared by listUp, checkMoreList,
     * requestAction and onResume.
     */
    val requestList = mutableListOf<String>()

    val CONST_BATTERY = "battery"
    val CONST_NOTI = "noti"
    val CONST_PHONE = "phone"
    val CONST_OVERLAY = "overlay"

    /**
     * Handles only the first pending entry per call, and the next entry waits for the following
     * onResume or click. Example: with [noti, phone], this asks for notifications and leaves
     * [phone].
     */
    private fun requestAction() {
        if (requestList.isNotEmpty()) {
            val mActivity = activity ?: return
            try {
                val action = requestList.first()
                when (action) {
                    CONST_NOTI -> {
                        requestNotiPermission()
                    }

                    CONST_PHONE -> {
                        requestCallPermission()
                    }

                    CONST_BATTERY -> {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:" + mActivity.packageName)
                        startActivity(intent)
                        requestList.remove(CONST_BATTERY)
                    }
                }
                // The entry is removed whether or not the user grants it. Denied entries come back
                // only when listUp runs again.
                requestList.remove(action)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure is recorded, and the entry stays at the head of the list for the next
                // attempt.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            requestOverlay()  // 모든 권한이 완료, 오버레이만 남아있어서 오버레이 권한 처리
        }
    }

    /**
     * If the system says a rationale should be shown, this opens the app details settings screen
     * after a 500 ms delay. Otherwise it asks through PermissionRequester and only logs the
     * outcome.
     */
    private fun requestCallPermission() {
        val mActivity = activity ?: return
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            try {
                // Launched in the activity's lifecycleScope, so the delayed start is tied to the
                // activity rather than to this dialog's lifecycle.
                mActivity.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        delay(500)
                    }
                    EventLogger.sendEventLog("click_ok_call_permission")
                    val intent =
                        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts(
                                "package",
                                AppContext.getContext().packageName,
                                null
                            )
                        )
                    mActivity.startActivity(intent)
                }
            } catch (e: Exception) {
                // Fallback that opens the same settings screen at once if launching the coroutine
                // throws.
                mActivity.startActivity(
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", AppContext.getContext().packageName, null)
                    )
                )
            }
        } else {
            PermissionRequester.create().setPermissions(Manifest.permission.READ_PHONE_STATE).setPermissionListener(object : PermissionResultListener {
                override fun onGranted() {
                    EventLogger.sendEventLog("permission_phone_granted")

                }

                override fun onDenied(deniedList: List<String>) {
                    EventLogger.sendEventLog("permission_phone_denied")
                }
            }).check()
        }
    }

    /**
     * Follows the same split as requestCallPermission. When a rationale is due, it sends the user
     * to the app's notification settings on API 26+ or to the app details screen below that.
     * Otherwise it asks through PermissionRequester.
     */
    private fun requestNotiPermission() {
        val mActivity = activity ?: return
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.POST_NOTIFICATIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.packageName)
                mActivity.startActivity(intent)
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + mActivity.packageName))
                mActivity.startActivity(intent)
            }

        } else {
            PermissionRequester.create().setPermissions(Manifest.permission.POST_NOTIFICATIONS).setPermissionListener(object : PermissionResultListener {
                override fun onGranted() {
                    EventLogger.sendEventLog("permission_noti_granted")
                }

                override fun onDenied(deniedList: List<String>) {
                    EventLogger.sendEventLog("permission_noti_denied")
                }
            }).check()
        }
    }

    /**
     * Opens the overlay settings screen. If AppContext.targetActivity is set, it also polls for
     * the grant in the background.
     */
    private fun requestOverlay() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity?.packageName)
        )
        startActivity(intent)
        if (AppContext.targetActivity != null) {
            try {
                // 오버레이 권한이 허용될 때까지 최대 20초 동안 확인
                lifecycleScope.launch(Dispatchers.IO) {
                    // Polls once a second for at most 20 checks, about 20 seconds. Example: if the
                    // user grants after 3.5 s, the checks at 0, 1, 2 and 3 s fail, and the check
                    // at 4 s ends the loop.
                    var retryCount = 0
                    while (!Settings.canDrawOverlays(activity) && retryCount < 20) {
                        CLog.d("Loop Loop")
                        delay(1000)
                        retryCount += 1
                    }
                    if (Settings.canDrawOverlays(activity)) {
                        // Dismissing and starting the activity have to run on the main thread, so
                        // this switches from the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            dismiss()
                            Intent(activity, AppContext.targetActivity).apply {
                                // CLEAR_TOP brings an existing instance of the target activity
                                // forward, finishing any activities above it in its task.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(this)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A single slot: addDismissListener replaces any earlier listener rather than adding to it.
     */
    var dismissListener: (() -> Unit)? = null

    fun addDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding with the view keeps the fragment from holding a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomSheetPermissionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.textAppName.text = getString(R.string.app_name)
        binding.imgAppIcon.setImageResource(R.drawable.ic_launcher)
        // The defaults match those of newInstance, so a dialog created without arguments behaves
        // like newInstance().
        reqOnlyOverlay = arguments?.getBoolean(REQ_ONLY_OVERLAY, false) ?: false
        autoStartEnable = arguments?.getBoolean(AUTO_START, true) ?: true
        isCancelable = false
        setClickListener()
        // Builds the initial list before the first onResume prunes it.
        listUp()

        try {
            val currentApp = requireActivity().packageName
            val drawable = ContextCompat.getDrawable(requireActivity(),
                R.drawable.bg_rounded_12
            )
            // The branches are checked in order, and the first package-name substring that matches
            // picks the button tint. Any package matching none of them gets theme_wordbit.
            val colorResId =
                if (currentApp.contains("wordbit")) {
                    R.color.theme_wordbit
                } else if (currentApp.contains("bitbible") || currentApp.contains("dydbook") || currentApp.contains(
                        "quickquran"
                    ) || currentApp.contains("quicktanakh")
                ) {
                    R.color.theme_wordbit
                } else if (currentApp.contains("yessi")) {
                    R.color.theme_yessi
                } else if (currentApp.contains("tmtm") || currentApp.contains("tesbit") || currentApp.contains(
                        "examebit"
                    )
                ) {
                    R.color.theme_tmtm
                } else if (currentApp.contains("joymemory")) {
                    R.color.theme_hanja
                } else {
                    R.color.theme_wordbit
                }
            val color = requireActivity().getColor(colorResId)
            // BlendModeColorFilter exists only from API 29. Older versions use the PorterDuff
            // overload with the same SRC_ATOP mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable?.colorFilter =
                    BlendModeColorFilter(
                        color,
                        BlendMode.SRC_ATOP
                    )
            } else {
                drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            binding.btnOk.background = drawable
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * Runs after every return to the dialog, including coming back from a settings screen or
     * permission prompt, so this is where the chain continues.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            checkMoreList()
            // Pending items switch the sheet to the deny message. Otherwise it shows the overlay
            // description.
            if (requestList.isNotEmpty()) {
                binding.textTitle.text =
                    getString(R.string.txt_permission_deny_message)
                binding.fieldImage.visibility = View.GONE
            } else {
                binding.imgAlert.visibility = View.GONE
                binding.textTitle.text =
                    getString(R.string.txt_overlay_popup_desc)
                binding.fieldImage.visibility = View.VISIBLE

                val originalText = getString(R.string.txt_overlay_popup_desc)
                val requiredLabel = getString(R.string.txt_require_span)
                val builder = SpannableStringBuilder(originalText)
                try {
                    // indexOf returns -1 if the label is missing, and setSpan then throws. The
                    // catch keeps the plain text already set. Example: start 10 with a 4-character
                    // label gives end 14, so those characters turn grey at 75% size.
                    val start = builder.indexOf(requiredLabel)
                    val end = start + requiredLabel.length
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(RelativeSizeSpan(0.75f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.textTitle.text = SpannableString.valueOf(builder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The sheet closes itself only when the overlay permission is granted and no other
            // permission is pending.
            if (Settings.canDrawOverlays(activity) && requestList.isEmpty()) {
                dismiss()
                return@launch
            }
            // Continues the chain automatically only after the OK button has started it, and only
            // if the caller allowed auto-start.
            if (isAutoStart && autoStartEnable) {
                requestAction()
            }
        }
    }

    @Suppress("PropertyName")
    companion object {
        private const val REQ_ONLY_OVERLAY = "reqOnlyOverlay"
        private const val AUTO_START = "autoStart"

        fun getAutoStartKey(): String {
            return AUTO_START
        }
        fun getReqOnlyOverlayKey(): String {
            return REQ_ONLY_OVERLAY
        }
        /**
         * Stores both flags in the arguments Bundle, which onCreateView reads back under the same
         * keys.
         */
        fun newInstance(reqOnlyOverlay: Boolean = false, autoStart: Boolean = true): CommonPermissionBottomSheetDialog {
            val args = Bundle()
            val instance = CommonPermissionBottomSheetDialog()
            args.putBoolean(getReqOnlyOverlayKey(), reqOnlyOverlay)
            args.putBoolean(getAutoStartKey(), autoStart)
            instance.arguments = args
            return instance
        }
    }
}
