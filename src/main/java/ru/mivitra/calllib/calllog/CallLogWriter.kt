/*
 * Turns a finished call's CallInfo into one call log entry and stores it through CallLogProvider
 * in the background. The write is started at once, and its Disposable is handed back to the
 * caller. Failures are logged and then dropped. The private saveCallee helper checks whether a
 * number is in the local contacts. If it is not, the helper sends the number to the backend
 * contact service.
 */
package ru.mivitra.calllib.calllog

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.contacts.Contact

import timber.log.Timber

class CallLogWriter(
    private val callLogProvider: CallLogProvider,
    private val contactsProvider: ContactsProvider,
    private val contactsService: TorronorBackend.ContactService,
) {

    /**
     * The returned Disposable belongs to a subscription that has already started, so the caller
     * can only cancel it, not chain on it.
     */
    fun saveCall(callInfo: CallInfo): Disposable {
        Timber.tag(TAG).d("Saving call to call log $callInfo")
        // Returning a trivial subscription keeps the return type the same even when nothing is
        // written.
        val callId = callInfo.callId ?: run {
            // Nothing to write without a call id
            return Observable.just(true).subscribe()
        }

        val confCallInfo = callInfo.confCall
        // Title and avatar come from calleeInfo only for conference calls; for one-to-one calls
        // both are left null.
        val confName = if (confCallInfo != null) {
            callInfo.calleeInfo?.name
        } else {
            null
        }
        val confAvatar = if (confCallInfo != null) {
            callInfo.calleeInfo?.avatartUri
        } else {
            null
        }

        // A confirmedTimestamp of 0 means the call never connected, so the duration is 0.
        // Otherwise it runs up to now; for example, confirmed at 1_000_000 with now at 1_045_000
        // gives 45_000.
        val duration = if (callInfo.confirmedTimestamp == 0L) {
            0L
        } else {
            System.currentTimeMillis() - callInfo.confirmedTimestamp
        }

        // A call with zero duration that was answered on another client is not missed, unless that
        // other client declined it.
        val isMissed =
            duration == 0L && (!callInfo.isAnsweredOnAnotherClient || callInfo.isDeclinedByAnotherClient)

        // The number falls back from the conference id to the callee and then to an empty string.
        // Errors are logged and swallowed by onErrorComplete, and the work runs on the io
        // scheduler.
        return callLogProvider.addCalls(
            calls = listOf(
                CallLogEntry(
                    callId = callId,
                    msisdn = callInfo.confCall?.confId ?: callInfo.callee ?: "",
                    calleeTitle = confName,
                    avatarUri = confAvatar,
                    startTimestamp = callInfo.startTimestamp,
                    duration = duration,
                    channel = if (callInfo.isGsm) {
                        CallChannel.GSM
                    } else {
                        CallChannel.IP
                    },
                    direction = if (callInfo.isIncoming) {
                        CallDirection.INCOMING
                    } else {
                        CallDirection.OUTGOING
                    },
                    missedCall = isMissed,
                    mediaType = if (callInfo.isVideo) {
                        MediaType.VIDEO
                    } else {
                        if (callInfo.confCall != null) {
                            MediaType.AUDIO_CONF
                        } else {
                            MediaType.AUDIO
                        }
                    },
                )
            )
        )
            .doOnComplete {
                Timber.tag(TAG).d("Saved call info")
            }
            .doOnError { error ->
                Timber.tag(TAG).e(error, "Exception while saving call info")
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Errors from the lookup or the send are logged and then swallowed, so the result always
     * completes.
     */
    private fun saveCallee(msisdn: String): Completable {
        return contactsProvider.getByMsisdns(
            listOf(msisdn)
        )
            .doOnSuccess { numbers ->
                Timber.tag(TAG).v("Msisdn answer size: ${numbers.size}")
            }
            .flatMapCompletable { list ->
                if (list.isEmpty()) {
                    // The number is not known locally, so it is sent as a regular contact; the
                    // backend's response is thrown away.
                    contactsService.contactsSendSingle(
                        Contact.Regular(
                            msisdn = msisdn,
                        )
                    )
                        .ignoreElement()
                } else {
                    // The number is already known, so nothing is sent.
                    Completable.complete()
                }
            }
            .doOnError { e ->
                Timber.tag(TAG).v(e, "getByMsisdns request error")
            }
            .doOnComplete {
                Timber.tag(TAG).v("getByMsisdns request completed")
            }
            .onErrorComplete()
    }

    companion object {

        /**
         * Tag shared by every Timber log line in this class.
         */
        private const val TAG = "SIP_CALL.WriteLog"
    }
}
