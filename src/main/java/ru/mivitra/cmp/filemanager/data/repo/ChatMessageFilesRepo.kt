/*
 * Implements the repository for chat message attachments: it reads cached variants of a message
 * file, plans and runs preview and original downloads, queues uploads and records transfer state
 * in the cache table. A download flows from cache rows through validation and task planning into
 * SequentialSingleDownloader, and every emission is folded into one shared BaseTorronorFile.
 * Fragment transfers call the low-level file service with bounded retries. A failed download
 * writes its error code back to the cache, so a later getOrQueue call can refuse early. The
 * top-level extensions supply the validation, resume and completeness checks that this flow uses.
 */
package ru.mivitra.cmp.filemanager.data.repo

import java.io.File
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.filemanager.core.SequentialSingleDownloader
import ru.mivitra.cmp.filemanager.core.SequentialSingleUploader
import ru.mivitra.cmp.filemanager.core.models.ChatMessageFile
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.firstLog
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

// Marks the item stale when its file is missing or its size differs from dstSize
fun CacheItem.validate(): Boolean {
    // The path is used as stored, so a relative value resolves against the process working
    // directory. The stale flag is set on the item itself, which lets a caller hand the same item
    // to invalidateStaleItem. Example: an item with a 500-byte file and dstSize 500 is valid, and
    // the same item with dstSize 400 is stale.
    val file = File(this.relativePath)
    this.stale = !file.exists() || file.length() != this.dstSize
    return !stale
}

/**
 * Copies path, sizes, variant and user filename from a cache row, so that a task continues from
 * the state the row recorded.
 */
fun BinaryResource.resume(cacheItem: CacheItem) {
    originalFilePath = cacheItem.relativePath
    dstSize = cacheItem.dstSize
    srcSize = cacheItem.srcSize
    variant = cacheItem.variant
    filenameByUser = cacheItem.filenameByUser
}

/**
 * A size of zero counts as unknown. Example: srcSize 2048 with dstSize 1024 is incomplete, and
 * 2048 with 2048 is complete. getOrQueue downloads only the incomplete tasks.
 */
val BinaryResource.incomplete get() = srcSize == 0L || dstSize == 0L || srcSize != dstSize

/**
 * A stricter test than incomplete: srcSize must be positive and equal to dstSize.
 */
val CacheItem.entire get() = srcSize > 0 && srcSize == dstSize

/**
 * Puts the binary's path into the slot for its own variant, and copies progress only when that
 * variant is the one the caller asked for. This keeps preview progress from overwriting progress
 * on an Original request. remoteSize is narrowed with toInt, so sizes above Int.MAX_VALUE wrap.
 */
fun BaseTorronorFile.updateBy(binary: BinaryResource, effectiveVariant: Variant): BaseTorronorFile {
    if (binary.variant == Variant.Original) {
        originalPath = binary.originalFilePath
    }
    if (binary.variant == Variant.Preview) {
        thumbnailPath = binary.originalFilePath
    }
    if (binary.variant == Variant.Soap) {
        lowThumbnailPath = binary.originalFilePath
    }
    if (effectiveVariant == binary.variant) {
        progress = binary.transferProgress
    }
    remoteSize = binary.srcSize.toInt()
    return this
}

/**
 * A shared instance is available from the companion, but MessengerBinaryRepoFactory builds a new
 * one on each call.
 */
class ChatMessageFilesRepo : BinaryRepo<ChatMessageFile>(), KoinComponent {
    private val storageParams by inject<FilemanagerStorageParams>(named("default"))

    /**
     * Keys the valid rows by variant, so a later valid row with the same variant replaces an
     * earlier one. Stale rows are invalidated in the DAO and left out of the map.
     */
    private val removeInvalidCacheItems =
        SingleTransformer { results: Single<List<CacheItem>> ->
            results.map {
                val values = LinkedHashMap<Variant, CacheItem>()
                it.forEach { item ->
                    if (item.validate()) {
                        values[item.variant] = item
                    } else {
                        cacheDao.invalidateStaleItem(item)
                    }
                }
                Timber.tag("PLIB/FILEMAN/DL/CHAT").v("Cached items:\n$values")
                return@map values
            }
        }

