/*
 * Shows a full-screen dialog that hosts a native ad from an AdModule behind a loading animation,
 * with an optional countdown before the close control is enabled. There are two paths. In the
 * preload path, load() builds and loads the module, and show(manager, tag, listener) adds the
 * fragment only if the module reports isAvailable; the view then attaches the ad. In the direct
 * path, show(adModel, ...) stores the model, and onViewCreated asks the module to show itself.
 * Arguments from the companion factories are read in onCreate. onDismiss releases the activity's
 * ad state only while isShow is set.
 */
package lib.page.core.ad.nativead

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import lib.page.core.AdMobModule
import lib.page.core.AdModule
import lib.page.core.AppContext
import lib.page.core.BaseActivity
import lib.page.core.FlagRef
import lib.page.core.Memo
import lib.page.core.MemoBinder
import lib.page.core.Prefs
import lib.page.core.R
import lib.page.core.databinding.DialogNativeAdBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.AdController

class AdDialog : DialogFragment() {
    /**
     * Set by show(adModel, ...); onCreate builds an AdMobModule from it only when it is non-null
     * and its type is "admob".
     */
    var adModel: FirebaseOpenAdConfig.KeysetModel? = null
    var listener: Listener? = null
    var action: String? = null

    var adModule: AdModule? = null
    /**
     * Set by both show overloads and cleared in onDismiss, so the teardown there runs once per
     * show.
     */
    var isShow = false
    /**
     * False while the countdown ticks and true when it finishes; the back key reads it only while
     * adModule exists.
     */
    var canClose = false
    lateinit var binding: DialogNativeAdBinding

    var isDelivery = false
    var animation = -1
    var repeatAnimation = -1
    /**
     * In milliseconds. It is overwritten by adModel.duration in load() and in show(adModel, ...),
     * and by the module's getDuration() in the preload show. setTimer skips the countdown at 100
     * or less.
     */
    var duration = 5 * 1000L
    var text: String? = ""
    var memo: Memo? = null
    /**
     * Set by load() and reset by show(adModel, ...). It decides whether the view attaches an
     * already loaded ad or asks the module to show one, and whether the Lottie animation loops.
     */
    var isPreload = false

