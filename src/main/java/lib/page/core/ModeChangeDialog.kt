package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.UserSettings

/**
 * Lets the user pick one of four modes, saves it to UserSettings on OK and posts ModeChangedEvent;
 * Cancel leaves the stored mode unchanged.
 */
class ModeChangeDialog(activity: BaseActivity2) : BaseDialog(activity) {
    enum class Mode {
        STUDY, COVER, QUIZ, RAMDOM, NON
    }

    lateinit var layoutTitle: LinearLayout
    lateinit var layoutContent: LinearLayout

    lateinit var layoutStudy: LinearLayout
    lateinit var layoutCover: LinearLayout
    lateinit var layoutQuiz: LinearLayout
    lateinit var layoutRandom: LinearLayout

    lateinit var radioStudy: RadioButton
    lateinit var radioCover: RadioButton
    lateinit var radioQuiz: RadioButton
    lateinit var radioRandom: RadioButton

    lateinit var textStudy: TextView
    lateinit var textCover: TextView
    lateinit var textQuiz: TextView
    lateinit var textRandom: TextView

    lateinit var buttonCancel: Button
    lateinit var buttonOk: Button

    lateinit var activity: BaseActivity2
    lateinit var dividerCover: View
    lateinit var dividerQuiz: View
    lateinit var dividerRandom: View
    lateinit var dividerButton: View

    init {
        this.activity = activity
    }

    var mode = Mode.NON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mode_change)

        layoutTitle = findViewById<LinearLayout>(R.id.layout_title)
        layoutContent = findViewById<LinearLayout>(R.id.layout_content)

        layoutStudy = findViewById<LinearLayout>(R.id.layout_study)
        layoutCover = findViewById<LinearLayout>(R.id.layout_cover)
        layoutQuiz = findViewById<LinearLayout>(R.id.layout_quiz)
        layoutRandom = findViewById<LinearLayout>(R.id.layout_random)

        radioStudy = findViewById<RadioButton>(R.id.radio_study)
        radioCover = findViewById<RadioButton>(R.id.radio_cover)
        radioQuiz = findViewById<RadioButton>(R.id.radio_quiz)
        radioRandom = findViewById<RadioButton>(R.id.radio_random)

        textStudy = findViewById<TextView>(R.id.text_study)
        textCover = findViewById<TextView>(R.id.text_cover)
        textQuiz = findViewById<TextView>(R.id.text_quiz)
        textRandom = findViewById<TextView>(R.id.text_random)

        buttonCancel = findViewById<Button>(R.id.button_cancel)
        buttonOk = findViewById<Button>(R.id.button_ok)

        bindDividers()
    }

    /**
     * Views are looked up in onCreate, so anything touching them runs here; each attach re-reads
     * the stored mode and drops any unsaved pick.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initMode()
        bindListeners()
        applyTheme()
    }

    fun initMode() {
        val str = UserSettings.getMode()
        val m = parseMode(str)
        selectMode(m)

        activity.preloadAd("select_mode")
    }

    /**
     * Exact, case-sensitive match; an unknown or empty stored value gives NON, which leaves every
     * radio unchecked.
     */
    fun parseMode(mode: String): Mode {
        var m = Mode.NON
        if (mode.contentEquals("study")) {
            m = Mode.STUDY
        } else if (mode.contentEquals("cover")) {
            m = Mode.COVER
        } else if (mode.contentEquals("quiz")) {
            m = Mode.QUIZ
        } else if (mode.contentEquals("random")) {
            m = Mode.RAMDOM
        }
        return m
    }

    /**
     * Inverse of parseMode for the four real modes; NON maps to an empty key, which parseMode
     * reads back as NON.
     */
    fun modeToKey(mode: Mode): String {
        return when (mode) {
            Mode.STUDY -> "study"
            Mode.COVER -> "cover"
            Mode.QUIZ -> "quiz"
            Mode.RAMDOM -> "random"
            else -> ""
        }
    }

    fun bindListeners() {
        layoutStudy.setOnClickListener { _ -> selectMode(Mode.STUDY) }
        layoutCover.setOnClickListener { _ -> selectMode(Mode.COVER) }
        layoutQuiz.setOnClickListener { _ -> selectMode(Mode.QUIZ) }
        layoutRandom.setOnClickListener { _ -> selectMode(Mode.RAMDOM) }

        buttonCancel.setOnClickListener { _ -> dismissWithAd("select_mode") }
        // With nothing selected, OK stores the empty key and still posts the event.
        buttonOk.setOnClickListener { _ ->
            val key = modeToKey(mode)

            // Save the chosen mode and notify listeners before closing
            UserSettings.setMode(key)
            EventBus.getDefault().post(ModeChangedEvent())
            dismissWithAd("select_mode")
        }
    }

    /**
     * Clears all four radios before checking one so only one is ever checked, since they are set
     * by hand, not by a RadioGroup; NON leaves all four unchecked.
     */
    fun selectMode(mode: Mode) {
        this.mode = mode

        radioStudy.isChecked = false
        radioCover.isChecked = false
        radioQuiz.isChecked = false
        radioRandom.isChecked = false

        if (mode == Mode.STUDY) {
            radioStudy.isChecked = true
        } else if (mode == Mode.COVER) {
            radioCover.isChecked = true
        } else if (mode == Mode.QUIZ) {
            radioQuiz.isChecked = true
        } else if (mode == Mode.RAMDOM) {
            radioRandom.isChecked = true
        }
    }

    fun applyTheme() {
        layoutTitle.setBackgroundColor(ThemeResources.getNorColor())
        layoutContent.setBackgroundColor(ThemeResources.getBgColor())

        ThemeResources.styleItemBackground(layoutStudy, textStudy)
        ThemeResources.styleItemBackground(layoutCover, textCover)
        ThemeResources.styleItemBackground(layoutQuiz, textQuiz)
        ThemeResources.styleItemBackground(layoutRandom, textRandom)

        radioStudy.setButtonDrawable(ThemeResources.getRadioButtonIcon())
        radioCover.setButtonDrawable(ThemeResources.getRadioButtonIcon())
        radioQuiz.setButtonDrawable(ThemeResources.getRadioButtonIcon())
        radioRandom.setButtonDrawable(ThemeResources.getRadioButtonIcon())

        ThemeResources.styleDialogButton(buttonCancel)
        ThemeResources.styleDialogButton(buttonOk)

        applyDividerColors()
    }

    /**
     * Runs from onCreate, before applyDividerColors reads these fields in onAttachedToWindow.
     */
    fun bindDividers() {
        dividerCover = findViewById<View>(R.id.divider_cover)
        dividerQuiz = findViewById<View>(R.id.divider_quiz)
        dividerRandom = findViewById<View>(R.id.divider_random)
        dividerButton = findViewById<View>(R.id.divider_button)
    }

    fun applyDividerColors() {
        // The three list dividers share one color; the divider above the buttons uses its own.
        dividerCover.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerQuiz.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerRandom.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerButton.setBackgroundColor(ThemeResources.getDividerButtonColor())
    }
}
