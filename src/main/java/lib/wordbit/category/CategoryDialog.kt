/*
 * Shows a dialog where the user picks either a learn level or a set of categories, along with the
 * order in which words are studied. One expanded flag decides which of the two lists is open.
 * Header taps, the async reload in refreshData and a queued message all lead to refreshExpansion,
 * which sets icons, subtitles, the panel height and the two expandable lists. onCreate inflates
 * the layout and finds the order views; onAttachedToWindow then builds adapters, binds clicks,
 * themes the views and reloads data, and it relies on those order views already existing. The OK
 * button reports through the level listener or the result callback, gated by the selection
 * validator, and dismisses with an ad tag.
 */
package lib.wordbit.category

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.page.core.AppContext
import lib.page.core.BaseActivity
import lib.page.core.BaseDialog
import lib.page.core.Prefs
import lib.page.core.ScreenUtil
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserSettings

class CategoryDialog(context: Context) : BaseDialog(context) {

    /**
     * True means the learn-level list is open and the category list collapsed; false means the
     * reverse. The OK button reads it to decide which selection to commit.
     */
    private var expanded = false
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var learnlevelAdapter: LearnlevelAdapter
    /**
     * Built on the thread that creates the dialog; showOrderPopup clears its pending callbacks and
     * messages before each popup.
     */
    var handler: Handler = Handler()
        private set

    /**
     * Category index read from LearningSettings when the dialog is attached, then compared in
     * refreshData against the registry's index to choose the opening list; it stays -1 until then.
     */
    private var savedCategoryIndex = -1

    /**
     * Always 0 here, and messageHandler reacts only to messages carrying this what value.
     */
    private var messageWhat: Int = 0

