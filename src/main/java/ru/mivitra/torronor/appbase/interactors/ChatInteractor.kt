/*
 * Finds or creates the private chat with a contact and emits its chat id. It first looks the chat
 * up locally by phone number. If that lookup fails, it asks the backend to create a private chat,
 * loads the contact record for the number, stores a one-participant ChatInfo locally and emits the
 * backend id. The Long overload first loads the contact to get a normalized number. Every chain
 * subscribes on the IO scheduler.
 */
package ru.mivitra.torronor.appbase.interactors

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.appbase.utils.normalizeMsisdn
import ru.mivitra.torronor.core.dto.contact.ContactId
import timber.log.Timber

class ChatInteractor(
    private val chatInfoProvider: ChatInfoProvider,
    private val contactsProvider: ContactsProvider,
    private val chatService: TorronorBackend.ChatService
) {
    fun getChatInfo(chatId: Long): Single<ChatInfo> = chatInfoProvider.getChatInfo(chatId).subscribeOn(Schedulers.io())

    fun getChatIdByContactId(contactId: ContactId): Single<Long> {
        return chatInfoProvider.getPrivateChatIdByMsisdn(contactId.srvId)
            .onErrorResumeNext {
                // Any error from the local lookup leads here, not only a missing chat, so each
                // such error triggers a backend create call.
                chatService.chatCreatePrivate(contactId.srvId)
                    .flatMap { chatId ->
                        contactsProvider.getByMsisdns(listOf(contactId.srvId))
                            .map { it[0] }
                            .zipWith(Single.just(chatId))
                    }
                    .flatMap {
                        // Uses the first contact returned for the number as title and participant,
                        // and emits the backend chat id only after the local write completes.
                        chatInfoProvider.createChat(
                            createPrivateChat(it.second, it.first.displayName, it.first.msisdn)
                        )
                            .toSingle { it.second }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    fun getChatIdByContactId(contactId: Long): Single<Long> {
        Timber.d("getChatIdByContactId($contactId)")
        // Filled by the contact lookup and reused when the chat has to be created
        var msisdn: String? = null
        return contactsProvider.getContact(contactId)
            .flatMap {
                // The number is kept in the outer variable so the error branch below creates the
                // chat for the same normalized number.
                msisdn = it.msisdn?.normalizeMsisdn()
                chatInfoProvider.getPrivateChatIdByMsisdn(msisdn!!)
            }
            .onErrorResumeNext {
                // Same create-and-store path as the ContactId overload, but keyed by the number
                // captured during the contact lookup.
                chatService.chatCreatePrivate(msisdn!!)
                    .flatMap { chatId ->
                        contactsProvider.getByMsisdns(listOf(msisdn!!))
                            .map { it[0] }
                            .zipWith(Single.just(chatId))
                    }
                    .flatMap {
                        chatInfoProvider.createChat(
                            createPrivateChat(it.second, it.first.displayName, it.first.msisdn)
                        )
                            .toSingle { it.second }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Builds a PRIVATE chat record whose single participant is the other party, so the count is
     * fixed at 1.
     */
    private fun createPrivateChat(
        id: Long,
        title: String,
        msisdn: String,
    ): ChatInfo = ChatInfo(
        chatId = id,
        chatType = ChatType.PRIVATE,
        chatTitle = title,
        participantsMsisdn = listOf(msisdn),
        participantsCount = 1,
    )
}
