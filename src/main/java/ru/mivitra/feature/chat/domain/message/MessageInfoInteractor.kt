/*
 * Resolves a display name for a message's sender from the chat state, preferring the group
 * participant map and otherwise querying contacts by msisdn. getSenderNameBy runs the lookup on
 * the io scheduler because loadNameBy blocks until the contact query finishes. The name is empty
 * when the chat state or chat info is missing, or when the chat is neither private nor group.
 */
package ru.mivitra.feature.chat.domain.message

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.isGroup
import ru.mivitra.feature.chat.chat.isPrivate
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractor

class MessageInfoInteractor(
    private val contactInteractor: ContactInteractor
) {

    fun getSenderNameBy(message: Message, chatState: ChatState?): Single<String> {
        return Single.fromCallable { getSenderNameSync(message, chatState) }
            .subscribeOn(Schedulers.io())
    }

    private fun getSenderNameSync(message: Message, chatState: ChatState?): String {
        var senderName = EMPTY_NAME

        if (chatState != null) {
            val chatInfo: ChatInfo? = chatState.chatInfoExtended?.chatInfo

            if (chatInfo != null) {
                if (chatInfo.isPrivate()) {
                    senderName = getNameSenderForPrivateChat(message.senderUserMsisdn)
                } else if (chatInfo.isGroup()) {
                    senderName = getNameSenderForGroupChat(message.senderUserMsisdn, chatState)
                }
            }
        }

        return senderName
    }

    private fun getNameSenderForPrivateChat(senderMsisdn: String): String {
        return loadNameBy(senderMsisdn)
    }

    /**
     * A missing or empty participant map, or a sender who is not in it, falls back to the contact
     * query.
     */
    private fun getNameSenderForGroupChat(senderMsisdn: String, chatState: ChatState): String {
        val groupParticipants = chatState.groupParticipants
        val participant: ContactsSearchDTO?

        if (groupParticipants == null || groupParticipants.isEmpty()) {
            return loadNameBy(senderMsisdn)
        } else {
            participant = groupParticipants[senderMsisdn]
        }

        return if (participant != null) {
            participant.displayName
        } else {
            loadNameBy(senderMsisdn)
        }
    }

    /**
     * Blocks the calling thread. If the query returns an empty list, first() throws inside map,
     * and onErrorReturn turns that error, like any other query error, into the msisdn itself, so
     * an unknown sender is shown by number.
     */
    fun loadNameBy(msisdn: String): String {
        return contactInteractor.loadContactByMsisdn(msisdn)
            .map { contactsList -> contactsList.first().displayName }
            .onErrorReturn { msisdn }
            .subscribeOn(Schedulers.io())
            .blockingGet()
    }

    companion object {
        private const val EMPTY_NAME = ""
    }
}