    /**
     * Before allocating a file, looks for an earlier transfer with the same md5. A hit is reused
     * only when its file still exists, in which case it becomes the binary's path, size and
     * replica. Otherwise a fresh file is created.
     */
    override fun createFile(binary: ChatMessageFile) {
        //try to find transferred binary file to avoid duplications and file transferred before
        cacheDao.findByChecksum(binary.md5)?.let { item ->
            if (File(item.relativePath).exists()) {
                binary.originalFilePath = item.relativePath
                binary.dstSize = item.dstSize
                binary.replica = item
                Timber.tag("PLIB/FILEMAN/SDL/HASH").v("File [${binary.smsCenterMessageId}] is already exists ${item.relativePath}")
                return
            }
        }
        // Example: a sent Original image goes to imageDir/sentSubDir. Any Preview or Soap variant
        // goes to previewDir whatever its type or sent flag, because that check runs last and
        // replaces the directory.
        val fileDir = when (binary.fileType) {
            ChatMessage.FileType.Image -> storageParams.imageDir
            ChatMessage.FileType.Video -> storageParams.videoDir
            ChatMessage.FileType.Binary -> storageParams.documentDir
            ChatMessage.FileType.Audio -> storageParams.audioDir
            else -> storageParams.documentDir
        }.let { typeDir ->
            var dir = File(typeDir)
            if (binary.isSent) {
                dir = File(dir, storageParams.sentSubDir)
            }
            if (binary.variant == Variant.Preview || binary.variant == Variant.Soap) {
                dir = File(storageParams.previewDir)
            }
            dir
        }

        fileDir.mkdirs()
        val file = File(fileDir, binary.cachedFilename)
        // An existing file of the same name is replaced by an empty one. The boolean results of
        // delete and createNewFile are not checked.
        if (file.exists()) {
            file.delete()
            file.createNewFile()
        } else file.createNewFile()
        binary.originalFilePath = file.absolutePath
        Timber.tag("PLIB/FILEMAN/SDL/HASH").v("File [${binary.smsCenterMessageId}] is totally new ${file.absolutePath}")
    }

    /**
     * Builds the task list from the valid cached rows. A preview task is added only when
     * previewPossible is true, and an Original task only when Original was requested. Each task
     * resumes from its cached row when one exists. A Preview or Soap request on a file with no
     * possible preview therefore yields an empty list.
     */
    private fun downloadTasks(
        fileId: Long,
        smsCenterMessageId: Long,
        fileType: ChatMessage.FileType,
        isSent: Boolean,
        variant: Variant,
    ) = SingleTransformer { requests: Single<Map<Variant, CacheItem>> ->
        requests.map { cachedItemsMap: Map<Variant, CacheItem> ->
            mutableListOf<ChatMessageFile.Download>().also {
                val download = ChatMessageFile.Download(fileId, smsCenterMessageId, fileType, isSent, Variant.Preview)
                if (download.previewPossible) {
                    cachedItemsMap[Variant.Preview]?.let {
                        download.resume(it)
                    }
                    it.add(download)
                }
                if (variant == Variant.Original) {
                    val originalDownload =
                        ChatMessageFile.Download(fileId, smsCenterMessageId, fileType, isSent, Variant.Original)
                    cachedItemsMap[Variant.Original]?.let {
                        originalDownload.resume(it)
                    }
                    it.add(originalDownload)
                }
                Timber.tag("PLIB/FILEMAN/DL/CHAT").v("Downloading tasks:\n$it")
            }
        }
    }


