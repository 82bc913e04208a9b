/*
 * Runs the navigator strip of the learning screen: the previous and next buttons, a
 * slide-to-unlock bar, and a bubble showing today's count. bindFragment must run before initView
 * or any other member, because the binding and fragment it stores are what every other method
 * touches. Button clicks save the fragment's current item as a record and then ask the fragment to
 * move one item back or forward. A slide past the threshold saves a next position, finishes the
 * activity and clears the bubble key; a shorter slide resets the bar. The two slide flags are
 * written while dragging and read when the drag ends.
 */
package lib.page.core

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import java.util.NoSuchElementException
import lib.page.core.ui.slidetounlock.SlideLayout
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.TextUtil
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.navigation.ItemMoveType
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.NavigatorMainBinding
import lib.wordbit.learning.LearningFragment
import lib.wordbit.userdelivery.MyMemoDeliverySettingActivity

open class LearningNavigator{
    /**
     * Assigned only in bindFragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var binding : NavigatorMainBinding
    public lateinit var mFragment : LearningFragment
    /**
     * Preferences key whose int is shown after a plus sign in the bubble and which is removed once
     * the slider unlocks.
     */
    public val untilKey = "KEY_LEAREND_UNTILL"

    /**
     * Recomputed on every onSlide call and read in onSlideEnd to pick between finishing and
     * resetting the slider.
     */
    var slideUnlocked: Boolean = false
    /**
     * Always set to the same value as slideUnlocked in this class.
     */
    var slideCompleted: Boolean = false

    /**
     * Moves first and then replays the fragment's lottie dialog animation, so the animation plays
     * after the item change has been requested.
     */
    private fun handlePrevClick(v: View) {
        goPrev()
        mFragment.binding.popupLottie.dialogLottie.playAnimation()
    }

    private fun handleNextClick(v: View) {
        goNext()
        mFragment.binding.popupLottie.dialogLottie.playAnimation()
    }


    /**
     * setFillAfter keeps the faded-out state once the animation ends, and startOffset delays its
     * start by delay milliseconds. When it ends, the dim background that onSlideStart put on the
     * bubble root is set back to transparent.
     */
    fun hideTodayBubble(view: View, delay:Long) {
        val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(
            AppContext.getContext(),
            R.anim.disappear_today_record
        )
        fadeOutAnimation.setFillAfter(true)
        fadeOutAnimation.startOffset = delay
        view.animation = fadeOutAnimation
        view.startAnimation(fadeOutAnimation)
        fadeOutAnimation.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                mFragment.binding.bubbleTodayCount.root.setBackgroundColor(mFragment.resources.getColor(R.color.transparent, null))
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        TodayBubbleAnimator.fadeOut(mFragment.binding.bubbleTodayCount.fieldMyMemo, 0)

    }

    /**
     * Counterpart of hideTodayBubble without an end listener; the dim background is set by the
     * caller beforehand.
     */
    fun showTodayBubble(view: View, delay:Long) {
        val fadeInAnimation: Animation = AnimationUtils.loadAnimation(
            AppContext.getContext(),
            R.anim.show_today_record
        )
        fadeInAnimation.setFillAfter(true)
        fadeInAnimation.startOffset = delay
        view.animation = fadeInAnimation
        view.startAnimation(fadeInAnimation)

        TodayBubbleAnimator.fadeIn(mFragment.binding.bubbleTodayCount.fieldMyMemo, 0)
    }

    /**
     * Picks dark or light slider and arrow drawables from the current theme; the thumb background
     * and the bubble text color come from ThemeResources in both cases.
     */
    open fun applyThemeColors(){
        if (ThemeResources.isDarkTheme()) {
            binding.containerSlider.setBackgroundResource(R.drawable.main_slide_bg_dark)
            binding.buttonPrev.setImageResource(R.drawable.button_prev_dark)
            binding.buttonNext.setImageResource(R.drawable.button_next_dark)
        } else {
            binding.containerSlider.setBackgroundResource(R.drawable.main_slide_bg_light)
            binding.buttonPrev.setImageResource(R.drawable.button_prev_light)
            binding.buttonNext.setImageResource(R.drawable.button_next_light)
        }
        binding.bgSliderThumb.setBackgroundResource(ThemeResources.getMainSlideThumb())
        binding.textSliderThumb.setTextColor(mFragment.resources.getColor(R.color.white))
        TextUtil.applyFontFromAsset(
            binding.textSliderThumb, "font/Quicksand-Bold.ttf"
        )

        mFragment.binding.bubbleTodayCount.textBubbleTodayCount.setTextColor(ThemeResources.getNorColor())
    }


