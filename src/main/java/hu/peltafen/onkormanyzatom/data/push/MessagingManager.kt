package hu.peltafen.onkormanyzatom.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.RegPushParams
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import kotlin.concurrent.thread

/**
 * Push messages: the channels they are shown in, the device's token the server sends them to.
 */
object MessagingManager {
    const val CHANNEL_ID = "messages"

    /**
     * A channel for each kind of push message the user can choose (by its type), one for the rest.
     */
    private val CHANNELS = mapOf(
        "News" to R.string.articles_title, "Event" to R.string.events_title,
        "Questionnaire" to R.string.questionnaires_title, "Problem" to R.string.problems_title,
        CHANNEL_ID to R.string.notifications_title
    )

    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannels(context: Context) {
        context.getSystemService(NotificationManager::class.java).createNotificationChannels(CHANNELS.map { (id, name) ->
            NotificationChannel(id, context.getString(name), NotificationManager.IMPORTANCE_DEFAULT)
        })
    }

    /**
     * Shows a push message (its data: title, message, type, id); a tap opens MainActivity, which
     * routes the type and the id.
     */
    fun showNotification(context: Context, data: Map<String, String>) {
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("type", data["type"]).putExtra("id", data["id"])
        val id = data.hashCode()
        NotificationManagerCompat.from(context).notify(id, NotificationCompat.Builder(context, data["type"]?.takeIf(CHANNELS::containsKey) ?: CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build())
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
