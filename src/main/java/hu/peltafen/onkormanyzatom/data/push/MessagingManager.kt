package hu.peltafen.onkormanyzatom.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.RegPushParams
import hu.peltafen.onkormanyzatom.util.execute
import kotlin.concurrent.thread

/**
 * Push messages: the channel they are shown in, the device's token the server sends them to.
 */
object MessagingManager {
    const val CHANNEL_ID = "messages"

    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannels(context: Context) {
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications_title), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * Tells the server the device's push token, when a user is signed in.
     */
    fun registerToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener(::registerToken)
    }

    fun registerToken(token: String) {
        if (UserDBHelper.hasUserData) thread { runCatching { RegPushParams(token).execute("regPush", ApiService::regPush) } }
    }
}
