package ru.mivitra.android.components.notifications.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.sendqueue.EnqueuedMessageDto
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageDispatcher

class MessageActionsInteractor(
        private val messageProvider: MessageProvider,
        private val chatInfoProvider: ChatInfoProvider,
        private val messageInteractor: MessageInteractor,
        private val chatInteractor: ChatInteractor,
        private val queuedMessageDispatcher: QueuedMessageDispatcher,
        private val sessionInfoProvider: UserSessionProvider
) {

    fun markMessageAsRead(chatId: Long, messageId: Long): Single<Int> {
        return messageProvider.getMessageWithChatMessageId(chatId, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable { message ->
                    chatInfoProvider.getChatInfo(chatId)
                            .flatMapCompletable { chatInfo ->
                                messageInteractor.markMessageAsRead(message, chatInfo.chatType)
                                        .andThen(chatInteractor.updateChatCounter(chatId))
                            }
                }.toSingleDefault(chatId.toInt())
    }

    fun replyMessage(
            message: Message,
            chatId: Long,
            senderMsisdn: String,
            isPrivate: Boolean,
            msgId: Long
    ): Single<Int> {
        return sessionInfoProvider.getSessionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    queuedMessageDispatcher.enqueueMessages(
                            listOf(
                                    EnqueuedMessageDto(
                                            message.copy(
                                                    senderUserMsisdn = it.msisdn,
                                                    recipientUserMsisdn = senderMsisdn
                                            ),
                                            null,
                                            null,
                                            isPrivate
                                    )
                            )
                    )
                }.andThen(markMessageAsRead(chatId, msgId))
    }
}
