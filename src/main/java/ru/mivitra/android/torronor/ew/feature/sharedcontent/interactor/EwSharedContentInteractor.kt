/*
 * Backs a chat's shared-content screen with three lists (media, documents and links), a selection
 * state and per-message file transfers. At construction and on each search, the chat's provider
 * queries are rebuilt; every emission is mapped to content objects, cached by message index in
 * atomic maps, sorted newest first and pushed into a behavior subject that the UI observes.
 * Selection is one immutable SelectedContent value that is copied and re-emitted under its
 * subject's monitor, and delete, forward and share resolve it against the cached messages.
 * Downloads, preview downloads and uploads go through FileInteractor, and each keeps one live
 * Disposable per message index, so starting again cancels the earlier subscription.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import android.content.Context
import android.text.format.DateUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SharedContentInfo
import ru.mivitra.android.torronor.feature.sharedcontent.common.SharedContentType
import ru.mivitra.android.torronor.feature.sharedcontent.common.totalAmount
import ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent.DocExistenceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent.MediaType
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.toMessageDTO
import ru.mivitra.component.domain.interactor.networking.NetworkTypeInteractor
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.shared.utils.common.toUrl
import ru.mivitra.shared.utils.rx.filterItems

import timber.log.Timber

/**
 * All state belongs to one ProfileScope. The chat id is resolved from that scope every time a
 * query is rebuilt, and the constructor already rebuilds all three queries, so a scope that is
 * neither CONTACT nor GROUP makes construction throw.
 */
