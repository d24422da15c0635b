/*
 * Stores and transfers account avatar images. getOrQueue returns a cached file when its row is
 * complete and otherwise starts a sequential download, while queueUpload compresses or copies a
 * local image into the avatar directory, records it in the cache table and starts a sequential
 * upload. The BinaryRepo overrides supply the per-avatar steps: restoring queued download state,
 * creating or reusing the destination file, writing cache rows, and sending fragments through
 * fsBkend. All of them share cacheDao, queueDao and the injected storage directories.
 */
package ru.mivitra.cmp.filemanager.data.repo

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import kotlin.math.abs
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.core.SequentialSingleDownloader
import ru.mivitra.cmp.filemanager.core.SequentialSingleUploader
import ru.mivitra.cmp.filemanager.core.models.AccountAvatar
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.compressor.Compressor
import ru.mivitra.cmp.filemanager.helpers.firstLog
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

internal class AccountAvatarRepo : BinaryRepo<AccountAvatar>(), KoinComponent {

    /**
     * Resolved lazily by Koin under the "default" qualifier. It supplies the avatar and preview
     * directories used by createFile and queueUpload.
     */
    private val storageParams: FilemanagerStorageParams by inject(qualifier = named("default"))


    companion object {

        private var instance: AccountAvatarRepo? = null

        // Synchronized so that concurrent callers of this method get the same lazily created
        // object rather than two.
        @Synchronized
        fun getInstance(): AccountAvatarRepo {
            if (instance == null) {
                instance = AccountAvatarRepo()
            }
            return instance!!
        }
    }

    /**
     * Restores sizes and cache path from a queued download, if any
     */
    override fun registerDownloadTask(binary: AccountAvatar): AccountAvatar {
        // A queued download for the same hash carries its remote and local sizes and cache path,
        // so copying them lets the transfer continue from the saved state. Without one, the binary
        // is stamped with the current time instead.
        val task = queueDao.findAccountAvatarDownload(binary.hash)
        if (task != null) {
            binary.srcSize = task.remoteSize
            binary.dstSize = task.localSize
            binary.originalFilePath = task.cachePath
            binary.timeCreated = task.timeCreated
        } else {
            binary.timeCreated = System.currentTimeMillis()
        }
        return binary
    }

    /**
     * Uploads have no queued state to restore, so the binary is returned unchanged.
     */
    override fun registerUploadTask(binary: AccountAvatar): AccountAvatar {
        return binary
    }

    override fun createFile(binary: AccountAvatar) {
        // Deduplicates by md5. A cache row with the same checksum whose file still exists is
        // reused as the replica, and no new file is created.
        val replica = cacheDao.findByChecksum(binary.md5)
        if (replica != null && File(replica.relativePath).exists()) {
            binary.originalFilePath = replica.relativePath
            binary.dstSize = replica.dstSize
            binary.replica = replica
        } else {
            var dir = File( storageParams.avatarDir )
            // Preview variants go to the preview directory and every other variant to the avatar
            // directory. createNewFile leaves an existing file untouched.
            if (binary.variant == Variant.Preview)
                dir = File( storageParams.previewDir )
            dir.mkdirs()
            val output = File(dir, binary.uniqueFilename)
            output.createNewFile()
            binary.originalFilePath = output.absolutePath
        }
    }

    /**
     * Maybe.toSingle turns an empty lookup into NoSuchElementException, and a broken hit is turned
     * into the same error, so both cases fall through to the download branch below.
     */
    fun getOrQueue(fileId: Long, variant: Variant): Observable<TorronorFile> {
        return cacheDao.findAccountAvatar(fileId, variant)
            .toSingle()
            .flatMap { hit ->
                Timber.tag("PLIB/FILEMAN").d("This is hit!")
                // A hit counts only when it is complete. For example, dstSize 4096 with srcSize
                // 8192 is a partial file, and dstSize 0 is an empty one, so either is invalidated
                // and downloaded again.
                if (
                    File(hit.relativePath).exists()
                    && hit.dstSize > 0
                    && hit.dstSize == hit.srcSize) {
                    Single.just(BaseTorronorFile(hit))
                }
                else {
                    // The stale row is invalidated first so that a later lookup does not return it
                    // again.
                    cacheDao.invalidateStaleItem(hit)
                    Single.error(NoSuchElementException("Deleting broken cache hit $hit").firstLog())
                }
            }
            .toObservable()
            .onErrorResumeNext { t: Throwable ->
                when (t) {
                    is NoSuchElementException -> {
                        // The variant is copied onto the download so createFile chooses the
                        // matching directory.
                        val download = AccountAvatar.Download(fileId)
                            .apply { this.variant = variant }
                        SequentialSingleDownloader(download).start()
                            .map { binary ->
                                Timber.tag("PLIB/FILEMAN").v("Avatar cached: \n" +
                                        "BaseTorronorFile(path = ${binary.originalFilePath}, progress = ${binary.transferProgress})")
                                BaseTorronorFile(binary)
                            }
                    }
                    else -> Observable.error(t.firstLog())
                }
            }
            .doOnEach { notification ->
                if (notification.isOnError) {
                    notification.error?.let { e ->
                        Timber.tag("PLIB/FILEMAN").e("getOrQueue() error $e\n${e.firstLog()}")
                    }
                }
                if (notification.isOnNext) {
                    Timber.tag("PLIB/FILEMAN").v("getOrQueue() next ${notification.value}")
                }
                if (notification.isOnComplete) {
                    Timber.tag("PLIB/FILEMAN").i("getOrQueue() completed")
                }
            }
            .cast(TorronorFile::class.java)
    }

