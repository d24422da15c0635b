/*
 * Loads remote file metadata for message attachments in the background and writes the outcome to
 * the message database. Callers push tasks into a serialized subject, and a pipeline built in the
 * constructor drains it, running at most parallelTasksLimit fetches at once. Each result then
 * updates the message's file info and download status. The pipeline is rebuilt whenever the
 * session key changes. Because the subject does not buffer, only tasks pushed while the pipeline
 * is subscribed are processed, and duplicate filtering starts afresh with each rebuild.
 */
package ru.mivitra.component.domain.interactor.message.loader.fileinfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.component.domain.interactor.utils.RxLogging
import timber.log.Timber

class SimpleQueuedFileInfoLoader(
    private val messageProvider: MessageProvider,
    private val userSessionProvider: UserSessionProvider,
    private val fileManager: FileManager,
    private val parallelTasksLimit: Int
) : QueuedFileInfoLoader, RxLogging {

    override val logToCrashlytics = false
    override val rxLogTag = TAG

    /**
     * Hot source with no buffering; toSerialized makes enqueue calls from different threads
     * deliver one at a time.
     */
    private val fileInfoLoaderSubject = PublishSubject.create<GetFileInfoTask>().toSerialized()
    /**
     * Subscribed eagerly at construction and not disposed anywhere in this class. With no session
     * the key is the current time, so each empty emission counts as new and restarts the queue:
     * empty lists at 1000 and 1005 ms give two distinct keys.
     */
    private val fileInfoLoaderObserver: Disposable = userSessionProvider
        .getSessionInfoAsListObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { sessions -> if (sessions.isEmpty()) System.currentTimeMillis() else sessions.first().createdAt }
        .distinct() // фильтруем повторные отметки одной сессии
        .switchMapCompletable { // при новой сессии перезапускаем обработку очереди
            // If a database update fails, the error is logged and the remaining tasks
            // are still processed.
            fileInfoLoaderSubject
                .distinct() // повторные задачи на тот же файл пропускаем
                .log { "Observer: next file info: $it" }
                .flatMap(::runTask, parallelTasksLimit)
                .log { file -> "Observer: file received: $file" }
                .flatMapCompletable {
                    updateMessageInDb(it)
                        .logError { "Observer: db update error" }
                        .onErrorComplete()
                }
                .logError { "Observer: error" }
                .log { "Observer: db updated" }
        }
        .subscribe({
            Timber.tag(TAG).d("Observer: completed")
        }, {
            // Reached only if the session stream itself fails or ends; after either callback
            // nothing consumes enqueued tasks anymore.
            Timber.tag(TAG).e(it, "Observer: error")
        })

    override fun enqueue(
        smsCenterMessageId: Long,
        fileId: Long,
        currentDownloadStatus: MessageFileDownloadStatus,
        sentTimestampMs: Long
    ) {
        enqueue(GetFileInfoTask(smsCenterMessageId, fileId, currentDownloadStatus, sentTimestampMs))
    }

    /**
     * A task equal to one already seen since the last rebuild is dropped by the pipeline's
     * distinct filter.
     */
    override fun enqueue(task: GetFileInfoTask) {
        fileInfoLoaderSubject.onNext(task)
    }

    override fun enqueueMissingFileInfo() {
        val messagesWithoutFile = messageProvider.getMessagesWithoutFileInfo()
        Timber.tag("FILEINFO").w("Total missed fileinfos " + messagesWithoutFile.size)
        // A missing sent time becomes 0, which getUploadExpired always treats as older than a day,
        // so a RequestError for such a message marks it UNAVAILABLE straight away.
        messagesWithoutFile
            .forEach { enqueue(it.smscMessageId, it.fileId, it.fileDownloadStatus, it.sentUnixTimestampInMs ?: 0) }
    }

    //----------------------------------------------------------------------------------------------
    private fun runTask(task: GetFileInfoTask): Observable<GetFileInfoResult> =
        fileManager.getMessageFileInfo(task.smsCenterMessageId, task.fileId)
            .logOnSubcribe { "runTask logOnSubcribe $task" }
            .logError { "runTask logError $task" }
            .retryWhen(RetryGetFileInfoTask(task, 1))
            .logError { "after retryWhen logError $task" }
            .log { "after retryWhen $task" }
            .map { files -> GetFileInfoResult(task, files); }
            .timeout(1, TimeUnit.MINUTES)
            .onErrorReturn { GetFileInfoResult(task, torronorFile = null, error = it) }
            .toObservable()

    /**
     * True when more than a day has passed since sending; a message sent 25 hours ago gives
     * 90,000,000 ms > 86,400,000, so it counts as expired.
     */
    private fun getUploadExpired(task: GetFileInfoTask) =
        System.currentTimeMillis() - task.sentTimestampMs > MILLISECONDS_IN_DAY

    /**
     * A fetched file takes precedence over an error; a result with neither writes nothing.
     */
    private fun updateMessageInDb(taskResult: GetFileInfoResult): Completable =
        if (taskResult.torronorFile != null)
            updateDownloadStatusInDbBySuccess(taskResult.task, taskResult.torronorFile)
        else if (taskResult.error != null)
            updateDownloadStatusInDbByError(taskResult.task, taskResult.error)
        else
            Completable.complete()

    //----------------------------------------------------------------------------------------------

    private fun updateDownloadStatusInDbBySuccess(
        task: GetFileInfoTask,
        torronorFile: TorronorFile
    ): Completable {
        // andThen sets AVAILABLE only after the name (empty when absent), size and path are
        // stored; if that update fails, the status is left as it was.
        return messageProvider.updateMessageFileInfo(
            task.smsCenterMessageId,
            torronorFile.filenameByUser.orEmpty(),
            torronorFile.remoteSize.toLong(),
            torronorFile.path
        )
            .ignoreElement()
            .andThen(
                messageProvider.setMessageFileDownloadStatus(
                    task.smsCenterMessageId, task.fileId, MessageFileDownloadStatus.AVAILABLE
                )
            )
    }

    private fun updateDownloadStatusInDbByError(
        task: GetFileInfoTask,
        t: Throwable
    ): Completable {
        // A file still loading, or a request error within a day of sending, counts as still
        // uploading. Later request errors mark the file UNAVAILABLE, and any other error, such as
        // the one-minute timeout from runTask, leaves the status untouched.
        return if (task.isTempIssueWithGettingFile(t)) {
            messageProvider.setMessageFileDownloadStatus(
                task.smsCenterMessageId,
                task.fileId,
                MessageFileDownloadStatus.UPLOADING
            ).log { "setMessageFileDownloadStatus = UPLOADING $task" }
        } else if (t is TorronorException.RequestError) {
            messageProvider.setMessageFileDownloadStatus(
                task.smsCenterMessageId,
                task.fileId,
                MessageFileDownloadStatus.UNAVAILABLE
            ).log { "setMessageFileDownloadStatus = UNAVAILABLE $task" }
        } else
            Completable.complete()
    }

    private fun GetFileInfoTask.isTempIssueWithGettingFile(t: Throwable) =
        (t is TorronorException.FileIsLoading ||
                t is TorronorException.RequestError && !getUploadExpired(this))

    companion object {
        private const val TAG = "FileInfoLoader"
        private const val MILLISECONDS_IN_DAY = 86_400_000L
    }
}
