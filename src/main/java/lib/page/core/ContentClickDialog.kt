/*
 * A dialog that lists selectable content options and passes the chosen key and title to a
 * listener. onCreate inflates the layout and caches its views. Each attach to a window then sets
 * the title, which also creates a fresh adapter, wires the buttons, applies theme colors and
 * refreshes the list. Done reports the adapter's selection to the listener given through
 * setListener, and both buttons dismiss the dialog.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.setting.pronunciation.ContentClickItemAdapter

class ContentClickDialog : BaseDialog() {
    /**
     * Optional; when null, Done only dismisses and never reads the selection.
     */
    private var listener: OnItemSelectedListener? = null

    private lateinit var layout_title: LinearLayout
    private lateinit var text_title: TextView
    private lateinit var list: RecyclerView
    private var adapter: ContentClickItemAdapter? = null
    private lateinit var button_cancel: Button
    private lateinit var button_done: Button

    interface OnItemSelectedListener {
        fun onSelected(selectedKey: String?, selectedTitle: String?)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)

        layout_title = findViewById(R.id.layout_title)
        text_title = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        button_cancel = findViewById(R.id.button_cancel)
        button_done = findViewById(R.id.button_done)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindTitle()
        bindClicks()
        applyTheme()
        // Must follow bindTitle, since the adapter that refreshList uses is created there; before
        // that the safe call does nothing.
        refreshList()
    }

    fun bindClicks() {
        button_cancel.setOnClickListener { v: View -> this.onCancelClicked(v) }
        button_done.setOnClickListener { v: View -> this.onDoneClicked(v) }
    }

    fun refreshList() {
        adapter?.refreshData()
    }

    @StringRes
    fun getTitleResId(): Int {
        var resId = R.string.title_letter_point_ar
        val prefs = DisplayPrefs
        if (!prefs.isArabic()) {
            if (prefs.isHebrew()) {
                resId = R.string.title_letter_point_he
            } else if (prefs.isJapanese()) {
                resId = R.string.title_furigana
            }
        }
        return resId
    }

    fun bindTitle() {
        text_title.setText(getTitleResId())
        setupAdapter()
    }

    fun setupAdapter() {
        adapter = ContentClickItemAdapter(context)

        list.adapter = adapter
    }

    fun applyTheme() {
        layout_title.setBackgroundColor(ThemeResources.getNorColor())

        ThemeResources.styleDialogButton(button_cancel)
        ThemeResources.styleDialogButton(button_done)
    }

    fun onCancelClicked(v: View?) {
        this.dismiss()
    }

    fun onDoneClicked(v: View?) {
        if (listener != null) {
            // Both values are null if no adapter has been set up yet.
            val key = adapter?.getSelectedKey()
            val title = adapter?.getSelectedTitle()
            listener?.onSelected(key, title)
        }
        this.dismiss()
    }

    fun setListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }
}
