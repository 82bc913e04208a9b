/*
 * Shows and edits a continuous-use time limit kept in Prefs under TimeSettings.KEY_TIME, plus an
 * on/off flag kept under KEY_ENABLED. onCreate finds the views, then initSetting fills them from
 * Prefs and wires the listeners, and then applyTheme styles them. Tapping the time row opens
 * NumberPickerDialog. The chosen position is turned back into minutes and saved, then sent as text
 * to onDismissListener. The summary and the preview caption are updated, and a SettingChangedEvent
 * is posted. initSetting also fills a preview inside field_overlay with the item that
 * ItemRepository returns for id 100.
 */
package lib.wordbit.overlay

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import lib.page.core.BaseDialog
import lib.page.core.ContentFormatter
import lib.page.core.EventBus
import lib.page.core.ItemRepository
import lib.page.core.Prefs
import lib.page.core.SettingChangedEvent
import lib.wordbit.R
import lib.wordbit.ThemeResources

class UsingTimeSettingDialog(context: Context) : BaseDialog(context) {
    private var titleLayout: LinearLayout? = null
    private var timeLayout: LinearLayout? = null
    private var doneButton: Button? = null
    private var titleText: TextView? = null
    private var settingLayout: LinearLayout? = null
    var text_time_permission: TextView? = null
        private set
    private var permissionCheck: CheckBox? = null
    private var descriptionText: TextView? = null

    /**
     * Holds the preview layout; the caption, close button, content and meaning views are all
     * looked up inside it.
     */
    var overlayView: View? = null
        private set

    /**
     * Called with the chosen minutes as a decimal string each time a picker value is confirmed,
     * not when this dialog itself is dismissed.
     */
    var onDismissListener: ((String) -> Unit)? = null
        private set

    fun setOnDismiss(onDismiss: (String) -> Unit) {
        onDismissListener = onDismiss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_using_time_setting)
        doneButton = findViewById(R.id.button_done)
        titleLayout = findViewById(R.id.layout_title)
        timeLayout = findViewById(R.id.layout_time_mother)
        titleText = findViewById(R.id.text_title_permission)
        settingLayout = findViewById(R.id.layout_setting)
        text_time_permission = findViewById(R.id.text_time_permission)
        permissionCheck = findViewById(R.id.check_permission)
        descriptionText = findViewById(R.id.text_descrption)
        overlayView = findViewById(R.id.field_overlay)
        initSetting()
        // applyTheme runs after initSetting, so its styling of the done button comes after the
        // round background that initSetting sets.
        applyTheme()
    }

    fun applyTheme() {
        ThemeResources.styleSettingItem(timeLayout, titleText)
        descriptionText?.setTextColor(ThemeResources.getSettingItemTitleColor())
        val dialogContainer = findViewById<View>(R.id.container)
        dialogContainer?.setBackgroundColor(ThemeResources.getContentBgColor())
        titleLayout?.setBackgroundColor(ThemeResources.getNorColor())
        permissionCheck?.setButtonDrawable(ThemeResources.getCheckBoxThemeIcon())
        doneButton?.let { ThemeResources.styleDialogButton(it) }
    }

    fun initSetting() {
        // With nothing stored, the time falls back to DEFAULT_MINUTES and the flag to false.
        val timeMinute = Prefs.getInt(TimeSettings.KEY_TIME, DEFAULT_MINUTES)
        val checked = Prefs.getBoolean(TimeSettings.KEY_ENABLED, false)
        val minuteSummary = TimeSettings.getSummary(timeMinute)
        text_time_permission?.text = minuteSummary
        permissionCheck?.isChecked = checked
        doneButton?.setBackgroundResource(ThemeResources.getButtonRoundDrawable())
        doneButton?.setOnClickListener {
            dismiss()
        }
        // setting layout click
        timeLayout?.setOnClickListener {
            val numberPickerDialog = NumberPickerDialog(context)
            numberPickerDialog.show()
            // Setting the listener after show() is enough, because the picker reads it only when
            // its done button is pressed.
            numberPickerDialog.setValueListener { num ->
                Log.d("DEVLOG_OVERLAY", "NUM :: $num")
                // Reverses NumberPickerDialog's mapping; for example, position 4 becomes 60
                // minutes, and any other position gives 0.
                val changedTime = when (num) {
                    1 -> 15
                    2 -> 20
                    3 -> 30
                    4 -> 60
                    5 -> 120
                    6 -> 180
                    else -> 0
                }
                // The value is saved before the listener runs and the event is posted, so code
                // reacting to either finds the new minutes in Prefs.
                Prefs.putInt(TimeSettings.KEY_TIME, changedTime)
                val summary = TimeSettings.getSummary(changedTime)
                onDismissListener?.invoke(
                    changedTime.toString()
                )
                text_time_permission?.text = summary

                val desText = String.format(
                    context.getString(R.string.setting_overlay_continuous_use),
                    TimeSettings.getMessage(
                        context,
                        changedTime
                    )
                )
                val contTitle = overlayView?.findViewById<TextView>(R.id.cont_title)
                contTitle?.text = desText
                // Broadcast
                EventBus.getDefault().post(SettingChangedEvent())
            }
        }
        // setting check changed
        permissionCheck?.setOnCheckedChangeListener { _, isChecked ->
            Prefs.putBoolean(TimeSettings.KEY_ENABLED, isChecked)
        }
        // Builds the same caption as the picker callback, but from the stored minutes.
        val desText = String.format(
            context.getString(R.string.setting_overlay_continuous_use),
            TimeSettings.getMessage(
                context,
                timeMinute
            )
        )
        val contTitle = overlayView?.findViewById<TextView>(R.id.cont_title)
        contTitle?.text = desText
        val closeBtn = overlayView?.findViewById<ImageButton>(R.id.close_btn)
        // The close button is hidden in this preview.
        closeBtn?.visibility = View.GONE
        // If there is no item for id 100, the content and meaning views keep their layout text.
        val item = ItemRepository.getItem(100)
        if (item != null) {
            val contentText = item.rawContent
            val itemType = item.type
            // The formatted content has each ∎ mark replaced with an underscore.
            val formattedText = ContentFormatter.format(contentText, itemType)
                .replace("\u220e", "_")
            // If a view's layoutParams are not ConstraintLayout.LayoutParams, the cast throws. The
            // stack trace is printed, and any field not yet filled is skipped.
            try {
                // display content
                val contentField = overlayView?.findViewById<TextView>(R.id.content_field)
                if (contentField != null) {
                    contentField.text = formattedText
                    val param = contentField.layoutParams as ConstraintLayout.LayoutParams
                    // setMargins changes the view's existing params object in place.
                    param.setMargins(0, 0, 0, 0)
                }
                // display meaning
                val meaningField = overlayView?.findViewById<TextView>(R.id.txt_meaning)
                if (meaningField != null) {
                    meaningField.text = item.entry.meaning
                    // The meaning is kept to a single line.
                    meaningField.maxLines = 1
                    meaningField.setSingleLine()
                    val param = meaningField.layoutParams as ConstraintLayout.LayoutParams
                    param.setMargins(0, 0, 0, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * The same 15-minute default is shared with NumberPickerDialog through getDefaultMinutes,
         * where it maps to picker position 1.
         */
        private const val DEFAULT_MINUTES = 15

        fun getDefaultMinutes() = DEFAULT_MINUTES
    }
}
