/*
 * Drives a viewer screen for one chat's image messages. It loads the list of image message indexes
 * and one message, resolves the sender's display name, and publishes a MultiItemViewerState
 * through LiveData. Each loaded message goes through checkDownloadFile, which starts or
 * re-attaches to a preview download, a file upload or a file download, depending on what the
 * FileInteractor reports and whether the network allows media transfer. Transfer progress and
 * errors are written into the state, and a finished transfer or preview issues GetImageMessage
 * again, so the reloaded message decides the next state. Transfer subscriptions are tracked one
 * per kind, each under its own lock, and all are disposed in onCleared.
 */
package ru.mivitra.feature.multiitemviewer.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.component.domain.interactor.networking.NetworkTypeInteractor
import ru.mivitra.feature.multiitemviewer.domain.InternalMessageInteractor
import ru.mivitra.feature.multiitemviewer.domain.MessageInfoInteractor
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerAction
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerProcessor
import ru.mivitra.feature.multiitemviewer.presentation.mvi.MultiItemViewerState
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState

import timber.log.Timber

/**
 * messageIndex selects the message shown first. When it is null, init still issues
 * GetImageMessage, but getImageMessage loads nothing and no message reaches the state.
 */
class MultiItemViewerViewModel(
    val messageInfoInteractor: MessageInfoInteractor,
    val messageInteractor: InternalMessageInteractor,
    val fileInteractor: FileInteractor,
    val networkTypeInteractor: NetworkTypeInteractor,
    val chatId: Long,
    val messageIndex: Long?,
) : ViewModel(), MultiItemViewerProcessor {


    /**
     * Each transfer kind keeps at most one tracked subscription; a new one disposes the previous.
     * These are not added to disposables; onCleared disposes them separately.
     */
    var fileDownloadingDisposable: Disposable? = null
    var fileUploadingDisposable: Disposable? = null
    var filePreviewDownloadingDisposable: Disposable? = null
    /**
     * Written only through initState (postValue) and updateState (setValue). Every transition
     * copies a chatState snapshot captured when the work started, so fields not named in the copy
     * come from that snapshot rather than from the latest value.
     */
    val state = MutableLiveData<MultiItemViewerState>()
    /**
     * Indexes of the chat's image messages, replaced on each emission of getImageMessageIndexList.
     */
    val messageIndexList = MutableLiveData<List<Long>>()
    /**
     * Disposed once in onCleared. After that, any subscription added with addTo is disposed as
     * soon as it is added.
     */
    val disposables = CompositeDisposable()
    /**
     * There is one lock per tracked disposable, so replacing one kind of transfer never waits on
     * another kind.
     */
    val fileDownloadingDisposableLock = Any()
    val fileUploadingDisposableLock = Any()
    val filePreviewDownloadingDisposableLock = Any()


    /**
     * Both requests are asynchronous, so their results can arrive in either order.
     */
    init {
        initState()
        processAction(MultiItemViewerAction.GetImageMessageIndexList(chatId))
        processAction(MultiItemViewerAction.GetImageMessage(chatId, messageIndex))
    }

    override fun processAction(action: MultiItemViewerAction) {
        // DownloadFile and UploadFile read the name and message from the current state, so they do
        // nothing until a message has been loaded into it. Any other action type throws
        // NotImplementedError.
        return when (action) {
            is MultiItemViewerAction.GetImageMessageIndexList -> getImageMessageIndexList(action.chatId)
            is MultiItemViewerAction.GetImageMessage -> getImageMessage(action.chatId, action.messageIndex)
            is MultiItemViewerAction.DownloadFile -> with(state.value) { if (this != null) downloadFile(this, userName, message) }
            is MultiItemViewerAction.UploadFile -> with(state.value) { if (this != null) uploadFile(this, userName, message) }
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * Each tracked transfer is disposed under its own lock first, then the composite, and
     * super.onCleared runs last.
     */
    override fun onCleared() {
        disposeFileDownloading()
        disposeFileUploading()
        disposeFilePreviewDownloading()
        disposables.dispose()
        super.onCleared()
    }

    /**
     * This is a synchronous lookup. It is called inside the flatMap of getImageMessage, so it runs
     * on whatever thread emits the message, not on the main thread.
     */
    private fun getName(msisdn: String): String {
        return messageInfoInteractor.loadNameBy(msisdn)
    }

    /**
     * This is a stream: every emitted list replaces messageIndexList on the main thread. An error
     * is only logged, and it ends the stream.
     */
    private fun getImageMessageIndexList(chatId: Long) {
        messageInteractor.getImageMessageIndexList(chatId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { messageIndexList -> updateMessageIndexList(messageIndexList) },
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }

    private fun getImageMessage(chatId: Long, messageIndex: Long?) {
        // With a null index nothing is loaded, and the state keeps whatever message it already
        // had.
        if (messageIndex != null) {
            // The message is paired with its sender's name. checkDownloadFile then runs on the
            // main thread against the state current at that moment. If the state has no value yet,
            // the result is dropped.
            messageInteractor.getImageMessage(chatId, messageIndex)
                .flatMap { message -> Single.just(getName(message.senderUserMsisdn) to message) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { (name, message) ->
                        state.value?.let { checkDownloadFile(it, name, message) }
                    },
                    onError = { throwable -> Timber.e(throwable) }
                )
                .addTo(disposables)
        }
    }

    /**
     * Picks exactly one branch, in order. If an upload is running, it re-attaches to the upload.
     * Else, if a download is running, it re-attaches to the download. Else, if there is no local
     * file, it downloads when media transfer is allowed and otherwise sets NOT_EXIST. Else, it
     * keeps an UPLOADING_ERROR state as it is. Otherwise it sets EXISTS. For example, a message
     * with a local path while the state is UPLOADING ends as EXISTS.
     */
    private fun checkDownloadFile(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        // The preview runs for every loaded message, whichever branch below is taken.
        downloadAndShowPreview(message)
        when {
            // Uploads are checked before downloads, so a message with an upload in progress is
            // never downloaded here.
            isFileUploading(message) -> {
                setFileUploadingState(chatState, name, message)
                uploadFile(chatState, name, message)
            }
            // The state is set to DOWNLOADING first. downloadFile then subscribes again, which
            // disposes and replaces the tracked download subscription.
            isFileDownloading(message) -> {
                setFileDownloadingState(chatState, name, message)
                downloadFile(chatState, name, message)
            }
            // Reached only when no upload or download is running and the message has no local
            // file.
            message.fileLocalPath.isNullOrBlank() -> {
                // blockingGet waits on the calling thread until the Single yields. Here that is
                // the main thread, coming from getImageMessage.
                val isMediaTransferNotLimited = networkTypeInteractor
                    .isMediaTransferAllowed()
                    .blockingGet()

                if (isMediaTransferNotLimited) {
                    downloadFile(chatState, name, message)
                } else {
                    // With media transfer limited, the file is shown as NOT_EXIST and is left for
                    // an explicit DownloadFile action.
                    setFileNotExistState(chatState, name, message)
                }
            }
            // A local file exists but the state holds a failed upload. The state is left
            // untouched, so UPLOADING_ERROR and its error stay visible. For example, a preview
            // that completes after a failed upload reloads the message and lands here.
            isFileUploadingError(chatState) -> Unit
            else -> setFileExistsState(chatState, name, message)
        }
    }

    private fun setFileExistsState(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.EXISTS,
                error = null
            )
        )
    }

    /**
     * Reads the state snapshot passed in, not the message.
     */
    private fun isFileUploadingError(chatState: MultiItemViewerState) =
        chatState.fileState == FileState.UPLOADING_ERROR

    private fun setFileNotExistState(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.NOT_EXIST,
                error = null
            )
        )
    }

    private fun downloadAndShowPreview(message: Message) {
        // A preview download starts only when the message has no preview path and none is running
        // for its smscMessageId.
        val isFilePreviewExists = message.filePreviewLocalPath.isNullOrBlank().not()

        if (isFilePreviewExists.not() && isFilePreviewDownloading(message).not())
            downloadFilePreview(message)
    }

    /**
     * A message without an smscMessageId counts as not downloading.
     */
    private fun isFileDownloading(message: Message): Boolean {
        return message.smscMessageId?.let { messageId ->
            fileInteractor.isDownloading(messageId)
        } ?: false
    }

    /**
     * Without a name, a message or an smscMessageId, nothing starts and the state is not changed.
     */
    private fun downloadFile(chatState: MultiItemViewerState, name: String?, message: Message?) {
        if (name != null && message != null) {
            message.smscMessageId?.let { messageId ->
                // Stays true until the download has actually been started
                var isDownloadingFileErrorFlag = true
                // fromCallable defers startDownload until subscription on the io scheduler. Each
                // retry resubscribes here and calls startDownload again, and the flatMap below
                // flattens the Observable it returns.
                Observable.fromCallable {
                    // Cleared before startDownload is called, on the first subscription and on
                    // every retry.
                    isDownloadingFileErrorFlag = false
                    fileInteractor.startDownload(message)
                }
                    .flatMap { downloadingResult -> downloadingResult }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable ->
                        handleFileDownloadError(chatState, name, message, throwable)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    // Every error updates the state and resubscribes
                    .retryWhen { throwables ->
                        throwables.map { throwable ->
                            retryDownloadFileOrThrowError(chatState, name, message, throwable)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose {
                        Timber.d("downloadFile(): onDispose(): smscMessageId=$messageId")
                    }
                    .subscribe(object : Observer<Int> {

                        // onSubscribe is delivered once, even across retries, because retryWhen
                        // resubscribes only upstream. The previously tracked download is replaced
                        // under the lock, and then the state becomes DOWNLOADING.
                        override fun onSubscribe(disposable: Disposable) {
                            synchronized(fileDownloadingDisposableLock) {
                                // This takes the same lock again inside synchronized. JVM monitors
                                // are reentrant, so the nested call does not block.
                                disposeFileDownloading()
                                fileDownloadingDisposable = disposable
                            }
                            Timber.d("downloadFile(): onSubscribe(): smscMessageId=$messageId, disposable=$disposable")
                            onFileDownloadStart(chatState, name, message)
                        }

                        override fun onNext(progress: Int) {
                            // Both branches set DOWNLOADING with the error cleared. The progress
                            // value itself is never stored in the state.
                            if (isDownloadingFileErrorFlag) {
                                setFileDownloadingState(chatState, name, message)
                            } else {
                                onFileDownloadProgress(chatState, name, message)
                            }
                        }

                        // Download errors are turned into resubscriptions by retryWhen, so this is
                        // reached only if the retry handler's own stream fails.
                        override fun onError(throwable: Throwable) {
                            Timber.d("downloadFile(): onError(): e=${throwable}")
                        }

                        // Completion reloads the message through GetImageMessage. The reloaded
                        // message goes through checkDownloadFile again, which picks the next state
                        // from its fields.
                        override fun onComplete() {
                            Timber.d("downloadFile(): onComplete(): smscMessageId=$messageId")
                            onFileDownloadEnd(message)
                        }
                    })
            }
        }
    }

    /**
     * When no subscription is tracked, or it is already disposed, this only clears the field.
     */
    private fun disposeFileDownloading() {
        synchronized(fileDownloadingDisposableLock) {
            fileDownloadingDisposable.let { disposable ->
                if (disposable != null && disposable.isDisposed.not()) {
                    disposable.dispose()
                }
            }
            fileDownloadingDisposable = null
        }
    }

    private fun onFileDownloadEnd(message: Message) {
        processAction(MultiItemViewerAction.GetImageMessage(message.chatId, message.messageIndex))
    }

    /**
     * Runs in doOnError on the main thread, before retryWhen receives the same error.
     */
    private fun handleFileDownloadError(
        chatState: MultiItemViewerState,
        name: String,
        message: Message,
        throwable: Throwable
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.DOWNLOADING_ERROR,
                error = throwable
            )
        )
    }

    /**
     * Returns Unit, which the map in retryWhen emits as the signal to resubscribe at once. The
     * state it writes is the same one handleFileDownloadError has just written.
     */
    private fun retryDownloadFileOrThrowError(
        chatState: MultiItemViewerState,
        name: String,
        message: Message,
        throwable: Throwable,
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.DOWNLOADING_ERROR,
                error = throwable
            )
        )
    }

    /**
     * Called from onSubscribe, before any progress arrives.
     */
    private fun onFileDownloadStart(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.DOWNLOADING,
                error = null
            )
        )
    }

    private fun setFileDownloadingState(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.DOWNLOADING,
                error = null
            )
        )
    }

    /**
     * Produces the same state as setFileDownloadingState.
     */
    private fun onFileDownloadProgress(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.DOWNLOADING,
                error = null
            )
        )
    }

    private fun setFileUploadingState(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.UPLOADING,
                error = null
            )
        )
    }

    /**
     * Unlike downloadFile, there is no retry here. An error ends the upload and leaves
     * UPLOADING_ERROR in the state, which checkDownloadFile then keeps while a local file exists.
     */
    private fun uploadFile(chatState: MultiItemViewerState, name: String?, message: Message?) {
        if (name != null && message != null) {
            message.smscMessageId?.let { messageId ->
                fileInteractor.startUpload(message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose {
                        Timber.d("uploadFile(): onDispose(): smscMessageId=$messageId")
                    }
                    .subscribe(object : Observer<Int> {

                        // Any tracked upload is replaced under its lock before the state is marked
                        // UPLOADING.
                        override fun onSubscribe(disposable: Disposable) {
                            synchronized(fileUploadingDisposableLock) {
                                disposeFileUploading()
                                fileUploadingDisposable = disposable
                            }
                            Timber.d("uploadFile(): onSubscribe(): smscMessageId=$messageId, disposable=$disposable")
                            onFileUploadStart(chatState, name, message)
                        }

                        override fun onNext(progress: Int) {
                            onFileUploadProgress(chatState, name, message)
                        }

                        override fun onError(throwable: Throwable) {
                            Timber.d("uploadFile(): onError(): e=$throwable")
                            onFileUploadError(chatState, name, message, throwable)
                        }

                        // Success reloads the message, just as a finished download does.
                        override fun onComplete() {
                            Timber.d("uploadFile(): onComplete(): smscMessageId=$messageId")
                            onUploadFileEnd(message)
                        }
                    })
            }
        }
    }

    private fun onUploadFileEnd(message: Message) {
        processAction(MultiItemViewerAction.GetImageMessage(message.chatId, message.messageIndex))
    }

    /**
     * When no upload is tracked, or it is already disposed, this only clears the field.
     */
    private fun disposeFileUploading() {
        synchronized(fileUploadingDisposableLock) {
            fileUploadingDisposable.let { disposable ->
                if (disposable != null && disposable.isDisposed.not()) {
                    disposable.dispose()
                }
            }
            fileUploadingDisposable = null
        }
    }

    private fun onFileUploadStart(
        chatState: MultiItemViewerState,
        name: String,
        message: Message
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.UPLOADING,
                error = null
            )
        )
    }

    private fun onFileUploadProgress(chatState: MultiItemViewerState, name: String, message: Message) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.UPLOADING,
                error = null
            )
        )
    }

    private fun onFileUploadError(
        chatState: MultiItemViewerState,
        name: String,
        message: Message,
        throwable: Throwable
    ) {
        updateState(
            chatState.copy(
                message = message,
                userName = name,
                fileState = FileState.UPLOADING_ERROR,
                error = throwable
            )
        )
    }

    private fun isFilePreviewDownloading(message: Message): Boolean {
        return message.smscMessageId?.let { messageId ->
            fileInteractor.isPreviewDownloading(messageId)
        } ?: false
    }

    /**
     * Preview progress and errors leave the state unchanged. Only completion has an effect: it
     * reloads the message so that checkDownloadFile sees the new preview path.
     */
    private fun downloadFilePreview(message: Message) {
        message.smscMessageId?.let { messageId ->
            fileInteractor.startDownloadPreview(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    Timber.d("downloadFilePreview(): onDispose(): smscMessageId=$messageId")
                }
                .subscribe(object : Observer<Int> {

                    // Unlike file transfers, subscribing to a preview does not touch the state.
                    override fun onSubscribe(disposable: Disposable) {
                        synchronized(filePreviewDownloadingDisposableLock) {
                            disposeFilePreviewDownloading()
                            filePreviewDownloadingDisposable = disposable
                        }
                        Timber.d("downloadFilePreview(): onSubscribe(): smscMessageId=$messageId, disposable=$disposable")
                    }

                    override fun onNext(progress: Int) {
                    }

                    override fun onError(throwable: Throwable) {
                        Timber.d("downloadFilePreview(): onError(): e=$throwable")
                    }

                    override fun onComplete() {
                        Timber.d("downloadFilePreview(): onComplete(): smscMessageId=$messageId")
                        onDownloadFilePreviewEnd(message)
                    }
                })
        }
    }

    private fun onDownloadFilePreviewEnd(message: Message) {
        processAction(MultiItemViewerAction.GetImageMessage(message.chatId, message.messageIndex))
    }

    private fun disposeFilePreviewDownloading() {
        synchronized(filePreviewDownloadingDisposableLock) {
            filePreviewDownloadingDisposable.let { disposable ->
                if (disposable != null && disposable.isDisposed.not()) {
                    disposable.dispose()
                }
            }
            filePreviewDownloadingDisposable = null
        }
    }

    /**
     * A message without an smscMessageId counts as not uploading.
     */
    private fun isFileUploading(message: Message): Boolean {
        return message.smscMessageId?.let { messageId ->
            fileInteractor.isUploading(messageId)
        } ?: false
    }

    /**
     * Skips the write only when the very same instance is passed. Every caller passes a fresh
     * copy, so each call publishes. setValue must run on the main thread.
     */
    private fun updateState(newState: MultiItemViewerState) {
        if (newState !== state.value) state.value = newState
    }

    private fun initState() {
        val initState = MultiItemViewerState()
        // postValue hands the value to the main thread later, so state.value can still be null
        // when init issues GetImageMessage right after this.
        state.postValue(initState)
    }

    private fun updateMessageIndexList(newMessageIndexList: List<Long>) {
        // Uses the same identity check as updateState. setValue runs on the main thread here
        // because of the observeOn in getImageMessageIndexList.
        if (newMessageIndexList !== messageIndexList.value) messageIndexList.value = newMessageIndexList
    }

}
