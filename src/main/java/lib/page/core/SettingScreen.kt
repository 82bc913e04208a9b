/*
 * Fills in and wires up a settings screen held in a view binding. The init block runs a fixed
 * sequence: it attaches throttled click handlers, reads a per-language banner configuration from
 * Firebase Remote Config, fills each settings row with an icon and text, and finally applies theme
 * colors. loadRemoteConfig is the only writer of the banner fields, and updateShortcutItem and the
 * shortcut click handler read them. This is why loadRemoteConfig must run before
 * setupShortcutItem. initItemStyles and updateShortcutItem are public, so callers can apply the
 * theme or the banner state again after construction.
 */
package lib.page.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.util.Locale
import lib.page.core.permissions.PermissionDialog
import lib.page.core.util.CLog
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.databinding.ActivitySettingBinding
import lib.wordbit.popup.LockPermissionPopup

class SettingScreen(
    val binding: ActivitySettingBinding
) {
    /**
     * Banner state starts hidden and empty and is replaced only when a BannerConfig is parsed.
     * showBanner controls whether the shortcut row is visible, iconUrl chooses its layout, and
     * bannerUrl is the link it opens.
     */
    private var showBanner = false
    private var bannerUrl = ""
    private var bannerText = ""
    private var iconUrl = ""
    /**
     * Assigned in loadRemoteConfig and stays null if getInstance throws there.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * setupShortcutItem calls updateShortcutItem, which reads the banner fields, so moving
     * loadRemoteConfig after it would show the row with its default, hidden state.
     */
    init {
        setupClickListeners()
        loadRemoteConfig() // 원격 설정 초기화
        setupBatteryItem() // 배터리 설정 항목
        setupOtherLanguagesItem() // 다른 언어 공부하기 항목
        setupShareItem() // 공유하기 항목
        setupFeedbackItem() // 피드백 항목
        setupPlaystoreItem() // 플레이스토어 항목
        setupTutorialItem() // 튜토리얼 항목
        setupShortcutItem() // 단축키 항목
        setupCallAlertItem() // 전화 알림 권한 항목
        initItemStyles()
    }

    // ★ 테마 적용
    fun initItemStyles() {
        // Styles the header and six rows: battery, other languages, share, feedback, Play Store
        // and tutorial. The shortcut and call-alert rows are not restyled here; the shortcut
        // underline color is set only once, in setupShortcutItem.
        ThemeResources.styleFlatTextView(binding.headerSupport)
        styleBatteryItem()          // 배터리 항목
        styleOtherLanguagesItem()   // 다른 언어 공부하기 항목
        styleShareItem()            // 공유하기 항목
        styleFeedbackItem()         // 피드백 항목
        stylePlaystoreItem()        // 플레이스토어 항목
        styleTutorialItem()
    }

    /**
     * Each style helper does the same three steps for one row: theme style on the root and title,
     * summary text color, and underline color.
     */
    private fun styleFeedbackItem() {
        ThemeResources.styleSettingItem(
            binding.itemFeedback.root,
            binding.itemFeedback.textItemSettingTitle
        )
        binding.itemFeedback.textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        binding.itemFeedback.underline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    private fun stylePlaystoreItem() {
        ThemeResources.styleSettingItem(
            binding.itemGoPlaystore.root,
            binding.itemGoPlaystore.textItemSettingTitle
        )
        binding.itemGoPlaystore.textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        binding.itemGoPlaystore.underline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    private fun styleOtherLanguagesItem() {
        ThemeResources.styleSettingItem(
            binding.itemOtherLanguages.root,
            binding.itemOtherLanguages.textItemSettingTitle
        )
        binding.itemOtherLanguages.textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        binding.itemOtherLanguages.underline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    private fun styleShareItem() {
        ThemeResources.styleSettingItem(
            binding.itemShare.root,
            binding.itemShare.textItemSettingTitle
        )
        binding.itemShare.textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        binding.itemShare.underline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    private fun styleTutorialItem() {
        ThemeResources.styleSettingItem(
            binding.itemTutorial.root,
            binding.itemTutorial.textItemSettingTitle
        )
        binding.itemTutorial.textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        binding.itemTutorial.underline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    private fun styleBatteryItem() {
        ThemeResources.styleSettingItem(
            binding.itemCautionBattery.root,
            binding.itemCautionBattery.textItemSettingTitle
        )
        binding.itemCautionBattery.textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
        binding.itemCautionBattery.underline.setBackgroundColor(ThemeResources.getDividerListColor())
    }

    fun updateShortcutItem() {
        // Visibility depends only on showBanner; whether any text or icon URL is present does not
        // affect it.
        if (showBanner) {
            binding.itemShortcut.root.visibility = View.VISIBLE
        } else {
            binding.itemShortcut.root.visibility = View.GONE
        }

        // 아이콘 URL이 있는 경우
        if (iconUrl != "") {
            // When an icon URL is given, the loaded image becomes the whole row's background. The
            // load is asynchronous, and a failed request uses the transparent drawable. Exceptions
            // thrown while the request is being set up are sent to Crashlytics rather than
            // crashing the screen.
            try {
                // Glide를 사용하여 비동기적으로 아이콘 이미지를 로드하여 단축키 항목 루트 뷰의 배경으로 설정합니다.
                Glide.with(binding.root.context)
                    .load(iconUrl)
                    .error(R.drawable.transparent)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            binding.itemShortcut.root.background = resource
                        }
                    })
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // The title and both icons are cleared immediately, not after the load, so the row
            // stays blank if the image never arrives.
            binding.itemShortcut.textItemSettingTitle.setText("")
            binding.itemShortcut.imageItemSettingIcon.visibility = View.GONE
            binding.itemShortcut.shortIcon.visibility = View.GONE
        } else {    // 아이콘 URL이 없는 경우
            // With no icon URL, the row shows the built-in shortcut icon with bannerText as its
            // title and no summary.
            binding.itemShortcut.shortIcon.setImageResource(R.drawable.icon_shortcut)
            binding.itemShortcut.shortIcon.visibility = View.VISIBLE
            binding.itemShortcut.imageItemSettingIcon.visibility = View.VISIBLE

            val bannerText = bannerText
            binding.itemShortcut.textItemSettingTitle.text = bannerText

            binding.itemShortcut.textItemSettingSummary.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        // 배터리 항목
        ViewExtensions.onThrottleClick(binding.itemCautionBattery.root) {
            // The handler does anything only when the row's context is an AppCompatActivity,
            // because the popups need its supportFragmentManager.
            if(it.context is androidx.appcompat.app.AppCompatActivity) {
                // Uppercasing with Locale.ROOT makes a manufacturer reported as "Xiaomi" match
                // "XIAOMI" whatever the device locale is.
                if (Build.MANUFACTURER.uppercase(Locale.ROOT) == "XIAOMI") {
                    LockPermissionPopup.show(
                        (it.context as AppCompatActivity).supportFragmentManager, Utils.LockPermissionStatus.STATUS_XIAOMI_OS,
                        object : LockPermissionPopup.Listener {
                            override fun onConfirmed() {
                                // The granted flag is stored as soon as the user confirms the
                                // popup, before the lock screen settings open, and does not depend
                                // on what the user then does there.
                                Prefs.putBoolean("lockscreen_permission_granted", true)
                                ScreenLockHelper.open(it.context)
                            }

                        }
                    )
                }else if (Build.MANUFACTURER.uppercase(Locale.ROOT) == "HUAWEI") {
                    LockPermissionPopup.show(
                        (it.context as AppCompatActivity).supportFragmentManager, Utils.LockPermissionStatus.STATUS_HUAWEI_OS,
                        object : LockPermissionPopup.Listener {
                            override fun onConfirmed() {
                                Prefs.putBoolean("lockscreen_permission_granted", true)
                                ScreenLockHelper.open(it.context)
                            }

                        }
                    )
                }else{
                    // On other manufacturers this opens the system request to exempt the app from
                    // battery optimization and hides the row right away, whatever the user
                    // answers.
                    val intent: Intent = Intent()
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:" + AppContext.getAppContext().packageName)
                    it.context.startActivity(intent)
                    it.visibility = View.GONE
                }
            }
        }

        // 다른 언어 공부하기 항목 클릭 리스너
        ViewExtensions.onThrottleClick(binding.itemOtherLanguages.root) {
            // Exceptions from reading the resource or starting the browser are swallowed, so a bad
            // URL or a missing handler just does nothing.
            try {
                val languageUrl =
                    AppContext.getAppContext().resources.getString(R.string.url_other_languages)
                val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(languageUrl))
                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.context.startActivity(intentUrl)
            } catch (ignored: Exception) {
            }
            // Makes the lambda end with Unit instead of the value of the try expression.
            Unit
        }

        // 공유하기 항목 클릭 리스너
        ViewExtensions.onThrottleClick(binding.itemShare.root) {
            // Shares a plain-text string resource through a system chooser whose title also comes
            // from resources.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                AppContext.getAppContext().resources.getString(R.string.google_url_3)
            )

            it.context.startActivity(
                Intent.createChooser(
                    intent, AppContext.getAppContext().resources.getString(
                        R.string.select_app_for_share
                    )
                )
            )
        }

        // 피드백 항목 클릭 리스너
        ViewExtensions.onThrottleClick(binding.itemFeedback.root) {
            // Unlike the other-languages handler, this launch has no try block.
            val voiceCustomerUrl =
                AppContext.getAppContext().resources.getString(R.string.url_voice_of_customer)
            val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(voiceCustomerUrl))
            intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.context.startActivity(intentUrl)
        }

        // 단축키 항목 클릭 리스너
        ViewExtensions.onThrottleClick(binding.itemShortcut.root) {
            // bannerUrl is read when the click happens, so it reflects the last loadRemoteConfig;
            // an empty URL makes the click do nothing.
            if (bannerUrl != "") {
                val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl))
                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.context.startActivity(intentUrl)
            }
        }

        // Google Play 항목 클릭 리스너
        ViewExtensions.onThrottleClick(binding.itemGoPlaystore.root) {
            val marketUrl = AppContext.getAppContext().resources.getString(R.string.google_url_5)
            val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
            intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.context.startActivity(intentUrl)
        }

        ViewExtensions.onThrottleClick(binding.itemTutorial.root) {
            // Opening the tutorial is left to the shared AppGraph.
            AppGraph.shared.openTutorial()
        }
    }

    private fun setupBatteryItem() {
        // The warning icon is set first; the branches below decide the texts and whether the row
        // is visible.
        binding.itemCautionBattery.imageItemSettingIcon.setImageResource(R.drawable.setting_warning)

        // 제조사와 배터리 최적화 상태에 따라 항목 내용 및 숨김 여부 결정
        if (Build.MANUFACTURER.uppercase(Locale.ROOT) == "XIAOMI" ||
            Build.MANUFACTURER.uppercase(Locale.ROOT) == "HUAWEI") {
            val settingItemTitle =
                binding.root.context.getString(R.string.txt_use_right_app,binding.root.context.getString(R.string.app_short_name))
            binding.itemCautionBattery.textItemSettingTitle.setText(settingItemTitle)
            binding.itemCautionBattery.textItemSettingSummary.setText(R.string.txt_click_to_grant_permission)
        } else {
            val powerManager =
                AppContext.getAppContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            // On other devices, a row whose app is already exempt from battery optimization is
            // hidden, since the request it leads to would be pointless.
            if (powerManager.isIgnoringBatteryOptimizations(AppContext.getAppContext().packageName)
            ) {
                binding.itemCautionBattery.root.visibility = View.GONE
            } else {
                val languageUrl =
                    AppContext.getAppContext().resources.getString(R.string.url_other_languages)
                // Showing the battery caution also depends on url_other_languages being non-empty.
                // For example, an empty resource hides this row even when the app is still
                // battery-optimized.
                if (!TextUtils.isEmpty(languageUrl)) {
                    binding.itemCautionBattery.imageItemSettingIcon.setImageResource(R.drawable.setting_warning)
                    binding.itemCautionBattery.textItemSettingTitle.setText(R.string.caution_batter_01)
                    binding.itemCautionBattery.textItemSettingSummary.setText(R.string.caution_batter_02)
                } else {
                    binding.itemCautionBattery.root.visibility = View.GONE
                }
            }
        }
    }

    private fun setupOtherLanguagesItem() {
        // The same non-empty check as the other-languages click handler; an empty resource hides
        // the row, so the swallowed launch is never reached.
        val languageUrl = AppContext.getAppContext().resources.getString(R.string.url_other_languages)
        if(!TextUtils.isEmpty(languageUrl)) {
            binding.itemOtherLanguages.imageItemSettingIcon.setImageResource(R.drawable.setting_otherlanguages)
            binding.itemOtherLanguages.textItemSettingTitle.setText(R.string.title_other_language)
            binding.itemOtherLanguages.textItemSettingSummary.setText(R.string.des_other_language)
        } else {
            binding.itemOtherLanguages.root.visibility = View.GONE
        }
    }

    private fun setupShareItem() {
        binding.itemShare.imageItemSettingIcon.setImageResource(R.drawable.setting_share)
        binding.itemShare.textItemSettingTitle.setText(R.string.title_share)
        binding.itemShare.textItemSettingSummary.setText(R.string.des_share)
    }

    private fun setupFeedbackItem() {
        binding.itemFeedback.imageItemSettingIcon.setImageResource(R.drawable.setting_send)
        binding.itemFeedback.textItemSettingTitle.setText(R.string.title_voice_of_customer)
        binding.itemFeedback.textItemSettingSummary.setText(R.string.des_voice_of_customer)
    }

    private fun setupShortcutItem() {
        // The row starts GONE, and updateShortcutItem then sets its visibility from showBanner, so
        // it stays hidden only when the banner is off.
        binding.itemShortcut.underline.setBackgroundColor(ThemeResources.getDividerListColor())
        binding.itemShortcut.root.visibility = View.GONE
        updateShortcutItem()
    }

    private fun setupPlaystoreItem() {
        binding.itemGoPlaystore.imageItemSettingIcon.setImageResource(R.drawable.setting_rating)
        binding.itemGoPlaystore.textItemSettingTitle.setText(R.string.setting_go_google_play_title)
        binding.itemGoPlaystore.textItemSettingSummary.setText(R.string.setting_go_google_play_description)
    }

    private fun setupTutorialItem() {
        binding.itemTutorial.imageItemSettingIcon.setImageResource(R.drawable.setting_tutorial)
        binding.itemTutorial.textItemSettingTitle.setText(R.string.title_guide)
        // The tutorial row has a title only; its summary view is hidden.
        binding.itemTutorial.textItemSettingSummary.visibility = View.GONE
    }

    private fun setupCallAlertItem() {
        // The call-alert row sets up its own click handler here instead of in setupClickListeners.
        binding.itemCallAlert.imageItemSettingIcon.setImageResource(R.drawable.ic_call_permission)
        binding.itemCallAlert.textItemSettingTitle.setText(R.string.title_call_permission)
        binding.itemCallAlert.textItemSettingSummary.setText(R.string.sub_title_call_permission)

        ViewExtensions.onThrottleClick(binding.itemCallAlert.root) {
            (binding.root.context as BaseActivity).checkPhoneStatePermission(object: PermissionDialog.PermissionListener {
                override fun onGranted() {
                    // The row disappears once permission is granted. A denial is only logged, so
                    // the row stays and can be tapped again.
                    binding.itemCallAlert.root.visibility = View.GONE
                }

                override fun onDenied() {
                    CLog.d("GHLEESET","onDenied")
                }

            })
        }
    }

    private fun loadRemoteConfig() { // 파이어베이스에서 원격 설정 가져옴
        try {
            // Firebase 설정
            remoteConfig = FirebaseRemoteConfig.getInstance()
            // Builds settings with the library defaults; nothing is customized.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
            remoteConfig!!.setConfigSettingsAsync(configSettings)

            // fetchAndActivate returns a Task that is not awaited here. The getString right after
            // therefore reads the values that are already active, possibly from an earlier launch.
            // A key with no value gives "", which Gson parses to null, so the else branch turns
            // the banner off.
            remoteConfig!!.fetchAndActivate()
            val bannerConfigure =
                remoteConfig!!.getString(AppGraph.shared.prefs().languageCode() + "_banner") // 배너 설정 값 가져오기
            CLog.d("gmldus", "bannerConfigure    " + bannerConfigure.length)
            // adConfig 설정 값
            val adConfig = Gson().fromJson<BannerConfig?>(
                bannerConfigure,
                BannerConfig::class.java
            )
            if (adConfig != null) {
                CLog.d(
                    "gmldus",
                    "adConfig != null    adConfig.is_show_banner   " + adConfig.isShowBanner + "   bannerText    " + bannerText + "    bannerUrl    " + bannerUrl
                )
                // The parsed config overwrites all four banner fields together.
                showBanner = adConfig.isShowBanner // 배너 표시 여부
                bannerText = adConfig.bannerText // 배너 텍스트
                bannerUrl = adConfig.bannerUrl // 배너 URL
                iconUrl = adConfig.iconUrl // 아이콘 URL
            } else {
                CLog.d("gmldus", "adConfig = null")
                showBanner = false
            }
        } catch (e: java.lang.Exception) {
            CLog.d("gmldus", "e   :::   $e")
            showBanner = false
        }
    }
}
