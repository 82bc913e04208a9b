/*
 * Checks ThemeResources' per-theme answers and the two text-to-speech helpers under Robolectric's
 * TextToSpeech shadow. fresh clears the user DB instance, the settings and the cached theme name
 * before every test, so a theme chosen in one test does not carry into the next. The speech tests
 * complete engine binding by hand through engineReady, then read what the shadow recorded.
 */
package lib.wordbit

import android.os.Looper
import android.speech.tts.TextToSpeech
import lib.page.core.TextToSpeechHelper
import lib.page.core.TtsManager
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.data.user.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ThemeAndSpeechTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        UserDbHelper.instance = null
        UserSettings.reset()
        ThemeResources.clearCachedThemeName()
    }

    @Test
    fun answersForEachThemeAndForRandom() {
        // Runs theme1 to theme12 in turn. Odd numbers are expected dark, and each theme's
        // background is the drawable named bg_theme plus its number. Every icon getter must return
        // a drawable that loads, and the twelve normal colors must all differ.
        val colors = (1..12).map { n ->
            UserSettings.setThemeName("theme$n")
            assertEquals(n % 2 == 1, ThemeResources.isDarkTheme())
            assertEquals(context.resources.getIdentifier("bg_theme$n", "drawable", context.packageName), ThemeResources.getThemeBgRes())
            listOf(ThemeResources.getCoverImage(), ThemeResources.getFavoriteIcon(), ThemeResources.getCheckBoxThemeIcon(),
                ThemeResources.getRippleRoundAdd(), ThemeResources.getSettingModeAllIcon(), ThemeResources.getDialogHeaderBg())
                .forEach { assertTrue(context.getDrawable(it) != null) }
            ThemeResources.getNorColor()
        }
        assertEquals(12, colors.toSet().size)

        // "random" must resolve to one of the named themes, and a second read must return the same
        // pick.
        UserSettings.setThemeName("random")
        val picked = ThemeResources.getCurrentThemeName()
        assertTrue(picked in ThemeResources.themeNames.values)
        assertEquals(picked, ThemeResources.getCurrentThemeName())
    }

    /** The system engine has bound: Robolectric leaves that call to the test. */
    private fun engineReady() {
        // Completes the pending onInit with SUCCESS, then idles so that callbacks posted to the
        // main looper run.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun speaksAndCallsBackOnTheMainLooper() {
        // UK English is made available so the speak path succeeds; the done callback is expected
        // to have run once the looper is idle.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
        var done = false
        TtsManager.getInstance().speak("apple", { done = true })
        engineReady()
        assertEquals("apple", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertTrue(done)
    }

    @Test
    fun saysSoWhenTheLanguageIsMissing() {
        // No language is added, so the engine reports it missing: a toast is shown and the done
        // callback still runs.
        var done = false
        TtsManager.getInstance().speak("apple", { done = true })
        engineReady()
        assertEquals(context.getString(R.string.noti_not_support_system_tts), ShadowToast.getTextOfLatestToast())
        assertTrue(done)
    }

    @Test
    fun eachWordShutsTheLastEngineAndAFailedOneSpeaksNothing() {
        val helper = TextToSpeechHelper()
        helper.queueOrFlush("apple", TextToSpeech.QUEUE_ADD, null)
        // Read right after the first queue, so first is the engine created for "apple"; its failed
        // init must leave it silent, and queuing "cherry" must shut it down.
        val first = helper.tts
        shadowOf(first).onInitListener.onInit(TextToSpeech.ERROR)
        assertNull(shadowOf(first).lastSpokenText)
        helper.queueOrFlush("cherry", TextToSpeech.QUEUE_ADD, null)
        assertTrue(shadowOf(first).isShutdown)
    }
}
