/*
 * Serves chat avatar images from a local cache, downloading them when needed, and uploads new
 * avatars after shrinking them. getOrQueue returns a complete cache hit right away; otherwise it
 * drops the row and streams a download through SequentialSingleDownloader. queueUpload compresses
 * the chosen image, records it as a cache row and streams it through SequentialSingleUploader. The
 * overridden BinaryRepo hooks place target files, write cache rows and send fragments through
 * fsBkend with retries. A failed fragment download stores its error code on the cache rows, and
 * getOrQueue reads that code on later calls to skip files marked 107.
 */
package ru.mivitra.cmp.filemanager.data.repo

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import kotlin.random.Random
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.core.SequentialSingleDownloader
import ru.mivitra.cmp.filemanager.core.SequentialSingleUploader
import ru.mivitra.cmp.filemanager.core.models.ChatAvatar
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.compressor.Compressor
import ru.mivitra.cmp.filemanager.helpers.firstLog
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

internal class ChatAvatarRepo : BinaryRepo<ChatAvatar>() {
    /**
     * Supplies avatarDir and previewDir, the directories that createFile and queueUpload write
     * into.
     */
    private val storageParams: FilemanagerStorageParams by inject(named("default"))

    /**
     * Emits the cached file once, or the downloader's emissions mapped to BaseTorronorFile; the
     * result is cast to the TorronorFile interface.
     */
    public fun getOrQueue(fileId: Long, chatId: Long, variant: Variant): Observable<TorronorFile> {
        return cacheDao.findChatAvatar(fileId, chatId, variant)
            .toSingle()
            .flatMap { cacheHit ->
                when {
                    // 107 is the error code that downloadFragment treats as FileIsMissing and
                    // setLastDownloadResult stores, so the call fails at once; this error is not a
                    // NoSuchElementException, so the download branch below does not run.
                    cacheHit.lastDownloadResult == 107 ->
                        Single.error<BaseTorronorFile>(TorronorException.FileIsMissing("File is missing, download attempt skipped $cacheHit", cacheHit.lastDownloadResult).firstLog())
                    // A hit counts only when its file exists and is complete, e.g. srcSize 5000
                    // and dstSize 5000; a row with dstSize 3000, or a deleted file, falls through
                    // and is invalidated.
                    File(cacheHit.relativePath).exists() && cacheHit.dstSize > 0 && cacheHit.dstSize == cacheHit.srcSize ->
                        Single.just(BaseTorronorFile(cacheHit))
                    else ->
                        cacheDao.invalidateStaleItem(cacheHit).run {
                            // Raising NoSuchElementException after invalidating the row sends a
                            // broken hit into the same re-download branch as an empty lookup,
                            // which Maybe.toSingle also reports as NoSuchElementException.
                            Single.error<BaseTorronorFile>(NoSuchElementException("Deleting broken cache hit $cacheHit").firstLog())
                        }
                }
            }
            .toObservable()
            .onErrorResumeNext { t: Throwable ->
                when (t) {
                    is NoSuchElementException -> {
                        // variant is not a constructor argument here, so it must be set before the
                        // downloader starts or the wrong variant is fetched.
                        val download = ChatAvatar.Download(fileId, chatId).apply {
                            this.variant = variant
                        }
                        // Each emission from the downloader is mapped, so subscribers see repeated
                        // updates carrying originalFilePath and transferProgress.
                        SequentialSingleDownloader(download).start()
                            .map { binary ->
                                Timber.tag("PLIB/FILEMAN")
                                    .v("Chat [$chatId] avatar cached: \nBaseTorronorFile(path = ${binary.originalFilePath}, progress = ${binary.transferProgress})")
                                BaseTorronorFile(binary)
                            }
                    }
                    else -> Observable.error<BaseTorronorFile>(t.firstLog())
                }
            }
            .doOnEach { rx ->
                if (rx.isOnError) {
                    // Logging only; errors still reach the subscriber unchanged.
                    Timber.tag("PLIB/FILEMAN").e("getOrQueue() error ${rx.error}\n${rx.error?.firstLog()}")
                }
                if (rx.isOnNext) {
                    Timber.tag("PLIB/FILEMAN").v("getOrQueue() next ${rx.value}")
                }
                if (rx.isOnComplete) {
                    Timber.tag("PLIB/FILEMAN").i("getOrQueue() completed")
                }
            }
            .cast(TorronorFile::class.java)
    }


