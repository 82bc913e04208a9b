/*
 * Hosts the study card (a LearningFragment in fragment_container) and the search drawer, wires the
 * action-bar buttons, and starts the consent, ad, token and permission checks on create. The
 * category dialog's callbacks store the new selection or learn level in LearningSettings.
 * showFirstItem then makes the chosen item current and swaps in a fresh LearningFragment, so the
 * card rebuilds from it. Subscribed EventBus handlers run on the main thread: they apply the study
 * mode, show or hide the matching preview, or pass messages on to the card's container.
 */
package lib.wordbit

import android.os.Bundle
import android.view.View
import lib.page.core.AppController
import lib.page.core.ItemCache
import lib.page.core.ItemRepository
import lib.page.core.MessageEvent
import lib.page.core.ModeChangedEvent
import lib.page.core.Prefs
import lib.page.core.ToggleEvent
import lib.page.core.permissions.PermissionDialog
import lib.wordbit.category.CategoryDialog
import lib.wordbit.data.Item
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserSettings
import lib.wordbit.databinding.ActivityMainBinding
import lib.wordbit.learning.LearningFragment
import lib.wordbit.search.SearchDrawerFragment
import lib.wordbit.setting.SettingsConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.random.Random

/** The lock screen: the card of the day. */
class MainActivity : LockScreenActivity() {
    /**
     * Assigned first thing in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Only this class assigns it; resetQuizMode rereads it from Prefs, falling back to multiple
     * choice.
     */
    var quizMode: String = SettingsConstants.MODE_QUIZ_MULTIPLE
        private set

    /**
     * Looked up on each access rather than kept, because showFirstItem replaces the fragment; the
     * safe cast yields null when the container holds no LearningFragment, and every caller then
     * does nothing.
     */
    private val learning get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? LearningFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // commitNow applies both replacements before onCreate goes on, so `learning` already finds
        // the fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, LearningFragment())
            .replace(R.id.container_search, SearchDrawerFragment()).commitNow()
        resetQuizMode()
        // Tapping the preview hides it; a ToggleEvent with show set brings it back.
        binding.prevMatchField.setOnClickListener { it.visibility = View.GONE }
        binding.actionbar.root.findViewById<View>(R.id.button_category).setOnClickListener { openCategoryDialog() }
        binding.actionbar.root.findViewById<View>(R.id.button_open_search).setOnClickListener { AppController.instance.setSearchDrawerOpen(true) }

        callUMPGDPR()
        getOpenAD()
        fcmTokenCheck()
        // Granted or denied, the overlay permission check comes next, so the two requests run one
        // after the other.
        checkNotificationPermission(listener = object : PermissionDialog.PermissionListener {
            override fun onGranted() = checkOverScreenPermission()
            override fun onDenied() = checkOverScreenPermission()
        })
        checkPhoneCallPermission()
    }

    /** The study mode on the card: "cover" covers it, "random" covers it or not, item by item. */
    fun applyStudyMode() {
        val mode = UserSettings.getMode()
        // In "random" a fresh coin is drawn on each call, so every mode change can cover or
        // uncover the card.
        learning?.container?.setCoverVisible(mode == "cover" || (mode == "random" && Random.nextBoolean()))
    }

    /** The category dialog: the categories it accepts, or the learn level chosen, is what the card shows next. */
    fun openCategoryDialog() = CategoryDialog(this).apply {
        // Only a non-empty list is accepted and stored; an empty one returns false and the stored
        // selection stays as it was.
        setSelectionValidator { ids -> ids.isNotEmpty().also { if (it) LearningSettings.setCategorySelection(ids) } }
        setLevelSelectListener { level ->
            LearningSettings.setLearnLevel(level!!.toInt())
            LearningSettings.selectedCategoryIndex = level.toInt()
            showFirstItem(LearnLevelStore.levels().firstOrNull()?.let { ItemRepository.getItem(it) })
        }
        setOnResultCallback {
            // Accepting categories puts the study back on them: level Random.level() (0) and list
            // index Selection.categoryIndex() (0). The repository is reloaded before
            // ItemCache.firstItem is read, so the first item comes from the new selection.
            LearningSettings.setLearnLevel(LearnLevelRegistry.Random.level())
            LearningSettings.selectedCategoryIndex = LearnLevelRegistry.Selection.categoryIndex()
            ItemRepository.reload()
            showFirstItem(ItemCache.firstItem)
        }
        show()
    }

    /** Starts the new selection at [item] and redraws the card. */
    private fun showFirstItem(item: Item?) {
        ItemCache.setCurrentItem(item)
        // Rewinds the position in the learn level's list to its start for the new selection.
        LearningSettings.setCurrentIndex("", 0)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, LearningFragment()).commitNow()
    }

    fun resetQuizMode() {
        quizMode = Prefs.getString(SettingsConstants.MODE_QUIZ, SettingsConstants.MODE_QUIZ_MULTIPLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModeChanged(event: ModeChangedEvent) = applyStudyMode()

    /** The matching-game preview shows in its own field, over the card. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggle(event: ToggleEvent) {
        binding.prevMatchField.visibility = if (event.show) View.VISIBLE else View.GONE
    }

    /** "category_show" shows the category guide for 2 s; the other messages are the card's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Each "category_show" posts its own hide, so the guide disappears 2000 ms after the first
        // of several quick messages.
        if (event.getMessage() == "category_show") {
            binding.fieldCategoryGuide.visibility = View.VISIBLE
            binding.fieldCategoryGuide.postDelayed({ binding.fieldCategoryGuide.visibility = View.GONE }, 2000)
        } else {
            // Dropped when the container holds no LearningFragment.
            learning?.container?.onMessageEvent(event)
        }
    }
}
