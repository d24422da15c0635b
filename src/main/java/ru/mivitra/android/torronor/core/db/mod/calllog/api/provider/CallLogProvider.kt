/*
 * Declares the call log store's operations as RxJava types: Single methods give one read,
 * Observable methods give streams of lists, and Completable methods perform deletes, inserts and
 * the missed-flag update. Plain history comes back as CallLogEntry lists, while the CallLogs
 * methods and the filtered search give RecentCallsAndContactsDto rows. Ids are passed as strings,
 * and the implementation may rewrite them before storage.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.api.provider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto

interface CallLogProvider {

    fun getMissedCalls(): Single<List<CallLogEntry>>

    /**
     * The default -1 is handed unchanged to the repository by DbCallLogProvider; its meaning is
     * set there.
     */
    fun getAllCalls(maxCount: Int = -1): Single<List<CallLogEntry>>

    fun removeCall(callId: String): Completable

    fun removeCallList(callIdList: List<String>): Completable

    fun setCallIsMissed(callId: String, isMissed: Boolean): Completable

    fun addCall(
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
    ): Completable

    fun addCalls(calls: List<CallLogEntry>): Completable

    /**
     * Unlike the other reads, this one has only an Observable form.
     */
    fun getRecentCalls(id: Long, msisdn: String, limit: Int): Observable<List<CallLogEntry>>

    /**
     * Each Single method returns one snapshot of the matching Observable method.
     */
    fun getAllCallLogsAsSingle(maxCount: Int = -1): Single<List<RecentCallsAndContactsDto>>

    fun getMissedCallLogsAsSingle(): Single<List<RecentCallsAndContactsDto>>

    fun getCallLogsByChannelAsSingle(
        callChannel: CallChannel
    ): Single<List<RecentCallsAndContactsDto>>

    fun getAllCallsAsObservable(
        maxCount: Int = -1
    ): Observable<List<CallLogEntry>>

    fun getAllCallLogsAsObservable(
        maxCount: Int = -1
    ): Observable<List<RecentCallsAndContactsDto>>

    fun getMissedCallLogsAsObservable(): Observable<List<RecentCallsAndContactsDto>>

    fun getCallLogsByChannelAsObservable(
        callChannel: CallChannel
    ): Observable<List<RecentCallsAndContactsDto>>

    /**
     * In DbCallLogProvider the result lists the matching recent calls first, then the matching
     * contacts.
     */
    fun getFilteredRecentCallsAndContacts(
        filter: String
    ): Single<List<RecentCallsAndContactsDto>>

}