    fun queueUpload(fileId: Long, file: File): Observable<TorronorFile> {
        // All preparation runs inside fromCallable, so compression, copying and the cache insert
        // happen only when the caller subscribes.
        return Observable.fromCallable {
            // A blank extension becomes null so the name gets no trailing dot. For example,
            // "a.jpg" gives prefix_123.jpg, while "photo" gives prefix_123.
            val ext = file.extension.ifBlank { null }
            val uploadingBin = AccountAvatar.Upload(hash = fileId).apply {
                fileExtension = ext
            }
            val randomInt = abs(Random(System.currentTimeMillis()).nextInt())
            val fileName = uploadingBin.cacheFilePrefix + "_$randomInt${if (ext == null) "" else ".$ext"}"

            val avatarDir = storageParams.avatarDir
            val dir = File(avatarDir).apply { mkdirs() }

            val destinationPath = dir.absolutePath
            // The compressor comes from the Koin root scope. It limits the image to 1200 by 2133
            // at quality 66 and writes it under fileName in the avatar directory.
            var compressedFile = getKoin().scopeRegistry.rootScope.get<Compressor>()
                .setMaxWidth(1200f)
                .setMaxHeight(2133f)
                .setQuality(66)
                .setDestinationDirectoryPath(destinationPath)
                .compressToFile(file, fileName)
            // Fall back to a plain copy when compression produced no file
            if (!compressedFile.exists()) {
                // The copy uses the same name and directory, so the rest of the flow is the same
                // whichever path produced the file.
                compressedFile = File(dir, fileName)
                file.copyTo(compressedFile, overwrite = true)
            }
            uploadingBin.originalFilePath = compressedFile.absolutePath

            Timber.tag("PLIB/FILEMAN").v("uploadingBin.originalFilePath=${uploadingBin.originalFilePath}")

            // Both size fields are set to the compressed length, which satisfies the dstSize ==
            // srcSize check in getOrQueue. The md5 is left empty.
            cacheDao.insert(
                CacheItem(
                    FileSourceService.Contact,
                    uploadingBin.hash,
                    "",
                    0L,
                    "",
                    0L,
                    uploadingBin.originalFilePath!!,
                    compressedFile.length(),
                    compressedFile.length(),
                    false,
                    "",
                    Variant.Original,
                    0,
                    0,
                )
            )
            uploadingBin
        }.flatMap { uploadingBin ->
            SequentialSingleUploader(uploadingBin, File(uploadingBin.originalFilePath))
                .start()
                .map { binary ->
                    Timber.tag("PLIB/FILEMAN").d("mapping uploaded binary to TorronorFile")
                    // Maps each upload emission to a file carrying the current transfer progress.
                    BaseTorronorFile(
                        originalPath = binary.originalFilePath,
                        progress = binary.transferProgress
                    )
                }
        }
    }

    /**
     * Insert into cache table
     */
    override fun addToCache(binary: AccountAvatar) {
        // originalFilePath must already be set, for example by createFile, or the !! throws a
        // NullPointerException.
        cacheDao.insert(
            CacheItem(
                FileSourceService.Contact,
                binary.hash,
                "",
                0L,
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

    override fun updateTask(binary: AccountAvatar): AccountAvatar {
        // Writes the same fields as addToCache, but through update, so the existing row's sizes
        // track the transfer.
        cacheDao.update(
            CacheItem(
                FileSourceService.Contact,
                binary.hash,
                "",
                0L,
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

    override fun uploadFragment(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        // RxJava counts retries from 1, so attempts <= 3 resubscribes up to three times after the
        // first failure, for at most four calls. The error is passed on after that.
        return fsBkend.binaryProfileAvatarFragmentUpload(binaryFragment)
            .retry { attempts, throwable ->
                Timber.tag("PLIB/FILEMAN").e("AccountAvatarRepo: uploadFragment->binaryProfileAvatarFragmentUpload attempts($attempts/3): ${throwable.localizedMessage}")
                attempts <= 3
            }
            .doOnSubscribe { Timber.tag("PLIB/FILEMAN").v("uploadFragment($binaryFragment)") }
            .doOnError { Timber.tag("PLIB/FILEMAN").e("AccountAvatarRepo: uploadFragment->binaryProfileAvatarFragmentUpload: retry attempts exhausted") }
    }

    override fun downloadFragment(binaryFragment: BinaryFragment, preview: Boolean): Single<BinaryFragment> {
        // The preview flag is only logged here. The same fsBkend download call serves every
        // variant.
        return fsBkend.binaryProfileAvatarFragmentDownload(binaryFragment)
            .retry { attempts, throwable ->
                Timber.tag("PLIB/FILEMAN").e("AccountAvatarRepo: downloadFragment->binaryProfileAvatarFragmentDownload attempts($attempts/3): ${throwable.localizedMessage}")
                attempts <= 3
            }
            .doOnSubscribe { Timber.tag("PLIB/FILEMAN").v("AccountAvatarRepo: downloadFragment($binaryFragment, preview=$preview)") }
            .doOnError { Timber.tag("PLIB/FILEMAN").e("AccountAvatarRepo: downloadFragment->binaryProfileAvatarFragmentDownload: retry attempts exhausted") }
    }
}