    /**
     * Streams the file state for a message attachment: cache lookup, early refusal, validation,
     * planning, then one emission per finished or downloading task. Every emission is the same
     * shared result object after it has been updated.
     */
    fun getOrQueue(
        fileId: Long,
        smsCenterMessageId: Long,
        fileType: ChatMessage.FileType,
        isSent: Boolean,
        variant: Variant,
    ): Observable<TorronorFile> {
        val result = BaseTorronorFile()
        // These counters are captured by the stream lambdas and read in the error handler. They
        // are reset only by calling getOrQueue again.
        var tasksTotal = 0
        var tasksProcessed = 0
        return cacheDao.findMessageFileVariants(fileId, smsCenterMessageId)
            .flatMap {
                for (item in it) {
                    // Code 107 is the one downloadFragment stops retrying on and that
                    // setLastDownloadResult stores. A row of any variant carrying it fails the
                    // whole request before a download is attempted.
                    if (item.lastDownloadResult == 107) {
                        return@flatMap Single.error(
                            TorronorException.FileIsMissing(
                                "File is missing, download attempt skipped $it",
                                107
                            ).firstLog()
                        )
                    }
                }
                Single.just(it)
            }
            .compose(removeInvalidCacheItems)
            .compose(downloadTasks(fileId, smsCenterMessageId, fileType, isSent, variant))
            .flatMapObservable {
                // Seeds the result with the paths and progress already known for every task,
                // before any download starts.
                for (task in it) {
                    result.updateBy(task, variant)
                }
                tasksTotal = it.size
                Observable.fromIterable(it)
            }
            .flatMap { dlTask ->
                tasksProcessed++
                if (dlTask.incomplete) {
                    SequentialSingleDownloader(dlTask)
                        .start()
                        .map {
                            Timber.tag("PLIB/FILEMAN")
                                .v(
                                    "Message [${smsCenterMessageId}] file cached: \n" +
                                        "BaseTorronorFile(" +
                                        "originalFilePath = ${it.originalFilePath}, " +
                                        "progress = ${it.transferProgress})"
                                )
                            result.updateBy(it, variant)
                        }
                } else {
                    Observable.just(result.updateBy(dlTask, variant))
                }
            }
            .onErrorResumeNext { th: Throwable ->
                if (th is TorronorException.IllegalStateOrData &&
                    result.path != null &&
                    tasksProcessed <= tasksTotal
                ) {
                    Observable.just(result)
                } else {
                    Observable.error(th)
                }
            }
            .doOnEach {
                if (it.isOnError)
                    Timber.tag("PLIB/FILEMAN")
                        .e("getOrQueue() error ${it.error}\n${it.error?.firstLog()}")
                if (it.isOnNext)
                    Timber.tag("PLIB/FILEMAN")
                        .v("getOrQueue() next ${it.value}")
                if (it.isOnComplete) Timber.tag("PLIB/FILEMAN").i("getOrQueue() completed")
            }
            .cast(TorronorFile::class.java)
    }

