package lib.page.core.util

import android.app.ActivityManager
import android.content.Context
import lib.page.core.AppContext

object Utils {
    /** True on a low-RAM (Android Go) device. */
    @JvmStatic
    fun checkAndroidGo(): Boolean =
        (AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    /** Makers whose lock-screen permission is granted on their own settings screens. */
    object LockPermissionStatus {
        const val STATUS_XIAOMI_OS = 1
        const val STATUS_HUAWEI_OS = 2
    }
}
