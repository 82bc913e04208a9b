package lib.page.core

import android.content.pm.ApplicationInfo

/** Where the ad views run: debug is enabled in a debuggable build of the app. */
object AdsEnvironment {
    val debug = Debug()

    class Debug {
        // This reads the running app's own debuggable flag.
        fun isEnabled(): Boolean =
            AppContext.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
