/*
 * Keeps the local call log in step with the backend's call history, using a stored history index
 * for the CallLog scope as the sync cursor. updateCalls reads that index and passes it to the
 * backend history request. saveCalls then adds the live calls, removes the ones marked deleted and
 * stores the highest index seen. Deletions go to the backend first and touch local storage only
 * after the backend call completes.
 */
package ru.mivitra.component.domain.interactor.call

import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Синхронизация локальной базы звонков с бэком
 */
class CallUpdateInteractor(
    private val callsProvider: CallLogProvider,
    private val historyIndexProvider: HIndexProvider,
    private val plib: TorronorBackend.SipService
) {

    companion object {
        private const val TAG = "CallUpdateInteractor"
    }

    /**
     * Обновить локальную базу звонков, загрузив свежий список с Бэка
     * Ошибка не выкидывается и не пробрасывается наверх!
     */
    fun updateCalls(): Completable {
        // The steps run in order: read the index, fetch, save. onErrorComplete turns any error
        // from them into completion after it is logged, so callers never see a failure.
        return historyIndexProvider.getHIndex(HIndexScope.CallLog)
            .doOnSuccess {
                Timber.tag(TAG).d("Calls updating started...")
            }
            .flatMap { hIndex -> plib.getCallsHistory(hIndex) }
            .flatMapCompletable { calls -> saveCalls(calls) }
            .doOnComplete { Timber.tag(TAG).d("Calls updating finished successful!") }
            .doOnError { ex -> Timber.tag(TAG).d(ex, "Calls updating failed: ${ex.localizedMessage}") }
            .onErrorComplete()
    }

    /**
     * Удаляет звонок с указанным id (локально и на бэкенде)
     */
    fun deleteCall(callId: String): Completable {
        // andThen subscribes the local removal only after the backend call completes. If the
        // backend errors, the local entry stays and the error reaches the caller.
        return plib.removeCallFromHistory(callId)
            .doOnSubscribe {
                Timber.tag(TAG).d("Call deletion with id $callId has been started...")
            }
            .doOnComplete {
                Timber.tag(TAG).d("Call with id $callId was deleted from backend successfully.")
            }
            .andThen(callsProvider.removeCall(callId))
    }

    /**
     * Удаляет все звонки из списка callIdList (локально и на бэкенде)
     */
    fun deleteCallList(callIdList: List<String>): Completable {
        // Same ordering as deleteCall: the local list is removed only after the backend accepts
        // the whole list.
        return plib.removeCallListFromHistory(callIdList)
            .doOnSubscribe {
                Timber.tag(TAG).d("Call list deletion has been started...")
            }
            .doOnComplete {
                Timber.tag(TAG).d("Call list was deleted from backend successfully.")
            }
            .andThen(callsProvider.removeCallList(callIdList))
    }

    private fun saveCalls(calls: List<BackendCallHistoryItem>): Completable {
        // Starts at 0, so it ends as the largest hindex in the batch. It stays 0 for an empty list
        // or when no hindex is above 0.
        var lastIndex: Long = 0
        val toAdd = arrayListOf<CallLogEntry>()
        val toRemove = arrayListOf<String>()

        calls.forEach { item ->
            lastIndex = max(item.hindex, lastIndex)

            mapToCallLogEntry(item)

            // A deleted item is only queued for removal by callId and is never added locally.
            if (item.isDeleted) {
                toRemove.add(item.callId)
            } else {
                toAdd.add(mapToCallLogEntry(item))
            }
        }

        // When lastIndex is 0, nothing is written even if items exist. Example: hindex values 5
        // and 9 give 9; entries are added, then deleted ids removed, then 9 stored. The index is
        // saved last, so a failed add or remove leaves the old index in place.
        return if (lastIndex > 0) {
            callsProvider.addCalls(toAdd)
                .andThen(
                    if (toRemove.isNotEmpty())
                        callsProvider.removeCallList(toRemove)
                    else
                        Completable.complete()
                )
                .andThen(historyIndexProvider.setHIndex(HIndexItem(HIndexScope.CallLog, lastIndex)))
        } else {
            Completable.complete()
        }
    }

    /**
     * calleeTitle and duration are fixed here as null and 0. startTimestamp is dateTime parsed
     * with the given pattern into milliseconds.
     */
    private fun mapToCallLogEntry(item: BackendCallHistoryItem): CallLogEntry {
        return CallLogEntry(
            callId = item.callId,
            msisdn = item.num,
            calleeTitle = null,
            startTimestamp = TimeUtils.parse(item.dateTime, "yyyy-MM-dd HH:mm:ss Z", TimeUnit.MILLISECONDS),
            duration = 0,
            mediaType = when {
                // isVideo is checked first, so a video call whose number starts with "conf_" is
                // VIDEO, not AUDIO_CONF.
                item.isVideo -> MediaType.VIDEO
                item.num.startsWith("conf_") -> MediaType.AUDIO_CONF
                else -> MediaType.AUDIO
            },
            channel = if (item.isGsm) CallChannel.GSM else CallChannel.IP,
            direction = if (item.isIncoming) CallDirection.INCOMING else CallDirection.OUTGOING,
            missedCall = item.isMissed
        )
    }
}
