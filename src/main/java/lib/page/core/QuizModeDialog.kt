/*
 * Lets the user pick a quiz mode (multiple choice, blank or random) and saves it to Prefs.
 * onCreate inflates the layout and binds every view, and onAttachedToWindow then reads the stored
 * mode, wires the row and button clicks and applies theme colors, so the views must exist before
 * attach. Row clicks change only the in-memory mode and radio state through setMode, and nothing
 * is written until OK. OK stores the mode string and, when the host is MainActivity, asks it to
 * reset its quiz mode, while Cancel dismisses without saving.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.setting.SettingsConstants

class QuizModeDialog(activity: BaseActivity) : BaseDialog(activity) {
    enum class QuizMode {
        MULTIPLE, BLANK, RAMDOM, NON
    }

    lateinit var activity: BaseActivity
    /**
     * Holds the current selection: NON until loadMode runs, and written to Prefs only from
     * onOkClick.
     */
    private var mode: QuizMode
    lateinit var layoutTitle: LinearLayout
    lateinit var layoutContent: LinearLayout
    lateinit var layoutMultiple: LinearLayout
    lateinit var layoutBlank: LinearLayout
    lateinit var layoutRandom: LinearLayout

    lateinit var radioMultiple: RadioButton
    lateinit var radioBlank: RadioButton
    lateinit var radioRandom: RadioButton

    lateinit var textMultiple: TextView
    lateinit var textBlank: TextView
    lateinit var textRandom: TextView

    lateinit var buttonCancel: Button
    lateinit var buttonOk: Button

    lateinit var dividerBlank: View
    lateinit var dividerRandom: View
    lateinit var dividerButton: View

    init {
        this.activity = activity
        this.mode = QuizMode.NON
    }

    fun onMultipleClick(view: View) {
        setMode(QuizMode.MULTIPLE)
    }

    fun onBlankClick(view: View) {
        setMode(QuizMode.BLANK)
    }

    fun onRandomClick(view: View) {
        setMode(QuizMode.RAMDOM)
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * If the mode is still NON, modeToString yields an empty string and that empty string is what
     * gets stored.
     */
    fun onOkClick(view: View) {
        // Another host (the settings screen) only stores it: MainActivity re-reads it on create.
        Prefs.putString(SettingsConstants.MODE_QUIZ, modeToString(mode))
        (activity as? MainActivity)?.resetQuizMode()
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Clicks land on the whole row layout rather than on the radio buttons, and each row click
     * only updates the pending mode.
     */
    fun bindClickListeners() {
        layoutMultiple!!.setOnClickListener { view -> onMultipleClick(view) }
        layoutBlank!!.setOnClickListener { view -> onBlankClick(view) }
        layoutRandom!!.setOnClickListener { view -> onRandomClick(view) }

        buttonCancel!!.setOnClickListener { view -> onCancelClick(view) }
        buttonOk!!.setOnClickListener { view -> onOkClick(view) }
    }

    /**
     * Called from onCreate so that applyDividerColors, reached later from applyTheme, finds these
     * views assigned.
     */
    fun bindDividers() {
        dividerBlank = findViewById(R.id.divider_blank)
        dividerRandom = findViewById(R.id.divider_random)
        dividerButton = findViewById(R.id.divider_button)
    }

    fun applyTheme() {
        layoutTitle!!.setBackgroundColor(ThemeResources.getNorColor())
        layoutContent!!.setBackgroundColor(ThemeResources.getBgColor())

        ThemeResources.styleItemBackground(layoutMultiple!!, textMultiple!!)
        ThemeResources.styleItemBackground(layoutBlank!!, textBlank!!)
        ThemeResources.styleItemBackground(layoutRandom!!, textRandom!!)

        radioMultiple!!.setButtonDrawable(ThemeResources.getRadioButtonIcon())
        radioBlank!!.setButtonDrawable(ThemeResources.getRadioButtonIcon())
        radioRandom!!.setButtonDrawable(ThemeResources.getRadioButtonIcon())

        ThemeResources.styleDialogButton(buttonCancel!!)
        ThemeResources.styleDialogButton(buttonOk!!)

        applyDividerColors()
    }

    fun applyDividerColors() {
        dividerBlank.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerRandom.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerButton.setBackgroundColor(ThemeResources.getDividerButtonColor())
    }

    /**
     * Matches the string exactly against the three setting constants; anything else, including the
     * empty string saved for NON, falls back to NON, which leaves every radio unchecked.
     */
    fun parseMode(mode: String): QuizMode {
        var input_mode: QuizMode = QuizMode.NON
        if (mode.contentEquals(SettingsConstants.MODE_QUIZ_MULTIPLE)) {
            input_mode = QuizMode.MULTIPLE
        } else if (mode.contentEquals(SettingsConstants.MODE_QUIZ_BLANK)) {
            input_mode = QuizMode.BLANK
        } else if (mode.contentEquals(SettingsConstants.MOD_QUIZ_RANDOM)) {
            input_mode = QuizMode.RAMDOM
        }
        return input_mode
    }

    /**
     * Does the reverse of parseMode: each real mode maps to its setting constant and NON maps to
     * an empty string, so MULTIPLE round-trips to MODE_QUIZ_MULTIPLE and back.
     */
    fun modeToString(mode: QuizMode): String {
        val text = if (mode === QuizMode.MULTIPLE) {
            SettingsConstants.MODE_QUIZ_MULTIPLE
        } else if (mode === QuizMode.BLANK) {
            SettingsConstants.MODE_QUIZ_BLANK
        } else if (mode === QuizMode.RAMDOM) {
            SettingsConstants.MOD_QUIZ_RANDOM
        } else {
            ""
        }
        return text
    }

    /**
     * A missing preference defaults to multiple choice, so the first open shows that row checked.
     */
    fun loadMode() {
        val mode_str = Prefs.getString(
            SettingsConstants.MODE_QUIZ,
            SettingsConstants.MODE_QUIZ_MULTIPLE
        )
        setMode(parseMode(mode_str))
    }

    /**
     * Clears all three radios before checking one, so at most one is ever checked; NON leaves them
     * all clear.
     */
    fun setMode(mode: QuizMode) {
        this.mode = mode
        radioMultiple!!.isChecked = false
        radioBlank!!.isChecked = false
        radioRandom!!.isChecked = false

        if (mode === QuizMode.MULTIPLE) {
            radioMultiple!!.isChecked = true
        } else if (mode === QuizMode.BLANK) {
            radioBlank!!.isChecked = true
        } else if (mode === QuizMode.RAMDOM) {
            radioRandom!!.isChecked = true
        }
    }

    /**
     * Runs after onCreate has bound the views; loading the mode first means the radios show the
     * stored value before any click can change it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadMode()
        bindClickListeners()
        applyTheme()
    }

    /**
     * Every lateinit view is assigned here; touching one before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_quiz_mode_change)
        layoutTitle = findViewById(R.id.layout_title)
        layoutContent = findViewById(R.id.layout_content)
        layoutMultiple = findViewById(R.id.layout_multiple)
        layoutBlank = findViewById(R.id.layout_blank)
        layoutRandom = findViewById(R.id.layout_random)
        radioMultiple = findViewById(R.id.radio_multiple)
        radioBlank = findViewById(R.id.radio_blank)
        radioRandom = findViewById(R.id.radio_random)
        textMultiple = findViewById(R.id.text_multiple)
        textBlank = findViewById(R.id.text_blank)
        textRandom = findViewById(R.id.text_random)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonOk = findViewById(R.id.button_ok)
        bindDividers()
    }
}
