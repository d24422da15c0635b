/*
 * Handles a dismiss action for a chat notification: it reads the chat id from the start intent,
 * cancels the notification posted under that id, then stops ReplyMessageService and itself.
 */
package ru.mivitra.android.components.notifications.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationManagerCompat

import org.koin.core.component.KoinComponent

class CancelNotificationService : Service(), KoinComponent {

    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val chatId = it.getLongExtra(MessageNotificationServiceContract.EXTRA_CHAT_ID_KEY, -1)
            // toInt keeps only the low 32 bits of the chat id, and a missing extra gives -1, so
            // notification id -1 is cancelled.
            notificationManager.cancel(chatId.toInt())
            stopService(Intent(applicationContext, ReplyMessageService::class.java))
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

}
