/*
 * Lists the user's memos of the kind named by the intent's "type" extra in one padded text view
 * added to the bound layout's root, one memo per line, or shows the memo_empty text when there are
 * none.
 */
package lib.wordbit.userdelivery

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import lib.page.core.user.UserRepository
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.databinding.ActivityMemoDeliveryBinding

/** The user's memos of one kind (extra "type"). */
class MemoDeliveryActivity : LockScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMemoDeliveryBinding = DataBindingUtil.setContentView(this, R.layout.activity_memo_delivery)
        // A missing "type" extra is looked up as the empty string instead of stopping the screen.
        val memos = UserRepository.getInstance().getCount(intent.getStringExtra("type") ?: "")
        (binding.root as ViewGroup).addView(TextView(this).apply {
            text = if (memos.isEmpty()) getString(R.string.memo_empty) else memos.joinToString("\n")
            setPadding(48, 48, 48, 48)
        })
    }
}
