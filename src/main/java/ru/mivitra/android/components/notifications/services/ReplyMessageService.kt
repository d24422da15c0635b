/*
 * Sends a reply typed into a chat notification's inline input. onStartCommand takes the reply text
 * from the RemoteInput results and the chat, sender, privacy, channel and message values from the
 * intent extras. It then builds an outgoing Message and passes it to the interactor. The id the
 * interactor emits is used to replace the original notification with a silent one showing the
 * reply, which is cancelled 350 ms later on the io scheduler. The service stops itself on success,
 * on error, or at once when there is no intent or no reply input, and onDestroy disposes any chain
 * still running.
 */
package ru.mivitra.android.components.notifications.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import org.koin.core.component.KoinComponent

import ru.mivitra.android.components.notifications.R
import ru.mivitra.android.components.notifications.interactors.MessageActionsInteractor
import ru.mivitra.android.components.notifications.services.MessageNotificationServiceContract.EXTRA_CHANNEL_ID_KEY
import ru.mivitra.android.components.notifications.services.MessageNotificationServiceContract.EXTRA_CHAT_ID_KEY
import ru.mivitra.android.components.notifications.services.MessageNotificationServiceContract.EXTRA_IS_PRIVATE_KEY
import ru.mivitra.android.components.notifications.services.MessageNotificationServiceContract.EXTRA_MESSAGE_ID_KEY
import ru.mivitra.android.components.notifications.services.MessageNotificationServiceContract.EXTRA_SENDER_MSISDN_ID_KEY
import ru.mivitra.android.components.notifications.services.MessageNotificationServiceContract.EXTRA_TEXT_REPLY_ID_KEY
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType

import timber.log.Timber

class ReplyMessageService : Service(), KoinComponent {

    /**
     * Looked up lazily from the Koin root scope under a lock, as in MarkMessageReadService.
     */
    private val messageActionsInteractor: MessageActionsInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get()
    }
    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    private val disposables = CompositeDisposable()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("Notification").d("ReplyMessageService onStartCommand() INTENT: $intent")
        val remoteInputExtra = RemoteInput.getResultsFromIntent(intent)
        Timber.tag("Notification").d("ReplyMessageService onStartCommand() BUNDLE: $remoteInputExtra")
        // Without a reply bundle there is nothing to send, so the else branch stops the service
        // immediately.
        if (intent != null && remoteInputExtra != null) {
            val chatId = intent.getLongExtra(EXTRA_CHAT_ID_KEY, -1)
            val senderMsisdn = intent.getStringExtra(EXTRA_SENDER_MSISDN_ID_KEY).orEmpty()
            // The privacy flag arrives as an Int: any nonzero value means private, and a missing
            // extra counts as not private.
            val isPrivate = intent.getIntExtra(EXTRA_IS_PRIVATE_KEY, 0) != 0
            val channelId = intent.getStringExtra(EXTRA_CHANNEL_ID_KEY).orEmpty()
            // Defaults to 0 when absent, unlike the -1 default used by the other services.
            val messageId = intent.getLongExtra(EXTRA_MESSAGE_ID_KEY, 0)
            // The reply text is read from the RemoteInput results rather than the intent, under
            // the same key constant; absent text becomes an empty body.
            val inputReply = remoteInputExtra.getCharSequence(EXTRA_TEXT_REPLY_ID_KEY, "")
            // Built as an outgoing IP message with an empty sender and the current time; the
            // sender, privacy flag and message id travel separately to replyMessage.
            val message = Message(
                chatId = chatId,
                senderUserMsisdn = "",
                isIncoming = false,
                body = inputReply.toString(),
                postUnixTimestampInMs = System.currentTimeMillis(),
                channel = MessageChannel.IP,
                serviceMessageId = ServiceMessageType.NOT_SERVICE
            )
            messageActionsInteractor.replyMessage(message, chatId, senderMsisdn, isPrivate, messageId)
                .map {
                    // Briefly show the sent reply in place of the original notification
                    val builder = NotificationCompat.Builder(applicationContext, channelId)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(inputReply.toString()))
                        .setSmallIcon(R.drawable.ic_reply)
                        .setAutoCancel(true)
                        .setContentTitle("")
                        .setContentText("")
                        .setNotificationSilent()
                        .build()
                    // Posting under the same id replaces the original notification; the id is
                    // passed on so the later step can cancel it.
                    notificationManager.notify(it, builder)
                    it
                }
                .delay(350, TimeUnit.MILLISECONDS, Schedulers.io())
                .map {
                    // Runs on an io thread after the 350 ms delay; if the service is destroyed
                    // during the delay, disposal skips this cancel.
                    notificationManager.cancel(it)
                }
                .subscribeBy(
                    onError = {
                        stopSelf()
                    },
                    onSuccess = {
                        stopSelf()
                    }
                )
                .addTo(disposables)
        } else stopSelf()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        Timber.tag("Notifications").d("ReplyMessageService onDestroy()")
        disposables.dispose()
        super.onDestroy()
    }

}
