/*
 * Builds a memo editor in code under the bound layout's root: a text field above a save button,
 * for the kind named by the "type" extra. A tap on save writes the text to the user repository
 * first. It then returns the same kind and text to the caller as a UserContent under
 * "user_content" with RESULT_OK, and closes the screen.
 */
package lib.wordbit.userdelivery

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import lib.page.core.UserContent
import lib.page.core.user.UserRepository
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.databinding.ActivityUserEditBinding

/** Writes a memo of one kind (extra "type"); saving returns it as "user_content". */
class UserEditActivity : LockScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUserEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit)
        // A missing extra becomes the empty string, and the memo is saved and returned under that
        // kind.
        val type = intent.getStringExtra("type") ?: ""
        val edit = EditText(this)
        val save = Button(this).apply { setText(R.string.save) }
        save.setOnClickListener {
            // The field is read only when save is tapped, so whatever was typed last is what gets
            // stored.
            val text = edit.text.toString()
            UserRepository.getInstance().save(type, text)
            // setResult has to run before finish(), or the caller would not get the content back.
            setResult(RESULT_OK, Intent().putExtra("user_content", UserContent(type, text)))
            finish()
        }
        (binding.root as ViewGroup).addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(save)
        })
    }
}
