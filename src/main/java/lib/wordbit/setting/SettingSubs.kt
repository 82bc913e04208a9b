/*
 * Sets up sections of the settings screen on one shared ActivitySettingBinding. fill themes a
 * generic row. Each Sub class fills its section in init, so building the object is all a caller
 * needs to do. LearnInfoSub also offers update methods to refresh its counts later. SelectModeSub
 * rereads the stored mode each time its dialog closes.
 */
package lib.wordbit.setting

import android.view.View
import lib.page.core.BaseActivity
import lib.page.core.ModeChangeDialog
import lib.page.core.QuizModeDialog
import lib.page.core.util.ViewExtensions.onThrottleClick
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.ActivitySettingBinding
import lib.wordbit.databinding.ItemSettingBinding

/** Fills a settings row with its icon, title and summary and themes it. */
fun ItemSettingBinding.fill(icon: Int, title: Int, summary: Int? = null) {
    imageItemSettingIcon.setImageResource(icon)
    textItemSettingTitle.setText(title)
    // When a summary is given, only its text is set; the line's visibility is left unchanged.
    if (summary == null) textItemSettingSummary.visibility = View.GONE else textItemSettingSummary.setText(summary)
    ThemeResources.styleSettingItem(root, textItemSettingTitle)
    textItemSettingSummary.setTextColor(ThemeResources.getSettingItemSummaryColor())
    underline.setBackgroundColor(ThemeResources.getDividerListColor())
}

/** The delivery section: the review deliveries, the weather and the memo rows. */
class DeliverySub(val binding: ActivitySettingBinding) {
    init {
        binding.headerDelivery.setText(R.string.header_delivery)
        ThemeResources.styleHeader(binding.headerDelivery)
        // Both review rows use the same icon. The weather and memo rows pass no summary, so their
        // summary lines are hidden.
        binding.itemReviewSetting.fill(R.drawable.ic_review_setting, R.string.title_review_setting, R.string.des_review_setting)
        binding.itemReviewReceiveSetting.fill(R.drawable.ic_review_setting, R.string.title_review_receive_setting, R.string.des_review_receive_setting)
        binding.itemWeatherSetting.fill(R.drawable.setting_theme, R.string.title_weather_setting)
        binding.itemMemo.fill(R.drawable.setting_send, R.string.title_memo)
    }
}

/** Today's learning count and the counts of the learn levels. */
class LearnInfoSub(val binding: ActivitySettingBinding) {
    /**
     * Taken from the root view and used to format the count strings.
     */
    private val context = binding.root.context

    init {
        // The counts are filled once here. Callers call the two update methods to refresh them
        // after a change.
        updateLearnCount()
        updateLearnLevelCount()
    }

    fun updateLearnCount() {
        // The count is a format argument. For example, a count of 5 is formatted into
        // learn_info_today.
        binding.fieldLearnInfo.textTodayCount.text = context.getString(R.string.learn_info_today, LearningSettings.getTodayCount())
    }

    fun updateLearnLevelCount() {
        binding.fieldLearnInfo.run {
            // Unknown and uncertain counts come from level counts. The favourite count comes from
            // getBookmarkCount instead of a level id.
            textUnknownCount.text = context.getString(R.string.learn_info_unknown, LearnLevelStore.getLevelCount(SettingActivity.UNKNOWN))
            textUncertainCount.text = context.getString(R.string.learn_info_uncertain, LearnLevelStore.getLevelCount(SettingActivity.UNCERTAIN))
            textFavoriteCount.text = context.getString(R.string.learn_info_favorite, LearnLevelStore.getBookmarkCount())
        }
    }
}

/** The study-mode row: opens ModeChangeDialog, and QuizModeDialog when the quiz is chosen. */
class SelectModeSub(val binding: ActivitySettingBinding) {
    /**
     * The position in this list indexes R.array.titles_study_mode in showMode. For example, "quiz"
     * at index 2 picks the third title, so both must keep the same order.
     */
    private val modes = listOf("study", "cover", "quiz", "random")

    init {
        binding.headerSelectMode.setText(R.string.title_select_mode)
        ThemeResources.styleHeader(binding.headerSelectMode)
        binding.itemSelectMode.textItemSettingTitle.setText(R.string.title_select_mode)
        binding.itemSelectMode.textItemSettingTitle.setTextColor(ThemeResources.getSettingItemTitleColor())
        showMode()
        binding.itemSelectMode.root.onThrottleClick {
            // Assumes the row's context is a BaseActivity; any other context throws
            // ClassCastException.
            val activity = it.context as BaseActivity
            val dialog = ModeChangeDialog(activity)
            dialog.setOnDismissListener {
                showMode()
                // The quiz dialog opens only when both checks pass: the dialog's chosen mode is
                // QUIZ, and the stored mode now reads "quiz".
                if (dialog.mode == ModeChangeDialog.Mode.QUIZ && UserSettings.getMode() == "quiz") QuizModeDialog(activity).show()
            }
            dialog.show()
        }
    }

    private fun showMode() {
        val index = modes.indexOf(UserSettings.getMode())
        val names = binding.root.resources.getStringArray(R.array.titles_study_mode)
        // A stored mode missing from the list gives index -1, which leaves the summary empty.
        binding.itemSelectMode.textItemSettingSummary.text = if (index >= 0) names[index] else ""
    }
}
