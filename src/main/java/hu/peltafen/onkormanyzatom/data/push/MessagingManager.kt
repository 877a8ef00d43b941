package hu.peltafen.onkormanyzatom.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import hu.peltafen.onkormanyzatom.R

/**
 * Push messages: the channel they are shown in.
 */
object MessagingManager {
    const val CHANNEL_ID = "messages"

    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannels(context: Context) {
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications_title), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
