/*
 * Shows a wheel of six interval labels (15, 20 and 30 minutes, then 1, 2 and 3 hours) and
 * preselects the entry matching the minutes stored under TimeSettings.KEY_TIME. Pressing done
 * passes the picker's 1-based position to the value listener, then dismisses the dialog. The
 * listener is read only at click time, so it can be set after show(). The views are looked up in
 * onCreate, so setupPicker and initSetting change nothing before the dialog is created.
 */
package lib.wordbit.overlay

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.NumberPicker
import lib.page.core.BaseDialog
import lib.page.core.Prefs
import lib.wordbit.R

class NumberPickerDialog(context: Context) : BaseDialog(context) {
    private var numberPicker: NumberPicker? = null
    private var doneButton: Button? = null

    private var valueListener: ((Int) -> Unit)? = null

    fun setValueListener(listener: ((Int) -> Unit)?) {
        valueListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_numberpicker)
        doneButton = findViewById(R.id.button_ok)
        numberPicker = findViewById(R.id.number_picker)
        initSetting()
    }

    fun getDisplayedValues(): Array<String?> {
        val numbers = ArrayList<String>()
        numbers.add("15 " + context.resources.getString(R.string.minute))
        numbers.add("20 " + context.resources.getString(R.string.minute))
        numbers.add("30 " + context.resources.getString(R.string.minute))
        numbers.add("1 " + context.resources.getString(R.string.hour))
        numbers.add("2 " + context.resources.getString(R.string.hours))
        numbers.add("3 " + context.resources.getString(R.string.hours))

        return numbers.toTypedArray()
    }

    fun setupPicker() {
        // Positions run from 1 to 6, so displayedValues must hold exactly six labels, and position
        // 1 shows the first one.
        numberPicker?.maxValue = 6
        numberPicker?.minValue = 1
        numberPicker?.wrapSelectorWheel = false
        numberPicker?.displayedValues = getDisplayedValues()

        // select the stored time
        val defaultMinutes = Prefs.getInt(TimeSettings.KEY_TIME, UsingTimeSettingDialog.getDefaultMinutes())
        // Turns stored minutes into a picker position; for example, 60 becomes 4 ("1 hour"). Any
        // unlisted value falls back to 3, the 30-minute entry.
        val defaultNum = when (defaultMinutes) {
            0 -> 0
            15 -> 1
            20 -> 2
            30 -> 3
            60 -> 4
            120 -> 5
            180 -> 6
            else -> 3
        }
        numberPicker?.value = defaultNum
    }

    fun initSetting() {
        setupPicker()

        doneButton?.setOnClickListener {
            // If the picker view was never found, the click returns without calling the listener
            // and without dismissing.
            val num = numberPicker?.value ?: return@setOnClickListener
            valueListener?.invoke(num)
            dismiss()
        }
    }
}
