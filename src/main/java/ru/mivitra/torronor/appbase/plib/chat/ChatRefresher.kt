/*
 * Turns a chat message event into a Completable that updates the stored chat through
 * ChatInteractor, and nothing runs until that Completable is subscribed. refreshChatInfo
 * dispatches on the event type. A Read status refreshes the chat counter, and an incoming message
 * ensures the chat exists before updating its counter and last message. Every other event
 * completes at once.
 */
package ru.mivitra.torronor.appbase.plib.chat

import io.reactivex.Completable

import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.chat.ChatInteractor

import timber.log.Timber

/**
 * Класс для обновления данных чата (последнее сообщение и счетчик новых) при поступлении
 * новых ивентов с чатом
 */
class ChatRefresher(
    private val chatInteractor: ChatInteractor
) {

    private companion object {
        private const val TAG = "ChatRefresher"
    }

    fun refreshChatInfo(event: ChatMessage.Event): Completable =
        when (event) {
            is ChatMessage.Event.UpdatedStatus -> {
                handleUpdatedStatus(event)
            }
            is ChatMessage.Event.IncomingMessage -> {
                handleIncomingMessage(event)
            }
            else -> Completable.complete()
        }

    private fun handleUpdatedStatus(event: ChatMessage.Event.UpdatedStatus): Completable {
        // Statuses other than Read produce an already completed Completable.
        return if (event.status == ChatMessage.Status.Read) {
            val chatId = event.chatId
            Timber.tag(TAG).d("newMessageRead status from chat $chatId")
            chatInteractor.updateChatCounter(chatId)
                .doOnSubscribe {
                    Timber.tag(TAG).d("chat update Counter completed")
                }
        } else {
            Completable.complete()
        }
    }

    private fun handleIncomingMessage(event: ChatMessage.Event.IncomingMessage): Completable {
        val chatId = event.content.chatId
        // The stored copy is marked Received whatever route the content arrived with, and the log
        // below prints the original content.
        val msg = event.content.copy(route = ChatMessage.Route.Received)
        Timber.tag(TAG).d("newMessage from chat $chatId, msg: ${event.content}")
        // andThen holds back the counter update until chat creation completes, and an error during
        // creation skips the update.
        return chatInteractor.createChatIfNotExists(chatId)
            .andThen(
                chatInteractor.updateChatCounterAndLastMessage(chatId, msg)
            )
            .doOnSubscribe {
                Timber.tag(TAG).d("chat update counter and last message completed")
            }
    }
}
