// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): custom keys are kept in memory, nothing is reported.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    internal val keys = mutableMapOf<String, Any>()

    fun setCustomKey(key: String, value: Boolean) { keys[key] = value }
    fun setCustomKey(key: String, value: Int) { keys[key] = value }
    fun setCustomKey(key: String, value: Long) { keys[key] = value }
    fun setCustomKey(key: String, value: Float) { keys[key] = value }
    fun setCustomKey(key: String, value: Double) { keys[key] = value }
    fun setCustomKey(key: String, value: String) { keys[key] = value }

    companion object {
        private val instance = FirebaseCrashlytics()

        /**
         * Unlike Crashlytics, which throws while no default Firebase app is initialized, this
         * needs none.
         */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