    /**
     * Reads the keys written by the companion factories. A missing key falls back to -1, false or
     * null. After the memo JSON is parsed, the same preference the factories copy from is
     * overwritten with null.
     */
    fun initValue() {
        arguments?.let {
            action = it.getString("action")
            animation = it.getInt("animation", -1)
            repeatAnimation = it.getInt("repeatAnimation", -1)
            text = it.getString("text", null)
            isDelivery = it.getBoolean("isDelivery", false)

            val memoJsonString = it.getString("memo", null)
            memoJsonString?.let { jsonString ->
                memo = Gson().fromJson(jsonString, Memo::class.java)
                Prefs.putString(MY_MEMO_AD_LOADING_VALUE, null)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initValue()
        activity?.let {
            try {
                (it as BaseActivity).adController?.prepare()
                adModel?.let {
                    // Skipped when load() already created the module during preloading.
                    if (adModule == null)
                        if (it.type == "admob")
                            adModule = AdMobModule(activity as BaseActivity, this, duration, action)
                }
            } catch (e: Exception) {
                CLog.e(e)
            }
        }

        // Must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    adModule?.run {
                        return@setOnKeyListener !canClose
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNativeAdBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Guards against running the release twice, for example on a second dismiss without a new
        // show.
        if (isShow) {
            CLog.d("ADLOG", "ONDISMISS")
            activity?.let {
                (it as BaseActivity).run {
                    adController?.release(this)
                    // The activity tracks dialogs by action, so the entry is removed under the
                    // same key.
                    adDialogMap.remove(action)
                }
            }
            adModule?.destroy()
            listener?.onDismiss()
            isShow = false
        }
    }

    fun destroy() {
        adModule?.destroy()
    }

    private fun dismissFromClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Ticks every 100 ms. The label shows whole seconds rounded up: with 4300 ms left it shows
     * 4300/1000+1 = 5, and with 900 ms it shows 1. The progress bar receives the raw remaining
     * milliseconds.
     */
    fun setTimer(btn: Button) {
        if (duration > 100) {
            val timer = object : CountDownTimer(duration, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    canClose = false

                    val time = (millisUntilFinished / 1000 + 1).toString()
                    binding.progressTime.text = time
                    binding.progressClose.progress = millisUntilFinished.toInt()

                    // After the fragment detaches, context is null; the button is then left
                    // untouched, but the binding views are still updated.
                    context?.let { ctx ->
                        Log.d("ADLOG_NT_AD", "COUNT_CLOSE")
                        btn.setTextColor(ContextCompat.getColor(ctx, R.color.nt_ad_disable_close))
                        btn.text = time
                        btn.isEnabled = false
                    }
                }

                override fun onFinish() {
                    binding.progressTime.visibility = View.GONE
                    binding.progressClose.visibility = View.GONE
                    binding.progressCloseBtn.visibility = View.VISIBLE
                    canClose = true
                    context?.let { ctx ->
                        Log.d("ADLOG_NT_AD", "ACTIVE_CLOSE")
                        btn.setText(R.string.close)
                        btn.setTextColor(ContextCompat.getColor(ctx, R.color.nt_ad_enable_close))
                        btn.isEnabled = true
                    }
                    CLog.d("ADLOG_NT_AD", "COUNTDOWN_FINISH!!")
                }
            }
            binding.progressTime.visibility = View.VISIBLE
            binding.progressClose.visibility = View.VISIBLE
            binding.progressCloseBtn.visibility = View.GONE

            timer.start()
        } else {
            binding.progressTime.visibility = View.GONE
            binding.progressClose.visibility = View.GONE
            binding.progressCloseBtn.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A memo whose text is empty counts as absent and the blur stays hidden.
        val memoExist = memo != null && memo?.text?.isNotEmpty() == true
        if (memoExist) {
            binding.fieldBlur.visibility = View.VISIBLE
            MemoBinder.bind(binding.fieldMyMemo,
                Prefs.getBoolean(MY_MEMO_AD_LOADING_KEY, true),
                memo)
        } else {
            binding.fieldBlur.visibility = View.GONE
        }

        binding.textField.text = text;
        // A value above -1 means a factory passed a Lottie resource id.
        if (animation > -1) {
            if (repeatAnimation > -1) {
                // The shared flag lets RepeatAnimationListener swap to repeatAnimation only on the
                // first repeat.
                val flag = FlagRef()
                flag.value = true
                binding.lotteAniField.addAnimatorListener(
                    RepeatAnimationListener(flag, this)
                )
            }

            binding.lotteAniField.setAnimation(animation)
            // While preloading, the animation plays once, so its end can trigger the attach in
            // AdLayoutAnimationListener. Otherwise it loops while the module shows the ad.
            if (!isPreload) {
                binding.lotteAniField.repeatCount = -1
            } else {
                binding.lotteAniField.repeatCount = 0
            }
            binding.loadingField.visibility = View.GONE
            binding.lotteLoadingField.visibility = View.VISIBLE
            if (isPreload) {
                CLog.e("newSpeed1111")
                // The speed is scaled inside this callback because the duration is known only once
                // the composition has loaded.
                binding.lotteAniField.addLottieOnCompositionLoadedListener {
                    // scale the speed so that one run takes about 500 ms
                    val newSpeed = binding.lotteAniField.speed * binding.lotteAniField.duration / 500
                    CLog.e("newSpeed : $newSpeed")
                    binding.lotteAniField.speed = newSpeed
                    // Registered after the speed change, so the ad attaches when the shortened
                    // single run ends.
                    binding.lotteAniField.addAnimatorListener(
                        AdLayoutAnimationListener(this)
                    )
                    binding.lotteAniField.playAnimation()
                }
            } else {
                binding.lotteAniField.playAnimation()
            }
        } else {
            // The package name prefix selects which frame animation is shown.
            if (AppContext.appContext.packageName.startsWith("net.wordbit")) {
                binding.loadingField.visibility = View.VISIBLE
                binding.lotteLoadingField.visibility = View.GONE

                binding.loadingField.setImageResource(R.drawable.ad_loading_dia)
            } else if (isDelivery) {
                binding.loadingField.visibility = View.GONE
                binding.lotteLoadingField.visibility = View.VISIBLE
            } else {
                binding.loadingField.visibility = View.VISIBLE
                binding.lotteLoadingField.visibility = View.GONE
                binding.loadingField.setImageResource(R.drawable.ad_loading_dia_arrow)
            }
            val drawable = binding.loadingField.drawable
            (drawable as AnimationDrawable).start()

            // Without a Lottie animation there is no end event to wait for, so a preloaded ad is
            // attached at once.
            if (isPreload) {
                adModule?.run {
                    attachTo(binding.adLayout)
                }
            }
        }


        binding.progressCloseBtn.setOnClickListener { dismissFromClick(binding.root) }

        // In this path adModel must already be set, as show(adModel, ...) does; the module
        // receives adLayout to show into.
        if (!isPreload) {
            adModule?.run {
                show(
                    adModel = adModel!!,
                    trigger = binding.adLayout
                )
            }
        }

        // Shows the action label only when the debug preference is on.
        if (Prefs.getBoolean(AdController.Keys.debugKey(), false)) {
            binding.txtDebugAction.visibility = View.VISIBLE
            binding.txtDebugAction.text = action
        }

    }

    /**
     * The preload step, called before the fragment is added. It reads action from arguments
     * directly because onCreate has not run yet. Exceptions are printed and swallowed, so a failed
     * load leaves the module unloaded or null.
     */
    fun load(adModel: FirebaseOpenAdConfig.KeysetModel, baseActivity: BaseActivity) {
        try {
            action = arguments?.getString("action")
            isPreload = true
            duration = adModel.duration
            if (adModule == null)
                if (adModel.type == "admob")
                    adModule = AdMobModule(baseActivity, this, duration, action)

            adModule?.run {
                load(adModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches the views to the close button like the countdown's onFinish, but leaves canClose
     * and the button state unchanged.
     */
    fun activeClose() {
        binding.progressTime.isVisible = false
        binding.progressClose.isVisible = false
        binding.progressCloseBtn.isVisible = true
    }

    /**
     * The show for a preloaded dialog. When adModule is null, the whole block is skipped and the
     * listener receives no callback.
     */
    fun show(manager: FragmentManager, tag: String?, listener: Listener?) {
        isShow = true
        this.listener = listener
        adModule?.run {
            try {
                // Any fragment already under this tag is removed first, so only one is added under
                // that tag.
                val existing = manager.findFragmentByTag(tag)
                if (existing != null && existing.isAdded)
                    manager.beginTransaction()
                        .remove(existing)
                        .commitAllowingStateLoss()

                // The !isAdded check keeps the same instance from being added twice; an
                // unavailable ad reports onFail instead.
                if (adModule?.isAvailable == true && !isAdded) {
                    manager.beginTransaction()
                        .add(this@AdDialog, tag)
                        .commitAllowingStateLoss()

                    // The countdown length is taken from the loaded module rather than the model.
                    duration = getDuration()
                } else {
                    listener?.onFail()
                }
            } catch (e: Exception) {
                listener?.onFail()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Direct show: clearing isPreload makes onViewCreated call the module's show. The module
     * itself is created in onCreate from the stored adModel.
     */
    fun show(adModel: FirebaseOpenAdConfig.KeysetModel, manager: FragmentManager, tag: String?, listener: Listener?) {
        isShow = true
        isPreload = false
        this.adModel = adModel
        this.listener = listener
        duration = adModel.duration
        try {
            val existing = manager.findFragmentByTag(tag)
            if (existing != null && existing.isAdded)
                manager.beginTransaction()
                    .remove(existing)
                    .commitAllowingStateLoss()

            manager.beginTransaction()
                .add(this@AdDialog, tag)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            listener?.onFail()
        }
    }

    fun onLoaded() {
        // Event names append action through a string template, so a null action yields the suffix
        // "null".
        EventLogger.sendEventLog("load_native_it_$action")
    }

    fun onLoadFail() {
        // A load failure can arrive before onCreateView has inflated the binding, hence the check.
        if (::binding.isInitialized) {
            binding.progressTime.visibility = View.GONE
            binding.progressClose.visibility = View.GONE
            binding.progressCloseBtn.visibility = View.VISIBLE
        }
        EventLogger.sendEventLog("error_native_it_$action")
    }

    fun onClick() {
        EventLogger.sendEventLog("click_native_it_$action")
    }

    interface Listener {
        fun onDismiss()
        fun onFail()
    }

    companion object {
        /**
         * Each factory also copies any memo JSON stored in Prefs into the arguments, which
         * initValue later parses.
         */
        fun createWithRepeatAnimation(action: String?, preAnimation: Int, repeatAnimation: Int, text: String): AdDialog {
            val fragment = AdDialog()
            val args = Bundle()
            args.putString("action", action)
            args.putInt("animation", preAnimation)
            args.putInt("repeatAnimation", repeatAnimation)
            args.putString("text", text)
            Prefs.getString(memoLoadingValue, null)?.let {
                args.putString("memo", it)
            }
            fragment.arguments = args
            return fragment
        }

        fun createWithAnimation(action: String?, animation: Int, text: String): AdDialog {
            val fragment = AdDialog()
            val args = Bundle()
            args.putString("action", action)
            args.putInt("animation", animation)
            args.putString("text", text)
            Prefs.getString(memoLoadingValue, null)?.let {
                args.putString("memo", it)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * The cache flag is not used; this always creates a non-delivery dialog.
         */
        fun create(action: String?, cache: Boolean): AdDialog = createDelivery(action)

        fun createDelivery(action: String?, isDelivery: Boolean = false): AdDialog {
            val fragment = AdDialog()
            val args = Bundle()
            args.putString("action", action)
            args.putBoolean("isDelivery", isDelivery)
            Prefs.getString(memoLoadingValue, null)?.let {
                args.putString("memo", it)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Exposes the preference key names so that other code can write the memo values that the
         * factories and onViewCreated read.
         */
        val memoLoadingKey: String
            get() {
                return MY_MEMO_AD_LOADING_KEY
            }

        val memoLoadingValue: String
            get() {
                return MY_MEMO_AD_LOADING_VALUE
            }

        private val MY_MEMO_AD_LOADING_KEY = "MY_MEMO_AD_LOADING_KEY"
        private val MY_MEMO_AD_LOADING_VALUE = "MY_MEMO_AD_LOADING_VALUE"
    }

}