    /**
     * Builds an upload task for a local file, reusing the message's first non-Preview cache row
     * when one exists, and streams progress as BaseTorronorFile values.
     */
    fun queueUpload(
        fileId: Long,
        smsCenterMessageId: Long,
        file: File,
        fileType: ChatMessage.FileType,
        localFileName: String?,
    ): Observable<TorronorFile> {
        return Observable.fromCallable {
            // blockingGet waits on the DAO query on the thread that subscribes to this Observable.
            val mainFile = cacheDao
                .findMessageFileVariants(fileId, smsCenterMessageId)
                .blockingGet()
                .firstOrNull { it.variant != Variant.Preview }
            Timber.tag("PLIB/FILEMAN").v("queueUpload(fileId=$fileId, file=$file, file.nameWithoutExtension='${file.nameWithoutExtension}', fileType=$fileType, localFileName=$localFileName)")

            // With localFileName "report.final.pdf" the name is "report.final" and the extension
            // "pdf"; with "notes" the name is "notes" and the extension is empty, since there is
            // no dot.
            val uploadingBin = ChatMessageFile.Upload(
                fileId,
                smsCenterMessageId, fileType,
                localFileName?.substringBeforeLast(".") ?: file.nameWithoutExtension
            )
            uploadingBin.originalFilePath = file.absolutePath
            uploadingBin.fileExtension = localFileName?.substringAfterLast(".", "") ?: file.extension
            uploadingBin.filenameByUser = uploadingBin.filename
            // Resuming overwrites the path, sizes, variant and user filename just set above with
            // the values from the stored row. Without a stored row, an Original row is inserted
            // with the local path, zero as the first size and the file length as the second.
            if (mainFile != null) {
                uploadingBin.resume(mainFile)
            } else {
                cacheDao.insert(
                    CacheItem(
                        FileSourceService.Message,
                        uploadingBin.hash,
                        "",
                        0L,
                        "",
                        uploadingBin.smsCenterMessageId,
                        uploadingBin.originalFilePath!!,
                        0L,
                        file.length(),
                        false,
                        "",
                        Variant.Original,
                        0,
                        0,
                        uploadingBin.filename
                    )
                )
            }
            Timber.tag("PLIB/FILEMAN").v("queueUpload(filename=\"${uploadingBin.filename}\")")
            Timber.tag("PLIB/FILEMAN").v("uploadingBin.originalFilePath=${uploadingBin.originalFilePath}")
            Timber.tag("UPLOAD_START").v("uploadingBin: $uploadingBin")
            uploadingBin
        }.flatMap {
            // The uploader reads from originalFilePath, which after resume can be the stored path
            // rather than the file that was passed in. filenameByUser in each emission is still
            // taken from that passed file.
            SequentialSingleUploader(it, File(it.originalFilePath))
                .start()
                .map { binFile: BinaryResource ->
                    Timber.tag("UPLOAD_START")
                        .d("mapping uploaded binary to TorronorFile: $binFile")
                    BaseTorronorFile(
                        originalPath = binFile.originalFilePath,
                        progress = binFile.transferProgress,
                        filenameByUser = file.name
                    )
                }
        }
    }

    /**
     * RxJava counts attempts from 1, so the check attempts <= 3 allows three resubscriptions,
     * which is four tries in all, for any error.
     */
    override fun uploadFragment(binaryFragment: BinaryFragment): Single<BinaryFragment> =
        fsBkend.binaryMessageFileFragmentUpload(binaryFragment)
            .retry { attempts, throwable ->
                Timber.tag("PLIB/FILEMAN")
                    .e("ChatMessageFileRepo: uploadFragment->binaryMessageFileFragmentUpload attempts($attempts/3): ${throwable.localizedMessage}")
                attempts <= 3
            }
            .doOnSubscribe { Timber.tag("PLIB/FILEMAN").v("ChatMessageFileRepo: uploadFragment($binaryFragment)") }
            .doOnError {
                Timber.tag("PLIB/FILEMAN")
                    .e("ChatMessageFileRepo: uploadFragment->binaryMessageFileFragmentUpload: retry attempts exhausted")
            }


    /**
     * Retries follow the same four-try limit as uploads, except that a FileIsMissing error with
     * code 107 stops retrying at once.
     */
    override fun downloadFragment(binaryFragment: BinaryFragment, preview: Boolean): Single<BinaryFragment> =
        fsBkend.binaryMessageFileFragmentDownload(binaryFragment)
            .retry { attempts, throwable ->
                val errCode = when (throwable) {
                    is TorronorException.FileIsMissing -> throwable.errorCode
                    else -> 0
                }
                Timber.tag("PLIB/FILEMAN")
                    .e("ChatMessageFileRepo: downloadFragment->binaryMessageFileFragmentDownload attempts($attempts/3): ${throwable.localizedMessage}")
                attempts <= 3 && errCode != 107
            }
            .onErrorResumeNext {
                // Once retrying ends, the error code is stored in the cache before the same error
                // is emitted again, so the next getOrQueue call sees it.
                Single.defer { setLastDownloadResult(binaryFragment, it); Single.error(it) }
            }
            .doOnSubscribe {
                Timber.tag("PLIB/FILEMAN").v("ChatMessageFileRepo: downloadFragment($binaryFragment, preview=$preview)")
            }
            .doOnError {
                Timber.tag("PLIB/FILEMAN")
                    .e("ChatMessageFileRepo: downloadFragment->binaryMessageFileFragmentDownload: retry attempts exhausted")
            }

