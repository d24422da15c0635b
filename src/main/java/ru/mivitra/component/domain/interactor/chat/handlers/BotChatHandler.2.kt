package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Single
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import timber.log.Timber

fun BotChatHandler.Companion.createChat(contact: BriefContactDto) = createChat(contact.msisdn)

/**
 * Runs anew for each subscriber. Any lookup error, not just a missing chat, falls back to creating
 * the private chat on the server. Either way the chat info is fetched and stored before the id is
 * emitted.
 */
fun BotChatHandler.Companion.createChat(msisdn: String): Single<Long> = Single
    .defer {
        // Keep only the digits of the number
        val normalizedMsisdn = msisdn.filter { it.isDigit() }
        val chatService: TorronorBackend.ChatService = (this as KoinComponent).getKoin().get()
        val chatInfoProvider: ChatInfoProvider = (this as KoinComponent).getKoin().get()
        chatInfoProvider
            .getPrivateChatIdByMsisdn(normalizedMsisdn)
            .doOnSuccess { Timber.tag("CHAT.Bot").d("BotChatHandler.createChat(contact=${msisdn})") }
            .onErrorResumeNext {
                Timber.tag("CHAT.Bot").d("onErrorResumeNext: chatService.chatCreatePrivate(msisdn=${normalizedMsisdn})")
                chatService.chatCreatePrivate(normalizedMsisdn)
            }
            .flatMap { chatService.chatGetInfo(it) }
            .flatMap { remoteChat ->
                Timber.tag("CHAT.Bot").d("chatService.chatCreatePrivate(msisdn=${normalizedMsisdn})")
                // Only a private chat is stored and its id returned. Any other type fails with
                // IllegalStateException.
                if (remoteChat is Chat.Private)
                    (this as KoinComponent).getKoin()
                        .get<BotChatHandler>()
                        .update(remoteChat)
                        .toSingleDefault(remoteChat.id)
                else
                    Single.error(IllegalStateException("Unable to create chat with \$$normalizedMsisdn"))
            }
    }
