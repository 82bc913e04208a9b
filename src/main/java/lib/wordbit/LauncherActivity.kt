package lib.wordbit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import lib.wordbit.setting.SettingActivity

/** The app icon's entry: opens the settings screen with its review popup. */
class LauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CLICK_ICON tells the settings screen that the launch came from the icon.
        startActivity(Intent(this, SettingActivity::class.java).putExtra("CLICK_ICON", true))
        // Finishing means Back from settings doesn't return to this empty screen.
        finish()
    }
}