    override fun registerUploadTask(binary: ChatMessageFile): ChatMessageFile {
        TODO()
    }

    /**
     * Copies sizes, path and creation time from a queue entry found by hash through
     * findAccountAvatarDownload. When no entry is found, the creation time is stamped with the
     * current time.
     */
    override fun registerDownloadTask(binary: ChatMessageFile): ChatMessageFile {
        queueDao.findAccountAvatarDownload(binary.hash)?.let {
            binary.srcSize = it.remoteSize
            binary.dstSize = it.localSize
            binary.originalFilePath = it.cachePath
            binary.timeCreated = it.timeCreated
        } ?: run {
            binary.timeCreated = System.currentTimeMillis()
        }
        return binary
    }

    /**
     * originalFilePath must be non-null here, otherwise the !! throws a NullPointerException. The
     * row is tagged with FileSourceService.Message.
     */
    override fun addToCache(binary: ChatMessageFile) {
        cacheDao.insert(
            CacheItem(
                FileSourceService.Message,
                binary.hash,
                "",
                0L,
                "",
                binary.smsCenterMessageId,
                binary.originalFilePath!!,
                binary.dstSize,
                binary.srcSize,
                false,
                binary.md5,
                binary.variant,
                0,
                0,
                binary.filename
            )
        )
    }

    /**
     * Writes a row of the same shape as addToCache through an update instead of an insert, and
     * returns the binary unchanged.
     */
    override fun updateTask(binary: ChatMessageFile): ChatMessageFile {
        cacheDao.update(
            CacheItem(
                FileSourceService.Message,
                binary.hash,
                "",
                0L,
                "",
                binary.smsCenterMessageId,
                binary.originalFilePath!!,
                binary.dstSize,
                binary.srcSize,
                false,
                binary.md5,
                binary.variant,
                0,
                0,
                binary.filename
            )
        )
        return binary
    }

    /**
     * Only MessageFile fragments are recorded, and any other fragment type is ignored. The store
     * call returns how many rows it updated, per the comment below. With 2, both variant rows
     * already carry the code. Otherwise stub rows are added and the code is written again.
     */
    private fun setLastDownloadResult(binaryFragment: BinaryFragment, t: Throwable) {
        Timber.tag("FS/WTF").w("setLastDownloadResult(): $binaryFragment, ${t.localizedMessage} setting 107 in db")
        (binaryFragment as? BinaryFragment.MessageFile)?.let {
            // Errors that are not TorronorException are stored as 0.
            val resultCode = (t as? TorronorException)?.errorCode ?: 0
            val result = cacheDao.setChatMessageLastDownloadResult(binaryFragment.hash, it.smId, resultCode)
            if (result == 2) return
            // no cache record was updated: add placeholder records, then store the result again
            val ownVariantStub = ChatMessageFile.Download(
                binaryFragment.hash,
                it.smId,
                ChatMessage.FileType.Image,
                false,
                if (it.variantCode == 0) Variant.Original else Variant.Preview
            )
            ownVariantStub.originalFilePath = ""
            addToCache(ownVariantStub)
            val otherVariantStub = ChatMessageFile.Download(
                binaryFragment.hash,
                it.smId,
                ChatMessage.FileType.Image,
                false,
                if (it.variantCode == 0) Variant.Preview else Variant.Original
            )
            otherVariantStub.originalFilePath = ""
            // Only when no row exists, so a stored row of the other variant keeps its path.
            if (result == 0) addToCache(otherVariantStub)
            cacheDao.setChatMessageLastDownloadResult(binaryFragment.hash, it.smId, resultCode)
        }

    }

    companion object {
        private var instance: ChatMessageFilesRepo? = null

        @Synchronized
        fun getInstance(): ChatMessageFilesRepo =
            if (instance != null) instance!!
            else {
                instance = ChatMessageFilesRepo()
                instance!!
            }
    }
}
