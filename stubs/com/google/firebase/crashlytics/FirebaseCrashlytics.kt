// Stand-in for Firebase Crashlytics, which will not start without the maker's Firebase project:
// reported exceptions are logged and kept on this device.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    /**
     * In memory only; never uploaded.
     */
    val recorded: MutableList<Throwable> = mutableListOf()

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
        Log.e("Crashlytics", "recorded", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
