// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the device's token is the setting onkormanyzatom.messaging_token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseMessaging private constructor() {
    /** Fails while no token is set. */
    val token: Task<String>
        get() = System.getProperty("onkormanyzatom.messaging_token")?.let { Task(it, null) }
            ?: Task(null, IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
