// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the service that gets the push messages and new tokens.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/** Nothing sends messages here: whoever holds the service hands them to it. */
abstract class FirebaseMessagingService : Service() {
    final override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

class RemoteMessage(bundle: Bundle) {
    val data: Map<String, String> = bundle.keySet().associateWith { bundle.getString(it).orEmpty() }
}
