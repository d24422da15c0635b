/*
 * Adds a createChat extension on PrivateChatHandler's companion that returns the id of the private
 * chat with a contact. It reuses the local chat id when the lookup succeeds, and otherwise creates
 * the chat on the server and then stores it locally.
 */
@file:JvmName("PrivateChatHandlerKt")

package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.core.dto.contact.BriefContactDto

import timber.log.Timber

/**
 * Single.defer runs the number cleanup and the Koin lookups on each subscription, not when
 * createChat is called.
 */
fun PrivateChatHandler.Companion.createChat(contact: BriefContactDto) = Single.defer {
    val digit: (Char) -> Boolean = { it.isDigit() }
    // Only digits are kept, so "+7 (900) 123-45-67" becomes "79001234567". This form is used for
    // the lookup, the server call and participantsMsisdn.
    val msisdn = contact.msisdn.filter(digit)
    val chatService = getKoin().get<TorronorBackend.ChatService>()
    val chatInfoProvider = getKoin().get<ChatInfoProvider>()
    Timber.tag(PrivateChatHandler.TAG).d("PrivateChatHandler.createChat(contact=$contact)")

    chatInfoProvider.getPrivateChatIdByMsisdn(msisdn)
        .onErrorResumeNext {
            // No local chat for this number: create it on the server and store it locally
            Timber.tag(PrivateChatHandler.TAG)
                .d("onErrorResumeNext: PrivateChatHandler.createChat(contact=$contact)")
            chatService.chatCreatePrivate(partnerMsisdn = msisdn)
                .flatMap { chatId ->
                    val displayName = contact.displayName
                        .ifBlank { contact.msisdn }
                        .orEmpty()

                    chatInfoProvider.createChat(
                        ChatInfo(
                            chatId = chatId,
                            chatType = ChatType.PRIVATE,
                            chatTitle = displayName,
                            participantsMsisdn = listOf(msisdn),
                            participantsCount = 1,
                        )
                    )
                        .toSingleDefault(chatId)
                }
        }
}
