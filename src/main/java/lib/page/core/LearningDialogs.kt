package lib.page.core

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import lib.page.core.util.EventLogger
import lib.wordbit.data.Item
import lib.wordbit.delivery.matching.MatchingGameActivity

/** Suggests the matching game to a user with many bookmarks; a tap opens it. */
class GameDialog : BaseDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setPadding takes pixels, so 48 is not scaled by density.
        setContentView(TextView(context).apply {
            setText(R.string.game_dialog_message)
            setPadding(48, 48, 48, 48)
            setOnClickListener {
                context.startActivity(Intent(context, MatchingGameActivity::class.java))
                // Dismissed after the game is started, so the dialog does not stay over it.
                dismiss()
            }
        })
    }
}

/**
 * Asks whether to report an error in the item's content. The maker's error inbox can't be had
 * here, so a report is recorded as a usage event ("report_error:<item id>").
 */
class ReportErrorDialog : BaseDialog() {
    /**
     * setItem() must be called before the dialog is created, since onCreate reads item.
     */
    private lateinit var item: Item

    fun setItem(item: Item) {
        this.item = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            // The item's displayName fills the message's format argument.
            addView(TextView(context).apply { text = context.getString(R.string.report_error_message, item.displayName) })
            addView(Button(context).apply {
                setText(R.string.report_error)
                setOnClickListener {
                    // Logged under "report_error" with the item's id.
                    EventLogger.sendAddEventLog("report_error", item.itemId)
                    dismiss()
                }
            })
        })
    }
}