    /**
     * The compression, the copy and the cache insert all run inside fromCallable, so nothing
     * touches disk until subscription; an IOException from them ends the stream with an error.
     */
    public fun queueUpload(fileId: Long, chatId: Long, file: File): Observable<TorronorFile> {
        return Observable.fromCallable {
                val uploadingBin = ChatAvatar.Upload(fileId, chatId)
                // A blank extension becomes null so the file name gets no trailing dot.
                val fileExt = file.extension.let { if (it.isBlank()) null else it }
                uploadingBin.fileExtension = fileExt
                // The suffix comes from a Random seeded with the current time, which keeps
                // repeated uploads for the same avatar from reusing one name.
                val uniqueFileSuffix = run {
                    val rand = Random(System.currentTimeMillis())
                    kotlin.math.abs(rand.nextInt())
                }
                // Gives e.g. "<cacheFilePrefix>_12345.jpg" for a jpg input, or
                // "<cacheFilePrefix>_12345" without an extension.
                val fileName = "${uploadingBin.cacheFilePrefix}_${uniqueFileSuffix}${fileExt?.let { ".$fileExt" } ?: ""}"
                // mkdirs is called because the avatar directory may not exist yet; the Compressor
                // writes into it.
                val avatarDir = File(storageParams.avatarDir).apply { mkdirs() }
                // Scales the image to fit within 400x400 at quality 80 and writes it under
                // fileName in the avatar directory.
                var avatarFile = get<Compressor>()
                    .setMaxWidth(400f)
                    .setMaxHeight(400f)
                    .setQuality(80)
                    .setDestinationDirectoryPath(avatarDir.absolutePath)
                    .compressToFile(file, fileName)
                if (!avatarFile.exists()) {
                    // Compression produced no file: keep an uncompressed copy instead
                    avatarFile = File(avatarDir, fileName)
                    // Overwrite is allowed in case a file with that name is already present.
                    file.copyTo(avatarFile, true)
                }
                avatarFile.also {
                    uploadingBin.originalFilePath = it.absolutePath
                    Timber.tag("PLIB/FILEMAN").v("uploadingBin.originalFilePath=${uploadingBin.originalFilePath}")
                    // The row stores the file length as both sizes with variant Original, so its
                    // size fields match the completeness test used in getOrQueue.
                    cacheDao.insert(
                        CacheItem(
                            FileSourceService.Chat,
                            uploadingBin.hash,
                            "",
                            uploadingBin.chatId,
                            "",
                            0L,
                            uploadingBin.originalFilePath!!,
                            it.length(),
                            it.length(),
                            false,
                            "",
                            Variant.Original,
                            0,
                            0
                        )
                    )
                }
                uploadingBin
            }
            .flatMap { uploadingBin ->
                SequentialSingleUploader(uploadingBin, File(uploadingBin.originalFilePath))
                    .start()
                    .map { up ->
                        Timber.tag("PLIB/FILEMAN").d("mapping uploaded binary to TorronorFile")
                        BaseTorronorFile(
                            originalPath = up.originalFilePath,
                            progress = up.transferProgress,
                        )
                    }
            }
    }

    /**
     * Any cache row with the same md5 whose file is still on disk is reused as a replica, so
     * identical content is stored once; otherwise an empty file is created for the download to
     * fill.
     */
    @Throws(IOException::class)
    override fun createFile(binary: ChatAvatar) {
        cacheDao.findByChecksum(binary.md5)?.takeIf { File(it.relativePath).exists() }
            ?.let { existent ->
                binary.originalFilePath = existent.relativePath
                binary.dstSize = existent.dstSize
                binary.replica = existent
            } ?: run {
            // A Preview variant goes to previewDir; every other variant goes to avatarDir.
            val dir = if (binary.variant == Variant.Preview) File(storageParams.previewDir) else File(storageParams.avatarDir)
            dir.mkdirs()
            val file = File(dir, binary.uniqueFilename)
            Timber.tag("PLIB/FILEMAN").v("store here: ${file.absolutePath}")
            // createNewFile leaves an existing file in place and only creates the file when it is
            // missing.
            file.createNewFile()
            binary.originalFilePath = file.absolutePath
        }
    }

    /**
     * Writes a new cache row from the binary's current sizes, checksum and variant;
     * originalFilePath must already be set, e.g. by createFile, or the !! throws.
     */
    override fun addToCache(binary: ChatAvatar) {
        cacheDao.insert(
            CacheItem(
                FileSourceService.Chat,
                binary.hash,
                "",
                binary.chatId,
                "",
                0L,
                binary.originalFilePath!!,
                binary.dstSize,
                binary.srcSize,
                false,
                binary.md5,
                binary.variant,
                0,
                0
            )
        )
    }

    /**
     * Builds the same row as addToCache but updates it in place, and returns the binary so callers
     * can chain.
     */
    override fun updateTask(binary: ChatAvatar): ChatAvatar {
        cacheDao.update(
            CacheItem(
                FileSourceService.Chat,
                binary.hash,
                "",
                binary.chatId,
                "",
                0L,
                binary.originalFilePath!!,
                binary.dstSize,
                binary.srcSize,
                false,
                binary.md5,
                binary.variant,
                0,
                0
            )
        )
        return binary
    }