class EwSharedContentInteractor(
    private val scope: ProfileScope,
    private val chatSharedContentProvider: ChatSharedContentProvider,
    private val contactsProvider: ContactsProvider,
    private val context: Context,
    private val fileInteractor: FileInteractor,
    private val chatInfoProvider: ChatInfoProvider,
    private val networkTypeInteractor: NetworkTypeInteractor,
    private val messageInteractor: MessageInteractor,
    private val messageParser: MessageParser
): SharedContentInteractor {


    val REGEX_URL = """([H,h][T,t][T,t][P,p][S,s]?://(?:[W,w][W,w][W,w]\.|(?![W,w][W,w][W,w]))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\.[^\s]{2,}|[W,w][W,w][W,w]\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\.[^\s]{2,}|[H,h][T,t][T,t][P,p][S,s]?://(?:[W,w][W,w][W,w]\.|(?![W,w][W,w][W,w]))[a-zA-Z0-9]+\.[^\s]{2,}|[W,w][W,w][W,w]\.[a-zA-Z0-9]+\.[^\s]{2,})""".toRegex()

    /**
     * Both maps are keyed by message index and replaced as a whole on each provider emission. They
     * hold null until the first load finishes, so readers assume that a load has already happened.
     */
    private val docsMessages = AtomicReference<Map<Long, Message>>()
    private val docsContents = AtomicReference<Map<Long, DocsContent>>()
    /**
     * Created without an initial value, so subscribers get nothing until the first document query
     * emits. After that they get the latest sorted list.
     */
    private val docsContentBehaviorSubject = BehaviorSubject.create<List<DocsContent>>()
    /**
     * The single source of truth for selection. Every mutation reads the current value, copies it
     * and emits it while holding this subject's monitor, so concurrent select calls cannot lose
     * each other's ids.
     */
    private val selectedContentBehaviorSubject = BehaviorSubject.createDefault(SelectedContent())
    /**
     * Mirrors SelectedContent.isSelectionModeOn through the subscription set up in
     * initSelectedContentBehaviorSubject, and starts at false.
     */
    private val isSelectionContentModeOnBehaviorSubject = BehaviorSubject.createDefault(false)
    /**
     * The currently visible tab, written by setSharedContentPage. While it is UNKNOWN, the
     * select-current and unselect-current calls do nothing.
     */
    private val sharedContentPageSubject = BehaviorSubject.createDefault(SharedContentType.UNKNOWN)

    /**
     * Media caches keyed by message index. They follow the same replace-on-emission rule as the
     * document caches.
     */
    private val mediaMessages = AtomicReference<Map<Long, Message>>()
    private val mediaContents = AtomicReference<Map<Long, MediaContent>>()
    private val mediaContentBehaviorSubject = BehaviorSubject.create<List<MediaContent>>()

    /**
     * Link caches keyed by message index. The contents use the sender's display name as their
     * title.
     */
    private val linkMessages = AtomicReference<Map<Long, Message>>()
    private val linkContents = AtomicReference<Map<Long, LinksContent>>()
    private val linkContentBehaviorSubject = BehaviorSubject.create<List<LinksContent>>()

    /**
     * Each reference holds the live provider subscription for its list. A rebuild stores the new
     * one with getAndSet and disposes the one it replaces.
     */
    private val docsContentSubscription = AtomicReference<Disposable>()
    private val mediaContentSubscription = AtomicReference<Disposable>()
    private val linkContentSubscription = AtomicReference<Disposable>()

    /**
     * Per-id disposables that are disposed and emptied on every new media or document emission, or
     * per id when a download request finds no usable message.
     */
    private val docsDisposables = mutableMapOf<Long, Disposable>()
    private val mediaDisposables = mutableMapOf<Long, Disposable>()
    /**
     * At most one active download subscription per message index. An entry is stored in
     * onSubscribe and removed on completion, on error, or when the same index is downloaded again.
     */
    internal val downloadFileDisposables = mutableMapOf<Long, Disposable>()
    /**
     * Upload subscriptions per message index, stored and removed by the same rules as downloads.
     */
    private val uploadFileDisposables = mutableMapOf<Long, Disposable>()
    /**
     * Preview-download subscriptions per message index, stored and removed by the same rules as
     * downloads.
     */
    private val downloadPreviewFileDisposables = mutableMapOf<Long, Disposable>()

    /**
     * Monitor held by the download callbacks while they swap the map entry and update the document
     * status.
     */
    internal val downloadFileDisposable = Any()

    /**
     * Monitor held by the upload onSubscribe callback while it replaces the stored disposable.
     */
    private val uploadFileDisposable = Any()

    /**
     * Monitor held by the preview onSubscribe callback while it replaces the stored disposable.
     */
    private val downloadPreviewFile = Any()

    /**
     * The maps are cleared before anything is started. The selection mirror is wired before the
     * three queries begin loading.
     */
    init {
        disposeAllDocsDisposable()
        disposeAllMediaDisposable()
        disposeAllDownloadFileDisposables()
        disposeAllDownloadPreviewFileDisposables()
        disposeAllUploadFileDisposables()
        // Subscribing replays the default SelectedContent at once, so isSelectionContentModeOn
        // receives its first value before the constructor returns.
        initSelectedContentBehaviorSubject()
        newMediaContentAsObservable()
        newDocContentAsObservable()
        newLinksContentAsObservable()
    }

    /**
     * Each subscription builds a fresh deferred Single, so every subscriber waits its own delay
     * before it receives one value.
     */
    override fun getSharedContentInfo(): Observable<SharedContentInfo> {
        return newSharedContentInfoAsDeferSingle().toObservable()
    }

    /**
     * Returns the subject itself, so subscribers get the latest sorted list plus every later
     * rebuild or status update.
     */
    override fun getMediaContent(): Observable<List<MediaContent>> {
        return mediaContentBehaviorSubject
    }

    override fun getDocsContent(): Observable<List<DocsContent>> {
        return docsContentBehaviorSubject
    }

    override fun getLinksContent(): Observable<List<LinksContent>> {
        return linkContentBehaviorSubject
    }

    override fun isSelectionContentModeOn(): Observable<Boolean> {
        return isSelectionContentModeOnBehaviorSubject
    }

    override fun getSelectedContent(): Observable<SelectedContent> {
        return selectedContentBehaviorSubject
    }

    /**
     * Nothing runs until the Completable is subscribed. Adding an id that is already selected
     * still emits a new, equal value.
     */
    override fun selectMediaContent(id: Long): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {
                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val mediaIds = selectedContent.mediaIds.toMutableSet()
                mediaIds.add(id)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(mediaIds = mediaIds.toSet()))
            }
        }
    }

    /**
     * Removing an id that is not selected leaves the set unchanged but still emits.
     */
    override fun unselectMediaContent(id: Long): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {
                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val mediaIds = selectedContent.mediaIds.toMutableSet()
                mediaIds.remove(id)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(mediaIds = mediaIds.toSet()))
            }
        }
    }

    /**
     * Clears only the media ids. Document and link ids and the selection-mode flag are kept.
     */
    override fun unselectAllMediaContent(): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {
                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val mediaIds = selectedContent.mediaIds.toMutableSet()
                mediaIds.clear()
                selectedContentBehaviorSubject.onNext(selectedContent.copy(mediaIds = mediaIds.toSet()))
            }
        }
    }

    /**
     * Adds only media whose local file path is non-empty, and merges them into the existing
     * selection. Example: cached {1: fileUri "/a", 2: ""} with {5} already selected gives {5, 1}.
     */
    fun selectAllMediaContent(): Completable {
        return Completable.fromCallable {

            synchronized(selectedContentBehaviorSubject) {
                val selectedContent =
                    selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val mediaIds =
                    mediaContents.get().filter { (_, messageContent) -> messageContent.fileUri.isNotEmpty() }
                        .map { (messageId, _) -> messageId }.toSet()
                val selectedMediaIds = selectedContent.mediaIds.toMutableSet()
                selectedMediaIds.addAll(mediaIds)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(mediaIds = selectedMediaIds.toSet()))
            }

        }
    }

    /**
     * Runs on subscription under the media subject's monitor. If the message is not cached or has
     * no smscMessageId, only the per-id media disposable is released. Otherwise checkDownloadFile
     * runs without a DocsContent, so media downloads never update any status.
     */
    private fun startOrResumeDownloadMediaContent(id: Long): Completable {
        return Completable.fromCallable {

            synchronized(mediaContentBehaviorSubject) {
                val message = mediaMessages.get()[id]
                when {
                    message == null -> disposeMediaDisposable(id = id)
                    message.smscMessageId == null -> disposeMediaDisposable(id = id)
                    else -> {
                        checkDownloadFile(message = message, docsContent = null)
                    }
                }
            }
        }
    }

    /**
     * Same as the media variant, except that the cached DocsContent is passed along so the
     * download callbacks can publish DOWNLOADING, progress, EXISTS or NOT_EXISTS for this
     * document.
     */
    override fun startOrResumeDownloadDocContent(id: Long): Completable {
        return Completable.fromCallable {

            synchronized(docsContentBehaviorSubject) {
                val messages = docsMessages.get()
                val docContents = docsContents.get()
                val message = messages[id]
                val docsContent = docContents[id]
                when {
                    message == null -> disposeDocsDisposable(id = id)
                    message.smscMessageId == null -> disposeDocsDisposable(id = id)
                    else -> {
                        checkDownloadFile(message = message, docsContent = docsContent)
                    }
                }
            }
        }
    }

    /**
     * Returns false when the message has no smscMessageId. Otherwise FileInteractor decides.
     */
    private fun isFileDownloading(message: Message): Boolean {
        return message.smscMessageId?.let { smscMessageId ->
            fileInteractor.isDownloading(smscMessageId)
        } ?: false
    }

    /**
     * A null id does nothing. An entry that is found is removed whether or not it was already
     * disposed, so the map never keeps finished subscriptions.
     */
    private fun disposeUploadFile(id: Long?) {
        id?.let {
            synchronized(uploadFileDisposables) {
                uploadFileDisposables[id]?.let { disposable ->
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    uploadFileDisposables.remove(id)
                }
            }
        }
    }

    /**
     * Same contract as disposeUploadFile, but for preview downloads.
     */
    private fun disposePreviewFileDownload(id: Long?) {
        id?.let {
            synchronized(downloadPreviewFileDisposables) {
                downloadPreviewFileDisposables[id]?.let { disposable ->
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    downloadPreviewFileDisposables.remove(id)
                }
            }
        }
    }

    /**
     * Same contract as disposeUploadFile, but for full-file downloads. Every download callback
     * path goes through it.
     */
    internal fun disposeDownloadFile(id: Long?) {
        id?.let {
            synchronized(downloadFileDisposables) {
                downloadFileDisposables[id]?.let { disposable ->
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    downloadFileDisposables.remove(id)
                }
            }
        }
    }

    /**
     * Needs both smscMessageId and messageIndex and silently does nothing without either. Any
     * earlier download for the same index is cancelled first, so a repeated request reattaches
     * instead of running twice.
     */
    private fun downloadFile(message: Message, docsContent: DocsContent?) {
        message.smscMessageId?.let { smscMessageId ->
            message.messageIndex?.let { messageIndex ->
                disposeDownloadFile(id = messageIndex)
                // Wrapping the call in fromCallable makes startDownload itself run on the io
                // scheduler when subscribed. flatMap then subscribes to the progress stream that
                // the call returns.
                Observable.fromCallable {
                    fileInteractor.startDownload(message)
                }
                    .flatMap {
                        it
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        synchronized(downloadFileDisposable) {
                            Timber.d("downloadFile(): doOnError(): e=${it::class.java.simpleName} ${it.message}")
                            disposeDownloadFile(id = messageIndex)
                            docsContent?.let {
                                onFileDownloadError(docsContent = docsContent)
                            }
                        }
                    }
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose {
                        Timber.d("downloadFile(): onDispose(): smscMessageId=$smscMessageId")
                    }
                    .subscribe(
                        object : Observer<Any> {
                            // Stores the disposable under the message index so that a later
                            // disposeDownloadFile can cancel the download. For documents the entry
                            // is then published as DOWNLOADING at 0%.
                            override fun onSubscribe(disposable: Disposable) {
                                synchronized(downloadFileDisposable) {
                                    disposeDownloadFile(id = messageIndex)
                                    downloadFileDisposables[messageIndex] = disposable

                                    docsContent?.let {
                                        onFileDownloadStart(docsContent = docsContent)
                                    }
                                }
                                Timber.d("downloadFile(): onSubscribe(): smscMessageId=$smscMessageId, disposable=$disposable")
                            }

                            // Progress arrives untyped and is cast to Number and truncated.
                            // Example: 42.7 becomes 42. A value that is not a Number makes the
                            // cast throw.
                            override fun onNext(progressPercent: Any) {
                                Timber.d("downloadFile(): onNext(): progressPercent=$progressPercent")
                                docsContent?.let {
                                    onFileDownloadProgress(docsContent = docsContent, progressPercent = (progressPercent as Number).toInt())
                                }
                            }

                            // The entry is dropped and the document is shown as NOT_EXISTS at 0%,
                            // so the user can start the download again.
                            override fun onError(e: Throwable) {
                                synchronized(downloadFileDisposable) {
                                    disposeDownloadFile(id = messageIndex)
                                    docsContent?.let {
                                        onFileDownloadError(docsContent = docsContent)
                                    }
                                }
                                Timber.d("downloadFile(): onError(): e=${e::class.java.simpleName} ${e.message}")
                            }

                            // The entry is dropped and the document is published as EXISTS at
                            // 100%.
                            override fun onComplete() {
                                synchronized(downloadFileDisposable) {
                                    disposeDownloadFile(id = messageIndex)
                                    docsContent?.let {
                                        onFileDownloadEnd(docsContent = docsContent)
                                    }
                                }
                                Timber.d("downloadFile(): onComplete(): smscMessageId=$smscMessageId")
                            }
                        }
                    )
            }
        }
    }

    /**
     * All four status helpers copy the DocsContent captured when the download started. Fields
     * other than status and percentage therefore come from that snapshot and overwrite the cached
     * entry with the same id.
     */
    internal fun onFileDownloadStart(docsContent: DocsContent) {
        val updatedDocsContent = docsContent.copy(existenceStatus = DocExistenceStatus.DOWNLOADING, downloadPercentage = 0)
        updateDocsContent(updatedDocsContent = updatedDocsContent)
    }

    private fun onFileDownloadProgress(docsContent: DocsContent, progressPercent: Int) {
        val updatedDocsContent = docsContent.copy(existenceStatus = DocExistenceStatus.DOWNLOADING, downloadPercentage = progressPercent)
        updateDocsContent(updatedDocsContent = updatedDocsContent)
    }

    internal fun onFileDownloadEnd(docsContent: DocsContent) {
        val updatedDocsContent = docsContent.copy(existenceStatus = DocExistenceStatus.EXISTS, downloadPercentage = 100)
        updateDocsContent(updatedDocsContent = updatedDocsContent)
    }

    internal fun onFileDownloadError(docsContent: DocsContent) {
        val updatedDocsContent = docsContent.copy(existenceStatus = DocExistenceStatus.NOT_EXISTS, downloadPercentage = 0)
        updateDocsContent(updatedDocsContent = updatedDocsContent)
    }

    /**
     * Replaces or adds the entry by id, stores a new immutable map, re-sorts the whole list newest
     * first and emits it. It locks the same monitor as the document rebuild, so a status update
     * cannot fall between the rebuild's two cache writes. Example: updating id 7 in {7, 9} keeps
     * two items; updating id 8 adds a third.
     */
    private fun updateDocsContent(updatedDocsContent: DocsContent) {
        synchronized(docsContents) {
            val docsContents = docsContents.get()
            val newDocsContents = docsContents.toMutableMap()

            newDocsContents[updatedDocsContent.id] = updatedDocsContent

            this.docsContents.set(newDocsContents.toMap())

            val newDocsContentList = newDocsContents.values.toList().sortedByDescending { it.postTimestampInMs }

            docsContentBehaviorSubject.onNext(newDocsContentList)
        }
    }

    /**
     * Returns false when the message has no smscMessageId. Otherwise FileInteractor reports
     * whether an upload is running.
     */
    private fun isFileUploading(message: Message): Boolean {
        return message.smscMessageId?.let { smscMessageId ->
            fileInteractor.isUploading(smscMessageId)
        } ?: false
    }

    /**
     * Images and videos first get a preview download when none exists locally. Then exactly one
     * branch runs, in priority order: a running upload is reattached, a running download is
     * reattached, or, when no local file exists, a new download starts only if the network policy
     * allows media transfer.
     */
    private fun checkDownloadFile(message: Message, docsContent: DocsContent?) {

        if (message.fileType == MessageFileType.IMAGE || message.fileType == MessageFileType.VIDEO) {
            downloadAndShowPreview(message)
        }

        when {
            isFileUploading(message) -> {
                uploadFile(message = message)
            }

            isFileDownloading(message) -> {
                downloadFile(message = message, docsContent = docsContent)
            }

            else -> {
                if (message.fileLocalPath.isNullOrBlank()) {
                    // Blocks the calling thread, which also holds the media or document subject's
                    // monitor, until the policy answers.
                    val resultAutoDownloadFile = networkTypeInteractor.isMediaTransferAllowed().blockingGet()
                    if (resultAutoDownloadFile) {
                        downloadFile(message = message, docsContent = docsContent)
                    }

                }
            }
        }

    }

    /**
     * Starts a preview download only when no local preview exists and no preview download is
     * already running for this message.
     */
    private fun downloadAndShowPreview(message: Message) {
        if (message.filePreviewLocalPath.isNullOrBlank()) {
            if (!isFilePreviewDownloading(message)) {

                downloadFilePreview(message)
            }
        }
    }

    /**
     * Returns false when the message has no smscMessageId. Otherwise FileInteractor reports
     * whether a preview download is running.
     */
    fun isFilePreviewDownloading(message: Message): Boolean {
        return message.smscMessageId?.let { smscMessageId ->
            fileInteractor.isPreviewDownloading(smscMessageId)
        } ?: false
    }

    /**
     * Needs both smscMessageId and messageIndex. Progress is ignored and only the disposable
     * bookkeeping is kept, so nothing here publishes status.
     */
    private fun downloadFilePreview(message: Message) {
        message.smscMessageId?.let { smscMessageId ->
            message.messageIndex?.let { messageIndex ->
                disposePreviewFileDownload(id = messageIndex)
                fileInteractor.startDownloadPreview(message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose {
                        Timber.d("downloadFilePreview(): onDispose(): smscMessageId=$smscMessageId")
                    }
                    .subscribe(
                        object : Observer<Any> {
                            override fun onSubscribe(disposable: Disposable) {
                                synchronized(downloadPreviewFile) {
                                    disposePreviewFileDownload(id = messageIndex)
                                    downloadPreviewFileDisposables[messageIndex] = disposable
                                }
                                Timber.d("downloadFilePreview(): onSubscribe(): smscMessageId=$smscMessageId, disposable=$disposable")
                            }

                            override fun onNext(progressPercent: Any) {
                            }

                            override fun onError(e: Throwable) {
                                disposePreviewFileDownload(id = messageIndex)
                                Timber.d("downloadFilePreview(): onError(): e=$e")
                            }

                            override fun onComplete() {
                                disposePreviewFileDownload(id = messageIndex)
                                Timber.d("downloadFilePreview(): onComplete(): smscMessageId=$smscMessageId")
                            }
                        }
                    )
            }
        }
    }

    /**
     * A null message, or one without smscMessageId or messageIndex, does nothing. Otherwise any
     * previous upload subscription for the index is replaced and progress is ignored.
     */
    private fun uploadFile(message: Message?) {
        if (message == null) return
        message.smscMessageId?.let { smscMessageId ->
            message.messageIndex?.let { messageIndex ->
                disposeUploadFile(id = messageIndex)
                fileInteractor.startUpload(message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose {
                        Timber.d("uploadFile(): onDispose(): smscMessageId=$smscMessageId")
                    }
                    .subscribe(
                        object : Observer<Int> {
                            override fun onSubscribe(disposable: Disposable) {
                                synchronized(uploadFileDisposable) {
                                    disposeUploadFile(id = messageIndex)
                                    uploadFileDisposables[messageIndex] = disposable
                                }
                                Timber.d("uploadFile(): onSubscribe(): smscMessageId=$smscMessageId, disposable=$disposable")
                            }

                            override fun onNext(progressPercent: Int) {
                            }

                            override fun onError(e: Throwable) {
                                disposeUploadFile(id = messageIndex)
                                Timber.d("uploadFile(): onError(): e=$e")
                            }

                            override fun onComplete() {
                                disposeUploadFile(id = messageIndex)
                                Timber.d("uploadFile(): onComplete(): smscMessageId=$smscMessageId")
                            }
                        }
                    )
            }
        }
    }

    /**
     * Adds one document id under the selection monitor. A duplicate id still emits a new value.
     */
    override fun selectDocContent(id: Long): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {

                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val docIds = selectedContent.docIds.toMutableSet()
                docIds.add(id)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(docIds = docIds.toSet()))
            }
        }
    }

    /**
     * Removes one document id. An id that is not selected still produces an emission.
     */
    override fun unselectDocContent(id: Long): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {

                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val docIds = selectedContent.docIds.toMutableSet()
                docIds.remove(id)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(docIds = docIds.toSet()))
            }
        }
    }

    /**
     * Replaces the document ids with an empty set and keeps the media ids, link ids and mode.
     */
    override fun unselectAllDocsContent(): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {

                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                selectedContentBehaviorSubject.onNext(selectedContent.copy(docIds = setOf()))
            }
        }
    }

    /**
     * Adds only documents whose local file path is non-empty, merged into the current selection,
     * exactly like selectAllMediaContent.
     */
    fun selectAllDocsContent(): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {
                val selectedContent =
                    selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val docIds =
                    docsContents.get().filter { (_, messageContent) -> messageContent.fileUri.isNotEmpty() }
                        .map { (messageId, _) -> messageId }.toSet()
                val selectedDocIds = selectedContent.docIds.toMutableSet()
                selectedDocIds.addAll(docIds)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(docIds = selectedDocIds.toSet()))
            }
        }
    }

    /**
     * Adds one link id under the selection monitor. A duplicate id still emits a new value.
     */
    override fun selectLinkContent(id: Long): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {

                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val linkIds = selectedContent.linkIds.toMutableSet()
                linkIds.add(id)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(linkIds = linkIds.toSet()))
            }
        }
    }

    /**
     * Removes one link id. An id that is not selected still produces an emission.
     */
    override fun unselectLinkContent(id: Long): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {

                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val linkIds = selectedContent.linkIds.toMutableSet()
                linkIds.remove(id)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(linkIds = linkIds.toSet()))
            }
        }
    }

    /**
     * Replaces the link ids with an empty set and keeps the media ids, document ids and mode.
     */
    override fun unselectAllLinksContent(): Completable {
        return Completable.fromCallable {
            synchronized(selectedContentBehaviorSubject) {
                val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                selectedContentBehaviorSubject.onNext(selectedContent.copy(linkIds = setOf()))
            }
        }
    }

    /**
     * Links have no file, so every cached link id is added, without the local-path filter used for
     * media and documents.
     */
    fun selectAllLinksContent(): Completable {
        return Completable.fromCallable {

            synchronized(selectedContentBehaviorSubject) {
                val selectedContent =
                    selectedContentBehaviorSubject.value ?: error("selectedContent=null")
                val linkIds = linkContents.get().keys
                val selectedLinkIds = selectedContent.linkIds.toMutableSet()
                selectedLinkIds.addAll(linkIds)
                selectedContentBehaviorSubject.onNext(selectedContent.copy(linkIds = selectedLinkIds.toSet()))
            }
        }
    }

    /**
     * Replaces the whole selection with a fresh SelectedContent, which resets all id sets and the
     * mode flag to their defaults. The mode mirror follows through its subscription.
     */
    private fun unselectAllContentLocale() {
        synchronized(selectedContentBehaviorSubject) {
            selectedContentBehaviorSubject.onNext(SelectedContent())
        }
    }

    override fun unselectAllContent(): Completable {
        return Completable.fromCallable {
            unselectAllContentLocale()
        }
    }

    /**
     * Clears all three id sets but keeps isSelectionModeOn. Unlike the Completable variants, it
     * runs immediately on the caller's thread.
     */
    override fun unselectAllContentWithoutMode() {
        synchronized(selectedContentBehaviorSubject) {
            val selectedContent =
                selectedContentBehaviorSubject.value ?: error("selectedContent=null")

            val selectedIds = emptySet<Long>()
            selectedContentBehaviorSubject.onNext(
                selectedContent.copy(
                    mediaIds = selectedIds,
                    docIds = selectedIds,
                    linkIds = selectedIds
                )
            )
        }
    }

    /**
     * Changes only the mode flag and keeps the selected ids.
     */
    private fun closeOpenSelectionMode(isOpen: Boolean) {
        synchronized(selectedContentBehaviorSubject) {
            val selectedContent =
                selectedContentBehaviorSubject.value ?: error("selectedContent=null")

            selectedContentBehaviorSubject.onNext(selectedContent.copy(isSelectionModeOn = isOpen))
        }
    }

    /**
     * Only the flag changes, so ids that are already selected stay selected.
     */
    override fun openSelectionMode(): Completable {
        return Completable.fromCallable {
            closeOpenSelectionMode(isOpen = true)
        }
    }

    /**
     * Resets the whole selection rather than only the flag, so closing the mode also drops every
     * selected id.
     */
    override fun closeSelectionMode(): Completable {
        return Completable.fromCallable {
            unselectAllContentLocale()
        }
    }

    /**
     * CONTACT scopes are looked up as private chats and GROUP scopes use their own id. Any other
     * type throws IllegalStateException.
     */
    override fun getChatId(scope: ProfileScope): Long {
        return when (scope.type) {
            ProfileScopeType.CONTACT -> getPrivateChatId(scope)
            ProfileScopeType.GROUP -> getGroupChatId(scope)
            else -> error("Wrong type chat")
        }
    }

    /**
     * A missing optionalId gives chat id 0 without a lookup. Otherwise the caller blocks until the
     * lookup finishes on the io scheduler.
     */
    private fun getPrivateChatId(scope: ProfileScope): Long {
        return scope.optionalId?.let { optionalId ->
            chatInfoProvider.getPrivateChatIdByMsisdn(optionalId).subscribeOn(Schedulers.io()).blockingGet()
        } ?: 0
    }

    private fun getGroupChatId(scope: ProfileScope): Long = scope.id

    /**
     * The selection is read when this method is called, not when the Single is subscribed. An
     * empty selection returns false without any work. Media, document and link messages are
     * concatenated, and each message is deleted from its chat and then has its attachments
     * removed. The Single emits true only after every deletion completes, and any failure fails
     * the whole Single.
     */
    override fun deleteSelectedSharedContent(target: Int): Single<Boolean> {
        val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
        if (selectedContent.totalAmount() == 0) return Single.just(false)
        val messages = getSelectedMediaMessages(selectedContent) + getSelectedDocMessages(
            selectedContent
        ) + getSelectedLinkMessages(selectedContent)

        return Observable.just(messages).subscribeOn(Schedulers.io())
            .filterItems(deleteSelectedSharedContentFilter)
            .flatMap { deleteSelectedSharedContentMapper(it) }.flatMapCompletable { message ->
                messageInteractor.deleteMessageFromChat(
                    chatId = message.chatId,
                    messageIndex = message.messageIndex!!,
                    smsCenterMessageId = message.smscMessageId!!,
                    target = target
                )
                    .andThen(messageInteractor.deleteAttachments(message))
            }
            .andThen(Single.just(true))

    }

    /**
     * Keeps only messages with both smscMessageId and messageIndex, so the non-null assertions in
     * the deletion step never meet null.
     */
    private val deleteSelectedSharedContentFilter = object : Function1<Message, Boolean> {
        override fun invoke(message: Message): Boolean {
            return message.smscMessageId != null && message.messageIndex != null
        }
    }

    /**
     * Turns the filtered list into a stream of single messages for the deletion step.
     */
    private val deleteSelectedSharedContentMapper = object : Function1<List<Message>, Observable<Message>> {
        override fun invoke(messages: List<Message>): Observable<Message> {
            return Observable.fromIterable(messages)
        }
    }

    /**
     * Converts each forwardable message with toMessageDTO.
     */
    private val forwardingDtoMapper = object : Function1<Message, ForwardingMessageContentDto> {
        override fun invoke(message: Message): ForwardingMessageContentDto {
            return message.toMessageDTO()
        }
    }

    /**
     * An empty selection gives an empty list. Otherwise messages that fail canBeForwarded are
     * dropped, the rest are converted in media, document, link order, and toList collects them
     * into one list.
     */
    override fun forwardSelectedSharedContent(): Single<List<ForwardingMessageContentDto>> {
        val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
        if (selectedContent.totalAmount() == 0) return Single.just(emptyList())
        val messages = getSelectedMediaMessages(selectedContent) + getSelectedDocMessages(
            selectedContent
        ) + getSelectedLinkMessages(selectedContent)

        return Observable.just(messages).subscribeOn(Schedulers.io())
            .filterItems(canBeForwardedPredicate)
            .flatMap { forwardSelectedContentMapper(it) }
            .map { forwardingDtoMapper(it) }.toList()
    }

    private val spannedBodyMapper = object : Function1<CharSequence, String> {
        override fun invoke(spannedBody: CharSequence): String {
            return spannedBody.toString()
        }
    }

    private fun getSpannedBody(message: Message): Observable<String> {
        return if (message.domainMentionsScope != DomainMentionsScope.NONE) {
            messageParser.parse(context, message.body)
                .map { spannedBodyMapper(it) }
                .toObservable()
        } else {
            Observable.just(message.body.orEmpty())
        }
    }

    /**
     * Forwarding filter that delegates to canBeForwarded.
     */
    private val canBeForwardedPredicate = object : Function1<Message, Boolean> {
        override fun invoke(message: Message): Boolean {
            return message.canBeForwarded()
        }
    }

    /**
     * Turns the filtered list into a stream of single messages for the forwarding step.
     */
    private val forwardSelectedContentMapper = object : Function1<List<Message>, Observable<Message>> {
        override fun invoke(messages: List<Message>): Observable<Message> {
            return Observable.fromIterable(messages)
        }
    }

    /**
     * @return false, если fileId вложения не равен 0, а тип вложения не определён
     * (=null либо [MessageFileType.UNDEFINED]) или путь к локальному файлу не указан.
     */
    fun Message.canBeForwarded(): Boolean {
        // Example: fileId 0 always gives true. fileId 7 with IMAGE and an empty local path gives
        // false. fileId 7 with IMAGE and "/x" gives true.
        if (fileId != 0L) {
            val undefinedFileType = fileType == null || fileType == MessageFileType.UNDEFINED
            if (undefinedFileType) return false

            val localFileUriSpecified = fileLocalPath.orEmpty().isNotEmpty()
            if (!localFileUriSpecified) return false
        }

        return true
    }

    /**
     * Only one category is returned, in priority media, then documents, then links. Example: two
     * selected media and three selected links give MEDIA with the two media messages, and the
     * links are ignored. Selected ids that are no longer in the caches are dropped, which can
     * leave all three empty and give UNKNOWN.
     */
    override fun shareSelectedSharedContent(): Single<Pair<SharedContentType, List<Message>>> {
        val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
        if (selectedContent.totalAmount() == 0) {
            return Single.just(SharedContentType.UNKNOWN to emptyList())
        }
        val selectedMediaMessages = getSelectedMediaMessages(selectedContent)
        val selectedDocMessages = getSelectedDocMessages(selectedContent)
        val selectedLinkMessages = getSelectedLinkMessages(selectedContent)

        return when {
            selectedMediaMessages.isNotEmpty() -> Single.just(SharedContentType.MEDIA to selectedMediaMessages)
            selectedDocMessages.isNotEmpty() -> Single.just(SharedContentType.DOC to selectedDocMessages)
            selectedLinkMessages.isNotEmpty() -> Single.just(SharedContentType.LINK to selectedLinkMessages)
            else -> Single.just(SharedContentType.UNKNOWN to emptyList())
        }
    }

    /**
     * Runs in sequence and adds to the existing selection: downloaded media, then downloaded
     * documents, then all links.
     */
    override fun selectAll(): Completable {
        return selectAllMediaContent()
            .andThen(selectAllDocsContent())
            .andThen(selectAllLinksContent())
    }

    /**
     * The page is read when this method is called. Any page other than MEDIA, DOC or LINK gives a
     * Completable that finishes without changing the selection.
     */
    override fun selectCurrentSharedContent(): Completable {
        return when(sharedContentPageSubject.value) {
            SharedContentType.MEDIA -> selectAllMediaContent()
            SharedContentType.DOC -> selectAllDocsContent()
            SharedContentType.LINK -> selectAllLinksContent()
            else -> Completable.complete()
        }
    }

    /**
     * Clears only the id set of the current page. Other pages and the mode flag are kept.
     */
    override fun unSelectCurrentSharedContent(): Completable {
        return when(sharedContentPageSubject.value) {
            SharedContentType.MEDIA -> unselectAllMediaContent()
            SharedContentType.DOC -> unselectAllDocsContent()
            SharedContentType.LINK -> unselectAllLinksContent()
            else -> Completable.complete()
        }
    }

    /**
     * Rebuilds all three queries with the new text. Each rebuild disposes its previous
     * subscription, and the selection is kept, so selected ids missing from the new results are
     * skipped when messages are resolved.
     */
    override fun search(search: String) {
        newDocContentAsObservable(search = search)
        newLinksContentAsObservable(search = search)
        newMediaContentAsObservable(search = search)
    }

    /**
     * SharedContentType.fromInt turns the tab position into the page type that the select-current
     * and unselect-current calls use.
     */
    override fun setSharedContentPage(position: Int) {
        synchronized(sharedContentPageSubject) {
            sharedContentPageSubject.onNext(SharedContentType.fromInt(id = position))
        }
    }

    /**
     * Public entry point for media downloads. It delegates to startOrResumeDownloadMediaContent.
     */
    override fun downloadMediaContent(id: Long): Completable {
        return startOrResumeDownloadMediaContent(id)
    }

    /**
     * Selected ids that are not in the cache are skipped. The result keeps the insertion order of
     * the cached map, which is the order the provider returned.
     */
    private fun getSelectedMediaMessages(selectedContent: SelectedContent): List<Message> {
        val mediaMessages = mediaMessages.get().filter { (mediaId, _) ->
            mediaId in selectedContent.mediaIds
        }
        return mediaMessages.values.toList()
    }

    /**
     * Same rules as getSelectedMediaMessages, applied to the document cache and the document ids.
     */
    private fun getSelectedDocMessages(selectedContent: SelectedContent): List<Message> {
        val docMessages = docsMessages.get().filter { (docId, _) ->
            docId in selectedContent.docIds
        }
        return docMessages.values.toList()
    }

    /**
     * Same rules as getSelectedMediaMessages, applied to the link cache and the link ids.
     */
    private fun getSelectedLinkMessages(selectedContent: SelectedContent): List<Message> {

        val linkMessages = linkMessages.get().filter { (linkId, _) ->
            linkId in selectedContent.linkIds
        }
        return linkMessages.values.toList()
    }

    /**
     * Reads the current selection and returns true if any selected, cached message has isIncoming
     * equal to true.
     */
    override fun isSelectedContentContainsIncomingMessages(): Boolean {
        val selectedContent = selectedContentBehaviorSubject.value ?: error("selectedContent=null")
        return isSelectedContentContainsIncomingMessages(selectedContent)
    }

    /**
     * Returns true as soon as any category has an incoming message, checking links, then media,
     * then documents.
     */
    private fun isSelectedContentContainsIncomingMessages(selectedContent: SelectedContent): Boolean {
        return isSelectedLinkContainsIncomingMessages(selectedContent)
            || isSelectedMediaContainsIncomingMessages(selectedContent)
            || isSelectedDocContainsIncomingMessages(selectedContent)
    }

    /**
     * A null isIncoming counts as not incoming because of the == true comparison.
     */
    private fun isSelectedLinkContainsIncomingMessages(selectedContent: SelectedContent): Boolean {
        return linkMessages.get().filter { (messageId, _) ->
            messageId in selectedContent.linkIds
        }.any { (_, message) ->
            message.isIncoming == true
        }

    }

    /**
     * Same rule as the link check, applied to the media cache and the media ids.
     */
    private fun isSelectedMediaContainsIncomingMessages(selectedContent: SelectedContent): Boolean {
        return mediaMessages.get().filter { (messageId, _) ->
            messageId in selectedContent.mediaIds
        }.any { (_, message) ->
            message.isIncoming == true
        }

    }

    /**
     * Same rule as the link check, applied to the document cache and the document ids.
     */
    private fun isSelectedDocContainsIncomingMessages(selectedContent: SelectedContent): Boolean {
        val docMessages = docsMessages.get()
        val contents = docMessages.filter { (docId, _) ->
            docId in selectedContent.docIds
        }

        return contents.values.toList().any { message ->
            message.isIncoming == true
        }
    }

    /**
     * The mapping runs on the io scheduler and does one blocking contact lookup per message to get
     * the sender name used as the title. If a lookup fails, the whole stream ends in the error
     * handler, which only logs, and no further link updates arrive until the next rebuild.
     */
    private fun newLinksContentAsObservable(search: String = "") {
        val chatId = getChatId(scope = scope)
        chatSharedContentProvider.getLinkContents(chatId = chatId, search = search).subscribeOn(Schedulers.io())
            .map { messages ->
                val result = mutableMapOf<Long, LinksContent>()
                // Keyed by messageIndex, or 0 when it is missing. Two messages without an index
                // therefore share key 0, and the later one replaces the earlier.
                val mappedMessages = mutableMapOf<Long, Message>()
                messages.forEach { message ->
                    val user = contactsProvider.getContactByPrimaryMsisdn(msisdn = message.senderUserMsisdn).blockingGet()

                    val linkContent = newLinkContent(message = message, senderName = user.displayName)
                    result[linkContent.id] = linkContent
                    mappedMessages[linkContent.id] = message
                }
                // The caches are set before sorting and emitting, so selection queries can already
                // resolve the new messages by the time the UI receives the list.
                result.values.toList().also {
                    linkContents.set(result)
                    linkMessages.set(mappedMessages)
                }

            }.map { linkContentList ->
                linkContentList.sortedByDescending { it.postTimestampInMs }
            }.map { sortedLinkContents ->
                linkContentBehaviorSubject.onNext(sortedLinkContents)
                // The list is returned only to finish the chain. The subscriber ignores it.
                sortedLinkContents
            }.subscribe({ }, { e -> Timber.d("newLinksContentAsObservable(): onError(): e=$e") })
            .also { linkContentSubscription.getAndSet(it)?.dispose() }
    }

    /**
     * Takes the first REGEX_URL match in the body text, and toUrl turns it into a URL.
     */
    fun Message.extractUrl(): URL? {
        val httpUrl = REGEX_URL.find(body.toString())?.value
        return httpUrl.toUrl()
    }

    /**
     * The description is the message timestamp formatted with date, year and time for the device's
     * locale, and the single link and the preview both use the extracted URL.
     */
    private fun newLinkContent(message: Message, senderName: String): LinksContent {
        return LinksContent(id = message.messageIndex ?: 0,
            title = senderName,
            description = DateUtils.formatDateTime(
                context,
                message.messageTimestamp(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
            ),
            messageText = message.body,
            links = listOf(message.extractUrl().toString()),
            previewUri = message.extractUrl().toString(),
            postTimestampInMs = message.messageTimestamp(),
            senderUserMsisdn = message.senderUserMsisdn)
    }

    /**
     * Each emission first disposes all per-id media disposables, then rebuilds both media caches,
     * then emits the list sorted newest first. Errors are only logged, and they end the
     * subscription.
     */
    private fun newMediaContentAsObservable(search: String = "") {
        val chatId = getChatId(scope = scope)

        // subscribeOn moves the provider query and all the mapping below it to the io scheduler.
        chatSharedContentProvider.getMediaContents(chatId = chatId, search = search).subscribeOn(Schedulers.io())
            .map { messages ->
                disposeAllMediaDisposable()
                val mediaMessages = mutableMapOf<Long, Message>()
                val result = mutableMapOf<Long, MediaContent>()
                messages.forEach { message ->
                    val mediaContent = newMediaContent(message)
                    mediaMessages[mediaContent.id] = message
                    result[mediaContent.id] = mediaContent
                }
                // The pair carries both maps to the next step, which publishes them one after the
                // other.
                result to mediaMessages
            }.map {
                val (mediaContentResult, mediaMessagesResult) = it
                mediaMessages.set(mediaMessagesResult)
                mediaContents.set(mediaContentResult)
                mediaContentResult.values.toList()
            }.map { mediaContentList ->
                mediaContentList.sortedByDescending { it.postTimestampInMs }
            }.map {
                mediaContentBehaviorSubject.onNext(it)
                it
            }.subscribe({ }, { e -> Timber.d("newMediaContentAsObservable(): onError(): e=$e") })
            .also { mediaContentSubscription.getAndSet(it)?.dispose() }
    }

    /**
     * Any file type other than IMAGE, including null, is shown as a video. Missing preview and
     * file paths become empty strings, which is what the select-all filter tests.
     */
    private fun newMediaContent(message: Message): MediaContent {
        val mediaType = if (message.fileType == MessageFileType.IMAGE) {
            MediaType.Photo
        } else {
            // Заглушка: длительность видео фиксированная
            MediaType.Video(durationInMs = 111)
        }

        return MediaContent(id = message.messageIndex ?: 0,
            type = mediaType,
            previewUri = message.filePreviewLocalPath ?: "",
            fileUri = message.fileLocalPath ?: "",
            postTimestampInMs = message.messageTimestamp()
        )
    }

    /**
     * Each subscription emits, after two seconds, an info value with all three flags set to true.
     */
    private fun newSharedContentInfoAsDeferSingle(): Single<SharedContentInfo> {
        return Single.defer {
            Single.just(
                SharedContentInfo(
                    isMediaExists = true,
                    isDocsExists = true,
                    isLinksExists = true
                )
            ).delay(2L, TimeUnit.SECONDS)
        }
    }

    /**
     * Iterator removal lets the loop empty the map while walking it without a
     * concurrent-modification error. Entries that are already disposed are just removed.
     */
    private fun disposeAllDocsDisposable() {
        synchronized(docsDisposables) {
            val it = docsDisposables.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val disposable = entry.value
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                it.remove()
            }
        }
    }

    /**
     * Same loop as disposeAllDocsDisposable, applied to the media map under its own monitor.
     */
    private fun disposeAllMediaDisposable() {
        synchronized(mediaDisposables) {
            val it = mediaDisposables.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val disposable = entry.value
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                it.remove()
            }
        }
    }

    /**
     * Same loop as disposeAllDocsDisposable, applied to the preview-download map under its own
     * monitor.
     */
    private fun disposeAllDownloadPreviewFileDisposables() {
        synchronized(downloadPreviewFileDisposables) {
            val it = downloadPreviewFileDisposables.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val disposable = entry.value
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                it.remove()
            }
        }
    }

    /**
     * Same loop as disposeAllDocsDisposable, applied to the full-download map under its own
     * monitor.
     */
    private fun disposeAllDownloadFileDisposables() {
        synchronized(downloadFileDisposables) {
            val it = downloadFileDisposables.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val disposable = entry.value
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                it.remove()
            }
        }
    }

    /**
     * Same loop as disposeAllDocsDisposable, applied to the upload map under its own monitor.
     */
    private fun disposeAllUploadFileDisposables() {
        synchronized(uploadFileDisposables) {
            val it = uploadFileDisposables.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val disposable = entry.value
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                it.remove()
            }
        }
    }

    /**
     * An id with no entry does nothing. A found entry is disposed if it is still live and is then
     * removed.
     */
    private fun disposeMediaDisposable(id: Long) {
        synchronized(mediaDisposables) {
            mediaDisposables[id]?.let { disposable ->
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                mediaDisposables.remove(id)
            }
        }
    }

    /**
     * Same as disposeMediaDisposable, but for the document map.
     */
    private fun disposeDocsDisposable(id: Long) {
        synchronized(docsDisposables) {
            docsDisposables[id]?.let { disposable ->
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
                docsDisposables.remove(id)
            }
        }
    }

    /**
     * Same pipeline as the media rebuild, but both document caches are written under the
     * docsContents monitor, which updateDocsContent also holds. Download callbacks that are still
     * running keep their older DocsContent snapshot and will overwrite the rebuilt entry with the
     * same id.
     */
    private fun newDocContentAsObservable(search: String = "") {
        val chatId = getChatId(scope = scope)
        chatSharedContentProvider.getDocContents(chatId = chatId, search = search).subscribeOn(Schedulers.io())
            .map { messages ->
                disposeAllDocsDisposable()
                val docMessages = mutableMapOf<Long, Message>()
                val result = mutableMapOf<Long, DocsContent>()
                messages.forEach { message ->
                    val docsContent = newDocContent(message)
                    docMessages[docsContent.id] = message
                    result[docsContent.id] = docsContent
                }
                result to docMessages
            }.map {
                val (docContents, messages) = it
                // Holding this monitor keeps a status update from being applied between writing
                // the messages and writing the contents.
                synchronized(docsContents) {
                    docsMessages.set(messages)
                    docsContents.set(docContents)
                }
                docContents.values.toList()
            }.map { docContents ->
                docContents.sortedByDescending { it.postTimestampInMs }
            }.map { sortedDocContents ->
                docsContentBehaviorSubject.onNext(sortedDocContents)
                sortedDocContents
            }.subscribe({ }, { e -> Timber.d("newDocContentAsObservable(): onError(): e=$e") })
            .also { docsContentSubscription.getAndSet(it)?.dispose() }
    }

    /**
     * The status and percentage are derived from the transfer state and the local path when the
     * list is built. The size falls back to 0 when it is unknown.
     */
    private fun newDocContent(message: Message): DocsContent {

        return DocsContent(id = message.messageIndex ?: 0,
            name = message.fileName ?: "",
            previewUri = message.filePreviewLocalPath ?: "",
            fileUri = message.fileLocalPath ?: "",
            existenceStatus = getExistenceStatus(message),
            downloadPercentage = getDownloadPercentage(message),
            postTimestampInMs = message.messageTimestamp(),
            sizeInBytes = message.fileSize ?: 0)
    }

    /**
     * The branches are checked in order: a running download wins even when a local file exists,
     * then a missing local path means NOT_EXISTS, and anything else is EXISTS.
     */
    private fun getExistenceStatus(message: Message): DocExistenceStatus {
        return when (true) {
            isFileDownloading(message) -> {
                DocExistenceStatus.DOWNLOADING
            }
            isFileNeedDownloaded(message) -> {
                DocExistenceStatus.NOT_EXISTS
            }
            else -> DocExistenceStatus.EXISTS
        }
    }

    /**
     * Gives only 0 or 100, from whether a local path exists. Real progress arrives later through
     * onFileDownloadProgress.
     */
    private fun getDownloadPercentage(message: Message): Int {
        val isDownloaded = !message.fileLocalPath.isNullOrEmpty()
        return when {
            isDownloaded -> 100
            else -> 0
        }
    }

    /**
     * A null or empty local path means the file still has to be downloaded.
     */
    private fun isFileNeedDownloaded(message: Message): Boolean {
        return when {
            message.fileLocalPath.isNullOrEmpty() -> true
            else -> false
        }
    }

    /**
     * This subscription is never disposed and lives as long as the subject. Every emitted
     * selection pushes its mode flag, and an error or completion sets the mode to false.
     */
    private fun initSelectedContentBehaviorSubject() {
        selectedContentBehaviorSubject.subscribe(object : Observer<SelectedContent> {
            override fun onSubscribe(disposable: Disposable) {

            }

            override fun onNext(selectedContent: SelectedContent) {
                isSelectionContentModeOnBehaviorSubject.onNext(selectedContent.isSelectionModeOn)
            }

            override fun onError(e: Throwable) {
                isSelectionContentModeOnBehaviorSubject.onNext(false)
            }

            override fun onComplete() {
                isSelectionContentModeOnBehaviorSubject.onNext(false)
            }

        })
    }

}
