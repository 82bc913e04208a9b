/*
 * Shows one learning item in a themed popup and, when the intent supplies an id list, lets the
 * user page through neighbouring items. onCreate and onNewIntent both run initialize, which reads
 * the intent extras, binds the five type-specific sub-views and adapts the header and buttons to
 * an optional "stage" extra. onResume then reveals and fills the container that matches the item's
 * type. Closing goes through close, which for most stages shows a full-screen ad before finishing;
 * for notification launches, nextStep then opens a follow-up screen. The favourite state is
 * toggled through LearnLevelStore and shown on the header button.
 */
package lib.wordbit.editedlist

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import lib.page.core.ActivityNavigator
import lib.page.core.ExamSub
import lib.page.core.ExampleQuizEvent
import lib.page.core.ItemRepository
import lib.page.core.PatternSub
import lib.page.core.Prefs
import lib.page.core.SentenceSub
import lib.page.core.Subscribe
import lib.page.core.ViewEffects
import lib.page.core.WordImageSub
import lib.page.core.WordSub
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil
import lib.page.core.util.ViewExtensions
import lib.wordbit.LearnLevelButtons
import lib.wordbit.LockScreenActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.ActivityContentPopupBinding
import lib.wordbit.delivery.review.ReviewActivity
import lib.wordbit.quiz.ExampleGameActivity
import org.greenrobot.eventbus.ThreadMode

open class ContentPopupActivity : LockScreenActivity() {
    /**
     * Ad placement key passed to preloadAd and showNativeFullScreenAds; initialize resets it, and
     * a game stage may then replace it.
     */
    var action: String = "review_item_popup"
    /**
     * Drawable id from the "icon" extra, or -1 when the extra is absent.
     */
    private var mIconId: Int = 0
    /**
     * String id from the "title" extra, or -1 when the extra is absent; the header is replaced
     * only when both ids are positive.
     */
    private var mTitleId: Int = 0
    lateinit var binding: ActivityContentPopupBinding
    private var mExtraText: String? = null

    /**
     * Prefs key for a counter that goes up each time initialize runs or the user pages to another
     * item.
     */
    var learnedUntill: String = "KEY_LEAREND_UNTILL"

    /**
     * Called from initialize, so an intent that arrives through onNewIntent also gets the theme
     * applied again.
     */
    private fun applyTheme() {
        binding.layoutTitle.setBackgroundResource(ThemeResources.getDialogHeaderBg())
        binding.layoutContent.setBackgroundColor(ThemeResources.getContentBgColor())
        binding.buttonFavorite.setImageResource(ThemeResources.getFavoriteIcon())
        binding.layoutButtons.setBackgroundResource(ThemeResources.getDialogButtonBg())
        ThemeResources.styleDialogButton(binding.buttonClose)
        binding.fieldClose.setBackgroundResource(ThemeResources.getDialogButtonBg())
        binding.textClose.setTextColor(ThemeResources.getDialogButtonTextColor())
        ThemeResources.stylePrevButton(binding.buttonPrev)
        ThemeResources.styleNextButton(binding.buttonNext)
    }

