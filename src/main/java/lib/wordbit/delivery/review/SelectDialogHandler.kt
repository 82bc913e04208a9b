/*
 * Handles the review selection dialog's result by index: the settings id opens the delivery
 * settings dialog, the interval id reloads the interval list, and any other id loads that type
 * list. The loads run on the IO dispatcher in the activity's lifecycle scope, and selectDialog is
 * reset to null on every path.
 */
package lib.wordbit.delivery.review

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.page.core.util.ToastUtil
import lib.wordbit.R
import lib.wordbit.data.user.ReviewModes
import lib.wordbit.setting.others.DialogDeliverySetting

class SelectDialogHandler(
    private val activity: ReviewActivity
) : (Int?, Int) -> Unit {
    /**
     * A null index just clears selectDialog; count is read only for plain review modes.
     */
    override fun invoke(index: Int?, count: Int) {
        // A null index skips all handling and falls through to the reset below.
        if (index != null) {
            when (index) {
                ReviewModes.reviewMode.settingsId() -> {
                    DialogDeliverySetting().show(activity.supportFragmentManager, "DialogSettingReview")
                }
                ReviewModes.reviewMode.intervalId() -> {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.viewModel.loadIntervalList(false)
                    }
                }
                else -> {
                    // An empty selection is only opened for the "all" mode
                    if (count != 0 || index == ReviewModes.reviewMode.allId()) {
                        // Example: a count of 0 with the all mode's id still loads, while a count
                        // of 0 with any other type id shows the toast.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.viewModel.loadTypeList(index)
                        }
                    } else {
                        activity.getString(R.string.review_empty_message).run {
                            ToastUtil.message(this, Toast.LENGTH_SHORT)
                        }
                        // Cleared here because the return below skips the final reset.
                        activity.selectDialog = null
                        return
                    }
                }
            }
        }
        activity.selectDialog = null
    }
}
