/*
 * An abstract call-log repository: subclasses supply the call-log queries, and this class supplies
 * contact search and the enrichment of call-log entries. It builds its contacts, cached-contacts
 * and messaging components from one RoomDatabase. fillContactInfo sends audio-conference entries
 * to a chat-info lookup and all other entries to a phone-contact lookup. Each lookup keeps a map
 * keyed by msisdn that lives only for one fillContactInfo call, so a number repeated in the list
 * is usually looked up once.
 */
package ru.mivitra.android.torronor.core.db.mod.repo.calllog.impl

import androidx.room.RoomDatabase

import io.reactivex.Observable

import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogWithContactInfoRepo
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto
import ru.mivitra.android.torronor.core.db.mod.contacts.api.component.ContactsDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent

abstract class CallLogWithContactXAndChatInfoRepo(roomDatabase: RoomDatabase) : CallLogWithContactInfoRepo {
    private val contactXDCacheDbComponent = ContactXDCacheDbComponent.provide(roomDatabase)
    private val contactsDbComponent = ContactsDbComponent.provide(roomDatabase)
    private val messagingDbComponent = MessagingDbComponent.provide(roomDatabase)

    abstract override fun getAllCallLogsAsObservable(maxCount: Int): Observable<List<CallLogEntry>>

    abstract override fun getAllCallLogsAndContactsDtoAsObservable(maxCount: Int): Observable<List<RecentCallsAndContactsDto>>

    abstract override fun getMissedCallLogsAndContactsDtoAsObservable(missed: Boolean): Observable<List<RecentCallsAndContactsDto>>

    abstract override fun getCallLogsByChannelAndContactsDtoAsObservable(callChannel: CallChannel): Observable<List<RecentCallsAndContactsDto>>

    abstract override fun searchByMsisdnAndName(maxCount: Int, filter: String): List<RecentCallsAndContactsDto>

    abstract override fun getAllCallLogs(): List<CallLogEntry>

    abstract override fun getRecentCalls(acpId: Long, srvId: String, limit: Int): Observable<List<CallLogEntry>>

    override fun getContactsFilteredByMsisdn(msisdnFilter: String): List<RecentCallsAndContactsDto> {
        // distinctBy keeps only the first cached row for each msisdn, so a number linked to
        // several rows yields one DTO. The thumbnail URI fills both avatar fields, and
        // backendAvatarId is left null.
        return contactXDCacheDbComponent.cacheDao()
            .searchByMsisdn(msisdnFilter)
            .distinctBy { cache -> cache.msisdn }
            .map { cache ->
                RecentCallsAndContactsDto(
                    id = cache.contactId.acpContactId,
                    displayName = cache.displayName,
                    backendAvatarId = null,
                    actualAvatarUri = cache.avatarThumbUri,
                    acpPhotoThumbUri = cache.avatarThumbUri,
                    msisdn = cache.msisdn,
                    isTorronor = cache.isTorronor
                )
            }
    }

    override fun fillContactInfo(calls: List<CallLogEntry>): List<CallLogEntry> {
        // Both maps are created on every call, so cached results never outlive a single list.
        val calleeCache = mutableMapOf<String, CalleeCacheItem>()
        val confCache = mutableMapOf<String, ChatInfo>()

        return calls.map { callLogEntry ->
            when (callLogEntry.mediaType) {
                MediaType.AUDIO_CONF -> fillConfCallInfo(callLogEntry, confCache)
                else -> fillCalleeInfo(callLogEntry, calleeCache)
            }
        }
    }

    private fun fillCalleeInfo(
        callLogEntry: CallLogEntry,
        calleeCache: MutableMap<String, CalleeCacheItem>
    ): CallLogEntry {
        val callId: Long?
        val name: String?
        val avatarUrl: String?

        if (calleeCache.containsKey(callLogEntry.msisdn)) {
            // A cached item is reused even when it holds a null contactId, so numbers with no
            // contact are not queried again.
            callId = calleeCache[callLogEntry.msisdn]?.contactId
            name = calleeCache[callLogEntry.msisdn]?.calleeTitle
            avatarUrl = calleeCache[callLogEntry.msisdn]?.avatarUri
        } else {
            callId =
                contactsDbComponent.phonesDao().getContactByMsisdn(callLogEntry.msisdn)
            val contact = callId?.let { callLongId ->
                contactsDbComponent.contactsDao().getContact(callLongId)
            }
            // With no matching contact, the title falls back to the raw number, e.g.
            // "79001234567".
            name = contact?.displayName ?: callLogEntry.msisdn
            val actualAvatar = contact?.actualAvatarUri
            // Prefers the contact's actualAvatarUri and otherwise uses its acpPhotoThumbUri, which
            // may also be null.
            avatarUrl = if (actualAvatar != null && contact != null) {
                actualAvatar
            } else {
                contact?.acpPhotoThumbUri
            }

            // The entry is stored even on a miss, holding the fallback name and a null id.
            calleeCache[callLogEntry.msisdn] = CalleeCacheItem(name, callId, avatarUrl)
        }


        // The copy replaces the encoded call id and sets contactId to the matched contact id, or
        // null when nothing matched.
        return callLogEntry.copy(
            callId = getDecodedCallId(callLogEntry.callId),
            calleeTitle = name,
            contactId = callId,
            avatarUri = avatarUrl
        )
    }

    private fun fillConfCallInfo(
        callLogEntry: CallLogEntry,
        confCache: MutableMap<String, ChatInfo>
    ): CallLogEntry {
        // For example, "conf_ff_1" becomes "ff_1", then "ff", which parses as hex to 255. If there
        // is no "conf_" or no '_', the whole string goes on to the parse, and a non-hex result
        // gives null.
        var callId: Long? = callLogEntry.msisdn
            .substringAfter("conf_")
            .substringBeforeLast('_')
            .toLongOrNull(16)

        // Falls back to the contactId the entry already carries.
        if (callId == null) {
            callId = callLogEntry.contactId
        }

        // Only found chats are cached, so a missing chat is queried again for the next entry with
        // the same msisdn.
        if (!confCache.containsKey(callLogEntry.msisdn) && callId != null) {
            val chatInfo = messagingDbComponent.chatInfoDao().getChatInfo(callId)
            chatInfo?.let { chatInfo ->
                confCache[callLogEntry.msisdn] = chatInfo
            }
        }

        // When no chat info is cached, both the title and the avatar become null, while contactId
        // still takes the parsed or fallback id.
        return callLogEntry.copy(
            callId = getDecodedCallId(callLogEntry.callId),
            calleeTitle = confCache[callLogEntry.msisdn]?.chatTitle,
            contactId = callId,
            avatarUri = confCache[callLogEntry.msisdn]?.avatarUri
        )
    }

    /**
     * method for decoding string - @ & %40
     */
    private fun getDecodedCallId(callId: String): String {
        // For example, "user%40host" becomes "user@host". No other percent escapes are decoded.
        return callId.replace("%40", "@")
    }

    /**
     * Holds the memoised result of one msisdn lookup. Null fields mean no contact or avatar was
     * found.
     */
    data class CalleeCacheItem(
        val calleeTitle: String?,
        val contactId: Long? = null,
        val avatarUri: String? = null,
    )
}
