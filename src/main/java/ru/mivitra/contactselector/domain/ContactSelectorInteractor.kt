/*
 * Loads contacts for the selector in a fixed order. A sort setting decides Cyrillic-first
 * ordering. The query then goes either to the chat-bot lookup or to the msisdn-and-name search in
 * the configured scope. Each emitted list is filtered against the session's msisdn.
 */
package ru.mivitra.contactselector.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.contactselector.config.ContactsSelectorComponent

/**
 * Интерактор селектора фрагмента контактов.
 */
internal class ContactSelectorInteractor(
    private val contactsProvider: ContactsProvider,
    private val settingsProvider: SettingsProvider,
    private val sessionProvider: UserSessionProvider,
    private val config: ContactsSelectorComponent.Config
) {

    /**
     * Reads the sort setting once, then emits the list on every provider update with the current
     * user's own number removed. The database is read on the io scheduler, whatever thread
     * subscribes.
     */
    fun getContacts(isChatBot: Boolean, searchQuery: String): Observable<List<ContactsItem>> {
        // concatMap handles updates one at a time, so each filtered list is emitted before the
        // next provider update is processed and an older list cannot overtake a newer one.
        return isCyrillicFirst()
            .flatMapObservable { getContacts(isChatBot, searchQuery, it) }
            .concatMap(this::appendSessionInfo)
            .subscribeOn(Schedulers.io())
    }

    /**
     * A missing setting gives false through switchIfEmpty, and so does any value other than
     * exactly "CYRILLIC".
     */
    private fun isCyrillicFirst(): Single<Boolean> {
        return settingsProvider
            .getSettingByName(
                SettingsScope.General,
                "ru.mivitra.coredata.CONTACTS_SORTING_ORDER"
            )
            .map { it.value == "CYRILLIC" }
            .switchIfEmpty(Single.just(false))
    }

    private fun getContacts(
        isChatBot: Boolean,
        searchQuery: String,
        sortCyrillicFirst: Boolean
    ): Observable<List<ContactsItem>> {
        return if (isChatBot) {
            contactsProvider
                .getAllContactsByChatBotWithSort(
                    isChatBot = true,
                    searchQuery = searchQuery,
                    sortCyrillicFirst = sortCyrillicFirst
                )
        } else {
            // This branch searches within config.contactsScope; the chat-bot branch above takes no
            // scope.
            contactsProvider
                .searchContactsByMsisdnAndName(
                    searchQuery,
                    config.contactsScope,
                    false,
                    sortCyrillicFirst = sortCyrillicFirst
                )
        }
    }

    private fun appendSessionInfo(contacts: List<ContactsItem>): Observable<List<ContactsItem>> {
        // take(1) reads the current session once per list, so the zip finishes after one pair
        // instead of waiting for later session updates.
        val msisdnObs = sessionProvider
            .getSessionInfoAsObservable()
            .take(1)
            .map(SessionInfo::msisdn)

        // Pairs the list with the msisdn and drops every entry whose msisdn equals it. If the
        // session observable completes without emitting, the zip emits nothing for this list.
        return Observable
            .just(contacts)
            .zipWith(msisdnObs)
            .map { it.first.filter { entry -> entry.msisdn != it.second } }
    }
}
