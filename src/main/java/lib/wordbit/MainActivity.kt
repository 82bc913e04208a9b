package lib.wordbit

import android.os.Bundle
import lib.page.core.permissions.PermissionDialog
import lib.wordbit.databinding.ActivityMainBinding

/** The lock screen: the card of the day. */
class MainActivity : LockScreenActivity2() {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        callUMPGDPR()
        getOpenAD()
        fcmTokenCheck()
        checkNotificationPermission(listener = object : PermissionDialog.PermissionListener {
            override fun onGranted() = checkOverScreenPermission()
            override fun onDenied() = checkOverScreenPermission()
        })
        checkPhoneCallPermission()
    }
}
