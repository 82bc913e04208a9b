/*
 * Tests the learning screen of the main activity, where the LearningFragment in fragment_container
 * shows the current item's card, navigation, slider, memo menu and game and report buttons. Before
 * each test the user database, settings, theme cache and categories are reset, and notification
 * and overlay permission are granted. Consent is also made not required, and remote config is
 * filled with empty values. start() makes an item current before MainActivity is built, then
 * advances the looper clock by a second. The frame property reaches the fragment's content
 * binding, which every test drives. Assertions read views, stored settings and levels, toasts,
 * dialogs and started intents.
 */
package lib.wordbit.learning

import android.Manifest
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.page.core.EventBus
import lib.page.core.GameDialog
import lib.page.core.ItemCache
import lib.page.core.MessageEvent
import lib.page.core.ModeChangedEvent
import lib.page.core.Prefs
import lib.page.core.ReportErrorDialog
import lib.page.core.ToggleEvent
import lib.page.core.user.UserRepository
import lib.page.core.util.EventLogger
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.user.LearnLevelRegistry
import lib.wordbit.data.user.LearnLevelStore
import lib.wordbit.data.user.LearningSettings
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import lib.wordbit.delivery.matching.MatchingGameActivity
import lib.wordbit.userdelivery.MemoDeliveryActivity
import lib.wordbit.userdelivery.UserEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same instance is used by the icon test, which replaces the defaults to turn the icon on
     * and then off.
     */
    private val config = FirebaseRemoteConfig.getInstance()

    @Before
    fun fresh() {
        UserDbHelper.instance = null
        UserSettings.reset()
        ThemeResources.clearCachedThemeName()
        ItemCache.reloadCategories()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        UserMessagingPlatform.requiredStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        config.setDefaultsAsync(mapOf("box_configure" to "", "wordbit_open_ad" to "", "wordbit_icon" to ""))
        Prefs.putInt("SHOW_GAME_DIALOG_POPUP_COUNT", 15)
    }

    /** The lock screen on the list item [itemId] (1 apple, 5 dog, 6 a sentence), a second on (taps are throttled). */
    private fun start(itemId: Int = 1): MainActivity {
        ItemCache.setCurrentItem(ItemCache.getItemById(itemId))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { later() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    /**
     * Polls up to 100 rounds of a 10 ms sleep plus a looper drain; the assertion after it is what
     * fails.
     */
    private fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(10); idle() } }
    /**
     * The cast fails if fragment_container holds anything other than a LearningFragment.
     */
    private val MainActivity.frame
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as LearningFragment).binding.containerLearningContent

    @Test
    fun showsTheCardOfTheItemsKindAndNextPrevMoveWithARecord() {
        // Item 5 is a word with an image, so only the word-image card is visible, and it carries
        // the theme's speech icon.
        val activity = start(5)
        val cards = activity.frame.layoutContent
        assertEquals(View.VISIBLE, cards.containerWordImage.root.visibility)
        assertEquals(View.GONE, cards.containerWord.root.visibility)
        assertEquals("dog", cards.containerWordImage.textMainWordImage.text.toString())
        assertEquals(ThemeResources.getTtsIcon(), shadowOf(cards.containerWordImage.iconTtsWordImage.drawable).createdFromResId)
        val learned = LearningSettings.getTodayCount()

        // Next moves to the sentence item and prev moves back to dog. Each move adds one to
        // today's count, so the two moves add 2.
        activity.frame.learningNavigator.buttonNext.performClick()
        assertEquals(View.GONE, cards.containerWordImage.root.visibility)
        assertEquals("Good morning!", cards.containerSentence.textMainSentence.text.toString())
        activity.frame.learningNavigator.buttonPrev.performClick()
        assertEquals(View.VISIBLE, cards.containerWordImage.root.visibility)
        assertEquals(learned + 2, LearningSettings.getTodayCount())
    }

    @Test
    fun slidingPast70PercentSavesAndClosesAShortSlideSpringsBack() {
        // Learning the favorites level with items 1 and 2 bookmarked gives a two-item list. The
        // full slide below then moves the index from 0 to 1.
        Prefs.putInt("LEARN_LEVEL", LearnLevelRegistry.LevelIds.getFavoriteId())
        listOf(1, 2).forEach { LearnLevelStore.toggleBookmark(ItemCache.getItemById(it)!!) }
        val activity = start()
        val slider = activity.frame.learningNavigator.layoutSlider
        // One gesture is down at x 5, then a move to the target x, then up there, all at y 10.
        fun slide(to: Float) = listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }

        // A slide of 30% of the width moves the first child right. After a second it springs back
        // to 0, and the activity does not finish.
        slide(slider.width * 0.3f)
        assertTrue(slider.getChildAt(0).translationX > 0)
        later()
        assertEquals(0f, slider.getChildAt(0).translationX)
        assertFalse(activity.isFinishing)

        val learned = LearningSettings.getTodayCount()
        // A full-width slide passes 70%: the activity finishes, the index advances to 1 and
        // today's count rises by one.
        slide(slider.width.toFloat())
        assertTrue(activity.isFinishing)
        assertEquals(1, LearningSettings.currentIndex())
        assertEquals(learned + 1, LearningSettings.getTodayCount())
    }

    @Test
    fun bookmarkTogglesWithToastAndIconAndSuggestsTheGame() {
        val favorite = start().frame.layoutContent.buttonFavorite
        // Bookmarking selects the button, shows the saved toast and then brings up the game
        // dialog.
        favorite.performClick()
        assertTrue(favorite.isSelected && LearnLevelStore.isBookmarked(1))
        assertEquals(app.getString(R.string.bookmark_saved), ShadowToast.getTextOfLatestToast())
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog() is GameDialog)

        // Time passes before the second tap, which removes the bookmark and shows the delete
        // toast.
        later()
        favorite.performClick()
        assertFalse(favorite.isSelected || LearnLevelStore.isBookmarked(1))
        assertEquals(app.getString(R.string.bookmark_delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun memoMenuOpensTheMemosAndPlusSavesOne() {
        val activity = start()
        val frame = activity.frame
        // The mother button reveals the memo menu, and its wish field starts the memo list
        // activity.
        frame.btnFabMother.performClick()
        assertEquals(View.VISIBLE, frame.fieldWish.visibility)
        frame.fieldWish.performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(MemoDeliveryActivity::class.java.name, list.component!!.className)

        frame.btnWishAdd.performClick()
        // Plus starts UserEditActivity for a result, with the type wish.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("wish", request.getStringExtra("type"))
        val edit = Robolectric.buildActivity(UserEditActivity::class.java, request).setup().get()
        // In the editor's content root, the first child holds a box whose first child is the text
        // field and whose second child is the save button.
        val box = (edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        (box.getChildAt(0) as EditText).setText("travel")
        box.getChildAt(1).performClick()
        assertEquals(listOf("travel"), UserRepository.getInstance().getCount("wish"))
        // Passing the editor's result back to the main activity shows the saved toast.
        shadowOf(activity).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals(app.getString(R.string.my_delivery_edit_save_toast), ShadowToast.getTextOfLatestToast())

        // The memo list, built from the earlier intent, must contain a view showing the saved
        // text.
        val memos = Robolectric.buildActivity(MemoDeliveryActivity::class.java, list).setup().get()
        assertTrue(memos.window.decorView.findViewsWithText("travel"))
    }

    /**
     * True when any view in the tree shows the given text.
     */
    private fun View.findViewsWithText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun gameButtonOpensTheGameOrSaysThereIsNoHistory() {
        val activity = start()
        val game = activity.frame.layoutContent.buttonGame
        // With no match history the game button only toasts and starts nothing. With the history
        // "1,2" it starts the game with from_icon set.
        game.performClick()
        assertEquals(app.getString(R.string.matching_game_history_empty_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        Prefs.putString("MATCH_HISTORY", "1,2")
        later()
        game.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertTrue(intent.getBooleanExtra("from_icon", false))
        // Building the game activity from that intent and reading btnHint checks that it starts
        // and binds its layout.
        Robolectric.buildActivity(MatchingGameActivity::class.java, intent).setup().get().binding.btnHint
    }

    @Test
    fun aCardSpeaksItsTextAndItsReportButtonOpensTheReport() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
        // Item 6 is a sentence. Tapping it speaks the sentence once the test completes the TTS
        // init.
        val sentence = start(6).frame.layoutContent.containerSentence
        sentence.layoutMainSentence.performClick()
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals("Good morning!", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        sentence.buttonReportErrorSentence.root.performClick()
        val report = ShadowDialog.getLatestDialog() as ReportErrorDialog
        ((report.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        assertTrue(EventLogger.events.contains("report_error:6"))
    }

    @Test
    fun couponIconShowsOnlyWithAConfig() {
        // A JSON config with is_show_icon true shows the icon button and its notice, while an
        // empty string hides the button.
        config.setDefaultsAsync(mapOf("wordbit_icon" to
            """{"is_show_icon":true,"icon_img":"","icon_url":"https://shop.example/deal","icon_txt":"Deal","txt_want_day":1,"txt_max_count":5}"""))
        val shown = start().frame.layoutContent
        assertEquals(View.VISIBLE, shown.buttonCoupang.visibility)
        assertEquals(View.VISIBLE, shown.notiCoupang.visibility)

        config.setDefaultsAsync(mapOf("wordbit_icon" to ""))
        assertEquals(View.GONE, start().frame.layoutContent.buttonCoupang.visibility)
    }

    @Test
    fun theScreensEventsApplyTheModeThePreviewAndTheGuide() {
        val activity = start()
        // Each event changes the visible screen: cover mode shows the cover, a true toggle shows
        // the preview field, and the category_show message shows the category guide.
        UserSettings.setMode("cover")
        EventBus.getDefault().post(ModeChangedEvent())
        assertEquals(View.VISIBLE, activity.frame.layoutCover.root.visibility)
        EventBus.getDefault().post(ToggleEvent(true))
        assertEquals(View.VISIBLE, activity.binding.prevMatchField.visibility)
        EventBus.getDefault().post(MessageEvent("category_show"))
        assertEquals(View.VISIBLE, activity.binding.fieldCategoryGuide.visibility)
    }
}
