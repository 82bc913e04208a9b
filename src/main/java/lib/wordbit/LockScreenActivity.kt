package lib.wordbit

import lib.page.core.BaseActivity

/** The base of the app's own screens, which show over the lock screen. */
open class LockScreenActivity : BaseActivity()
