package lib.page.core

import androidx.core.view.GravityCompat
import lib.wordbit.MainActivity
import lib.wordbit.R
import lib.wordbit.search.SearchDrawerFragment

/** The language pair this app teaches: English for Korean speakers, as the content database holds. */
object AppEnv {
    class Content(private val code: String, private val nativeCode: String) {
        fun getCode() = code

        /** The app's package suffix on the search server, e.g. ".enko". */
        fun packageSuffix() = ".$code$nativeCode"
    }

    private val current = Content("en", "ko")
    fun currentApp() = current
}

class AppController {
    fun getCurrentContent() = AppEnv.currentApp()

    /** Opens the lock screen's search drawer, reset to the word tab and the history, or closes it. */
    fun setSearchDrawerOpen(open: Boolean) {
        // This does nothing unless the front activity is a MainActivity.
        val activity = AppContext.currentActivity() as? MainActivity ?: return
        if (open) {
            (activity.supportFragmentManager.findFragmentById(R.id.container_search) as SearchDrawerFragment).initSearchDrawer()
            activity.binding.layoutDrawerLayout.openDrawer(GravityCompat.START)
        } else {
            activity.binding.layoutDrawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    companion object {
        val instance = AppController()
    }
}
