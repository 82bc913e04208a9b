/*
 * A settings screen that builds its sections as helper objects over one shared view binding and
 * can show a review popup on top of them. onCreate inflates the binding, sets up the popup and
 * close button, then gives the same binding to each section helper. onResume refreshes learning
 * counts, the open-ad status label and, on Android 12 and later, the call alert row. The
 * "CLICK_ICON" intent extra selects the mode: when true, the popup and lock-screen button show and
 * back goes straight to the lock screen; otherwise a native ad with placement "close_setting" is
 * preloaded and shown on back. Review rows come from LearnLevelStore and are drawn by an inner
 * RecyclerView adapter that looks each item up in ItemRepository.
 */
package lib.wordbit.setting

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.text.Format
import lib.page.core.AdController
import lib.page.core.AppContext
import lib.page.core.AppInfoSub
import lib.page.core.CountRefreshEvent
import org.greenrobot.eventbus.Subscribe
import lib.page.core.GeneralSub
import lib.page.core.ItemDataWord
import lib.page.core.ItemRepository
import lib.page.core.Navigator
import lib.page.core.OthersSub
import lib.page.core.PopupTextUtil
import lib.page.core.Prefs
import lib.page.core.PronunciationSub
import lib.page.core.SettingScreen
import lib.page.core.TextConverter
import lib.page.core.UnitStatus
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.TextUtil
import lib.page.core.util.ViewExtensions.onThrottleClick
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.ActivitySettingBinding
import lib.wordbit.databinding.PopupReviewItemBinding
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : LockScreenActivity() {
    val TAG: String = "gmlgmldus"
    var canOpenAdEvent: Boolean = true

    /**
     * These section helpers are assigned only at the end of onCreate, so code that runs earlier,
     * such as getPopup, must not read them; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDeliverySub: DeliverySub
    lateinit var mLearnInfoSub: LearnInfoSub
    lateinit var mSelectMode: SelectModeSub
    lateinit var mSupportSub: SettingScreen
    lateinit var mGeneralSub: GeneralSub
    lateinit var mPronunciationSub: PronunciationSub
    lateinit var mOthersSub: OthersSub
    lateinit var mAppInfoSub: AppInfoSub

    private lateinit var binding: ActivitySettingBinding

    /**
     * Category codes compared with ReviewEntry.category in onBindViewHolder; UNKNOWN_UNCERTAIN has
     * no branch of its own and, like any other unlisted value such as 4, falls into the else
     * branch there.
     */
    companion object {
        const val UNKNOWN = 1
        const val UNCERTAIN = 2
        const val UNKNOWN_UNCERTAIN = 3
        const val FAVORITE = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeResources.applyDarkWindow(this)
        CLog.e("onCreate")

        // The binding must exist before getPopup, applyTheme and the section constructors, since
        // each of them reads views from it.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getPopup()

        applyTheme()
        initListener()

        mDeliverySub = DeliverySub(binding)
        mLearnInfoSub = LearnInfoSub(binding)
        mSelectMode = SelectModeSub(binding)
        mSupportSub = SettingScreen(binding)
        mGeneralSub = GeneralSub(binding)
        mPronunciationSub = PronunciationSub(binding)
        mOthersSub = OthersSub(binding)
        mAppInfoSub = AppInfoSub(binding)
    }

    /**
     * EventBus delivers this on the main thread, so updateLearnCount may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountRefresh(event: CountRefreshEvent) {
        mLearnInfoSub.updateLearnCount()
    }

    override fun onResume() {
        super.onResume()

        Navigator.onActivityResumed(this)

        // Runs on every resume, so level counts changed on another screen appear when the user
        // comes back.
        mLearnInfoSub.updateLearnLevelCount()

        // The non-null assertion makes adController a precondition here: if it is null at this
        // point, a NullPointerException is thrown.
        adController!!.setThemeColor(ThemeResources.getNorColor())

        // The label is shown only when the preference under AdController's key is true, and an
        // unset key counts as false; onAppOpenEvent writes text into it only while it is visible.
        if (Prefs.getBoolean(AdController.getOpenAdStatusKey(), false)) {
            binding.openAdStatus.visibility = View.VISIBLE
        } else {
            binding.openAdStatus.visibility = View.GONE
        }

        // Below API 31 this block is skipped, and the call alert row keeps the visibility given by
        // the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permission = ContextCompat.checkSelfPermission(
                binding.root.context,
                Manifest.permission.READ_PHONE_STATE
            )

            // The call alert stays visible until the permission is granted and battery optimization is ignored
            val show = if (permission != PackageManager.PERMISSION_GRANTED) {
                1
            } else {
                val powerManager = AppContext.getContext()
                    .getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isIgnoringBatteryOptimizations(AppContext.getContext().packageName)) {
                    1
                } else {
                    0
                }
            }
            // Trace: permission granted and optimizations ignored gives 0, so the row is GONE; a
            // missing permission or a non-ignoring power manager gives 1, so it is VISIBLE.
            binding.itemCallAlert.root.visibility = if (show == 0) View.GONE else View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Counts are refreshed, then user settings are reset and the item cache is cleared and
     * reloaded; recreate() then runs onCreate again, so every section and the popup are rebuilt
     * from the reset data.
     */
    fun resetUi() {
        mLearnInfoSub.updateLearnCount()
        mLearnInfoSub.updateLearnLevelCount()
        UserSettings.reset()
        ItemRepository.clearCache()
        ItemRepository.reload()
        recreate()
    }

    private fun applyTheme() {
        binding.bg.setBackgroundColor(ThemeResources.getContentBgColor())

        val color = ThemeResources.getThemeBgRes()
        binding.buttonClose.setBackgroundResource(color)
        TextUtil.applyFontFromAsset(binding.buttonClose, "font/Quicksand-Bold.ttf")

        // Uses the same theme color that getPopup applies to the popup title, so the lock-screen
        // button and the popup match.
        binding.btnLockscreenContainer.setBackgroundColor(ThemeResources.getNorColor())
    }

    private var isOpenAD = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppOpenEvent(event: UnitStatus) {
        // Maps the ad status to a two-line label, for example unit "x" with status 1 gives
        // "x\nLOADED"; any status other than -1 to 2 yields an empty string, which clears a
        // visible label.
        val log = when (event.status) {
            -1 -> {
                event.unit + "\nIDLE"
            }

            0 -> {
                event.unit + "\nFAIL"
            }

            1 -> {
                event.unit + "\nLOADED"
            }

            2 -> {
                // Only the SHOW status notifies the ad controller; the safe call skips it when
                // adController is null.
                adController?.onOpenAdShown()
                event.unit + "\nSHOW"
            }

            else -> {
                ""
            }
        }

        binding.run {
            openAdStatus?.let {
                if (it.visibility == View.VISIBLE) {
                    it.text = log
                }
            }
        }
    }

    fun initListener() {
        // The throttled click turns a quick double tap into one back action, so onBackPressed is
        // not run twice for one gesture.
        binding.buttonClose.onThrottleClick {
            onBackPressed()
        }
    }

    fun getPopup() {
        binding.run {
            // Finishing before opening the lock screen removes this screen from the back stack.
            btnLockscreen.setOnClickListener {
                finish()
                Navigator.openLockScreen(this@SettingActivity)
            }

            // SRC_IN keeps the drawable's shape and alpha but paints it in the theme color.
            val drawable = popupSlideMain.popupTitle.background
            drawable.colorFilter =
                PorterDuffColorFilter(ThemeResources.getNorColor(), PorterDuff.Mode.SRC_IN)
            // Popup content is filled in every mode, even when the popup is hidden further down.
            setReviewContents()
            setCountText()
            popupSlideMain.popupMain.background.colorFilter =
                PorterDuffColorFilter(ThemeResources.getContentBgColor(), PorterDuff.Mode.SRC_IN)
            popupSlideMain.btnStart.setBackgroundResource(ThemeResources.getStartLockscreenBg())
            CLog.d("JHCHOI", "btnStartLockscreen :: " + popupSlideMain.btnStart.visibility)

            // Tapping the area around the card closes the popup together with its dim layer.
            popupSlideMain.mainField.setOnClickListener {
                popupSlideMain.root.visibility = View.GONE
                popupDim.visibility = View.GONE
            }

            popupSlideMain.btnStart.setOnClickListener {
                finish()
                Navigator.openLockScreen(this@SettingActivity)
            }

            // The empty listener makes the card clickable, so taps on it are consumed and do not
            // reach mainField, which would close the popup.
            popupSlideMain.popupMain.setOnClickListener {}

            val isIconClick = intent.getBooleanExtra("CLICK_ICON", false)

            if (isIconClick) {
                btnLockscreenContainer.visibility = View.VISIBLE
                buttonClose.visibility = View.GONE

                popupSlideMain.root.visibility = View.VISIBLE
                popupDim.visibility = View.VISIBLE
            } else {
                btnLockscreenContainer.visibility = View.GONE
                buttonClose.visibility = View.VISIBLE

                popupSlideMain.root.visibility = View.GONE
                popupDim.visibility = View.GONE

                // The ad is preloaded only in this mode, which matches onBackPressed showing it
                // only when the flag is false, with the same placement key.
                preloadAd("close_setting")
            }
        }
    }

    override fun onBackPressed() {
        CLog.d("JHCHOI", "SETTING ONBACKPRESSED")

        // Reads the same flag as getPopup, so the back behavior always matches the layout chosen
        // at creation.
        if (intent.getBooleanExtra("CLICK_ICON", false)) {
            Navigator.openLockScreen(this)
            finish()
        } else {
            // Failure and dismissal lead to the same return, so the screen closes whether or not
            // the ad is shown.
            showNativeFullScreenAds(object : AdDialog.Listener {
                override fun onFail() {
                    Navigator.returnToLockScreen(this@SettingActivity, true)
                    finish()
                }

                override fun onDismiss() {
                    Navigator.returnToLockScreen(this@SettingActivity, true)
                    finish()
                }
            }, "close_setting")
        }
    }

    fun setCountText() {
        // Groups thousands, for example 12345 becomes "12,345" in an English locale.
        val formatter: Format = DecimalFormat("###,###")
        binding.popupSlideMain.todayCount.text =
            formatter.format(LearningSettings.getTodayCount())
        binding.popupSlideMain.yesterdayCount.text =
            formatter.format(LearningSettings.getYesterdayCount())
    }

    fun setReviewContents() {
        // The popup's item limit comes from preferences and is 3 when the key is unset.
        val size: Int =
            Prefs.getInt("KEY_REVIEW_POPUP_ITEM_LIMIT", 3)
        val list: ArrayList<LearnLevelStore.ReviewEntry> = LearnLevelStore.getReviewItems(size)

        CLog.d("JHCHOI", "REVIEW CONTENTS :: " + list.size)

        // With no review entries, the list is hidden and a placeholder is shown, its four texts
        // tinted with the setting-title color.
        if (list.size > 0) {
            binding.popupSlideMain.empty.visibility = View.GONE

            // A new layout manager and adapter are set on each call, replacing any earlier list.
            binding.popupSlideMain.listField.layoutManager = LinearLayoutManager(this)
            binding.popupSlideMain.listField.adapter = ItemAdapter(list)

            binding.popupSlideMain.listField.visibility = View.VISIBLE
        } else {
            binding.popupSlideMain.listField.visibility = View.GONE
            binding.popupSlideMain.empty.visibility = View.VISIBLE
            binding.popupSlideMain.emptyTitle.setTextColor(ThemeResources.getSettingItemTitleColor())
            binding.popupSlideMain.emptyFavorite.setTextColor(ThemeResources.getSettingItemTitleColor())
            binding.popupSlideMain.emptyUnknown.setTextColor(ThemeResources.getSettingItemTitleColor())
            binding.popupSlideMain.emptyUncertain.setTextColor(ThemeResources.getSettingItemTitleColor())
        }
    }

    /**
     * Binds review entries to rows; the list passed in is used as it stands, so later changes need
     * a new adapter or a notify call.
     */
    inner class ItemAdapter(val list: ArrayList<LearnLevelStore.ReviewEntry>) :
        RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = DataBindingUtil.inflate<PopupReviewItemBinding>(
                LayoutInflater.from(parent.context), R.layout.popup_review_item, parent, false
            )

            return ItemViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val reviewEntry = list[position]
            // When the item is not found or its content is null, no view in the row is updated and
            // no click listener is set.
            val item: Item? = ItemRepository.getItem(reviewEntry.itemId)

            if (item != null) {
                if (item.content != null) {
                    CLog.d("JHCHOI", "POPUP ITEM :: ${item.content}")
                    val row = holder.itemBinding
                    // A new bundle is made for each bind; it gets its "stage" from the category
                    // branch and is captured by the click listener below.
                    var logData = Bundle()
                    when (reviewEntry.category) {
                        UNKNOWN -> {
                            row.title.setText(R.string.dialog_category_toplevel_unknown_title)
                            row.iconField.setImageResource(R.drawable.category_dontknow_icon)
                            row.iconField2.setImageResource(R.drawable.category_dontknow_icon)
                            logData.putString("stage", "report_unknown_popup")
                        }
                        UNCERTAIN -> {
                            row.title.setText(R.string.dialog_category_toplevel_uncertain_title)
                            row.iconField.setImageResource(R.drawable.category_confused_icon)
                            row.iconField2.setImageResource(R.drawable.category_confused_icon)
                            logData.putString("stage", "report_uncertain_popup")
                        }
                        FAVORITE -> {
                            row.title.setText(R.string.favorite_text)
                            // getDrawable can return null, so the tint and the image calls accept
                            // null.
                            val drawable =
                                ContextCompat.getDrawable(
                                    AppContext.getContext(),
                                    R.drawable.category_bookmark_icon
                                )
                            drawable?.setColorFilter(
                                PorterDuffColorFilter(
                                    ThemeResources.getNorColor(),
                                    PorterDuff.Mode.SRC_IN
                                )
                            )
                            row.iconField.setImageDrawable(drawable)
                            row.iconField2.setImageDrawable(drawable)
                            logData.putString("stage", "report_favorite_popup")
                        }
                        else -> {
                            row.title.setText(R.string.dialog_category_toplevel_unknown_uncertain_title)
                            val drawable =
                                ContextCompat.getDrawable(
                                    AppContext.getContext(),
                                    R.drawable.noti_category_both_icon
                                )
                            row.iconField.setImageDrawable(drawable)
                            row.iconField2.setImageDrawable(drawable)
                            logData.putString("stage", "report_popup")
                        }
                    }

                    row.textMainContent.text = TextConverter.convert(item.content, true)
                    row.textMainContent.setTextColor(ThemeResources.getMainContentNorColor())

                    val type = item.itemType
                    row.textMean.setTextColor(ThemeResources.getNormalTextColor())
                    // WORD data is cast to ItemDataWord and numbered; EXAM shows only the first
                    // meaning without conversion; every other type is numbered from the generic
                    // data.
                    if (type == Item.ItemType.WORD) {
                        row.textMean.text = TextConverter.convert(
                            PopupTextUtil.getNumberingTextForPopup((item.data as ItemDataWord).getMeaning()),
                            true
                        )
                    } else if (type == Item.ItemType.EXAM) {
                        // If reading the first meaning throws, for example because the meaning
                        // list is empty, the exception is sent to Crashlytics and the row keeps
                        // its previous meaning text.
                        try {
                            row.textMean.text = item.data.getMeaning()[0]
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }

                    } else {
                        row.textMean.text = TextConverter.convert(
                            PopupTextUtil.getNumberingTextForPopup(item.data.getMeaning()),
                            true
                        )
                    }

                    // Item id, icon and title are added only when the row is clicked, on top of
                    // the stage set while binding, and the bundle is then passed to the item
                    // detail screen.
                    holder.itemBinding.root.setOnClickListener {
                        logData.putInt("item_id", item.itemId)
                        logData.putInt("icon", R.drawable.search_white)
                        logData.putInt("title", R.string.title_review)
                        Navigator.openItemDetail(logData)
                    }
                }
            }
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    inner class ItemViewHolder(val itemBinding: PopupReviewItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

}
