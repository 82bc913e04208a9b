/*
 * Shows the review-notification settings layout through data binding. The returned binding is not
 * kept, so this activity sets nothing on the views itself.
 */
package lib.wordbit.setting.noti

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import lib.wordbit.R
import lib.wordbit.databinding.ActivityReviewNotifySettingBinding

/** The review-notification settings screen. */
class NotiReviewSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the activity's content in one step.
        DataBindingUtil.setContentView<ActivityReviewNotifySettingBinding>(this, R.layout.activity_review_notify_setting)
    }
}
