/*
 * Marks a chat message as read from a notification action. The chat and message ids come from the
 * start intent and go to MessageActionsInteractor.markMessageAsRead. The value that call emits is
 * used as the notification id to cancel. On success the service also stops ReplyMessageService and
 * then itself; on error it only stops itself.
 */
package ru.mivitra.android.components.notifications.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationManagerCompat

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

import kotlin.LazyThreadSafetyMode

import org.koin.core.component.KoinComponent

import ru.mivitra.android.components.notifications.interactors.MessageActionsInteractor

import timber.log.Timber

class MarkMessageReadService : Service(), KoinComponent {

    /**
     * Resolved from the Koin root scope on first use, under a lock, so the first start command
     * triggers the lookup.
     */
    private val messageActionsInteractor: MessageActionsInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get()
    }

    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    /**
     * Holds each read request's subscription; onDestroy disposes them, so a request still pending
     * when the service stops never reaches its callbacks.
     */
    private val disposables = CompositeDisposable()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Both ids default to -1 when their extra is missing and are passed on unchanged.
            val chatId = it.getLongExtra(MessageNotificationServiceContract.EXTRA_CHAT_ID_KEY, -1)
            val messageId = it.getLongExtra(MessageNotificationServiceContract.EXTRA_MESSAGE_ID_KEY, -1)
            messageActionsInteractor
                .markMessageAsRead(chatId, messageId)
                .map { _chatId -> notificationManager.cancel(_chatId) }
                .subscribeBy(
                    onSuccess = {
                        stopService(Intent(applicationContext, ReplyMessageService::class.java))
                        stopSelf()
                    },
                    onError = { stopSelf() }
                )
                .addTo(disposables)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        Timber.tag("Notifications").d("MarkMessageReadService <onDestroy>")
        disposables.dispose()
        super.onDestroy()
    }
}
