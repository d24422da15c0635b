/*
 * Sends the backend a Delivered status report for an incoming message that has not yet been marked
 * delivered. invoke checks the message first. It then builds the report and passes it to the
 * message service on the IO scheduler, without blocking the caller. Failures are only logged.
 */
package ru.mivitra.component.domain.interactor.message

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.messages.ChatMessage

import timber.log.Timber

class SendDeliveredStatusReportDefaultUseCase(
    private val messagesService: TorronorBackend.MessageService
) : SendDeliveredStatusReportUseCase {

    /**
     * Holds only the latest subscription. Each send overwrites it, and nothing here disposes it.
     */
    private var disposable: Disposable? = null

    override operator fun invoke(
        chatId: Long,
        isPrivateChat: Boolean,
        msg: Message
    ) {
        /*
         * Отправляем серверу подтверждение о получении сообщения
         */
        if (!needToSendDeliveredStatusReport(msg))
            return

        // fromCallable defers building the report into the chain. A NullPointerException from a
        // null messageIndex, smscMessageId or recipient therefore surfaces as an error and is
        // logged instead of being thrown to the caller.
        disposable = Single
            .fromCallable { createDeliveredStatusReport(chatId, isPrivateChat, msg) }
            .flatMapCompletable(messagesService::messageReport)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.tag("MESSAGE_SYNC").e("SendDeliveredStatusReportDefaultUseCase: sending report failed ${it.localizedMessage}")
                }
            )
    }

    /**
     * A message qualifies only when its delivered timestamp is exactly 0, it is incoming, it still
     * exists and it is not a service message. A null or nonzero timestamp is skipped.
     */
    private fun needToSendDeliveredStatusReport(m: Message): Boolean =
        m.deliveredUnixTimestampInMs != null
            && m.deliveredUnixTimestampInMs == 0L
            && m.isIncoming == true
            && m.existence == MessageExistence.EXISTS
            && m.serviceMessageId == ServiceMessageType.NOT_SERVICE

    /** Формирование подтверждения */
    private fun createDeliveredStatusReport(
        chatId: Long,
        isPrivateChat: Boolean,
        m: Message
    ): ChatMessage.StatusReport = ChatMessage.StatusReport(
        chatId = chatId,
        privateChat = isPrivateChat,
        messageId = m.messageIndex!!,
        smId = m.smscMessageId!!,
        senderUserId = m.senderUserMsisdn,
        recipientUserId = m.recipientUserMsisdn!!,
        status = ChatMessage.Status.Delivered
    )
}
