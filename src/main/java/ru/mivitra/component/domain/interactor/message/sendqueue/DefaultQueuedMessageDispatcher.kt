/*
 * Turns outgoing messages into stored queue entries, then schedules one background send job
 * through WorkManager. enqueueMessages splits each message with the rule manager and saves every
 * piece in order through QueuedMessageInteractor as OUTGOING. Only after all saves succeed does it
 * call dispatchQueuedMessages. That method enqueues MessageSendWorker as unique work under a fixed
 * name. It appends the job behind a running worker or replaces a pending one, and it requires a
 * connected network.
 */
package ru.mivitra.component.domain.interactor.message.sendqueue

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.component.domain.interactor.message.helpers.rulemanager.MessageRuleManager
import timber.log.Timber

class DefaultQueuedMessageDispatcher(
    private val context: Context,
    private val queuedMessageInteractor: QueuedMessageInteractor,
    private val messageRuleManager: MessageRuleManager,
    private val workManager: WorkManager
) : QueuedMessageDispatcher {

    /**
     * Built once on first use. The send work waits until a connected network is available.
     */
    private val constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    override fun enqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        isPrivateChat: Boolean
    ): Completable {
        return enqueueMessages(
            listOf(
                EnqueuedMessageDto(
                    message,
                    quotedMessage,
                    forwardedMessage,
                    isPrivateChat
                )
            )
        )
    }

    override fun enqueueMessages(enqueuedMessageDto: List<EnqueuedMessageDto>): Completable {
        // concatMapCompletable saves the DTOs one after another in list order. The dispatch step
        // runs only if every save completes, so an error skips it and reaches the subscriber. An
        // empty list completes at once and still triggers a dispatch. subscribeOn puts all of
        // this, including the blocking WorkManager query, on the io scheduler.
        return enqueuedMessageDto.toObservable()
            .concatMapCompletable { splitAndEnqueue(it) }
            .andThen(
                Completable.fromCallable { dispatchQueuedMessages() }
            )
            .subscribeOn(Schedulers.io())
    }

    override fun dispatchQueuedMessages() {
        // Linear backoff adds 15 seconds per retry attempt, so the delays grow as 15, 30, 45
        // seconds.
        val sendingWork = OneTimeWorkRequest.Builder(MessageSendWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
            .build()

        // get() blocks the calling thread until WorkManager returns the states of all work
        // registered under this unique name.
        val workInfoList = workManager.getWorkInfosForUniqueWork("Torronor:MessageSendWorker").get()
        val isWorkRunning = workInfoList.any { it.state == WorkInfo.State.RUNNING }
        val isWorkEnqueued =
            workInfoList.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED }

        // If a worker is running, APPEND chains the new request after it so the send in progress
        // is not cancelled. Otherwise REPLACE cancels any enqueued or blocked request under this
        // name and puts this one in its place.
        workManager
            .enqueueUniqueWork(
                "Torronor:MessageSendWorker",
                if (isWorkRunning) ExistingWorkPolicy.APPEND else ExistingWorkPolicy.REPLACE,
                sendingWork
            )
        Timber.tag("MessageQueue").d("Sending work enqueued")
    }

    private fun splitAndEnqueue(enqueuedMessageDto: EnqueuedMessageDto): Completable {
        // fromCallable defers splitByRule until subscription. Each resulting piece is saved in
        // order and carries the same quoted and forwarded message as the original.
        return Single.fromCallable { messageRuleManager.splitByRule(enqueuedMessageDto.message) }
            .flattenAsObservable { it }
            .concatMapCompletable { messagePiece ->
                saveAndEnqueueMessage(
                    messagePiece,
                    enqueuedMessageDto.quotedMessage,
                    enqueuedMessageDto.forwardedMessage,
                    enqueuedMessageDto.isPrivateChat
                )
            }
    }

    private fun saveAndEnqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        isPrivateChat: Boolean
    ): Completable {
        // lazy builds the log text only when the completion or error callback actually logs it.
        val logText by lazy {
            "Message enqueued for sending: ${message.getBriefLog()}; " +
                    "isPrivateChat=$isPrivateChat" +
                    (if (quotedMessage != null) "; QUOTE" else "") +
                    (if (forwardedMessage != null) "; FORWARDED" else "")
        }
        // The stored copy is always marked OUTGOING and EXISTS, whatever status and existence the
        // caller's message had.
        return queuedMessageInteractor.saveAndEnqueueMessage(
            message.copy(status = MessageStatus.OUTGOING, existence = MessageExistence.EXISTS),
            quotedMessage,
            forwardedMessage,
            isPrivateChat
        )
            .doOnComplete { Timber.tag("MessageQueue").d(logText) }
            .doOnError { Timber.tag("MessageQueue").e(it, logText) }
    }

    /**
     * Logs only the first 20 characters of the body, so a 50-character body shows its first 20 and
     * a null body prints null. File details appear only when fileType is set.
     */
    private fun Message.getBriefLog(): String {
        return "chatId=${chatId}; " +
                "channel=${channel}; " +
                "body=\"${body?.take(20)}\"; " +
                "recipient=${recipientUserMsisdn}; " +
                "sender=${senderUserMsisdn}; " +
                (if (fileType != null) "file: {type=$fileType id=$fileId name=$fileName}" else "no files")
    }

}
