/*
 * Builds a live, sorted contact list for a scope and search query. A settings lookup chooses the
 * sort order passed to the provider's contact search, and the results are throttled and mapped to
 * BriefContactDto. They are then combined with the IconStatusObserver status map, so a new contact
 * list or a new status map yields a freshly built list sorted by the comparator. Each mapped
 * contact's msisdn is also passed to the observer's watch call.
 */
package ru.mivitra.contactList.main.domain

import android.content.res.Resources
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.contactlist.api.utils.toContactPresentationModel
import ru.mivitra.contactlist.api.utils.toContactPresentationModelWithStatus
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import java.util.concurrent.TimeUnit

class ContactsListInteractorDefault(
    private val contactsProvider: ContactsProvider,
    private val settingsProvider: SettingsProvider,
    private val iconStatusObservable: IconStatusObserver,
    private val comparator: Comparator<ContactListPresentationModel>,
    private val resources: Resources,
) : ContactsListInteractor, KoinComponent {

    /**
     * Sorting runs after combining, so the comparator sees each complete list. Subscription and
     * delivery both use the io scheduler, so callers must switch threads themselves before
     * touching views.
     */
    override fun getContacts(
        contactsScope: ContactsScope,
        includeBots: Boolean,
        searchQuery: String
    ): Observable<List<ContactListPresentationModel>> {
        val dto = observableBriefContactsDto(searchQuery, contactsScope, includeBots)
        return mapToPresentationModel(dto, iconStatusObservable.observe())
            .map { it.sortedWith(comparator) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    private fun observableBriefContactsDto(
        searchQuery: String,
        contactsScope: ContactsScope,
        includeBots: Boolean
    ): Observable<List<BriefContactDto>> {
        // The value is true when the setting equals CYRILLIC and false for any other value; if the
        // lookup completes empty, defaultIfEmpty makes it true.
        val cyrillicSorting = settingsProvider
            .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CONTACTS_SORTING_ORDER")
            .map { it.value == "CYRILLIC" }
            .defaultIfEmpty(true)
        // The setting is read once per subscription, and the search stream is then followed.
        // throttleLatest passes the first list at once and then at most the newest list per 800 ms
        // window.
        val contacts = cyrillicSorting
            .flatMapObservable {
                contactsProvider.searchFullContactsByMsisdnAndNameWithoutMe(
                    searchQuery, contactsScope, includeBots, it
                )
            }.throttleLatest(800, TimeUnit.MILLISECONDS, Schedulers.io())
        return contacts.map { cc ->
            cc.map { item ->
                BriefContactDto(
                    contactId = ContactXContactId(item.id, item.srvContactId),
                    msisdn = item.msisdn ?: item.srvContactId,
                    msisdnFormatted = item.msisdnFormatted,
                    avatarUri = item.actualAvatarUri ?: "",
                    displayName = item.displayName,
                    isTorronor = item.isTorronorUser,
                    isImplicit = item.implicit,
                    isBlackListed = item.isBlackListed,
                    isChatBot = item.isChatBot
                )
            }
        }
    }

    private fun mapToPresentationModel(
        dtoStream: Observable<List<BriefContactDto>>,
        statusStream: Observable<Map<String, Pair<ComboStatus, Int?>>>
    ): Observable<List<ContactListPresentationModel>> {
        // Nothing is emitted until both streams have emitted once; after that, any single status
        // change remaps every contact in the current list.
        return Observable
            .combineLatest(dtoStream, statusStream) { dtoList, statusMap ->
                makePresentationModel(dtoList, statusMap)
            }
    }

    private fun makePresentationModel(
        dtoList: List<BriefContactDto>,
        statusMap: Map<String, Pair<ComboStatus, Int?>>
    ): List<ContactListPresentationModel> =
        dtoList.map { toPresentationModel(it, statusMap) }

    private fun toPresentationModel(
        dto: BriefContactDto,
        statusMap: Map<String, Pair<ComboStatus, Int?>>
    ): ContactListPresentationModel {
        // This runs for every contact on every rebuild, including contacts shown without status,
        // so the same msisdn is watched repeatedly.
        iconStatusObservable.watch(dto.msisdn)
        // Contacts that are neither Torronor nor implicit are shown without status.
        return if (!dto.isTorronor && !dto.isImplicit) {
            dto.toContactPresentationModel()
        } else {
            // A Torronor or implicit contact that is absent from the map gets the offline default
            // instead.
            val statusPair = statusMap[dto.msisdn] ?: offline(dto.msisdn)
            dto.toContactPresentationModelWithStatus(
                statusPair.first,
                statusPair.second,
                resources
            )
        }
    }

    private fun offline(msisdn: String): Pair<ComboStatus, Int?> =
        ComboStatus(OnlineStatus(msisdn, false, 0)) to null
}
