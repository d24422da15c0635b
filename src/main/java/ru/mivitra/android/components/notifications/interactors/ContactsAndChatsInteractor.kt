package ru.mivitra.android.components.notifications.interactors

import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

/**
 * Interactor that is used to provide access to contact data and chats data
 *
 * @param contactsProvider contacts provider
 * @param chatInfoProvider chat info provider
 */
class ContactsAndChatsInteractor(
    private val contactsProvider: ContactsProvider,
    private val chatInfoProvider: ChatInfoProvider
) {

    /**
     * Get contact name by [msisdn]
     *
     * @param msisdn msisdn for which name should be provided
     *
     * @return contact name or [msisdn] if there is no such contact
     */
    fun getContactNameByMsisdn(msisdn: String): String {
        // Blocks until the lookup ends. Any error, including an unknown contact, gives back the
        // msisdn itself.
        return contactsProvider.getContactNameByMsisdn(msisdn)
            .map { it.displayName }
            .onErrorReturn { msisdn }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
    }

    /**
     * Get chat title
     *
     * @param chatId unique chat identifier
     * @param defaultTitle title that should be returned if there is no such chat
     *
     * @return title of chat or [defaultTitle] if there is no such chat
     */
    fun getChatTitle(chatId: Long, defaultTitle: String): String {
        val chatInfo = chatInfoProvider.getChatInfo(chatId)
        // Blocks until the lookup ends. Any error, including an unknown chat, gives back
        // defaultTitle.
        return chatInfo
            .map { it.chatTitle }
            .onErrorReturn { defaultTitle }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
    }
}
