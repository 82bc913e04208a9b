/*
 * Fills the pronunciation, overlay, others and app-info sections of the settings screen from one
 * ActivitySettingBinding. Each class does all its work in init. Constructing it with the binding
 * styles the headers, fills each row with an icon and title, sets current values from UserSettings
 * or Prefs, and attaches throttled click handlers. The handlers write each choice straight back to
 * storage. GeneralSub is only another name for SettingViewController.
 */
package lib.page.core

import android.view.View
import lib.page.core.util.ViewExtensions.onThrottleClick
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.ActivitySettingBinding
import lib.wordbit.databinding.ItemSettingRadioBinding
import lib.wordbit.overlay.TimeSettings
import lib.wordbit.overlay.UsingTimeSettingDialog
import lib.wordbit.setting.fill

/** The general and notification rows. */
typealias GeneralSub = SettingViewController

/** The pronunciation rows: the speech engine, automatic speech and the content-click choice. */
class PronunciationSub(val binding: ActivitySettingBinding) {
    init {
        binding.headerPronunciation.setText(R.string.header_pronunciation)
        ThemeResources.styleHeader(binding.headerPronunciation)
        binding.itemTtsSetting.fill(R.drawable.setting_send, R.string.title_tts_setting)
        // The two engine rows form a radio pair driven by the single isWebTts flag, so exactly one
        // starts checked.
        radio(binding.itemTtsSystem, R.string.title_tts_system, !UserSettings.isWebTts())
        radio(binding.itemTtsWeb, R.string.title_tts_web, UserSettings.isWebTts())
        binding.itemAutoTts.fill(R.drawable.setting_nextword, R.string.title_auto_tts)
        binding.itemAutoTts.checkItemSettingToggle.visibility = View.VISIBLE
        binding.itemAutoTts.checkItemSettingToggle.isChecked = UserSettings.isAutoTts()
        // The flip reads the toggle's shown state rather than storage, then saves the new value,
        // so a tap anywhere on the row switches it.
        binding.itemAutoTts.root.onThrottleClick {
            val on = !binding.itemAutoTts.checkItemSettingToggle.isChecked
            binding.itemAutoTts.checkItemSettingToggle.isChecked = on
            UserSettings.setAutoTts(on)
        }
        binding.itemChoiceVoice.fill(R.drawable.setting_send, R.string.title_choice_voice)
        binding.itemInstallTts.fill(R.drawable.setting_send, R.string.title_install_tts)
        binding.itemStressMarkNSyllable.fill(R.drawable.setting_fontsize, R.string.title_stress_mark)
        // This instance only supplies the row's title; each click builds and shows a fresh dialog.
        val dialog = ContentClickDialog()
        binding.itemContentClick.fill(R.drawable.setting_fontsize, dialog.getTitleResId())
        binding.itemContentClick.root.onThrottleClick {
            ContentClickDialog().apply {
                setListener(object : ContentClickDialog.OnItemSelectedListener {
                    override fun onSelected(selectedKey: String?, selectedTitle: String?) {
                        // Any key other than "symbol", null included, stores false.
                        Prefs.putBoolean(SYMBOL_STYLE, selectedKey == "symbol")
                    }
                })
            }.show()
        }
    }

    private fun radio(row: ItemSettingRadioBinding, title: Int, checked: Boolean) {
        row.textItemSettingTitle.setText(title)
        row.textItemSettingTitle.setTextColor(ThemeResources.getSettingItemTitleColor())
        row.radioItemSetting.setButtonDrawable(ThemeResources.getRadioButtonIcon())
        row.radioItemSetting.isChecked = checked
        row.root.onThrottleClick {
            // The tapped row is compared by identity: the web row turns web TTS on and the system
            // row turns it off. Both radios are then re-read from the stored flag, so they never
            // show the same state.
            UserSettings.setWebTts(row === binding.itemTtsWeb)
            binding.itemTtsSystem.radioItemSetting.isChecked = !UserSettings.isWebTts()
            binding.itemTtsWeb.radioItemSetting.isChecked = UserSettings.isWebTts()
        }
    }

    companion object {
        /** The key DisplayPrefs.prefersSymbolStyle reads. */
        const val SYMBOL_STYLE = "SYMBOL_STYLE"
    }
}

/** The overlay row and the other rows. */
class OthersSub(val binding: ActivitySettingBinding) {
    init {
        binding.headerOverlay.setText(R.string.header_overlay)
        ThemeResources.styleHeader(binding.headerOverlay)
        binding.itemOverlaySetting.fill(R.drawable.setting_theme, R.string.title_overlay_setting)
        binding.itemOverlaySetting.textItemSettingSummary.visibility = View.VISIBLE
        // The summary shows the saved minutes, falling back to the dialog's default minutes when
        // nothing is saved.
        binding.itemOverlaySetting.textItemSettingSummary.text =
            TimeSettings.getSummary(Prefs.getInt(TimeSettings.KEY_TIME, UsingTimeSettingDialog.getDefaultMinutes()))
        binding.itemOverlaySetting.root.onThrottleClick {
            UsingTimeSettingDialog(it.context).apply {
                // On dismiss the summary is rebuilt from the minutes the dialog hands back,
                // converted to Int.
                setOnDismiss { minutes -> binding.itemOverlaySetting.textItemSettingSummary.text = TimeSettings.getSummary(minutes.toInt()) }
            }.show()
        }
        binding.headerOthers.setText(R.string.header_others)
        ThemeResources.styleHeader(binding.headerOthers)
        binding.itemOffApp.fill(R.drawable.setting_warning, R.string.title_off_app)
        binding.itemOffForAlarm.fill(R.drawable.ic_alarm_color, R.string.title_off_for_alarm)
        // This row, like the backup and sync rows, also gets a description line under its title.
        binding.itemPincodeSetting.fill(R.drawable.setting_warning, R.string.title_pincode_setting, R.string.des_pincode_setting)
        binding.itemDeleteHistory.fill(R.drawable.setting_warning, R.string.title_delete_history)
        binding.itemGoogleBackup.fill(R.drawable.setting_send, R.string.title_google_backup, R.string.des_google_backup)
        binding.itemGoogleSync.fill(R.drawable.setting_send, R.string.title_google_sync, R.string.des_google_sync)
        binding.itemFavorite.fill(R.drawable.category_bookmark_icon, R.string.favorite_text)
        binding.itemWrongAnswers.fill(R.drawable.category_dontknow_icon, R.string.title_wrong_answers)
    }
}

/** The app's name and version. */
class AppInfoSub(val binding: ActivitySettingBinding) {
    init {
        binding.headerAppInfo.setText(R.string.header_app_info)
        ThemeResources.styleHeader(binding.headerAppInfo)
        binding.itemAppInfo.fill(R.drawable.icon_shortcut, R.string.app_short_name)
        // The version text is read from this app's own installed package info each time the
        // section is built.
        val context = binding.root.context
        binding.itemAppInfo.textItemSettingSummary.text =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
