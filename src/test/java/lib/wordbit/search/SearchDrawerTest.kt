/*
 * Robolectric tests of the search drawer in MainActivity. open() runs before each test: it sets
 * permissions, consent and remote-config defaults, builds the activity and opens the drawer. Each
 * test then drives the binding of the SearchDrawerFragment in R.id.container_search. Searches
 * answer on other threads, so every wait goes through settle(), which pumps the main looper until
 * a condition holds. submit() types a query, lets the suggestions land, presses search and waits
 * for result rows.
 */
package lib.wordbit.search

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.page.core.Prefs
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.ThemeResources
import lib.wordbit.data.Item
import lib.wordbit.data.user.UserDbHelper
import lib.wordbit.editedlist.ContentPopupActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchDrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * Looked up again on every use, so it always reads the binding of whichever fragment is in the
     * container at that moment.
     */
    private val views get() = (activity.supportFragmentManager.findFragmentById(R.id.container_search) as SearchDrawerFragment).binding

    /** Opens the drawer from the lock screen's action bar. */
    @Before
    fun open() {
        // Cleared before the activity is built, so a UserDbHelper left by an earlier test in the
        // same process is not reused.
        UserDbHelper.instance = null
        // Set before the activity is built below, so its start already sees notification and
        // overlay permission, consent status NOT_REQUIRED and these remote-config defaults.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        UserMessagingPlatform.requiredStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("box_configure" to "", "wordbit_open_ad" to "", "en_search_type" to true))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.button_open_search).performClick()
        settle()
    }

    /** Runs the main looper until done: the searches answer from other threads. */
    private fun settle(done: () -> Boolean = { true }) {
        var tries = 0
        do {
            // Each pass moves the looper clock on by 700 ms and sleeps 10 ms for the search
            // threads. The condition is checked after the pass, so the default gives exactly one
            // pass. At most 300 passes (about 210 s of looper time) run, and then it gives up
            // without failing, leaving the caller's assert to report it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            Thread.sleep(10)
        } while (!done() && ++tries < 300)
    }

    private fun submit(text: String) {
        views.viewAutoSearch.setText(text)
        settle() // the suggestions typing asks for land first, so they don't cover the results
        views.buttonSearch.performClick()
        settle { views.listSearchResult.childCount > 0 }
    }

    /**
     * A child of the RecyclerView, so the index counts laid-out rows, not adapter positions.
     */
    private fun row(index: Int) = views.listSearchResult.getChildAt(index)

    /** The drawer slides as it is drawn. */
    private fun drawerOpen(): Boolean {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        return activity.binding.layoutDrawerLayout.isDrawerOpen(GravityCompat.START)
    }

    @Test
    fun opensFromTheActionBarAndClosesWithItsButton() {
        // The open state only changes as the drawer is drawn, so the condition redraws on every
        // pass until the slide ends.
        settle { drawerOpen() }
        assertTrue(drawerOpen())
        views.buttonClose.performClick()
        settle { !drawerOpen() }
        assertFalse(drawerOpen())
    }

    @Test
    fun typingListsContentWordsOrTheNoResultPanelAndAnEmptySubmitSaysSo() {
        views.viewAutoSearch.setText("ppl")
        // "ppl" is not a prefix of "apple", so this checks that suggestions match inside a word.
        settle { views.listSearchAuto.childCount > 0 }
        assertEquals("apple", views.listSearchAuto.getChildAt(0).findViewById<TextView>(R.id.text_content).text.toString())
        views.viewAutoSearch.setText("zzz")
        settle { views.layoutSearchResultNothing.visibility == View.VISIBLE }
        val message = views.textSearchResultNothing.text as Spanned
        // Looks for a colour span over the typed "zzz" in the no-result message, from its first
        // index to three characters on.
        val spans = message.getSpans(message.indexOf("zzz"), message.indexOf("zzz") + 3, ForegroundColorSpan::class.java)
        assertTrue(spans.any { it.foregroundColor == ThemeResources.getNorColor() })
        // A lone space counts as empty input. The toast is read with no settling, so it is shown
        // while the click runs.
        views.viewAutoSearch.setText(" ")
        views.buttonSearch.performClick()
        assertEquals(app.getString(R.string.search_text_input_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submitSavesTheHistoryAndDeleteAllClearsIt() {
        submit("cherry")
        // Emptying the field brings back the history list, with the submitted word as its first
        // row.
        views.viewAutoSearch.setText("")
        settle()
        assertEquals(View.VISIBLE, views.layoutHistory.visibility)
        assertEquals("cherry", (views.listHistory.getChildAt(0) as TextView).text.toString())
        views.buttonDeleteAll.performClick()
        settle()
        assertEquals(0, views.listHistory.childCount)
    }

    @Test
    fun meaningSearchAsksTheServerPageByPageAndShowsItsErrors() {
        val entries = File(app.filesDir, "entries.json")
        // Twenty-five entries, word0 to word24 with meanings 뜻0 to 뜻24, all under item and
        // category id 100, for SearchServer to serve.
        entries.writeText(JSONArray(List(25) {
            JSONObject().put("item_id", 100).put("category_id", 100).put("word", "word$it").put("concise", "뜻$it")
                .put("data", """{"word":"word$it","meanings":["뜻$it"]}""")
        }).toString())
        val server = SearchServer(entries)
        System.setProperty("host.search.example", server.url)
        // Precondition: MultiSearch is already on without this test setting it.
        assertTrue(Prefs.getBoolean("MultiSearch", false))
        views.tabMean.performClick()
        submit("뜻")
        assertEquals("word0", row(0).findViewById<TextView>(R.id.text_content).text.toString())
        // "뜻" matches all 25 meanings. With "5 more" left, the first page holds 20 rows.
        assertEquals("25 results", views.textSearchTotalCount.text.toString())
        assertEquals("5 more", views.textResultMore.text.toString())
        // Position 19 is the last row of the first page, and reaching it fetches the next page,
        // bringing the adapter to 25.
        views.listSearchResult.scrollToPosition(19)
        settle { views.listSearchResult.adapter!!.itemCount == 25 }
        assertEquals(25, views.listSearchResult.adapter!!.itemCount)
        // A row marked as a meaning match, bound again for a word match, loses the mark.
        assertNotNull(row(0).findViewById<ImageView>(R.id.type_img).drawable)
        views.viewAutoSearch.setText("word1")
        settle()
        views.buttonSearch.performClick()
        // "word1" matches word1 and word10 to word19, so 1 + 10 = 11 results.
        settle { views.textSearchTotalCount.text.toString() == "11 results" }
        assertEquals("word1", row(0).findViewById<TextView>(R.id.text_content).text.toString())
        assertNull(row(0).findViewById<ImageView>(R.id.type_img).drawable)
        server.stop()
        // With the server stopped, the request fails and ends in the report-error toast.
        views.buttonSearch.performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.send_report_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overlappingSearchesEachGetTheirOwnList() {
        val lists = mutableMapOf<String, List<Item>>()
        fun search(word: String) = (activity.supportFragmentManager.findFragmentById(R.id.container_search) as SearchDrawerFragment).viewModel
            .searchContent(word, object : SearchDrawerFragment.SearchListener {
                override fun onResult(totalCount: Int, list: List<Item>) { lists[word] = list }
                override fun onError() {}
            })
        // Both searches start before either answers. Each listener files its list under its own
        // word, so a list reaching the wrong listener shows up as a wrong item id.
        search("apple")
        search("cherry")
        settle { lists.size == 2 }
        assertEquals(listOf(1), lists["apple"]!!.map { it.itemId })
        assertEquals(listOf(3), lists["cherry"]!!.map { it.itemId })
    }

    @Test
    fun aResultRowOpensTheItemPopupOnIt() {
        submit("banana")
        // The banana row opens ContentPopupActivity for item 2, tagged with the search_popup
        // stage.
        row(0).performClick()
        val popup = shadowOf(activity).nextStartedActivity
        assertEquals(ContentPopupActivity::class.java.name, popup.component!!.className)
        assertEquals(2, popup.getIntExtra("item_id", 0))
        assertEquals("search_popup", popup.getStringExtra("stage"))
    }
}
