/*
 * Runs message file uploads, full downloads and preview downloads as shared progress streams, each
 * keyed by the message's SMSC id in its own map. Each start method checks the message fields it
 * needs and returns an error observable if one is missing. Otherwise, under a lock on that map, it
 * returns the subject already stored there or calls a new* method. The new* method stores a fresh
 * subject, runs the file manager call on the IO scheduler, and pushes each progress value. On the
 * last item it updates the message records and completes the subject, or fails it. The map entry
 * is removed when the transfer ends and, for downloads, when the first caller disposes.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.file

import android.app.Application
import android.media.MediaScannerConnection
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.api.MessageFileInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.utils.toPlibMessageFileType
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.shared.android.bot.jsonv1.BotAttachment
import timber.log.Timber
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class DefaultFileInteractor(
    private val fileManager: FileManager,
    private val messageFileInteractor: MessageFileInteractor,
    private val saveToGalleryInteractor: SaveToGalleryInteractor
) : FileInteractor, KoinComponent {

    /**
     * While an upload is in flight, the subject for that message id sits here. Its presence is
     * what isUploading reports, and a repeated startUpload gets the same subject back.
     */
    private val uploads = ConcurrentHashMap<Long, BehaviorSubject<Int>>()
    /**
     * Full downloads, both regular and bot, share this map, so a bot download and a regular
     * download for the same message id get the same subject.
     */
    private val downloads = ConcurrentHashMap<Long, BehaviorSubject<Int>>()
    /**
     * Preview downloads are tracked apart from full downloads, so a preview and a full file for
     * one message can run at the same time.
     */
    private val previewDownloads = ConcurrentHashMap<Long, BehaviorSubject<Int>>()

    /**
     * Returns an empty Maybe without any lookup when either the SMSC id or the file id is null.
     */
    override fun getBackendFilename(message: Message): Maybe<TorronorFile> {
        return pairIfNotNulls(message.smscMessageId, message.fileId)
            ?.let { (smscMessageId, fileId) ->
                fileManager.getMessageFileInfo(smscMessageId, fileId)
                    .toMaybe()
            } ?: Maybe.empty()
    }

    /**
     * Locks the same map object as startDownload, so this check never runs in the middle of that
     * method's get-then-insert.
     */
    override fun isDownloading(smscMessageId: Long): Boolean {
        synchronized(downloads) {
            return downloads.containsKey(smscMessageId)
        }
    }

    override fun isPreviewDownloading(smscMessageId: Long): Boolean {
        synchronized(previewDownloads) {
            return previewDownloads.containsKey(smscMessageId)
        }
    }

    override fun isUploading(smscMessageId: Long): Boolean {
        synchronized(uploads) {
            return uploads.containsKey(smscMessageId)
        }
    }

    /**
     * The file id is the attachment hash parsed as hexadecimal: "1f" gives 31. A non-hex hash, or
     * one that overflows a Long, gives null and an error. The map key is the message's SMSC id,
     * while the file is fetched with the attachment's smId. The type is always BINARY, and
     * isIncoming is passed as true, so isSent is false.
     */
    override fun startBotDownload(message: Message, botAttachment: BotAttachment): Observable<Int> {
        val smscMessageId = message.smscMessageId ?: return Observable.error(
            IllegalStateException("smscMessageId=null")
        )
        val fileId = botAttachment.hash.toLongOrNull(16) ?: return Observable.error(
            IllegalStateException("fileId=null")
        )
        val fileType = MessageFileType.BINARY
        val botFileSmscMessageId = botAttachment.smId

        synchronized(downloads) {
            return downloads[smscMessageId]
                ?: newDownload(smscMessageId, fileId, fileType, true, botFileSmscMessageId)
        }
    }

    override fun startDownload(message: Message): Observable<Int> {
        val smscMessageId = message.smscMessageId ?: return Observable.error(
            IllegalStateException("smscMessageId=null")
        )
        val fileId = message.fileId ?: return Observable.error(
            IllegalStateException("fileId=null")
        )
        val fileType = message.fileType ?: return Observable.error(
            IllegalStateException("fileType=null")
        )
        val isIncomingMessage = message.isIncoming ?: return Observable.error(
            IllegalStateException("isIncoming=null")
        )

        // The lookup and newDownload, which inserts into the map, both run under the lock. Without
        // it, two concurrent callers for one id could each start a transfer.
        synchronized(downloads) {
            return downloads[smscMessageId]
                ?: newDownload(smscMessageId, fileId, fileType, isIncomingMessage)
        }
    }

    override fun startDownloadPreview(message: Message): Observable<Int> {
        val smscMessageId = message.smscMessageId ?: return Observable.error(
            IllegalStateException("smscMessageId=null")
        )
        val fileId = message.fileId ?: return Observable.error(
            IllegalStateException("fileId=null")
        )
        val fileType = message.fileType ?: return Observable.error(
            IllegalStateException("fileType=null")
        )
        val isIncomingMessage = message.isIncoming ?: return Observable.error(
            IllegalStateException("isIncoming=null")
        )

        synchronized(previewDownloads) {
            return previewDownloads[smscMessageId]
                ?: newDownloadPreview(smscMessageId, fileId, fileType, isIncomingMessage)
        }
    }


    /**
     * The file must exist at fileLocalPath before any transfer starts. A null fileName is allowed,
     * because newUpload falls back to the file's own name.
     */
    override fun startUpload(message: Message): Observable<Int> {
        val smscMessageId = message.smscMessageId ?: return Observable.error(
            IllegalStateException("smscMessageId=null")
        )
        val fileId = message.fileId ?: return Observable.error(
            IllegalStateException("fileId=null")
        )
        val localFileName = message.fileName
        val fileType = message.fileType ?: return Observable.error(
            IllegalStateException("fileType=null")
        )
        val filePath = message.fileLocalPath ?: return Observable.error(
            IllegalStateException("fileLocalPath=null")
        )
        val fileToUpload = FileUtils.getFileIfExistsOrNull(filePath) ?: return Observable.error(
            IllegalStateException("fileToUpload=null")
        )

        synchronized(uploads) {
            return uploads[smscMessageId]
                ?: newUpload(smscMessageId, fileId, fileType, fileToUpload, localFileName)
        }
    }

    /**
     * On success, the message's local path is set to the downloaded file's path. That update is
     * subscribed and left to run without handling its result, and the gallery check follows. Only
     * the first caller receives the doOnDispose-wrapped stream; later callers get the bare subject
     * from the map.
     */
    private fun newDownload(
        smscMessageId: Long,
        fileId: Long,
        fileType: MessageFileType,
        isIncomingMessage: Boolean,
        botFileSmscMessageId: Long? = null
    ): Observable<Int> {

        // Starting at 0 means a subscriber sees a progress value at once, before the file manager
        // emits anything.
        val behaviorSubject = BehaviorSubject.createDefault(0)
        downloads[smscMessageId] = behaviorSubject

        // For bot files the fetch uses the attachment's message id, but the map entry stays under
        // smscMessageId, which is the key every removal uses.
        val disposable = fileManager.getMessageFile(
            smsCenterMessageId = botFileSmscMessageId ?: smscMessageId,
            fileId = fileId,
            fileType = fileType.toPlibMessageFileType(),
            isSent = !isIncomingMessage,
            preview = false
        ).subscribeOn(Schedulers.io())
        .doOnNext {
            // Each intermediate item only forwards progress. lastOrError then keeps the final
            // item, or fails if the stream completes without emitting.
            behaviorSubject.onNext(it.progress)
        }
        .lastOrError()
        .subscribeBy(
            onError = { throwable ->
                forwardError(behaviorSubject, throwable)

                downloads.remove(smscMessageId)
            },
            onSuccess = { downloadedFile ->
                downloads.remove(smscMessageId)

                if (!downloadedFile.ready) {
                    // The map entry is already removed at this point, so a new startDownload call
                    // can retry.
                    forwardError(behaviorSubject,
                        IllegalStateException("downloadFileIsReady=false"))
                    return@subscribeBy
                }

                val downloadedFile = FileUtils.getFileIfExistsOrNull(downloadedFile.originalPath)
                if (downloadedFile == null) {
                    // The file manager reported success, but nothing exists at originalPath, so
                    // the message path is not updated.
                    forwardError(behaviorSubject, IllegalStateException("downloadedFile=null"))
                    return@subscribeBy
                }

                messageFileInteractor.updateMessageFileLocalPath(smscMessageId,
                                                                 downloadedFile.path
                ).subscribe()

                checkSaveToGallery(downloadedFile.path)

                behaviorSubject.onComplete()
            }
        )
        // The weak reference means the dispose hook does not keep the subscription reachable.
        val weakDisp = WeakReference(disposable)

        // Disposing the first caller's subscription cancels the transfer and frees the map slot.
        return behaviorSubject.doOnDispose {
            weakDisp.get()?.dispose()

            downloads.remove(smscMessageId)
        }
    }

    /**
     * An error while reading the mode is ignored, so the media scan is simply skipped.
     */
    private fun checkSaveToGallery(filePath: String) {
        saveToGalleryInteractor.getSaveToGalleryMode(
            onSuccess = { putToMedia ->
                if (putToMedia) {
                    putToMediaStore(filePath)
                }
            },
            onError = {}
        )
    }

    /**
     * Passing null MIME types lets the scanner infer the type from the file. The callback only
     * logs the path and URI it returns. The context comes from the Koin-provided Application.
     */
    private fun putToMediaStore(filePath: String) {
        MediaScannerConnection.scanFile(
            get<Application>().applicationContext,
            arrayOf(filePath),
            null
        ) { path, uri ->
            Timber.d("file is scanned path = $path, uri = $uri")
        }
    }

    /**
     * Works like newDownload, but requests the preview. It records thumbnailPath through
     * updateMessageFileInfo and does not do the gallery check.
     */
    private fun newDownloadPreview(
        smscMessageId: Long,
        fileId: Long,
        fileType: MessageFileType,
        isIncomingMessage: Boolean
    ): Observable<Int> {

        val behaviorSubject = BehaviorSubject.createDefault(0)
        previewDownloads[smscMessageId] = behaviorSubject

        val disposable = fileManager.getMessageFile(
            smsCenterMessageId = smscMessageId,
            fileId = fileId,
            fileType = fileType.toPlibMessageFileType(),
            isSent = !isIncomingMessage,
            preview = true
        ).subscribeOn(Schedulers.io())
            .doOnNext {
                behaviorSubject.onNext(it.progress)
            }
            .lastOrError()
            .subscribeBy(
                onError = { throwable ->
                    forwardError(behaviorSubject, throwable)

                    previewDownloads.remove(smscMessageId)
                },
                onSuccess = { downloadedPreviewFile ->
                    previewDownloads.remove(smscMessageId)

                    if (!downloadedPreviewFile.ready) {
                        // A not-ready result fails the stream even though the file manager ended
                        // without error.
                        forwardError(behaviorSubject,
                            IllegalStateException("downloadFileIsReady=false"))
                        return@subscribeBy
                    }

                    val previewFileLocalPath = downloadedPreviewFile.thumbnailPath
                    if (previewFileLocalPath == null) {
                        // A ready result without a thumbnail path fails the stream and leaves the
                        // message record as it was.
                        forwardError(behaviorSubject,
                            IllegalStateException("downloadFileLocalPath=null"))
                        return@subscribeBy
                    }

                    messageFileInteractor.updateMessageFileInfo(smscMessageId, previewFileLocalPath)
                        .subscribe()

                    behaviorSubject.onComplete()
                }
            )
        val weakDisp = WeakReference(disposable)

        // Disposal here only touches previewDownloads, so a full download of the same message
        // keeps running.
        return behaviorSubject.doOnDispose {
            weakDisp.get()?.dispose()

            previewDownloads.remove(smscMessageId)
        }
    }

    /**
     * The returned subject is not wrapped, so disposing it never cancels the transfer. The entry
     * leaves the map only on success or error. On success, the UPLOADED status and the file info
     * update are zipped, and an error from either is only logged.
     */
    private fun newUpload(
        smscMessageId: Long, fileId: Long, fileType: MessageFileType, fileToUpload: File,
        localFileName: String?
    ): Observable<Int> {

        // With no default value, subscribers see nothing until the first progress item, unlike
        // downloads, which start at 0.
        val behaviorSubject = BehaviorSubject.create<Int>()
        uploads[smscMessageId] = behaviorSubject

        // The subscription is not kept, so the upload runs to its end whatever the subscribers do.
        fileManager.sendMessageFile(
            smsCenterMessageId = smscMessageId,
            fileId = fileId,
            file = fileToUpload,
            fileType = fileType.toPlibMessageFileType(),
            localFileName = localFileName ?: fileToUpload.name
        ).subscribeOn(Schedulers.io())
            .doOnNext {
                // Progress goes straight into the shared subject, so every caller of startUpload
                // for this id sees the same values.
                behaviorSubject.onNext(it.progress)
            }
            .lastOrError()
            .subscribeBy(
                onError = { throwable ->
                    forwardError(behaviorSubject, throwable)

                    uploads.remove(smscMessageId)
                },
                onSuccess = { file ->
                    uploads.remove(smscMessageId)

                    timber.log.Timber.tag("CHAT/FILE")
                        .d("newUpload: onSuccess: $file")

                    val fileUploadStatusObservable = messageFileInteractor.setMessageFileUploadStatus(smscMessageId,
                                                                                                      MessageFileUploadStatus.UPLOADED
                    )
                    val messageFileInfoObservable = messageFileInteractor.updateMessageFileInfo(smscMessageId, file.path, file.path)

                    Single.zip(fileUploadStatusObservable, messageFileInfoObservable, BiFunction { a, b ->
                        return@BiFunction
                    }).subscribeBy(
                        onError = { timber.log.Timber.tag("CHAT/FILE").e(it, "newUpload") }
                    )

                    behaviorSubject.onComplete()
                }
            )

        // Later startUpload calls for this id get this same instance from the map until the
        // transfer ends.
        return behaviorSubject
    }

    /**
     * Every emitted list starts an upload for each message. A message already in uploads gets its
     * existing subject, so repeated emissions do not restart transfers. Errors, including missing
     * fields, are only logged.
     */
    override fun startObserveForNewFiles() {
        messageFileInteractor.getMessagesWithFilesToUpload()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { e ->
                    timber.log.Timber.e(e)
                },
                onNext = { messages ->
                    messages.forEach { message ->
                        startUpload(message)
                            .subscribeBy(onError = { e ->
                                timber.log.Timber.e(e)
                            })
                    }
                }
            )
    }

    /**
     * A subject can terminate only once, so a second error is logged with both throwables instead
     * of being sent.
     */
    private fun <T> forwardError(behaviorSubject: BehaviorSubject<T>, throwable: Throwable) {
        if (behaviorSubject.hasThrowable()) {
            Timber.e("Can't forward an error, behaviorSubject already has a throwable. " +
                             "Forwarded error=%s, existing error=%s",
                     throwable.toString(),
                     behaviorSubject.throwable.toString())
        } else {
            behaviorSubject.onError(throwable)
        }
    }

    /**
     * Returns null when either value is null, which lets getBackendFilename fall back to an empty
     * Maybe. For example, (5, null) gives null and (5, 7) gives Pair(5, 7).
     */
    private fun <A : Any, B : Any> pairIfNotNulls(a: A?, b: B?): Pair<A, B>? {
        return if (a != null && b != null) {
            Pair(a, b)
        } else null
    }

}
