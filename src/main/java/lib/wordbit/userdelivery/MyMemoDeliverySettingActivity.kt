package lib.wordbit.userdelivery

import lib.wordbit.LockScreenActivity

/** The memo delivery settings; the keys they keep in Prefs. */
class MyMemoDeliverySettingActivity : LockScreenActivity() {
    /**
     * Keys and defaults only. Each X_EACH_DAY flag pairs with an X_TIME of the same kind.
     */
    companion object {
        /** Set once the memo menu has been opened. */
        const val VISIT_FIRST = "MY_MEMO_DELIVERY_VISIT_FIRST"

        /** Whether memos are delivered (the memo bubble shows), default on. */
        fun memoDeliveryKey() = "MY_MEMO_DELIVERY_ON"

        /** Whether each kind of memo is delivered every day, and at what time of day (ms). */
        const val PRAY_EACH_DAY = "PRAY_EACH_DAY"
        const val NOTE_EACH_DAY = "NOTE_EACH_DAY"
        const val WISH_EACH_DAY = "WISH_EACH_DAY"
        const val TODO_EACH_DAY = "TODO_EACH_DAY"
        /**
         * Every kind starts with its daily delivery off.
         */
        const val PRAY_EACH_DAY_DEFAULT = false
        const val NOTE_EACH_DAY_DEFAULT = false
        const val WISH_EACH_DAY_DEFAULT = false
        const val TODO_EACH_DAY_DEFAULT = false
        const val PRAY_TIME = "PRAY_TIME"
        const val NOTE_TIME = "NOTE_TIME"
        const val WISH_TIME = "WISH_TIME"
        const val TODO_TIME = "TODO_TIME"
        /**
         * 9 * 60 * 60 * 1000 = 32,400,000 ms: 9 hours into the day, the same for all four kinds.
         */
        const val PRAY_TIME_DEFAULT = 9 * 60 * 60 * 1000L
        const val NOTE_TIME_DEFAULT = 9 * 60 * 60 * 1000L
        const val WISH_TIME_DEFAULT = 9 * 60 * 60 * 1000L
        const val TODO_TIME_DEFAULT = 9 * 60 * 60 * 1000L
    }
}
