/*
 * Robolectric tests of SettingActivity. Each builds the activity through start(), which runs setup
 * and idles the main looper, and reads its binding field by reflection. setUp grants notification
 * and phone-state permission, overlay drawing and ignored battery optimisation, and single tests
 * undo one of these to reach a caution row or a permission dialog. Started intents are popped in
 * order with next(), dialogs are taken as the latest one shown, and one test registers the class
 * on EventBus to count SettingChangedEvent posts in changed.
 */
package lib.wordbit.setting

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.page.core.AdController
import lib.page.core.EventBus
import lib.page.core.ItemRepository
import lib.page.core.Prefs
import lib.page.core.SettingChangedEvent
import lib.page.core.UnitStatus
import lib.wordbit.LauncherActivity
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.UserSettings
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Incremented by onChanged only while this test instance is registered on EventBus.
     */
    private var changed = 0

    @Subscribe
    fun onChanged(event: SettingChangedEvent) { changed++ }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        // linkRowsStartTheirIntents turns this off before starting, so its battery caution row has
        // something to request.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun start(intent: Intent = Intent()) =
        Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get().also { idle() }
    /**
     * getDeclaredField with isAccessible reads the activity's binding field whatever its
     * visibility.
     */
    private fun binding(a: SettingActivity) = a.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(a)
        as lib.wordbit.databinding.ActivitySettingBinding
    /**
     * Robolectric removes each started intent as it returns it, so successive calls walk the
     * intents in the order they were started.
     */
    private fun next(a: SettingActivity) = shadowOf(a).nextStartedActivity
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { idle() }
    /**
     * Each click idles the looper, so a dialog the click opens is the latest one by the next
     * dialog() call.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    @Test
    fun iconOpensTheReviewPopupWhoseRowsAndButtonsLeadOn() {
        // Item 3 in the UNKNOWN list gives the review popup a row to show.
        LearnLevelStore.addItem(SettingActivity.UNKNOWN, ItemRepository.getItem(3)!!)
        // The launcher finishes at once. Its forwarded intent is what starts SettingActivity with
        // the review popup shown and the close button hidden.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.isFinishing)
        val a = start(shadowOf(launcher).nextStartedActivity)
        val popup = binding(a).popupSlideMain
        assertEquals(View.VISIBLE, popup.root.visibility)
        assertEquals(View.GONE, binding(a).buttonClose.visibility)
        assertEquals("0", popup.todayCount.text.toString())
        val list = popup.listField
        // The row is made and bound by hand from view type 0 rather than through layout. The
        // unchecked cast lets bindViewHolder take the plain holder.
        val holder = list.adapter!!.createViewHolder(list, 0)
        @Suppress("UNCHECKED_CAST") (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 0)
        assertEquals(a.getString(R.string.dialog_category_toplevel_unknown_title), holder.itemView.findViewById<android.widget.TextView>(R.id.title).text)
        holder.itemView.performClick()
        val detail = next(a)
        assertEquals("lib.wordbit.editedlist.ContentPopupActivity", detail.component!!.className)
        assertEquals(3, detail.getIntExtra("item_id", 0))
        // The row opens its item in ContentPopupActivity, tagged with the report_unknown_popup
        // stage.
        assertEquals("report_unknown_popup", detail.getStringExtra("stage"))

        // Tapping mainField only hides the popup. btnStart then finishes and leaves for
        // MainActivity.
        popup.mainField.performClick()
        assertEquals(View.GONE, popup.root.visibility)
        popup.btnStart.performClick()
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun closeButtonPassesTheCloseAdAndReturnsToTheLockScreen() {
        val a = start()
        // Started with no launcher intent, the review popup stays hidden.
        assertEquals(View.GONE, binding(a).popupSlideMain.root.visibility)
        binding(a).buttonClose.performClick()
        // Ten seconds of looper time let the delayed steps after the close click run before
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun togglesPersistAndSwitchTheirSummaries() {
        val b = binding(start())
        // One click each flips the stored value. The assertion implies that OK-next and swap start
        // off and marks start on.
        b.itemOkButtonNext.root.performClick()
        b.itemButtonSwap.root.performClick()
        b.itemUseMarks.root.performClick()
        assertTrue(UserSettings.isOkButtonNext && UserSettings.isButtonSwap && !UserSettings.isUseMarks)
        assertEquals(app.getString(R.string.des_ok_button_next_on), b.itemOkButtonNext.textItemSettingSummary.text)
        assertEquals(app.getString(R.string.des_button_swap_on), b.itemButtonSwap.textItemSettingSummary.text)
    }

    @Test
    fun dialogsStoreTheirChoice() {
        val a = start()
        binding(a).itemSelectMode.root.performClick()
        // Choosing quiz and OK stores the mode and opens a second dialog for the quiz kind, where
        // blank is chosen. The summary shows the mode, not the kind.
        dialog().apply { click(R.id.layout_quiz); click(R.id.button_ok) }
        assertEquals("quiz", UserSettings.getMode())
        dialog().apply { click(R.id.layout_blank); click(R.id.button_ok) }
        assertEquals(SettingsConstants.MODE_QUIZ_BLANK, Prefs.getString(SettingsConstants.MODE_QUIZ, ""))
        assertEquals(app.getString(R.string.mode_quiz), binding(a).itemSelectMode.textItemSettingSummary.text)

        binding(a).itemSortWords.root.performClick()
        // The third row stores "alphabet", and the summary takes the same index, 2, from
        // titles_sort_words.
        dialog().apply { findViewById<RecyclerView>(R.id.list).getChildAt(2).performClick(); click(R.id.button_done) }
        assertEquals("alphabet", UserSettings.getSortWords())
        assertEquals(app.resources.getStringArray(R.array.titles_sort_words)[2], binding(a).itemSortWords.textItemSettingSummary.text)

        binding(a).itemTheme.root.performClick()
        // The theme dialog's content is a plain ListView, and clicking position 1 stores theme2.
        val themes = dialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.ListView
        themes.performItemClick(null, 1, 1)
        assertEquals("theme2", UserSettings.getTheme())
    }

    @Test
    fun overlayTimeIsPickedStoredShownAndPosted() {
        // Registered before start and unregistered before the asserts, so only events from this
        // flow are counted.
        EventBus.getDefault().register(this)
        val b = binding(start())
        b.itemOverlaySetting.root.performClick()
        // The time row opens a second dialog holding the number picker.
        dialog().click(R.id.layout_time_mother)
        // Picker value 4 is stored as 60 and shown as "1 hour", with exactly one
        // SettingChangedEvent posted.
        dialog().apply { findViewById<NumberPicker>(R.id.number_picker).value = 4; click(R.id.button_ok) }
        EventBus.getDefault().unregister(this)
        assertEquals(60, Prefs.getInt("OVERLAY_TIME", 0))
        assertEquals("1 hour", b.itemOverlaySetting.textItemSettingSummary.text.toString())
        assertEquals(1, changed)
    }

    @Test
    fun linkRowsStartTheirIntents() {
        // This banner default makes the shortcut row show, with "News" as its title and the banner
        // url as its target.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("en_banner" to
            """{"is_show_banner":true,"banner_text":"News","banner_url":"https://example.com/news"}"""))
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, false)
        val a = start()
        val b = binding(a)
        b.itemShare.root.performClick()
        // Share goes through a chooser, so the share intent itself is the chooser's EXTRA_INTENT.
        val share = next(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.google_url_3), share.getStringExtra(Intent.EXTRA_TEXT))
        // Each link row starts an intent whose data is its own string resource.
        for ((row, url) in listOf(b.itemFeedback to R.string.url_voice_of_customer, b.itemGoPlaystore to R.string.google_url_5,
                b.itemOtherLanguages to R.string.url_other_languages)) {
            row.root.performClick()
            assertEquals(app.getString(url), next(a).dataString)
        }
        assertEquals(View.VISIBLE, b.itemShortcut.root.visibility)
        assertEquals("News", b.itemShortcut.textItemSettingTitle.text.toString())
        b.itemShortcut.root.performClick()
        assertEquals("https://example.com/news", next(a).dataString)
        // The battery caution row asks to ignore optimisations and then hides itself.
        b.itemCautionBattery.root.performClick()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next(a).action)
        assertEquals(View.GONE, b.itemCautionBattery.root.visibility)
    }

    @Test
    fun openAdBadgeShowsUnitAndState() {
        // The open-ad status flag is set before start. A UnitStatus with state 1 is then shown as
        // LOADED under the unit name.
        Prefs.putBoolean(AdController.getOpenAdStatusKey(), true)
        val b = binding(start())
        EventBus.getDefault().post(UnitStatus("unit-a", 1))
        assertEquals("unit-a\nLOADED", b.openAdStatus.text.toString())
    }

    @Test
    fun callAlertFontColourAndContentClickRowsOpenTheirDialogs() {
        // Phone-state permission, granted in setUp, is denied here, so the call alert row asks for
        // it through CallPermissionDialog.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val b = binding(start())
        b.itemCallAlert.root.performClick(); idle()
        assertTrue(dialog() is lib.page.core.permissions.CallPermissionDialog)
        b.itemNotiColor.root.performClick(); idle()
        assertTrue(dialog() is lib.page.core.NotiColorDialog)
        b.itemContentClick.root.performClick(); idle()
        assertTrue(dialog() is lib.page.core.ContentClickDialog)
        b.itemFontVocb.root.performClick(); idle()
        assertTrue(dialog() is android.app.AlertDialog)
    }
}