    // Re-applies the expanded/collapsed state once a message arrives
    private val messageHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == messageWhat) {
                    refreshExpansion()
                }
            }
        }

    /**
     * Fixed height of the dialog body, in dp, while the learn-level list is expanded; when
     * collapsed the body wraps its content instead.
     */
    private val bgDialogHeightDp: Int = 417
    private var orderButton: View? = null
    private var orderIcon: ImageView? = null
    private var orderText: TextView? = null
    private var orderMentView: View? = null

    /**
     * Holds planned, mix, alphabet or random as handled below; it is loaded from UserSettings in
     * onCreate and saved only when OK is pressed with the category list open.
     */
    private var orderType: String = "planned"

    private var onResultCallback: Function1<Boolean, Unit>? = null

    private val bgDialogCategory: LinearLayout by lazy { findViewById(R.id.bg_dialog_category) }

    // LearnLevel section
    private val headerLearnlevel: LinearLayout by lazy { findViewById(R.id.header_learnlevel) }
    private val iconExpandedLearnlevel: ImageView by lazy { findViewById(R.id.icon_expaned_learnlevel) }
    private val textTitleSubLearnlevel: TextView by lazy { findViewById(R.id.text_title_sub_learnlevel) }
    private val expandableListLearnlevel: ExpandableWeightLayoutEx by lazy { findViewById(R.id.expandable_list_learnlevel) }
    private val listLearnlevel: RecyclerView by lazy { findViewById(R.id.list_learnlevel) }

    // Category section
    private val headerCategory: LinearLayout by lazy { findViewById(R.id.header_category) }
    private val iconExpandedCategory: ImageView by lazy { findViewById(R.id.icon_expaned_category) }
    private val checkCategory: CheckBox by lazy { findViewById(R.id.check_category) }
    private val textTitleSubCategory: TextView by lazy { findViewById(R.id.text_title_sub_category) }
    private val expandableListCategory: ExpandableWeightLayoutEx by lazy { findViewById(R.id.expandable_list_category) }
    private val listCategory: RecyclerView by lazy { findViewById(R.id.list_category) }

    // Buttons
    private val buttonCancel: Button by lazy { findViewById(R.id.button_cancel) }
    private val buttonOk: Button by lazy { findViewById(R.id.button_ok) }

    private fun initOrderState() {
        savedCategoryIndex = LearningSettings.selectedCategoryIndex
        // isSelected, not isChecked, carries the all-categories state of the checkbox, and it
        // starts out set.
        checkCategory.isSelected = true
    }

    private fun initAdapters() {
        learnlevelAdapter = LearnlevelAdapter(getContext())
        listLearnlevel.setAdapter(learnlevelAdapter)
        // The category adapter reports each selection change; the checkbox shows as selected
        // whenever at least one id is chosen, so an empty list clears it.
        categoryAdapter = CategoryAdapter(object : SelectionChangeListener {
            override fun onSelectionChanged(selectedIds: List<Int>) {
                checkCategory.isSelected = selectedIds.size != 0
            }
        })
        listCategory.setAdapter(categoryAdapter)
    }

    private fun startHeartAnimation() {
        val heartAnim: Animation =
            AnimationUtils.loadAnimation(getContext(), R.anim.heart_beat2)
        // Needs orderButton from onCreate; the animation keeps running until hideOrderHint or a
        // tap on the hint clears it.
        orderButton!!.startAnimation(heartAnim)
    }

    private fun preloadAds() {
        try {
            // If the current activity is not a BaseActivity, the cast throws, the error is
            // caught, and no ads are preloaded.
            val activity = AppContext.currentActivity() as BaseActivity
            activity.preloadAd("category_selected", -1, "")
            activity.preloadAd("category_cancel", -1, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initOrderState()
        initAdapters()
        bindButtons()
        applyTheme()
        refreshData()
        // Applies the expanded state on a message queued after the load that refreshData posts on
        // the main thread. refreshData calls refreshExpansion again once its lists are notified.
        messageHandler.sendEmptyMessage(messageWhat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_category)

        // These order views are looked up once here and then used by applyOrderLabel, applyTheme,
        // toggleOrder and the hint logic.
        orderButton = findViewById(R.id.order_btn)
        orderMentView = findViewById(R.id.category_order_ment)
        orderIcon = findViewById(R.id.category_order_icon)
        orderText = findViewById(R.id.order_text)

        closeOptionsMenu()
        // Loads the saved order into orderType and sets the label and icon to match it.
        applyOrderLabel()

        // The hint appears on the first three openings: each showing bumps the counter, so from 0
        // it shows at stored counts 0, 1 and 2 and stops once the value reaches 3.
        if (Prefs.getInt("CATEGORY_ORDER_CLICKED_COUNT", 0) < 3) {
            orderMentView?.visibility = View.VISIBLE
            Prefs.putInt(
                "CATEGORY_ORDER_CLICKED_COUNT",
                Prefs.getInt("CATEGORY_ORDER_CLICKED_COUNT", 0) + 1
            )
            // Tapping the hint sets the counter straight to 3, so it is never shown again.
            orderMentView?.setOnClickListener { v ->
                Prefs.putInt("CATEGORY_ORDER_CLICKED_COUNT", 3)
                orderMentView?.visibility = View.GONE
                clearOrderAnimation()
            }
            startHeartAnimation()
            // After 3000 ms the hint is hidden and the heart animation stopped; a Handler built
            // here posts to the current thread's looper.
            Handler().postDelayed(Runnable { hideOrderHint() }, 3000)
        } else {
            orderMentView?.visibility = View.GONE
        }

        // Preloads both ad tags that the OK and Cancel paths later pass to dismissWithAd.
        preloadAds()
    }

    /**
     * The callback receives true only after a non-empty category selection passes validation.
     */
    fun setOnResultCallback(listener: Function1<Boolean, Unit>?) {
        onResultCallback = listener
    }

    private fun refreshData() {
        // A new main-dispatcher scope is created on each call, so the reload, the notifies and the
        // relayout all run on the main thread.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // Runs on the main thread, as the header and toggle taps that change the same flag and
            // lists do. The learn-level list opens only when the category index saved in
            // initOrderState differs from the registry's current one; if they match, the category
            // list is shown.
            expanded = (savedCategoryIndex != LearnLevelRegistry.Selection.categoryIndex())
            learnlevelAdapter.refreshData()
            categoryAdapter.refreshData()
            // Both adapters are notified and the views resized once both have reloaded.
            learnlevelAdapter.notifyDataSetChanged()
            categoryAdapter.notiDataChanged()
            refreshExpansion()
        }
    }

    /**
     * Both the view details and the layout follow the current expanded flag, so callers change the
     * flag first and then call this.
     */
    private fun refreshExpansion() {
        updateExpandViews()
        updateExpandLayout()
    }

    private fun updateExpandViews() {
        // When expanded, the learn-level arrow is set to its open angle, the category checkbox is
        // replaced by its arrow, and each subtitle swaps between its touch hint and its
        // description.
        if (expanded) {
            rotateLearnlevelIcon(true)
            rotateExpandIcon()
            iconExpandedCategory.setVisibility(View.VISIBLE)
            checkCategory.setVisibility(View.GONE)
            textTitleSubCategory.setText(R.string.title_sub_touch_here_view)
            textTitleSubLearnlevel.setText(R.string.dialog_category_learnlevel_sub)
        } else {
            rotateLearnlevelIcon(false)
            rotateExpandIcon()
            iconExpandedCategory.setVisibility(View.GONE)
            checkCategory.setVisibility(View.VISIBLE)
            textTitleSubCategory.setText(R.string.dialog_category_toplevel_category_sub)
            textTitleSubLearnlevel.setText(R.string.title_sub_touch_here_view)
        }
    }

    private fun updateExpandLayout() {
        if (expanded) {
            // The panel is pinned to 417 dp converted to pixels so the learn-level list has room;
            // the collapsed branch goes back to wrap content.
            val params = bgDialogCategory.getLayoutParams()
            params.height = ScreenUtil.dpToPx(bgDialogHeightDp)
            bgDialogCategory.setLayoutParams(params)
            expandableListLearnlevel.expand()
            expandableListCategory.collapse()
        } else {
            val params = bgDialogCategory.getLayoutParams()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bgDialogCategory.setLayoutParams(params)
            expandableListLearnlevel.collapse()
            expandableListCategory.expand()
        }
    }

    /**
     * Open state puts the arrow at 0 degrees in either direction; closed turns it to 90 in
     * right-to-left layouts and 270 otherwise, so it points toward the text side.
     */
    private fun rotateLearnlevelIcon(targetState: Boolean) {
        if (AppContext.layoutInfo().isRtl()) {
            if (targetState) iconExpandedLearnlevel.setRotation(0f)
            else iconExpandedLearnlevel.setRotation(90f)
        } else {
            if (targetState) iconExpandedLearnlevel.setRotation(0f)
            else iconExpandedLearnlevel.setRotation(270f)
        }
    }

    /**
     * Sets the same angle whatever the expanded flag is; updateExpandViews changes only this
     * icon's visibility.
     */
    private fun rotateExpandIcon() {
        if (AppContext.layoutInfo().isRtl()) {
            iconExpandedCategory.setRotation(90f)
        } else {
            iconExpandedCategory.setRotation(270f)
        }
    }

    private fun bindButtons() {
        buttonOk.setOnClickListener(View.OnClickListener { v ->
            if (expanded) {
                val selectedIndex = learnlevelAdapter.getSelectedIndex()
                if (learnlevelAdapter.getCountOfIndex(selectedIndex) > 0) {
                    val selectedLevel = learnlevelAdapter.getSelectedLevel()
                    // The level is passed as text via toString; with no listener set nothing is
                    // reported, but the dialog still closes.
                    levelListener?.onLevelSelected(selectedLevel.toString())
                    try {
                        dismissWithAd("category_selected")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtil.messageTop(R.string.dialog_category_learnlevel_count_0_cannot_be_selected, Toast.LENGTH_SHORT)
                }
            } else {
                val selectedIds = categoryAdapter.getSelectedIds()
                // The order type and its event are stored before the selection is checked, so they
                // are kept even when the selection is rejected below.
                UserSettings.setCategoryOrder(orderType)
                EventLogger.sendEventLog("category_order_" + orderType)

                if (selectedIds.size > 0) {
                    // With no validator set, the selection counts as invalid and the same
                    // count-zero toast is shown.
                    val valid = if (selectionValidator != null) {
                        selectionValidator!!.isValidSelection(selectedIds)
                    } else {
                        false
                    }
                    if (valid) {
                        onResultCallback?.invoke(true)
                        try {
                            dismissWithAd("category_selected")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        ToastUtil.messageTop(R.string.dialog_category_learnlevel_count_0_cannot_be_selected, Toast.LENGTH_SHORT)
                    }
                } else {
                    // An empty category selection shows a separate prompt and keeps the dialog
                    // open.
                    ToastUtil.messageTop(R.string.select_one_more_category, Toast.LENGTH_SHORT)
                }
            }
        })

        buttonCancel.setOnClickListener(View.OnClickListener { v ->
            try {
                // Cancel closes with its own ad tag and reports nothing to the listener or
                // callback.
                dismissWithAd("category_cancel")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        orderButton?.setOnClickListener(View.OnClickListener { v -> toggleOrder(v) })

        bindLearnlevelHeader()
        bindHeaderListeners()
    }

    private fun bindHeaderListeners() {
        // The header tap and the checkbox change are bound here, while the learn-level header is
        // bound in bindLearnlevelHeader.
        headerCategory.setOnClickListener(View.OnClickListener { v -> expandCategorylist(v) })
        checkCategory.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                toggleAllCategories(buttonView, isChecked)
            }
        })
    }

    private fun applyTheme() {
        headerLearnlevel.setBackgroundColor(ThemeResources.getNorColor())
        headerCategory.setBackgroundColor(ThemeResources.getNorColor())
        checkCategory.setButtonDrawable(ThemeResources.getCheckBoxIcon())

        // The order button background is recolored in place for shape and gradient drawables; any
        // other drawable type keeps its color.
        val btnBg = orderButton!!.background
        if (btnBg is ShapeDrawable) btnBg.paint.color = ThemeResources.getMainContentPreColor()
        else if (btnBg is GradientDrawable) btnBg.setColor(ThemeResources.getMainContentPreColor())

        ThemeResources.styleDialogButton(buttonOk)
        ThemeResources.styleDialogButton(buttonCancel)
    }

    private fun expandCategorylist(v: View?) {
        // Switches only when the learn-level list is open, so tapping an already open category
        // header causes no relayout.
        if (expanded) {
            expanded = false
            refreshExpansion()
        }
    }

    private fun toggleAllCategories(buttonView: CompoundButton?, isChecked: Boolean) {
        // The checkbox's checked state is reset at once and isSelected is flipped instead. The
        // adapter reloads with false when the state turns off and with its default otherwise, then
        // is notified.
        checkCategory.isChecked = false
        if (checkCategory.isSelected) {
            checkCategory.isSelected = false
            categoryAdapter.refreshData(false)
        } else {
            checkCategory.isSelected = true
            categoryAdapter.refreshData()
        }
        categoryAdapter.notiDataChanged()
    }

    private fun bindLearnlevelHeader() {
        headerLearnlevel.setOnClickListener(View.OnClickListener { v -> expandLearnlevellist(v) })
    }

    private fun expandLearnlevellist(v: View?) {
        // Mirror of expandCategorylist: it opens the learn-level list only when that list is
        // closed.
        if (!expanded) {
            expanded = true
            refreshExpansion()
        }
    }

    private fun showOrderPopup(strId: Int) {
        val popup: Animation =
            AnimationUtils.loadAnimation(getContext(), R.anim.category_popup_ani)
        // The popup views are looked up on each call, and the text is set before the animation
        // starts.
        val orderPopup = findViewById<View>(R.id.order_popup_layout)
        val orderPopupDesc = findViewById<TextView>(R.id.order_popup_desc)
        orderPopupDesc.setText(strId)

        handler.removeCallbacksAndMessages(null)
        // The popup is visible only while its animation runs: it is shown at start and hidden at
        // end.
        popup.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                orderPopup.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation?) {
                orderPopup.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        orderPopup.startAnimation(popup)
    }

    private fun clearOrderAnimation() {
        orderButton!!.clearAnimation()
    }

    private fun toggleOrder(v: View?) {
        // The first-run hint and heart animation end on the first order tap.
        hideOrderHint()
        // Each tap moves to the next order: planned to mix, mix to alphabet, alphabet to random,
        // and random or any other value back to planned. The choice is saved only by the OK
        // button.
        if (orderType == "planned") {
            orderType = "mix"
            orderText?.setText(R.string.category_order_mix)
            showOrderPopup(R.string.category_order_mix_ment)
            orderIcon?.setImageResource(R.drawable.category_switch_icon)
        } else if (orderType == "mix") {
            orderType = "alphabet"
            orderText?.setText(R.string.category_order_abc)
            showOrderPopup(R.string.category_order_abc_ment)
            orderIcon?.setImageResource(R.drawable.category_alphabet_icon)
        } else if (orderType == "alphabet") {
            orderType = "random"
            orderText?.setText(R.string.category_order_random)
            showOrderPopup(R.string.category_order_random_ment)
            orderIcon?.setImageResource(R.drawable.category_shuffle_icon)
        } else {
            orderType = "planned"
            orderText?.setText(R.string.category_order_seq)
            showOrderPopup(R.string.category_order_seq_ment)
            orderIcon?.setImageResource(R.drawable.category_order_icon)
        }
    }

    private fun applyOrderLabel() {
        // An unknown stored value stays in orderType but shows the random label and icon; the next
        // toggle then moves it to planned.
        orderType = UserSettings.getCategoryOrder()
        if (orderType == "planned") {
            orderText!!.setText(R.string.category_order_seq)
            orderIcon!!.setImageResource(R.drawable.category_order_icon)
        } else if (orderType == "mix") {
            orderText!!.setText(R.string.category_order_mix)
            orderIcon!!.setImageResource(R.drawable.category_switch_icon)
        } else if (orderType == "alphabet") {
            orderText!!.setText(R.string.category_order_abc)
            orderIcon!!.setImageResource(R.drawable.category_alphabet_icon)
        } else {
            orderText!!.setText(R.string.category_order_random)
            orderIcon!!.setImageResource(R.drawable.category_shuffle_icon)
        }
    }

    /**
     * Receives the selected learn level as text when OK commits from the learn-level list.
     */
    fun interface LevelSelectListener {
        fun onLevelSelected(levelText: String?)
    }

    fun interface SelectionChangeListener {
        fun onSelectionChanged(selectedIds: List<Int>)
    }

    /**
     * Decides whether a non-empty category selection may be accepted; a validator must be set for
     * any selection to pass.
     */
    fun interface SelectionValidator {
        fun isValidSelection(selectedIds: List<Int>): Boolean
    }

    private var selectionValidator: SelectionValidator? = null

    fun setSelectionValidator(v: SelectionValidator?) {
        selectionValidator = v
    }

    private var levelListener: LevelSelectListener? = null

    fun setLevelSelectListener(l: LevelSelectListener?) {
        levelListener = l
    }

    /**
     * Called by the delayed timer and by toggleOrder; calling it again has no further visible
     * effect.
     */
    private fun hideOrderHint() {
        clearOrderAnimation()
        orderMentView?.visibility = View.GONE
    }
}
