/*
 * Runs the content area of a LearningFragment's learning screen: it shows the right card for the
 * current item, keeps the favorite button in step with the bookmark store, plays the game-button
 * nudge animations and runs the memo floating-button menu. onAttach must run first, because it
 * sets the lateinit fragment and binding fields that every other method reads, then wires the
 * click listeners and calls initViews. initViews applies stored preferences and the theme, reads
 * remote config into the icon fields that updateCoupangBanner then shows, and may play the
 * game-help hint. Later, messages passed to onMessageEvent start or cancel the nudge animations,
 * and menuExpanded records whether the four memo fields are open.
 */
package lib.page.core

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil
import lib.page.core.util.ViewExtensions.onThrottleClick
import lib.page.core.weather.WeatherActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserDataSource
import lib.wordbit.databinding.FragmentLearningBinding
import lib.wordbit.databinding.LayoutLearningCoordinatorFrameBinding
import lib.wordbit.delivery.matching.MatchingGameActivity
import lib.wordbit.learning.LearningFragment
import lib.wordbit.userdelivery.MemoDeliveryActivity
import lib.wordbit.userdelivery.MyMemoDeliverySettingActivity
import lib.wordbit.userdelivery.UserEditActivity

/**
 * Open so subclasses can override the theme, cover, click-listener and attach steps; it has no
 * constructor arguments, and onAttach sets up all of its state.
 */
open class LearningContainer {

    /**
     * The fragment this container serves, set in onAttach; lifecycleScope, activity and context
     * all come from it.
     */
    lateinit var mFragment : LearningFragment

    /**
     * Root binding of the fragment, taken from mFragment in onAttach and used here only for the
     * screen background and the content root.
     */
    lateinit var binding : FragmentLearningBinding

    /**
     * Binding of the content frame; almost every view this class touches is reached through it or
     * its layoutContent.
     */
    lateinit var contentBinding : LayoutLearningCoordinatorFrameBinding

    private var menuExpanded: Boolean = false
    /**
     * Set by registerActivityResult during initViews; openUserEdit launches through it, so calling
     * openUserEdit earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled in fetchRemoteConfig and only used there.
     */
    private var remoteConfig : FirebaseRemoteConfig? = null
    /**
     * The icon fields below are copied from the parsed remote config in fetchRemoteConfig and read
     * by updateCoupangBanner in the same initViews pass.
     */
    private var showCoupangIcon : Boolean = false
    private var iconUrl : String = ""
    /**
     * Public and mutable; the icon click handler falls back to the stored URL from CouponPrefs
     * when this is still empty.
     */
    var couponUrl : String = ""
    private var notiText : String = ""
    private var wantDays : Int = 0
    private var maxCount : Int = 0

    /**
     * Only stores the preference; the fragment's showSimpleActionBar changes the visible bar.
     */
    fun setSimpleActionBarShown(isShow : Boolean){
        ActionbarPrefs.setSimpleActionbar(isShow)
    }

