/*
 * Implements CallLogProvider on a Room database by delegating to the DAO or the contact-info
 * repository of one CallLogDbComponent built at construction. Writes are wrapped in
 * Completable.fromAction or fromCallable, so the database is touched only when the caller
 * subscribes, on the caller's scheduler. Deletes, the missed-flag update and addCall turn "%40" in
 * ids into "@" first; addCalls stores ids as given. Each Single read is the first emission of the
 * matching repository Observable.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.impl.provider

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.calllog.api.component.CallLogDbComponent
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider

class DbCallLogProvider(
    roomDatabase: RoomDatabase
) : CallLogProvider {

    /**
     * Created once per provider; every method reads and writes through this same component.
     */
    private val callLogDbComponent: CallLogDbComponent =
        CallLogDbComponent.provide(roomDatabase)

    override fun getMissedCalls(): Single<List<CallLogEntry>> {
        // Reads the DAO directly with true, while getAllCalls goes through the repository.
        return callLogDbComponent.callLogDao().getCallLogsByMissingAsSingle(true)
    }

    override fun getAllCalls(maxCount: Int): Single<List<CallLogEntry>> {
        // firstOrError keeps only the first emitted list; if the stream completes without
        // emitting, the Single fails with NoSuchElementException.
        return callLogDbComponent.callLogWithContactInfoRepo().getAllCallLogsAsObservable(maxCount)
            .firstOrError()
    }

    override fun removeCall(callId: String): Completable {
        return Completable.fromAction {
            // The id is decoded inside the action, so both decoding and the delete run at
            // subscription.
            callLogDbComponent.callLogDao().deleteCallLog(getDecodedCallId(callId))
        }
    }

    override fun removeCallList(callIdList: List<String>): Completable {
        return Completable.fromAction {
            callLogDbComponent
                .callLogDao()
                .deleteCallLogList(getDecodeCallIds(callIdList))
        }
    }

    override fun setCallIsMissed(callId: String, isMissed: Boolean): Completable {
        return Completable.fromAction {
            callLogDbComponent
                .callLogDao()
                .setCallIsMissed(getDecodedCallId(callId), isMissed)
        }
    }

    override fun addCall(
        callId: String,
        msisdn: String,
        calleeTitle: String?,
        calleeAvatarUri: String?,
        direction: CallDirection,
        media: MediaType,
        isMissed: Boolean,
        channel: CallChannel,
        startTime: Long,
        duration: Long
    ): Completable {
        // Builds one entry with a decoded id and null in the three fields after msisdn, then
        // reuses addCalls so fillContactInfo runs on it before the insert.
        return addCalls(
            listOf(
                CallLogEntry(
                    getDecodedCallId(callId),
                    msisdn,
                    null,
                    null,
                    null,
                    startTime,
                    duration,
                    channel,
                    direction,
                    isMissed,
                    media
                )
            )
        )
    }

    override fun addCalls(calls: List<CallLogEntry>): Completable {
        // Contact info is filled before the insert so the stored rows carry it; the DAO's return
        // value is dropped by the Completable.
        return Completable.fromCallable {
            val callListWithContactInfo = callLogDbComponent.callLogWithContactInfoRepo()
                .fillContactInfo(calls)
            callLogDbComponent.callLogDao().insertCallLogs(callListWithContactInfo)
        }
    }

    override fun getRecentCalls(
        id: Long,
        msisdn: String,
        limit: Int
    ): Observable<List<CallLogEntry>> {
        // Returned as is, with no decoding of msisdn.
        return callLogDbComponent.callLogWithContactInfoRepo().getRecentCalls(id, msisdn, limit)
    }

    override fun getAllCallLogsAsSingle(maxCount: Int): Single<List<RecentCallsAndContactsDto>> {
        // Takes one snapshot of the DTO stream; an empty completion becomes an error.
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getAllCallLogsAndContactsDtoAsObservable(maxCount)
            .firstOrError()
    }

    override fun getMissedCallLogsAsSingle(): Single<List<RecentCallsAndContactsDto>> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getMissedCallLogsAndContactsDtoAsObservable()
            .firstOrError()
    }

    override fun getCallLogsByChannelAsSingle(
        callChannel: CallChannel
    ): Single<List<RecentCallsAndContactsDto>> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getCallLogsByChannelAndContactsDtoAsObservable(
                callChannel
            )
            .firstOrError()
    }

    /**
     * The Observable reads return the repository streams without any extra operators.
     */
    override fun getAllCallsAsObservable(maxCount: Int): Observable<List<CallLogEntry>> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getAllCallLogsAsObservable(maxCount)
    }

    override fun getAllCallLogsAsObservable(maxCount: Int): Observable<List<RecentCallsAndContactsDto>> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getAllCallLogsAndContactsDtoAsObservable(maxCount)
    }

    override fun getMissedCallLogsAsObservable(): Observable<List<RecentCallsAndContactsDto>> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getMissedCallLogsAndContactsDtoAsObservable()
    }

    override fun getCallLogsByChannelAsObservable(
        callChannel: CallChannel
    ): Observable<List<RecentCallsAndContactsDto>> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getCallLogsByChannelAndContactsDtoAsObservable(callChannel)
    }

    override fun getFilteredRecentCallsAndContacts(
        filter: String
    ): Single<List<RecentCallsAndContactsDto>> {
        // Both searches run synchronously inside the callable at subscription; flatten joins them
        // in order, recent calls then contacts, with no de-duplication here.
        return Single.fromCallable {
            listOf(
                getFilteredRecentCalls(filter),
                getFilteredContacts(filter)
            ).flatten()
        }
    }

    private fun getFilteredContacts(filter: String): List<RecentCallsAndContactsDto> {
        return callLogDbComponent.callLogWithContactInfoRepo()
            .getContactsFilteredByMsisdn(filter)
    }

    private fun getFilteredRecentCalls(filter: String): List<RecentCallsAndContactsDto> {
        // Passes -1 as the first argument together with the raw filter text.
        return callLogDbComponent.callLogWithContactInfoRepo()
            .searchByMsisdnAndName(-1, filter)
    }

    // Call ids may come URL-encoded; restore the encoded '@'
    private fun getDecodedCallId(callId: String): String {
        // Every occurrence is replaced, e.g. "u%40h%40x" becomes "u@h@x"; other escapes such as
        // "%2F" are left as they are.
        return callId.replace("%40", "@")
    }

    private fun getDecodeCallIds(callIds: List<String>): List<String> {
        // Keeps the order and size of the input list.
        return callIds.map { getDecodedCallId(it) }.toList()
    }

}
