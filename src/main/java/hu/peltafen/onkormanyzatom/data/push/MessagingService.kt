package hu.peltafen.onkormanyzatom.data.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase's push messages: a new token goes to the server, a message is shown as a notification.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) = MessagingManager.registerToken(token)

    override fun onMessageReceived(message: RemoteMessage) = MessagingManager.showNotification(this, message.data)
}