    /**
     * Hides all five card containers first, then shows the single one matching the current item's
     * type, so a null item or any other type leaves every card hidden.
     */
    fun updateContainerVisibility() {
        contentBinding.layoutContent.containerWordImage.root.visibility = View.GONE
        contentBinding.layoutContent.containerWord.root.visibility = View.GONE
        contentBinding.layoutContent.containerSentence.root.visibility = View.GONE
        contentBinding.layoutContent.containerPattern.root.visibility = View.GONE
        contentBinding.layoutContent.containerExam.root.visibility = View.GONE
        mFragment.currentItem?.let {
            when (it.getType()) {
                Item.ItemType.ELEMENTRY -> contentBinding.layoutContent.containerWordImage.root.visibility = View.VISIBLE
                Item.ItemType.WORD -> contentBinding.layoutContent.containerWord.root.visibility = View.VISIBLE
                Item.ItemType.SENTENCE -> contentBinding.layoutContent.containerSentence.root.visibility = View.VISIBLE
                Item.ItemType.PATTERN -> contentBinding.layoutContent.containerPattern.root.visibility = View.VISIBLE
                Item.ItemType.EXAM -> contentBinding.layoutContent.containerExam.root.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Open so a subclass can change how the cover is shown; the cover's own click handler in
     * setupClickListeners does nothing.
     */
    open fun setCoverVisible(isShow : Boolean){
        if(isShow){
            contentBinding.layoutCover.root.visibility = View.VISIBLE
        }else{
            contentBinding.layoutCover.root.visibility = View.GONE
        }
    }

    /**
     * Called from checkBackupRemind, so the dialog appears after a bookmark is saved.
     */
    fun showGameDialog(){
        GameDialog().show()
    }

    fun setFavoriteVisible(visible: Boolean) {
        contentBinding.layoutContent.buttonFavorite.visibility = if (visible) View.VISIBLE else View.GONE
    }
    
    fun setFavoriteSelected(selected: Boolean) {
        contentBinding.layoutContent.buttonFavorite.isSelected = selected
    }

    /**
     * Reads the current item id and the bookmark flag on the IO dispatcher, then applies both to
     * the button on Main, because views may only be touched on the main thread.
     */
    fun setFavoriteIcon(item: Item) {
        mFragment.lifecycleScope.launch(Dispatchers.IO) {
            // The favorite button is hidden when the item is the one stored as current in the app
            // settings, and shown otherwise.
            val isCurrentItem = item.getItemId() == AppManager.instance.getSettings().getCurrentItemId()
            val isBookmarked = LearnLevelStore.isBookmarked(UserDataSource.Holder.getDefault(), item.getItemId())
            withContext(Dispatchers.Main) {
                setFavoriteVisible(!isCurrentItem)
                setFavoriteSelected(isBookmarked)
            }
        }
    }

    /**
     * Chains two Lottie views: the start animation plays while the game button shows its no-paw
     * icon, and when it ends the normal match-game icon comes back and the end animation plays
     * from frame 0, then hides itself.
     */
    fun playNudgeAnimations() {
        // Clears listeners from any earlier call first; without this each call would add another
        // pair, and one end event would restart the follow-up animation several times.
        contentBinding.layoutContent.lottiNudgeStart?.removeAllAnimatorListeners()
        contentBinding.layoutContent.lottiNudgeEnd?.removeAllAnimatorListeners()

        contentBinding.layoutContent.lottiNudgeStart?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                contentBinding.layoutContent.buttonGame.setImageResource(ThemeResources.getMatchGameIcon())
                contentBinding.layoutContent.lottiNudgeStart?.visibility = View.GONE
                contentBinding.layoutContent.lottiNudgeEnd?.progress = 0f
                contentBinding.layoutContent.lottiNudgeEnd?.visibility = View.VISIBLE
                contentBinding.layoutContent.lottiNudgeEnd?.playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        contentBinding.layoutContent.lottiNudgeEnd?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                contentBinding.layoutContent.lottiNudgeEnd?.visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Progress is reset to 0 before play, so a run that was cut off earlier starts from the
        // beginning rather than mid-way.
        contentBinding.layoutContent.lottiNudgeStart?.progress = 0f
        contentBinding.layoutContent.lottiNudgeStart?.visibility = View.VISIBLE
        // The no-paw icon shows only while the start animation runs; its end listener puts back
        // getMatchGameIcon.
        contentBinding.layoutContent.buttonGame.setImageResource(ThemeResources.getGameIconNoPaw())
        contentBinding.layoutContent.lottiNudgeStart?.playAnimation()
    }

    /**
     * Same chain as playNudgeAnimations but on the prev-nudge pair of Lottie views; it also
     * switches buttonGame between the same two icons.
     */
    fun playPrevNudgeAnimations() {
        contentBinding.layoutContent.lottiPrevNudgeStart?.removeAllAnimatorListeners()
        contentBinding.layoutContent.lottiPrevNudgeEnd?.removeAllAnimatorListeners()

        contentBinding.layoutContent.lottiPrevNudgeStart?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                contentBinding.layoutContent.buttonGame.setImageResource(ThemeResources.getMatchGameIcon())
                contentBinding.layoutContent.lottiPrevNudgeStart?.visibility = View.GONE
                contentBinding.layoutContent.lottiPrevNudgeEnd?.progress = 0f
                contentBinding.layoutContent.lottiPrevNudgeEnd?.visibility = View.VISIBLE
                contentBinding.layoutContent.lottiPrevNudgeEnd?.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        contentBinding.layoutContent.lottiPrevNudgeEnd?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                contentBinding.layoutContent.lottiPrevNudgeEnd?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        contentBinding.layoutContent.lottiPrevNudgeStart?.progress = 0f
        contentBinding.layoutContent.lottiPrevNudgeStart?.visibility = View.VISIBLE
        contentBinding.layoutContent.buttonGame.setImageResource(ThemeResources.getGameIconNoPaw())
        contentBinding.layoutContent.lottiPrevNudgeStart?.playAnimation()
    }

    /**
     * LearnLevelStore.toggleBookmark returns the new state, which is passed straight on to the UI;
     * with no current item nothing happens.
     */
    fun toggleFavorite() {
        mFragment.currentItem?.let {
            val isFavorite = LearnLevelStore.toggleBookmark(it)
            onFavoriteChanged(isFavorite)
        }
    }

    /**
     * Plays the click animation, marks the button selected, and shows a top toast for saved or
     * removed; only a save goes on to checkBackupRemind.
     */
    fun onFavoriteChanged(isFavorite: Boolean) {
        UiUtils.playClickAnimation(contentBinding.layoutContent.buttonFavorite)
        setFavoriteSelected(isFavorite)
        if (isFavorite) {
            ToastUtil.messageTop(R.string.bookmark_saved, Toast.LENGTH_SHORT)
            checkBackupRemind()
        } else {
            ToastUtil.messageTop(R.string.bookmark_delete, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Open so subclasses can restyle more views; it runs once from initViews and sets icons,
     * colors and backgrounds from ThemeResources.
     */
    open fun applyTheme() {
        contentBinding.layoutContent.buttonFavorite.setImageResource(ThemeResources.getFavoriteIcon())
        contentBinding.layoutContent.buttonSimpleActionbar.setImageResource(ThemeResources.getSimpleActionbarIcon())
        contentBinding.layoutContent.notiCoupang.setTextColor(ThemeResources.getPlainTextColorList())
        binding.bgLearning.setBackgroundColor(ThemeResources.getActionbarColor())
        binding.containerLearningContent.root.setBackgroundResource(ThemeResources.getDetailBgDrawable())
        contentBinding.fieldFabMother.setBackgroundResource(ThemeResources.getMemoFloatingBtnBg())
        // Only the weather button has a fixed pair of drawables, picked by whether the dark theme
        // is on.
        contentBinding.fieldWeather.setBackgroundResource(
            if (ThemeResources.isDarkTheme()) R.drawable.bg_weather_floating_btn_dark
            else R.drawable.bg_weather_floating_btn
        )
    }

    /**
     * Counts bookmarks and reads the last remind count on IO, then decides on Main; for example 12
     * bookmarks with a remind count of 10 shows the dialog, while 900 or more bookmarks never
     * does.
     */
    fun checkBackupRemind() {
        mFragment.lifecycleScope.launch(Dispatchers.IO) {
            val favoriteCount = LearnLevelStore.getBookmarkCount()
            val lastRemindCount = LearningSettings.getBackupRemindCount()
            withContext(Dispatchers.Main) {
                if (favoriteCount > lastRemindCount && favoriteCount < 900) {
                   showGameDialog()
                }
            }
        }
    }

    /**
     * Only collapses: when the menu is already closed the call does nothing, so it is used after a
     * memo action to close an open menu.
     */
    fun toggleFabMenu() {
        if (menuExpanded) {
            // The margin is changed on the LayoutParams object and then assigned back, because the
            // view only lays out again when layoutParams is set.
            val params = contentBinding.fieldFabMother.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = UiUtils.dpToPx(0)
            contentBinding.fieldFabMother.layoutParams = params
            contentBinding.fieldFabMother.setBackgroundResource(ThemeResources.getMemoFloatingBtnBg())
            // One Animation instance is started on all four fields, so a single end callback hides
            // all of them together.
            val anim = AnimationUtils.loadAnimation(mFragment.context, R.anim.to_bottom_ani)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation){}
                override fun onAnimationRepeat(animation: Animation){}
                override fun onAnimationEnd(animation: Animation){
                    contentBinding.fieldTodo.visibility = View.GONE
                    contentBinding.fieldMylist.visibility = View.GONE
                    contentBinding.fieldWish.visibility = View.GONE
                    contentBinding.fieldNote.visibility = View.GONE
                }
            })

            contentBinding.btnFabMother.setImageResource(R.drawable.icon_memo_delivery)
            contentBinding.fieldMylist.startAnimation(anim)
            contentBinding.fieldWish.startAnimation(anim)
            contentBinding.fieldTodo.startAnimation(anim)
            contentBinding.fieldNote.startAnimation(anim)

            // Turns each field icon back from 180 to 0 degrees as it slides away.
            val animRotateMylist = ObjectAnimator.ofFloat(contentBinding.imgMylist, View.ROTATION, 180f, 0f)
            val animRotateWish = ObjectAnimator.ofFloat(contentBinding.imgWish, View.ROTATION, 180f, 0f)
            val animRotateTodo = ObjectAnimator.ofFloat(contentBinding.imgTodo, View.ROTATION, 180f, 0f)
            val animRotateNote = ObjectAnimator.ofFloat(contentBinding.imgNote, View.ROTATION, 180f, 0f)

            animRotateMylist.start()
            animRotateWish.start()
            animRotateTodo.start()
            animRotateNote.start()

            menuExpanded = !menuExpanded
        }
    }

    /**
     * Open so subclasses can add listeners; it registers one throttled handler per button and runs
     * once from onAttach, before initViews.
     */
    open fun setupClickListeners() {
        contentBinding.btnFabMother.onThrottleClick {
            // Any tap on the memo floating button records the VISIT_FIRST flag, whether the menu
            // opens or closes.
            Prefs.putBoolean(MyMemoDeliverySettingActivity.VISIT_FIRST, true)

            // All four fields are made visible before either animation, so both the slide-in and
            // the slide-out play on shown views; the slide-out listener hides them once it ends.
            contentBinding.fieldMylist.visibility = View.VISIBLE
            contentBinding.fieldWish.visibility = View.VISIBLE
            contentBinding.fieldTodo.visibility = View.VISIBLE
            contentBinding.fieldNote.visibility = View.VISIBLE
            val animDown = AnimationUtils.loadAnimation(mFragment.context, R.anim.from_bottom_ani)
            val animUp = AnimationUtils.loadAnimation(mFragment.context, R.anim.to_bottom_ani)
            val animFloat = AnimationUtils.loadAnimation(mFragment.context, R.anim.ani_floating_mother)
            val params = contentBinding.fieldFabMother.layoutParams as ConstraintLayout.LayoutParams
            animUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation){}
                override fun onAnimationRepeat(animation: Animation){}
                override fun onAnimationEnd(animation: Animation){
                    contentBinding.fieldTodo.visibility = View.GONE
                    contentBinding.fieldMylist.visibility = View.GONE
                    contentBinding.fieldWish.visibility = View.GONE
                    contentBinding.fieldNote.visibility = View.GONE
                }
            })
            // Local helper that reads menuExpanded as the current state: true collapses the menu,
            // false opens it with a 10dp margin, the themed background, a close icon and a float
            // animation on the button.
            fun toggleMenu(expanded: Boolean) {
                if (expanded) {
                    params.marginStart = UiUtils.dpToPx(0)
                    contentBinding.fieldFabMother.setBackgroundResource(ThemeResources.getMemoFloatingBtnBg())
                    contentBinding.btnFabMother.setImageResource(R.drawable.icon_memo_delivery)
                    contentBinding.fieldMylist.startAnimation(animUp)
                    contentBinding.fieldWish.startAnimation(animUp)
                    contentBinding.fieldTodo.startAnimation(animUp)
                    contentBinding.fieldNote.startAnimation(animUp)
                    ObjectAnimator.ofFloat(contentBinding.imgMylist, View.ROTATION, 180f, 0f).start()
                    ObjectAnimator.ofFloat(contentBinding.imgWish, View.ROTATION, 180f, 0f).start()
                    ObjectAnimator.ofFloat(contentBinding.imgTodo, View.ROTATION, 180f, 0f).start()
                    ObjectAnimator.ofFloat(contentBinding.imgNote, View.ROTATION, 180f, 0f).start()
                } else {
                    params.marginStart = UiUtils.dpToPx(10)
                    contentBinding.fieldFabMother.setBackgroundResource(R.drawable.bg_floating_theme)
                    contentBinding.btnFabMother.setImageResource(R.drawable.ic_memo_close)
                    contentBinding.btnFabMother.startAnimation(animFloat)
                    contentBinding.fieldMylist.startAnimation(animDown)
                    contentBinding.fieldWish.startAnimation(animDown)
                    contentBinding.fieldTodo.startAnimation(animDown)
                    contentBinding.fieldNote.startAnimation(animDown)
                }
            }
            // The new margin takes effect only once the params are assigned back in the next line,
            // and the flag is flipped last so toggleMenu sees the state from before the tap.
            toggleMenu(menuExpanded)
            contentBinding.fieldFabMother.layoutParams = params
            menuExpanded = !menuExpanded
        }

        contentBinding.fieldMylist.onThrottleClick {
            openMemoDelivery(it.context, "goal")
            toggleFabMenu()
        }
        contentBinding.btnMylistAdd.onThrottleClick {
            openUserEdit(it.context, "goal")
            toggleFabMenu()
        }

        contentBinding.fieldWish.onThrottleClick {
            openMemoDelivery(it.context, "wish")
            toggleFabMenu()
        }
        contentBinding.btnWishAdd.onThrottleClick {
            openUserEdit(it.context, "wish")
            toggleFabMenu()
        }

        contentBinding.fieldTodo.onThrottleClick {
            openMemoDelivery(it.context, "todo")
            toggleFabMenu()
        }
        contentBinding.btnTodoAdd.onThrottleClick {
            openUserEdit(it.context, "todo")
            toggleFabMenu()
        }

        contentBinding.fieldNote.onThrottleClick {
            openMemoDelivery(it.context, "note")
            toggleFabMenu()
        }
        contentBinding.btnNoteAdd.onThrottleClick {
            openUserEdit(it.context, "note")
            toggleFabMenu()
        }

        // Setting the hint counter to 15 makes checkGameHelp return early from now on, so the
        // game-help bubble stops appearing once the user has tapped the game button.
        contentBinding.layoutContent.buttonGame.onThrottleClick {
            Prefs.putInt("SHOW_GAME_DIALOG_POPUP_COUNT", 15);
           
            // With no match history the game is not opened; a long toast explains why and an event
            // is logged instead.
            if(LearningSettings.getMatchHistory().isNullOrEmpty()){
                EventLogger.sendEventLog("match_empty_msg_from_main");
                ToastUtil.message(R.string.matching_game_history_empty_msg, Toast.LENGTH_LONG);
            }else {
                try {
                    EventLogger.sendEventLog("match_from_user");
                    // The activity starts only when mFragment is set; any exception from starting
                    // it is printed and recorded in Crashlytics rather than thrown.
                    if (::mFragment.isInitialized) {
                        val intent = Intent(mFragment.activity, MatchingGameActivity::class.java)
                        intent.putExtra("from_icon", true);
                        mFragment.startActivity(intent)
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }

        // Does not act itself; it posts a ToggleEvent with true on the default EventBus for any
        // subscriber to handle.
        contentBinding.layoutContent.buttonPreviewGame.onThrottleClick {
            EventBus.getDefault().post(ToggleEvent(true));
        }

        // Opens the weather screen with a fixed dark background color plus the current theme's
        // button drawable, color and checkbox icon, so that screen can match the theme.
        contentBinding.fieldWeather.onThrottleClick { view ->
            val context = view.context
            val intent = Intent(context, WeatherActivity::class.java).apply {
                putExtra("bg_color", Color.parseColor("#323232"))
                putExtra("btn_bg_res", ThemeResources.getButtonRoundDrawable())
                putExtra("theme_color", ThemeResources.getNorColor())
                putExtra("checkbox_res", ThemeResources.getCheckBoxThemeIcon())
            }
            context.startActivity(intent)
        }

        contentBinding.layoutContent.buttonFavorite.onThrottleClick {
            toggleFavorite()
        }

        // Each tap raises the stored count, and the URL falls back to the stored icon URL when the
        // field is still empty; nothing is opened when both are empty.
        contentBinding.layoutContent.buttonCoupang.onThrottleClick {
            CouponPrefs.updateCoupangCount()
            if(couponUrl == ""){
                couponUrl = CouponPrefs.getIconUrl()
            }
            if(couponUrl != ""){
                AppManager.instance.openUrl(couponUrl)
            }
        }

        // Unlike the icon handler, the notice has no fallback and only opens couponUrl when it is
        // already set.
        contentBinding.layoutContent.notiCoupang.onThrottleClick {
            CouponPrefs.updateCoupangCount()
            if(couponUrl != ""){
                AppManager.instance.openUrl(couponUrl)
            }
        }

        // Registering a handler that does nothing gives the cover a click action, so taps on it
        // start nothing.
        contentBinding.layoutCover.root.onThrottleClick {
            // noop
        }

        // Flips the stored simple-actionbar flag and passes the new value to the fragment so the
        // bar changes right away.
        contentBinding.layoutContent.buttonSimpleActionbar.onThrottleClick {
            val isShown = ActionbarPrefs.isSimpleActionbar()
            setSimpleActionBarShown(!isShown)
            mFragment.showSimpleActionBar(!isShown)
        }
    }

    /**
     * Handles the UserEditActivity result; on RESULT_OK it shows the save toast, and only while
     * the fragment still has a context.
     */
    private fun onEditResult(result : ActivityResult){
        if ( result.resultCode == Activity.RESULT_OK ) {
            val intent = result.data
            if (intent != null) {
                val data: UserContent? = ViewHelper.Companion.getParcelableCompat(intent,"user_content",UserContent::class.java)
            }
            mFragment.context?.let {
                ToastUtil.messageTop(R.string.my_delivery_edit_save_toast, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * AndroidX requires registerForActivityResult to be called before the fragment reaches
     * STARTED, which is why it runs from initViews inside onAttach.
     */
    fun registerActivityResult() {
        activityResultLauncher = mFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onEditResult(result)
            }
    }

    /**
     * Runs once after the click listeners: restores the actionbar preference, sets up the icon
     * banner from remote config, applies the theme, sets the game icon, may play the game hint,
     * styles the memo button and registers the result launcher.
     */
    fun initViews() {
        setSimpleActionBarShown(ActionbarPrefs.isSimpleActionbar())
        // Runs before applyTheme, so the notice text color set there applies to whatever text the
        // banner step has put in place.
        updateCoupangBanner()
        applyTheme()
        setGameIcon()
        checkGameHelp()
        contentBinding.fieldFabMother.setBackgroundResource(ThemeResources.getMemoFloatingBtnBg())
        ViewHelper.setupFabButton(contentBinding.btnFabMother)
        registerActivityResult()
    }

    /**
     * The same icon is put back at the end of each nudge start animation.
     */
    fun setGameIcon(){
        contentBinding.layoutContent.buttonGame.setImageResource(ThemeResources.getMatchGameIcon());
    }

    /**
     * Must run before any other method, since it sets the three lateinit fields they all read;
     * passing a fragment that is not a LearningFragment throws ClassCastException.
     */
    open fun onAttach(fragment: Fragment) {
        this.mFragment = fragment as LearningFragment
        binding = this.mFragment.binding
        contentBinding = this.mFragment.binding.containerLearningContent
        // Listeners are wired before initViews, so views are ready for taps by the time the banner
        // and hint steps run.
        setupClickListeners()
        initViews()
    }

    /**
     * Reads the key made from the banner type plus "_icon" (for a type of "main", "main_icon") as
     * JSON and copies the icon settings into fields for updateCoupangBanner.
     */
    fun fetchRemoteConfig() {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()

            // Settings are built with defaults; setConfigSettingsAsync and fetchAndActivate are
            // started but not awaited before getString.
            remoteConfig!!.setConfigSettingsAsync(configSettings)
            remoteConfig!!.fetchAndActivate()
            val bannerType = AppManager.instance.getSettings().getBannerType()
            val configureName = bannerType + "_icon"
            val buffer = remoteConfig!!.getString(configureName)
            CLog.d("gmldus", "bannerConfigure    " + buffer)
            var configuration = ""
            for (element in buffer) {
                configuration += element
            }
            CLog.d("gmldus", "configName   ::   [$configureName]   내용 ::  $configuration")

            val adConfig: CouponConfig?
            val gson = Gson()
            adConfig = gson.fromJson(configuration, CouponConfig::class.java)
            // A null parse result hides the icon and clears the stored icon state, then returns
            // before any field is set.
            if (adConfig == null) {
                showCoupangIcon = false;
                CouponPrefs.clearCoupang()
                return;
            }
            CLog.d("gmldus", "adConfig.is_show_icon   " + adConfig.isShowIcon()
                    + "\nadConfig.icon_img   " + adConfig.getIconImg()
                    + "\nadConfig.icon_url   " + adConfig.getIconUrl()
                    + "\nadConfig.icon_txt     " + adConfig.getIconTxt()
                    + "\nadConfig.txt_want_day     " + adConfig.getTxtWantDay()
                    + "\nadConfig.txt_max_count    " + adConfig.getTxtMaxCount()
            )

            // A null image, URL or text makes the !! operators throw; the catch below then hides
            // the icon and clears the stored state the same way as a null config.
            this.showCoupangIcon = adConfig.isShowIcon()
            this.iconUrl = adConfig.getIconImg()!!
            this.couponUrl = adConfig.getIconUrl()!!
            this.notiText = adConfig.getIconTxt()!!
            this.wantDays = adConfig.getTxtWantDay()
            this.maxCount = adConfig.getTxtMaxCount()
            // Stores the target URL so the icon click handler can use it even when couponUrl is
            // empty.
            CouponPrefs.setIconUrl(this.couponUrl)
            if (!this.showCoupangIcon) {
                CouponPrefs.clearCoupang()
            }
        } catch (e: Exception) {
            Log.d("MainActionbar", "FirebaseRemoteConfig  error   :::   $e")
            showCoupangIcon = false;
            CouponPrefs.clearCoupang()
        }
    }

    /**
     * Decides the icon's visibility from remote config and the counters kept in CouponPrefs, loads
     * its image with Glide and may show the notice for 7 seconds.
     */
    fun updateCoupangBanner() {
        fetchRemoteConfig();
        // Raises the count while it is below 2, before the show check, so a count that starts at 0
        // grows by one on each call.
        if (CouponPrefs.getCoupangCount() < 2) {
            CouponPrefs.updateCoupangCount()
        }
        CLog.d("gmldus", "isShowicon   $showCoupangIcon")
        // When config says not to show the icon, both the icon and the notice are hidden and the
        // counters are left as they are.
        if (!showCoupangIcon) {
            contentBinding.layoutContent.buttonCoupang.visibility = View.GONE
            contentBinding.layoutContent.notiCoupang.visibility = View.GONE
            return;
        }
        val placeholder = R.drawable.transparent
        // The transparent drawable is used while loading, on error and for a null URL, so the
        // button shows nothing instead of a broken image.
        Glide.with(mFragment).load(iconUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .into(contentBinding.layoutContent.buttonCoupang);

        contentBinding.layoutContent.notiCoupang.text = "$notiText ";

        // A stored display day of 0 is replaced with the configured wantDays; the next check also
        // resets it whenever it differs from wantDays.
        if (CouponPrefs.getDisplayDay() == 0) {
            CouponPrefs.setDisplayDay(wantDays)
        }

        CouponPrefs.setWantDay(wantDays)
        CouponPrefs.setMaxCount(maxCount)
        if (CouponPrefs.getDisplayDay() != this.wantDays) {
            CouponPrefs.setDisplayDay(wantDays)
        }

        // Dates formatted as yyyyMMdd and read as integers sort in calendar order, so a larger
        // value means a later day; the count is then reset with maxCount.
        if (CouponPrefs.getCoupangCount() < this.maxCount) {
            val date = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
            val d1 = Integer.parseInt(date)
            val d2 = Integer.parseInt(CouponPrefs.getLastDay())
            if (d1 > d2) {
                CouponPrefs.resetCoupangCount(maxCount)
            }
        }

        // The icon is shown only once the count reaches 2; below that both views stay hidden.
        if (CouponPrefs.getCoupangCount() < 2) {
            contentBinding.layoutContent.buttonCoupang.visibility = View.GONE
            contentBinding.layoutContent.notiCoupang.visibility = View.GONE
        } else {
            contentBinding.layoutContent.buttonCoupang.visibility = View.VISIBLE
            CLog.d("PreferenceUtils.showAdCoupang()   " + CouponPrefs.showAdCoupang())
            if (CouponPrefs.showAdCoupang()) {
                CLog.d("contentBinding.layoutContent.notiCoupang.visibility = View.VISIBLE")
                contentBinding.layoutContent.notiCoupang.visibility = View.VISIBLE

                // The notice is hidden again after 7000 ms by a Handler post, whether or not
                // anything else has changed it since.
                Handler().postDelayed({
                    contentBinding.layoutContent.notiCoupang.visibility = View.GONE
                }, 7000)
            } else {
                contentBinding.layoutContent.notiCoupang.visibility = View.GONE
            }
        }
    }

    /**
     * Plays a short game-button blink with a help bubble, at most 15 times in all and only when
     * more than 5 hours have passed since the last run.
     */
    fun checkGameHelp() {
        // The count hits 15 either after 15 runs or right away when the game button is tapped,
        // which sets it to 15.
        if (Prefs.getInt("SHOW_GAME_DIALOG_POPUP_COUNT", 0) >= 15) {
            return;
        }

        val saveTime = Prefs.getLong("SHOW_GAME_DIALOG_POPUP_TIME", 0L)
        val current = System.currentTimeMillis()

        var isShow = false
        // 1000 * 60 * 60 * 5 is 18,000,000 ms; a saved time of 0 (never shown) always passes this
        // check.
        if(current - saveTime > 1000 * 60 * 60 * 5){   // 5 hours passed
            isShow = true
        }
        if(!isShow) {
            return;
        }
        contentBinding.layoutContent.bubbleGameHelp.visibility = View.VISIBLE
        // The bubble is made visible before this check, so when the fragment is not yet set it is
        // hidden again together with the game button parent.
        if (!::mFragment.isInitialized) {
            contentBinding.layoutContent.bubbleGameHelp.visibility = View.GONE
            contentBinding.layoutContent.buttonGameMother.visibility = View.INVISIBLE
            contentBinding.layoutContent.buttonGame.setSelected(false)
            return;
        }
        // Runs in the activity's lifecycleScope on Main, so the sequence stops if that lifecycle
        // ends, and it does nothing when the fragment has no activity.
        mFragment.activity?.lifecycleScope?.launch(Dispatchers.Main)
        {
            // The count and time are saved before the blink plays, so a blink that is cut short
            // still counts as one run.
            Prefs.putInt("SHOW_GAME_DIALOG_POPUP_COUNT", Prefs.getInt("SHOW_GAME_DIALOG_POPUP_COUNT", 0) + 1);
            Prefs.putLong("SHOW_GAME_DIALOG_POPUP_TIME", current);
            try{
                // Four 750 ms waits give two on/off pulses over about 3 seconds; each wait runs on
                // IO and the view changes between them resume on Main.
                withContext(Dispatchers.IO) {delay(750);}

                contentBinding.layoutContent.buttonGameMother.visibility = View.VISIBLE
                contentBinding.layoutContent.buttonGame.setSelected(true)
                withContext(Dispatchers.IO) {delay(750);}

                contentBinding.layoutContent.buttonGameMother.visibility = View.INVISIBLE
                contentBinding.layoutContent.buttonGame.setSelected(false)
                withContext(Dispatchers.IO) {delay(750);}

                contentBinding.layoutContent.buttonGameMother.visibility = View.VISIBLE
                contentBinding.layoutContent.buttonGame.setSelected(true)
                withContext(Dispatchers.IO) {delay(750);}

                contentBinding.layoutContent.buttonGameMother.visibility = View.INVISIBLE
                contentBinding.layoutContent.buttonGame.setSelected(false)
                contentBinding.layoutContent.bubbleGameHelp.visibility = View.GONE
            }catch (e : Exception){
            }
        }
    }


    /**
     * Launches UserEditActivity through activityResultLauncher, so onEditResult gets the result;
     * type is one of the memo kinds passed by the listeners, such as "goal" or "note".
     */
    fun openUserEdit(context: Context, type: String) {
        val intent = Intent(context, UserEditActivity::class.java)
        intent.putExtra("type", type)
        // Needs registerActivityResult to have run in initViews.
        activityResultLauncher.launch(intent)
        toggleFabMenu()
    }

    /**
     * Logs an event named after the memo type and starts MemoDeliveryActivity with the same type
     * as an extra, using the clicked view's context.
     */
    fun openMemoDelivery(context: Context, type: String){
        EventLogger.sendEventLog("my_delivery_click_"+ type);

        val intent = Intent(context, MemoDeliveryActivity::class.java)
        intent.putExtra("type", type);
        context.startActivity(intent)
        toggleFabMenu()
    }

    /**
     * Acts on three messages: "cancel" stops and rewinds all four nudge animations, while "match"
     * and "prev_match" start one of the two nudge chains; any other message is ignored.
     */
    fun onMessageEvent(event: MessageEvent) {
        CLog.d("GHLEE", "good! bus 받음");
        // Messages that arrive before onAttach are dropped, since every branch reads
        // contentBinding.
        if(!::mFragment.isInitialized){
            return;
        }

        // Progress is set to 0 after the cancel, so the next playNudgeAnimations or
        // playPrevNudgeAnimations call starts from the first frame.
        if (event.getMessage() == "cancel") {
            contentBinding.layoutContent.lottiNudgeStart?.cancelAnimation()
            contentBinding.layoutContent.lottiNudgeEnd?.cancelAnimation()
            contentBinding.layoutContent.lottiPrevNudgeStart?.cancelAnimation();
            contentBinding.layoutContent.lottiPrevNudgeEnd?.cancelAnimation();
            contentBinding.layoutContent.lottiNudgeEnd?.progress = 0f
            contentBinding.layoutContent.lottiNudgeStart?.progress = 0f
            contentBinding.layoutContent.lottiPrevNudgeEnd?.progress = 0f
            contentBinding.layoutContent.lottiPrevNudgeStart?.progress = 0f
        } else if(event.getMessage() == "match"){
            mFragment.activity?.lifecycleScope?.launch(Dispatchers.Main)
            {
                playNudgeAnimations();
            }
        }else if(event.getMessage() == "prev_match"){
            mFragment.activity?.lifecycleScope?.launch(Dispatchers.Main)
            {
                playPrevNudgeAnimations();
            }
        }
    }

    /**
     * fullScroll with FOCUS_UP scrolls the content all the way to its top.
     */
    fun scrollToTop() {
        contentBinding.layoutContent.contentScroll.fullScroll(View.FOCUS_UP)
    }
}
