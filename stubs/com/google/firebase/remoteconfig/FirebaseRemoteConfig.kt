// Stand-in for Firebase Remote Config, which needs the maker's Firebase project: a key/value map
// that answers "" and false for an absent key; fetches complete at once. A test may fill it with
// setDefaultsAsync.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()

    /**
     * Settings are ignored.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        values.putAll(defaults)
        return Tasks.forResult(null)
    }

    /**
     * Always true, though nothing new was fetched.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}
