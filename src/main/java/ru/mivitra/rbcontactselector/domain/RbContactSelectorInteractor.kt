/*
 * Builds the list of contacts a selector screen offers, as an RxJava stream that emits again
 * whenever its live inputs change. getContacts picks a cache query by selector type and combines
 * the contact rows with per-number online status and optional chat info. It converts each row to a
 * ContactsItemModel, drops the current user's own number and sorts by display name. A
 * sorting-order setting read from SettingsProvider decides whether names are first grouped by
 * their first character. Subscription and observation both run on the IO scheduler.
 */
package ru.mivitra.rbcontactselector.domain

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.rbcontactselector.core.RbContactsSelectorComponent
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemConverter
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.domain.util.getStatusText
import ru.mivitra.shared.utils.common.normalizeMsisdn

/**
 * Keeps no mutable state of its own; every call to getContacts builds a fresh stream from the
 * injected providers.
 */
class RbContactSelectorInteractor(
    private val context: Context,
    private val contactsProvider: ContactsProvider,
    private val settingsProvider: SettingsProvider,
    private val cache: ContactXDCacheDao,
    private val sessionProvider: UserSessionProvider,
    private val config: RbContactsSelectorComponent.Config,
    private val iconStatusObservable: IconStatusObserver,
    private val chatInfoProvider: ChatInfoProvider
) {
    /**
     * Entry point for the screen. chatId is optional; without it the chat info stream emits one
     * empty list, so the combined stream is not held back. Each emitted list passes through
     * appendSessionInfo and then sortByName, and concatMap keeps the results in the order the
     * lists were produced.
     */
    fun getContacts(
        type: RbTypeSelector,
        contacts: List<String>,
        searchQuery: String,
        chatId: Long? = null
    ): Observable<List<ContactsItemModel>> {
        val contactsStream = observeContacts(type, contacts, searchQuery) // Стрим observableContacts
        val iconStatusStream = iconStatusObservable.observe() // Стрим Map<String, Pair<ComboStatus, Int?>> с иконками
        val chatInfoStream = observeChat(chatId) // Стрим chatInfo
        val resultStream = mapToContactsItemModels(contactsStream, iconStatusStream, chatInfoStream) // Стрим List<ContactsItemModel>
        val cyrillicFirst = isCyrillicFirst().cache() // read once, not on every emission
        return resultStream
            .concatMap(this::appendSessionInfo)
            .concatMap { list -> cyrillicFirst.map { cyrillic -> sortByName(list, cyrillic) }.toObservable() } // Сортировка каждый раз при получении нового стрима
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    }

    /**
     * Cyrillic first groups names by their first character as the contact list does: digits,
     * Cyrillic, Latin, anything else.
     */
    private fun sortByName(list: List<ContactsItemModel>, cyrillicFirst: Boolean): List<ContactsItemModel> {
        // Plain order compares displayName strings by UTF-16 code units, so uppercase Latin sorts
        // before lowercase, and sortedBy puts null names first.
        if (!cyrillicFirst) return list.sortedBy { it.displayName }
        // Example: "Анна", "7Bob", "Zoe" and "_x" sort as "7Bob" (group 1), "Анна" (2), "Zoe" (3),
        // "_x" (4); names within one group keep plain string order.
        return list.sortedWith(compareBy<ContactsItemModel> { nameGroup(it.displayName?.firstOrNull()) }.thenBy { it.displayName })
    }

    private fun nameGroup(c: Char?): Int = when {
        // A null or empty name lands in the last group, together with every character not matched
        // below.
        c == null -> 4
        c in '0'..'9' -> 1
        // 'А'..'я' spans the basic Russian letters U+0410..U+044F; Ё and ё lie outside that range,
        // so they are listed separately.
        c in 'А'..'я' || c == 'Ё' || c == 'ё' -> 2
        c in 'A'..'Z' || c in 'a'..'z' -> 3
        else -> 4
    }

    private fun mapToContactsItemModels(
        dtoStream: Observable<List<ContactsItem>>,
        iconStream: Observable<Map<String, Pair<ComboStatus, Int?>>>,
        chatInfoStream: Observable<List<ChatInfo>>
    ): Observable<List<ContactsItemModel>> {
        // combineLatest emits only after all three streams have emitted at least once, so nothing
        // appears until the icon status stream emits. Every later list comes from a contacts or
        // icon status update, which rebuilds and re-sorts the whole list.
        return Observable.combineLatest(
            dtoStream,
            iconStream,
            chatInfoStream
        ) { dtoList, statusMap, chatInfoList ->
            makeContactsItemModel(dtoList, statusMap, chatInfoList)
        }
    }

    private fun makeContactsItemModel(
        dtoList: List<ContactsItem>,
        statusMap: Map<String, Pair<ComboStatus, Int?>>,
        chatInfoList: List<ChatInfo>
    ): List<ContactsItemModel> {
        // Every row is converted again on each combined emission, so one status change rebuilds
        // all the models.
        return dtoList.map { dto ->
            toContactsItemModel(dto, statusMap, chatInfoList)
        }
    }

    private fun toContactsItemModel(
        dto: ContactsItem,
        statusMap: Map<String, Pair<ComboStatus, Int?>>,
        chatInfoList: List<ChatInfo>
    ): ContactsItemModel {
        // Passes every contact's number to the status observer on each rebuild. A null number is
        // passed as an empty string, which is also the key used for the status lookups below.
        iconStatusObservable.watch(dto.msisdn ?: "")
        // Only the first chat info entry is used; without a chatId the list is empty and null is
        // passed.
        return ContactsItemConverter.entityToModel(
            contactsItem = dto,
            statusText = getStatusText(statusMap, dto.msisdn ?: ""),
            isOnline = isOnline(statusMap, dto.msisdn ?: ""),
            chatInfo = chatInfoList.firstOrNull()
        )
    }

    private fun getStatusText(statusMap: Map<String, Pair<ComboStatus, Int?>>, msisdn: String): String? {
        // A number missing from the map gets the offline status built by offline(), so status text
        // is still produced for it.
        return (statusMap[msisdn]?.first ?: offline(msisdn)).onlineStatus?.getStatusText(context.resources)
    }

    private fun isOnline(statusMap: Map<String, Pair<ComboStatus, Int?>>, msisdn: String): Boolean {
        // The result is true only when the map entry's status reports online; a missing entry or a
        // null onlineStatus gives false.
        return (statusMap[msisdn]?.first ?: offline(msisdn)).onlineStatus?.online ?: false
    }

    private fun offline(msisdn: String): ComboStatus {
        return ComboStatus(
            onlineStatus = OnlineStatus(msisdn, false, 0L),
        )
    }


    private fun observeContacts(
        type: RbTypeSelector,
        contacts: List<String>,
        searchQuery: String
    ): Observable<List<ContactsItem>> {
        // The contact query starts only after the sorting setting has been read.
        return isCyrillicFirst().flatMapObservable { cyrillic ->
            getContacts(type, contacts, searchQuery, cyrillic)
        }
    }

    private fun isCyrillicFirst(): Single<Boolean> {
        // A missing setting falls back to false, which means plain order; only the exact value
        // "CYRILLIC" turns on grouping.
        return settingsProvider.getSettingByName(
            scope = SettingsScope.General,
            name = "ru.mivitra.coredata.CONTACTS_SORTING_ORDER"
        )
            .map { it.value == "CYRILLIC" }
            .switchIfEmpty(Single.just(false))
    }

    private fun getContacts(
        type: RbTypeSelector,
        contacts: List<String>,
        searchQuery: String,
        isCyrillicFirst: Boolean
    ): Observable<List<ContactsItem>> {
        return when (type) {
            // The cache is read again whenever it changes, so the subscribers that the contact sync
            // brings after the screen opened are offered too.
            RbTypeSelector.CONTACT -> cache.observeSearchByMsisdn2(searchQuery).map { found ->
                found
                    .map {
                        // All three branches use the same row mapping, and distinctBy then keeps
                        // only the first row for each number.
                        ContactsItem(
                            id = it.contactId.acpContactId,
                            msisdn = it.msisdn,
                            displayName = it.displayName,
                            isChatBot = it.isChatBot,
                            actualAvatarUri = it.avatarUri,
                            isTorronorUser = it.isTorronor,
                            isBlackListed = it.isBlocked,
                            acpContactId = it.contactId.acpContactId
                        )
                    }
                    .distinctBy { it.msisdn }
            }
            // The chat bot and role selectors take a single snapshot of the cache when the setting
            // has loaded. Later cache changes are not seen until getContacts is called again.
            RbTypeSelector.CHATBOT -> {
                Observable.just(
                    cache.searchByMsisdn2(searchQuery)
                        .map {
                            ContactsItem(
                                id = it.contactId.acpContactId,
                                msisdn = it.msisdn,
                                displayName = it.displayName,
                                isChatBot = it.isChatBot,
                                actualAvatarUri = it.avatarUri,
                                isTorronorUser = it.isTorronor,
                                isBlackListed = it.isBlocked,
                                acpContactId = it.contactId.acpContactId
                            )
                        }
                        .distinctBy { it.msisdn }
                )
            }
            // Owner and administrator pickers offer only cached contacts whose normalized number
            // appears in contacts, so that list must hold numbers in the form normalizeMsisdn
            // produces.
            RbTypeSelector.OWNER, RbTypeSelector.ADMINISTRATOR -> Observable.just(
                cache.searchByMsisdn2(searchQuery)
                    .map {
                        ContactsItem(
                            id = it.contactId.acpContactId,
                            msisdn = it.msisdn,
                            displayName = it.displayName,
                            isChatBot = it.isChatBot,
                            actualAvatarUri = it.avatarUri,
                            isTorronorUser = it.isTorronor,
                            isBlackListed = it.isBlocked,
                            acpContactId = it.contactId.acpContactId
                        )
                    }
                    .distinctBy { it.msisdn }
                    .filter { it.msisdn!!.normalizeMsisdn() in contacts }
            )
        }
    }


    private fun observeChat(chatId: Long?): Observable<List<ChatInfo>> {
        // The Single emits once, so chat info stays fixed for the life of the stream.
        return if (chatId != null) return chatInfoProvider.getChatInfoAsSingleAsList(chatId).toObservable()
        else return Observable.just(emptyList())
    }

    /**
     * Removes the current user's own number from the list. Session info is requested again for
     * each list, and only its first value is taken. zipWith pairs that number with the list, so
     * output waits for the session provider to emit; if it completes without emitting, no list
     * comes out.
     */
    private fun appendSessionInfo(contacts: List<ContactsItemModel>): Observable<List<ContactsItemModel>> {
        val sessionInfo = sessionProvider.getSessionInfoAsObservable()
            .take(1)
            .map { it.msisdn }
        return Observable.just(contacts)
            .zipWith(sessionInfo)
            .map { pair -> pair.first.filter { it.msisdn != pair.second } }
    }
}
