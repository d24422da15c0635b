package ru.mivitra.android.components.fcm.pushes.interactors

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.shared.lib.time.utils.TimeUtils

import timber.log.Timber

/**
 * Writes what call pushes tell into the call log, and refreshes the missed-calls counter after.
 * Each write blocks the push's thread until it is stored.
 */
class CallLogInteractor(
    private val callLogProvider: CallLogProvider,
    private val badgeCounterInteractor: BadgeCounterInteractor,
) {

    fun addMissedCallToLog(push: DataPush.MissedSipCallDataPush) = store(
        callLogProvider.addCall(
            callId = push.sipCallId,
            msisdn = push.callerMsisdn,
            calleeTitle = null,
            calleeAvatarUri = null,
            direction = CallDirection.INCOMING,
            media = if (push.isVideoCall) MediaType.VIDEO else MediaType.AUDIO,
            isMissed = true,
            channel = CallChannel.IP,
            startTime = pushTime(push.time),
            duration = 0,
        )
    )

    /** A conference is logged under its id, with the chat's nickname as the title. */
    fun addMissedCallToLog(push: DataPush.MissedSipConfCallDataPush) = store(
        callLogProvider.addCall(
            callId = push.sipCallId,
            msisdn = push.sipConfId,
            calleeTitle = push.nickname,
            calleeAvatarUri = null,
            direction = CallDirection.INCOMING,
            media = MediaType.AUDIO_CONF,
            isMissed = true,
            channel = CallChannel.IP,
            startTime = pushTime(push.time),
            duration = 0,
        )
    )

    fun setCallIsAnswered(sipCallId: String) = store(callLogProvider.setCallIsMissed(sipCallId, false))

    private fun store(write: Completable) {
        write.andThen(badgeCounterInteractor.refresh())
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.tag("PushHandler").e(it, "CallLogInteractor") }
            .onErrorComplete()
            .blockingAwait()
    }

    /** The push's time, as the message pushes write it; now when it is missing. */
    private fun pushTime(time: String): Long =
        runCatching { TimeUtils.parse(time, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", TimeUnit.MILLISECONDS) }
            .getOrNull()?.takeIf { it > 0 } ?: System.currentTimeMillis()
}