    /**
     * parsingData must run first, because the header check below reads mIconId and mTitleId and
     * the later steps need currentItem. Each call creates fresh sub-view helpers and binds them to
     * this activity.
     */
    private fun initialize() {
        parsingData()

        mLearnLevelButtons = LearnLevelButtons()
        mLearnLevelButtons.setupView(binding.learnlevelButtons)
        mWordImageSub = WordImageSub()
        mWordImageSub.bind(this)
        mWordSub = WordSub()
        mWordSub.bind(this)
        mSentenceSub = SentenceSub()
        mSentenceSub.bind(this)
        mPatternSub = PatternSub()
        mPatternSub.bind(this)
        mExamSub = ExamSub().also { it.bind(this) }
        // A missing extra yields -1, so the layout's default icon and title stay unless both ids
        // are real resources.
        if (mIconId > 0 && mTitleId > 0) {
            binding.icon.setImageResource(mIconId)
            binding.title.text = getString(mTitleId)
        }

        binding.dialogLottie.playAnimation()

        // Read-modify-write of the counter; for example, a stored 4 becomes 5.
        Prefs.putInt(
            learnedUntill,
            Prefs.getInt(learnedUntill, 0) + 1
        )
        applyTheme()
        // A popup reused through onNewIntent starts again from the plain popup's ad action.
        action = "review_item_popup"
        // Without a stage, or with an unrecognised one, the popup keeps its plain button bar and
        // the default action.
        val stage = intent.getStringExtra("stage")
        if (stage != null) {
            when (stage) {
                "overlay" -> {
                    val bundle = LearningSettings.getOverlayInfo(this)
                    // Remaining overlay deliveries, 0 by default; the name of the next delivery is
                    // shown in parentheses beside it.
                    val overlayRemain = bundle.getInt("count", 0)
                    val nextStr = bundle.getString("name", "")
                    CLog.w("Overlay Remain : " + overlayRemain + ", nextStr : " + nextStr + ", today : " + LearningSettings.getTodayCount())

                    binding.btnStudy.setBackgroundResource(ThemeResources.getDialogButtonBg())
                    binding.btnDelivery.setBackgroundResource(ThemeResources.getDialogButtonBg())
                    binding.txtNextDelivery.setText("(" + nextStr + ")")
                    binding.txtDeliveryCount.setText("" + overlayRemain)
                    binding.txtTodayCount.text =
                        "(" + getString(R.string.count_today_study) + " " + LearningSettings.getTodayCount() + ")"

                    // The overlay stage swaps the normal close and paging bar for the study and
                    // delivery buttons.
                    binding.layoutButtons.visibility = View.GONE
                    binding.layoutOverlayButtons.visibility = View.VISIBLE
                    // When no overlay deliveries remain, the delivery button is hidden and only
                    // study is left.
                    if (overlayRemain == 0) {
                        binding.btnDelivery.visibility = View.GONE
                    }
                }

                "preview_game_correct" -> {
                    EventLogger.sendEventLog("preview_game_correct")
                    // The game stages hide the icon and close button, show a blinking fieldClose
                    // instead, and set a stage-specific ad key that close later passes to the ad.
                    action = "preview_game_correct"
                    binding.icon.visibility = View.GONE
                    binding.title.text =
                        getString(R.string.title_preview_matching_game)
                    binding.title.setTypeface(null, Typeface.BOLD)
                    binding.buttonClose.visibility = View.GONE
                    binding.fieldClose.visibility = View.VISIBLE
                    val blinkAnimation: Animation = AnimationUtils.loadAnimation(
                        this, R.anim.match_hint_alpha
                    )
                    binding.fieldClose.startAnimation(blinkAnimation)
                }

                "random_game_hint" -> {
                    EventLogger.sendEventLog("match_hint")
                    action = "match_continue_hint"
                    binding.icon.visibility = View.GONE
                    binding.title.text =
                        getString(R.string.matching_game_popup_title_hint)
                    binding.buttonClose.visibility = View.GONE
                    binding.fieldClose.visibility = View.VISIBLE
                    val blinkAnimation: Animation = AnimationUtils.loadAnimation(
                        this, R.anim.match_hint_alpha
                    )
                    binding.fieldClose.startAnimation(blinkAnimation)
                }

                "random_game_wrong" -> {
                    EventLogger.sendEventLog("match_wrong")
                    action = "match_continue"
                    binding.icon.visibility = View.GONE
                    binding.title.text =
                        getString(R.string.matching_game_popup_wrong_title)
                    // The wrong-answer stage also tints the header with a fixed colour, on top of
                    // the themed background set in applyTheme.
                    binding.layoutTitle.setBackgroundColor(
                        Color.parseColor(
                            "#ff7878"
                        )
                    )
                    binding.buttonClose.visibility = View.GONE
                    binding.fieldClose.visibility = View.VISIBLE
                    val blinkAnimation: Animation = AnimationUtils.loadAnimation(
                        this, R.anim.match_hint_alpha
                    )
                    binding.fieldClose.startAnimation(blinkAnimation)
                }
            }
        }

        binding.textExtraInfo.text = mExtraText
        // Runs after the stage switch so that it preloads the ad for the final action value.
        preloadAd(action, -1, "")
    }