    /**
     * The predicate receives the failure count starting at 1, so failures 1 to 3 are retried and
     * the fourth is passed on, giving at most four tries per fragment.
     */
    override fun uploadFragment(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return fsBkend.binaryChatAvatarFragmentUpload(binaryFragment)
            .retry { attempts, t ->
                val shouldRetry = attempts <= 3
                Timber.tag("PLIB/FILEMAN").e("ChatAvatarRepo: uploadFragment->binaryChatAvatarFragmentUpload attempts($attempts/3): ${t.localizedMessage}")
                shouldRetry
            }
            .doOnSubscribe {
                Timber.tag("PLIB/FILEMAN").v("ChatAvatarRepo: uploadFragment($binaryFragment)")
            }
            .doOnError {
                Timber.tag("PLIB/FILEMAN").e("ChatAvatarRepo: uploadFragment->binaryChatAvatarFragmentUpload: retry attempts exhausted")
            }
    }

    /**
     * Retries like uploadFragment, except that a FileIsMissing with code 107 stops at once; the
     * final error is written to the cache before it is passed on.
     */
    override fun downloadFragment(binaryFragment: BinaryFragment, preview: Boolean): Single<BinaryFragment> {
        return fsBkend.binaryChatAvatarFragmentDownload(binaryFragment)
            .retry { attempts, t ->
                val errorCode = (t as? TorronorException.FileIsMissing)?.errorCode
                val isFileIsMissing = errorCode == 107
                // A missing file on the server is not worth retrying
                val shouldRetry = attempts <= 3 && !isFileIsMissing
                Timber.tag("PLIB/FILEMAN").e("ChatAvatarRepo: downloadFragment->binaryChatAvatarFragmentDownload attempts($attempts/3): ${t.localizedMessage}")
                Timber.tag("PLIB/FILEMAN").w("ChatAvatarRepo: errorCode=$errorCode")
                shouldRetry
            }
            .onErrorResumeNext {
                // Runs only after retries end, so the stored code is that of the last failure.
                Single.defer {
                    setLastDownloadResult(binaryFragment, it)
                    Single.error<BinaryFragment>(it)
                }
            }
            .doOnSubscribe {
                Timber.tag("PLIB/FILEMAN").v("ChatAvatarRepo: downloadFragment($binaryFragment, preview=$preview)")
            }
            .doOnError {
                Timber.tag("PLIB/FILEMAN").e("ChatAvatarRepo: downloadFragment->binaryChatAvatarFragmentDownload: retry attempts exhausted")
            }
    }

    /**
     * Resumes an interrupted download by restoring sizes, path and creation time from its queue
     * row, looked up by hash; with no row, the task is stamped as new.
     */
    override fun registerDownloadTask(binary: ChatAvatar): ChatAvatar {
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
     * Uploads need no restored state, so the binary is returned unchanged.
     */
    override fun registerUploadTask(binary: ChatAvatar): ChatAvatar {
        return binary
    }

    /**
     * The cache is expected to hold one Original and one Preview row per hash and chat, so two
     * updated rows means both rows now carry the error code.
     */
    private fun setLastDownloadResult(binaryFragment: BinaryFragment, t: Throwable) {
        Timber.tag("FS/WTF").w("setLastDownloadResult(): $binaryFragment, ${t.localizedMessage} setting 107 in db")
        // A fragment of another type records chatId 0, and a non-TorronorException records
        // errorCode 0.
        val chatId = ((binaryFragment as? BinaryFragment.ChatAvatar)?.chatId) ?: 0L
        val errorCode = (t as? TorronorException)?.errorCode ?: 0
        val affectedRows = cacheDao.setChatAvatarLastDownloadResult(binaryFragment.hash, chatId, errorCode)
        // With fewer rows updated, placeholder rows with an empty path are added for both variants
        // and the update is run again, so later getOrQueue calls find the stored code.
        if (affectedRows == 2) return

        ChatAvatar.Download(binaryFragment.hash, chatId, ChatMessage.FileType.Image).apply {
            originalFilePath = ""
            variant = Variant.Original
            addToCache(this)
        }

        ChatAvatar.Download(binaryFragment.hash, chatId, ChatMessage.FileType.Image).apply {
            originalFilePath = ""
            variant = Variant.Preview
            addToCache(this)
        }

        cacheDao.setChatAvatarLastDownloadResult(binaryFragment.hash, chatId, errorCode)
    }

    companion object {
        private var instance: ChatAvatarRepo? = null

        @Synchronized
        fun getInstance(): ChatAvatarRepo {
            if (instance == null) {
                instance = ChatAvatarRepo()
            }
            return instance!!
        }
    }
}
