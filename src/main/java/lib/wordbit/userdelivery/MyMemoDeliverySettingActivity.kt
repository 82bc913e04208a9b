package lib.wordbit.userdelivery

import lib.wordbit.LockScreenActivity2

/** The memo delivery settings; the keys they keep in Prefs. */
class MyMemoDeliverySettingActivity : LockScreenActivity2() {
    companion object {
        /** Set once the memo menu has been opened. */
        const val VISIT_FIRST = "MY_MEMO_DELIVERY_VISIT_FIRST"

        /** Whether memos are delivered (the memo bubble shows), default on. */
        fun memoDeliveryKey() = "MY_MEMO_DELIVERY_ON"
    }
}
