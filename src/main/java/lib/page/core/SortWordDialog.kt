/*
 * Shows a list of word sort options and reports the chosen one to a listener supplied by the
 * caller. onCreate binds the views, then onAttachedToWindow sets the title, creates the
 * SortWordItemAdapter, wires the buttons, colors the title and buttons, and finally refreshes the
 * adapter's data. Done passes the adapter's selected key and title to the listener, if one was
 * set, and then dismisses; Cancel just dismisses.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.setting.general.SortWordItemAdapter

class SortWordDialog : BaseDialog() {
    lateinit var layoutTitle: LinearLayout
    lateinit var iconTitle: ImageView
    lateinit var textTitle: TextView
    lateinit var list: RecyclerView
    private var adapter: SortWordItemAdapter? = null
    lateinit var buttonCancel: Button
    lateinit var buttonDone: Button
    /**
     * Optional; it must be set through setListener before Done is pressed, or the selection is
     * dropped.
     */
    private var listener: SortSelectionListener? = null

    /**
     * 정렬 선택 콜백 인터페이스.
     */
    interface SortSelectionListener {
        fun onSelected(sortKey: String?, sortName: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)
        layoutTitle = findViewById(R.id.layout_title)
        iconTitle = findViewById(R.id.icon_title)
        textTitle = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonDone = findViewById(R.id.button_done)
    }

    /**
     * fillTitle creates the adapter via initList, so it must run before refreshList, which does
     * nothing while the adapter is null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fillTitle()
        bindClickListeners()
        applyColors()
        refreshList()
    }

    fun fillTitle() {
        iconTitle.setImageResource(R.drawable.setting_random)
        textTitle.setText(R.string.title_sort_words)
        initList()
    }

    fun initList() {
        adapter = SortWordItemAdapter(context)
        list.adapter = adapter
    }

    fun refreshList() {
        adapter?.refreshData()
    }

    fun bindClickListeners() {
        buttonCancel.setOnClickListener { onCancelClick(it) }
        buttonDone.setOnClickListener { onDoneClick(it) }
    }

    fun applyColors() {
        layoutTitle.setBackgroundColor(ThemeResources.getNorColor())
        ThemeResources.styleDialogButton(buttonCancel)
        ThemeResources.styleDialogButton(buttonDone)
    }

    fun setListener(listener: SortSelectionListener) {
        this.listener = listener
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Both values come back null if the adapter was never created, and the dialog closes whether
     * or not a listener exists.
     */
    fun onDoneClick(view: View) {
        if (listener != null) {
            val key = adapter?.getSelectedKey()
            val title = adapter?.getSelectedTitle()
            listener?.onSelected(key, title)
        }
        dismiss()
    }
}