    /**
     * Does nothing unless the tracked current activity is a MainActivity.
     */
    public fun applyStudyModeIfMain() {
        val activity = ActivityTracker.currentActivity()
        if (activity is MainActivity) {
            activity.applyStudyMode() // ✅ 안전하게 접근
        }
    }


    /**
     * Needs bindFragment to have run, since both calls read binding and mFragment.
     */
    open fun initView(){
        binding.getRoot().setVisibility(View.VISIBLE)
        applyThemeColors();
        setupListeners()
    }

    open fun bindFragment(fragment : Fragment){
        // Throws ClassCastException for any fragment that is not a LearningFragment.
        mFragment = fragment as LearningFragment
        binding = mFragment.binding.containerLearningContent.learningNavigator
    }


    open fun goNext() {
        val activity = mFragment.activity as BaseActivity
        performNext()
    }



    open fun goPrev() {
        val activity = mFragment.activity as BaseActivity
        performPrev()
    }


    /**
     * Applies the study mode only when the current index is not the last level. For example, with
     * 5 levels and index 4, 4 + 1 equals 5 and the call is skipped.
     */
    fun performNext() {

        val progress = LearningSettings.currentIndex()


        if (progress + 1 != LearnLevelStore.levels().size)
            applyStudyModeIfMain()


        EventLogger.sendEventLog("action_click_next")
        val item = mFragment.getCurrentItem()
        if (item != null) {
            CLog.d(
                "DEV_HISTORY",
                "UPDATE ITEM LEARNNING :: " + item.content + "(" + item.itemId + ") : " + ActivityTracker.historyKey()
            )
            try {
                // A null history key throws here; the catch prints it, so the move below still
                // happens.
                LearningSettings.saveRecord("main", ActivityTracker.historyKey()!!, item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The category_show event is posted only on forward moves; performPrev posts nothing.
        mFragment.subscribeItem(ItemMoveType.NEXT)
        EventBus.getDefault().post(MessageEvent("category_show"));
    }

    /**
     * Unlike performNext, always applies the study mode, whatever the current index.
     */
    fun performPrev() {
        applyStudyModeIfMain()

        EventLogger.sendEventLog("action_click_prev")
        val item = mFragment.getCurrentItem()
        if (item != null) {
            CLog.d(
                "DEV_HISTORY",
                "UPDATE ITEM LEARNNING :: " + item.content + "(" + item.itemId + ") : " + ActivityTracker.historyKey()
            )
            try {
                LearningSettings.saveRecord("main", ActivityTracker.historyKey()!!, item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mFragment.subscribeItem(ItemMoveType.PRE)
    }


    /**
     * Everything before the finish is skipped when sync is off; the activity is still finished and
     * the cached theme name is still cleared.
     */
    fun saveNextItemAndFinish() {
        if (UserSettings.isSyncEnabled()) {
            val item = mFragment.getCurrentItem()
            if (item != null) {
                CLog.d(
                    "DEV_HISTORY",
                    "UPDATE ITEM LEARNNING :: " + item.content + "(" + item.itemId + ") : " + ActivityTracker.historyKey()
                )
                try {
                    LearningSettings.saveRecord("main", ActivityTracker.historyKey()!!, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // In the Random level the next item depends on the learn mode; in any other level only
            // the current index is advanced.
            if (LearningSettings.learnLevel() == LearnLevelRegistry.Random.level()) {
                try {
                    var randItem: Item? = null
                    val studyMode = UserSettings.getLearnMode()
                    // Amounts to any mode other than "mix", including null and empty.
                    if (studyMode == null || studyMode.isEmpty() || !studyMode.equals("mix")) {
                        randItem = ItemRepository.nextRandomItem()
                        if (randItem != null) {
                            LearningSettings.saveCurrentItem(
                                "", randItem.categoryId, randItem.itemId
                            )
                        }
                    } else {
                        var nCatIndex: Int = Prefs.getInt("CURRENT_CATEGORY_INDEX", 0)

                        ++nCatIndex
                        // Wraps round the category list. With 3 categories and a stored index of
                        // 2, the index becomes 3 and then 0.
                        if (nCatIndex >= ItemRepository.items().size) nCatIndex = 0
                        val nCatId = ItemRepository.items()[nCatIndex].categoryId
                        CLog.d("DEV_NEXT", "categoryId :: " + nCatId)
                        // Resumes the chosen category at its last saved item index rather than
                        // choosing a random item.
                        val nItemIndex: Int = LearningSettings.lastItemIndex(nCatId)
                        randItem =
                            ItemRepository.findItem(nCatId, nItemIndex)
                        if (randItem != null) {
                            LearningSettings.saveCurrentItem("", randItem.categoryId, randItem.itemId)
                        }
                        CLog.d(
                            "DEV_NEXT",
                            "CURRENT_CATEGORY_INDEX :: " + Prefs.getInt("CURRENT_CATEGORY_INDEX", 0) + " :: " + ItemRepository.items().size
                        )

                        CLog.d("DEV_NEXT", "CURRENT_CATEGORY_INDEX :: " + nCatIndex)
                        // Stored after the lookup, so the next call moves on from this category.
                        Prefs.putInt("CURRENT_CATEGORY_INDEX", nCatIndex)
                    }

                    if (randItem != null) {
                        UserDbHelper.getInstance().updateProgress(randItem)
                    }
                } catch (e: NoSuchElementException) {
                    CLog.e("saveNextItem() fail cause last item")
                }
            } else {
                // Stays within range: with 5 levels and index 4, 5 is not below 5, so the index is
                // left unchanged.
                var nextIndex: Int = LearningSettings.currentIndex() + 1
                if (nextIndex < LearnLevelStore.levels().size) LearningSettings.setCurrentIndex("", nextIndex)
            }
        }
        if (mFragment.activity != null) {
            mFragment.activity!!.finish()
        }

        ThemeResources.clearCachedThemeName()
    }


    open fun setupListeners() {

        binding.buttonPrev.setOnClickListener(View.OnClickListener { v: View -> handlePrevClick(v) })
        binding.buttonNext.setOnClickListener(View.OnClickListener { v: View ->
            handleNextClick(v)
        })
        // The slider listener drives the bubble. It dims and shows the bubble on start, tracks the
        // unlock threshold while dragging, and fades the bubble out on release.
        binding.layoutSlider.setListener(object : SlideEventListener {
            override fun onSlideStart(slider: SlideLayout) {
                binding.bgSliderThumb.setPressed(true)

                // Memo bubble visibility follows the memo delivery setting, which defaults to
                // shown when the key is absent.
                val show =
                    Prefs.getBoolean(MyMemoDeliverySettingActivity.memoDeliveryKey(), true)
                MemoBubbleAnimator.animate(mFragment.binding.bubbleTodayCount.fieldMyMemo, show)

                mFragment.binding.bubbleTodayCount.root.setVisibility(View.VISIBLE)
                mFragment.binding.bubbleTodayCount.root.setBackgroundColor(
                    mFragment.resources.getColor(R.color.deem_color, null)
                )
               showTodayBubble(mFragment.binding.bubbleTodayCount.onlyBubbleLayout, 0)
            }

            override fun onSlide(slider: SlideLayout, offset: Float) {
                // Only an offset above 0.7 counts as unlocked. For example, 0.75 unlocks, while
                // exactly 0.7 does not.
                slideUnlocked = offset > 0.7f
                if (slideUnlocked)
                    slideCompleted = true
                else
                    slideCompleted = false
            }

            override fun onSlideEnd(slider: SlideLayout, finished: Boolean) {
                binding.bgSliderThumb.setPressed(false)

                if (slideUnlocked) {
                    // 슬라이드 끝까지 도달했을 때
                    EventLogger.sendEventLog("action_slide_unlock")
                    // Finishes the fragment's activity inside that call; the activity finished a
                    // few lines below is whichever one ActivityTracker reports as current.
                    saveNextItemAndFinish()
                    Prefs.remove(untilKey)
                    val activity = ActivityTracker.currentActivity()
                    if (activity != null) {
                        activity.finish()
                    }
                } else {
                    // 슬라이드 중간에 손 떼었을 때 원래 위치로 복귀
                    binding.layoutSlider.reset()
                }
                mFragment.binding.bubbleTodayCount.root.setVisibility(View.VISIBLE)
                // Its end listener removes the dim background that onSlideStart applied.
                hideTodayBubble(mFragment.binding.bubbleTodayCount.onlyBubbleLayout, 0)
            }
        })

        // Sets the navigator root's layout direction from the user setting, so the arrows and
        // slider follow right-to-left order when it is on.
        if (UserSettings.isRtl()) {
            mFragment.binding.containerLearningContent.learningNavigator.root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        } else {
            mFragment.binding.containerLearningContent.learningNavigator.root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        }
    }


    fun updateBubbleCount(count: String) {
        mFragment.binding.bubbleTodayCount.textBubbleTodayCount.setText(
            TodayBubbleAnimator.formatCount(count.toInt()))
        // Shows the stored int under untilKey, or 0 when it is absent, after a plus sign.
        mFragment.binding.bubbleTodayCount.textBubbleUntillCount.setText(
            "+ ${TodayBubbleAnimator.formatCount(Prefs.getInt(untilKey, 0))}"
        )
    }
    fun refreshBubbleCount(){
        // Reads today's count from LearningSettings and passes it on, so the same integer parsing
        // applies.
        val count = LearningSettings.todayCount()
        updateBubbleCount(count);
    }
}