    /**
     * Acts only for notification launches: a noti_type opens ReviewActivity with that type, and
     * without one the delivery screen opens. Otherwise it does nothing.
     */
    private fun nextStep() {
        if (intent.getBooleanExtra("is_noti", false)) {
            val notiType = intent.getIntExtra("noti_type", -1)
            if (notiType != -1) {
                val intent = Intent(this, ReviewActivity::class.java)
                intent.putExtra("type", notiType)
                intent.putExtra("is_noti", true)
                startActivity(intent)
            } else {
                ActivityNavigator.openDelivery(this)
            }
        }
    }

    /**
     * The item being displayed; only this class sets it, from parsingData and the paging buttons.
     */
    var currentItem: Item? = null
        private set
    /**
     * Last item for which the shown-log was sent; updateContent compares it to currentItem by
     * identity.
     */
    var historyItem: Item? = null

    /**
     * Item ids used for prev/next paging; when it is empty, updatePreNextButton hides both
     * buttons.
     */
    private val mContentList: MutableList<Int> = ArrayList<Int>()
    lateinit var mWordImageSub: WordImageSub
    lateinit var mWordSub: WordSub
    lateinit var mSentenceSub: SentenceSub
    lateinit var mPatternSub: PatternSub
    lateinit var mLearnLevelButtons: LearnLevelButtons
    lateinit var mExamSub: ExamSub
    /**
     * Clears the list first so that an intent delivered through onNewIntent replaces the old
     * paging list instead of adding to it.
     */
    private fun parsingData() {
        mContentList.clear()

        if (intent.hasExtra("list")) {
            try {
                // A value that is not a List throws ClassCastException, which is caught below and
                // leaves paging off.
                val list = intent.getSerializableExtra("list") as List<Int>
                mContentList.addAll(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mIconId = intent.getIntExtra("icon", -1)
        mTitleId = intent.getIntExtra("title", -1)

        val itemId = intent.getIntExtra("item_id", -1)
        mExtraText = intent.getStringExtra("extra_text")
        val type = intent.getIntExtra("type", -1)
        // Type 2 loads through getItemOfType2; any other type, including a missing one (-1), loads
        // through getItem, with -1 as the id when item_id is absent.
        if (type == 2) {
            currentItem = ItemRepository.getItemOfType2(itemId)
        } else {
            currentItem = ItemRepository.getItem(itemId)
        }
    }

    /**
     * Hides all five containers and then shows the one for the item's type; a null item or an
     * unlisted type leaves them all hidden.
     */
    private fun showContent() {
        binding.containerWordImage.root.visibility = View.GONE
        binding.containerWord.root.visibility = View.GONE
        binding.containerSentence.root.visibility = View.GONE
        binding.containerPattern.root.visibility = View.GONE
        binding.containerExam.root.visibility = View.GONE

        when (currentItem?.getItemType()) {
            Item.ItemType.ELEMENTRY -> binding.containerWordImage.root.visibility = View.VISIBLE
            Item.ItemType.WORD -> binding.containerWord.root.visibility = View.VISIBLE
            Item.ItemType.SENTENCE -> binding.containerSentence.root.visibility = View.VISIBLE
            Item.ItemType.PATTERN -> binding.containerPattern.root.visibility = View.VISIBLE
            Item.ItemType.EXAM -> binding.containerExam.root.visibility = View.VISIBLE
            else -> {}
        }
    }

    private fun updateContent() {
        // Identity check, not equality: the item-shown log fires once each time a different Item
        // instance becomes current. Repeated onResume calls on the same item only refresh the
        // views.
        if (historyItem == null || historyItem !== currentItem) {
            historyItem = currentItem

            // The shown-event is logged only when a stage extra is present; a logging failure is
            // swallowed so that the item still renders.
            val stage = intent.getStringExtra("stage")
            if (stage != null) {
                try {
                    LearningSettings.logItemShown(stage, "popup", currentItem)
                } catch (e: Exception) {
                }
            }
        }

        // Dispatches the item to the sub-view that matches its type, then refreshes the paging and
        // favourite buttons and the learn-level buttons.
        val item = currentItem
        if (item != null) {
            when (item.getItemType()) {
                Item.ItemType.ELEMENTRY -> mWordImageSub.update(item)
                Item.ItemType.WORD -> mWordSub.update(item)
                Item.ItemType.SENTENCE -> mSentenceSub.update(item)
                Item.ItemType.PATTERN -> mPatternSub.update(item)
                Item.ItemType.EXAM -> mExamSub.update(item)
                else -> {}
            }

            updateUi()
            mLearnLevelButtons.setItem(item)
        }
    }

    /**
     * For example, with the list [10,20,30]: on 10, Prev is INVISIBLE (it keeps its space) and
     * Next shows; on 30, Next is INVISIBLE; on 20, both show. A one-element list hides both
     * buttons.
     */
    private fun updatePreNextButton() {
        val count = mContentList.size
        if (count == 0) {
            binding.buttonPrev.visibility = View.GONE
            binding.buttonNext.visibility = View.GONE
        } else {
            val cur = mContentList
                .indexOf(if (currentItem != null) currentItem!!.itemId else null)
            binding.buttonPrev.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE
            if (count == 1) {
                binding.buttonPrev.visibility = View.GONE
                binding.buttonNext.visibility = View.GONE
            } else if (cur == 0) {
                binding.buttonPrev.visibility = View.INVISIBLE
            } else if (cur == count - 1) {
                binding.buttonNext.visibility = View.INVISIBLE
            }
        }

        // Mirrors the button bar for right-to-left settings, so Prev and Next swap sides.
        if (UserSettings.isRtl()) {
            binding.layoutButtons.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding.layoutButtons.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Called from updateContent after each item change, so the favourite button follows the
     * current item.
     */
    private fun updateUi() {
        updatePreNextButton()

        if (currentItem != null) {
            setFavoriteIcon(currentItem!!)
        }
    }

    /**
     * Sets the result before any branch, so the caller receives 1020 however the popup ends.
     */
    fun close() {
        setResult(1020)

        // The ad callbacks finish and then call nextStep on both dismiss and failure, so the popup
        // closes even when no ad can be shown.
        if (intent.getStringExtra("stage") == "random_game_wrong") {
            EventLogger.sendEventLog("match_wrong_continue")
            this.showNativeFullScreenAds(object : AdDialog.Listener {
                override fun onDismiss() {
                    finish()
                    nextStep()
                }

                override fun onFail() {
                    finish()
                    nextStep()
                }
            }, action, R.raw.match_wrong_end_lottie, "")
        } else if (intent.getStringExtra("stage") == "random_game_hint") {
            EventLogger.sendEventLog("match_hint_continue")
            this.showNativeFullScreenAds(object : AdDialog.Listener {
                override fun onDismiss() {
                    finish()
                    nextStep()
                }

                override fun onFail() {
                    finish()
                    nextStep()
                }
            }, action, -1, "")
        } else if (intent.getStringExtra("stage") == "preview_game_correct") {
            finish()
        } else {
            this.showNativeFullScreenAds(object : AdDialog.Listener {
                override fun onDismiss() {
                    finish()
                    nextStep()
                }

                override fun onFail() {
                    finish()
                    nextStep()
                }
            }, action, -1, "")
        }
    }

    /**
     * Back goes through close, so it gets the same result code, ad and follow-up as the close
     * buttons.
     */
    public override fun onBackPressed() {
        close()
    }

    /**
     * The window theme is applied before the layout is inflated. The start event is logged only
     * for launches without a noti_type.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeResources.applyThemeWindow(this)

        if (intent.getIntExtra("noti_type", -1) == -1) {
            EventLogger.sendEventLog("content_popup_start")
        }

        binding = ActivityContentPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize()

        // Listeners are attached only here; onNewIntent keeps the same binding, so it runs
        // initialize alone.
        initListener()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so that initialize and every later intent read see the new
        // extras; onResume then refreshes the content.
        setIntent(intent)
        initialize()
    }

    /**
     * Receives ExampleQuizEvent on the main thread and opens the example game for the current item
     * when the event reports that it is not covered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coverEvent(event: ExampleQuizEvent) {
        CLog.w("ExampleQuizEvent")
        if (!event.isCovered()) {
            val intent = Intent(this, ExampleGameActivity::class.java)
            intent.putExtra(
                "item_id",
                if (this.currentItem != null) currentItem!!.itemId else null
            )
            startActivity(intent)
        }
    }

    /**
     * Prev and Next look up the current id's index and load its neighbour; this relies on
     * updatePreNextButton hiding the edge button, which keeps i - 1 and i + 1 inside the list.
     */
    fun initListener() {
        with(ViewExtensions) {
            binding.buttonPrev.onThrottleClick {
                val i: Int = mContentList
                    .indexOf(if (currentItem != null) currentItem!!.itemId else null)
                // For example, with the list [10,20,30] and current id 20, i is 1, so item 10 is
                // loaded.
                val itemId: Int = mContentList.get(i - 1)
                currentItem = ItemRepository.getItem(itemId)

                showContent()
                updateContent()

                // Paging replays the header animation and increments the same counter as
                // initialize.
                binding.dialogLottie.playAnimation()
                Prefs.putInt(
                    learnedUntill,
                    Prefs.getInt(learnedUntill, 0) + 1
                )
            }

            binding.buttonNext.onThrottleClick {
                val i: Int = mContentList
                    .indexOf(if (currentItem != null) currentItem!!.itemId else null)
                val itemId: Int = mContentList.get(i + 1)
                currentItem = ItemRepository.getItem(itemId)

                showContent()
                updateContent()

                if (binding.dialogLottie != null) binding.dialogLottie.playAnimation()
                Prefs.putInt(
                    learnedUntill,
                    Prefs.getInt(learnedUntill, 0) + 1
                )
            }

            binding.buttonClose.onThrottleClick {
                close()
            }

            binding.fieldClose.onThrottleClick {
                close()
            }

            binding.buttonFavorite.onThrottleClick {
                updateFavoritItem()
            }

            // The overlay buttons open their screen and finish directly, skipping close, so no ad
            // is shown and no result is set.
            binding.btnStudy.onThrottleClick {
                ActivityNavigator.openStudy(this@ContentPopupActivity, true)
                finish()
            }

            binding.btnDelivery.onThrottleClick {
                ActivityNavigator.openDelivery(this@ContentPopupActivity)
                finish()
            }
        }
    }

    /**
     * Notifies the navigator, then re-renders the item; with no item loaded, the content refresh
     * is skipped.
     */
    public override fun onResume() {
        super.onResume()

        ActivityNavigator.onActivityResumed(this)

        if (currentItem != null) {
            showContent()
            updateContent()
        }
    }

    /**
     * Hides the favourite button for the item that the navigator state reports as current. Its
     * selected state comes from membership in the favourite learn level.
     */
    open fun setFavoriteIcon(item: Item) {
        showFavoriteIcon(item.itemId != ActivityNavigator.getState().getItemId())
        selectFavoriteIcon(
            LearnLevelStore.contains(
                LearnLevelRegistry.LevelIds.getFavoriteId(), item.itemId
            )
        )
    }

    open fun showFavoriteIcon(isVisible: Boolean) {
        binding.buttonFavorite.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    open fun selectFavoriteIcon(isSelected: Boolean) {
        binding.buttonFavorite.isSelected = isSelected
    }

    /**
     * toggle returns the new membership state, which drives the icon and toast; a null item does
     * nothing.
     */
    open fun updateFavoritItem() {
       currentItem?.let {
           updateFavoriteIcon(LearnLevelStore.toggle(it))
       }
    }

    /**
     * Plays a tap effect, updates the selected state and shows a toast at the top: saved when the
     * item was added, deleted when it was removed.
     */
    open fun updateFavoriteIcon(isSelected: Boolean) {
        ViewEffects.animateTap(binding.buttonFavorite)
        selectFavoriteIcon(isSelected)
        if (isSelected) {
            ToastUtil.messageTop(R.string.bookmark_saved, Toast.LENGTH_SHORT)
        } else {
            ToastUtil.messageTop(R.string.bookmark_delete, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    public override fun onStop() {
        super.onStop()
    }
}
