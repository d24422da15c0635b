/*
 * Supplies background images from a local cache, downloading them when the cache has no usable
 * copy. getOrQueue first looks up a cache row by filename and serves it only when its file exists
 * and is complete; otherwise it starts a sequential download whose fragments come from
 * downloadFragment. The BinaryRepo hooks prepare that download: createFile reuses a file with the
 * same checksum or creates an empty target, and registerDownloadTask restores sizes from a queued
 * task. addToCache and updateTask write the cache row and rely on originalFilePath already being
 * set.
 */
package ru.mivitra.cmp.filemanager.data.repo

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.core.SequentialSingleDownloader
import ru.mivitra.cmp.filemanager.core.models.BackgroundImage
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.firstLog
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

class BackgroundImageRepo() : BinaryRepo<BackgroundImage>(), KoinComponent {

    private val storageParams: FilemanagerStorageParams by inject(qualifier = named("default"))

    companion object {
        private var instance: BackgroundImageRepo? = null

        // Lazily creates one shared instance; @Synchronized keeps two threads calling it for the
        // first time from each building their own.
        @Synchronized
        fun getInstance(): BackgroundImageRepo {
            if (instance == null)
                instance = BackgroundImageRepo()
            return instance!!
        }
    }

    @Throws(IOException::class)
    override fun createFile(binary: BackgroundImage) {
        // A cached row with the same md5 whose file is still on disk is reused as a replica, so no
        // second copy is written.
        val replica = cacheDao.findByChecksum(binary.md5)
        if (replica != null && File(replica.relativePath).exists()) {
            binary.originalFilePath = replica.relativePath
            binary.dstSize = replica.dstSize
            binary.replica = replica
        } else {
            val root = File(storageParams.backgroundsDir)
            root.mkdirs()
            val targetFileName = binary.uniqueFilename
            val targetFile = File(root, targetFileName)

            timber.log.Timber.tag("PLIB/FILEMAN").v("store here: ${targetFile.absolutePath}")

            // Creates an empty file to receive fragments; createNewFile returns false without
            // error if the file already exists, and I/O failures propagate as IOException.
            targetFile.createNewFile()
            binary.originalFilePath = targetFile.absolutePath
        }
    }

    fun getOrQueue(filename: String): Observable<TorronorFile> {
        return cacheDao
            .backgroundImage(filename)
            .toSingle()
            .flatMap {
                    Timber.tag("PLIB/FILEMAN").d("This is hit!")
                    // A hit counts only if its file is on disk and fully transferred: with srcSize
                    // 1000 and dstSize 600 it is partial, and with dstSize 0 it is empty, so both
                    // fail.
                    if (File(it.relativePath).exists() && it.dstSize>0 && it.dstSize==it.srcSize) {
                        return@flatMap Single.just(BaseTorronorFile(it))
                    } else {
                        // The stale row is invalidated before erroring, so the download below does
                        // not see the same broken hit again.
                        cacheDao.invalidateStaleItem(it)
                        // NoSuchElementException is used so a broken hit follows the same download
                        // path as a failed lookup in onErrorResumeNext.
                        return@flatMap Single.error<BaseTorronorFile>(NoSuchElementException("Deleting broken cache hit $it").firstLog())
                    }
                }
            .toObservable()
            .onErrorResumeNext { it: Throwable ->
                when (it) {
                    is NoSuchElementException -> {
                        // Only NoSuchElementException triggers a download; any other lookup error
                        // is logged and passed on unchanged.
                        SequentialSingleDownloader(BackgroundImage.Download(filename).apply { variant = variant }).start()
                            .map {
                                timber.log.Timber.tag("PLIB/FILEMAN").v("Background [$filename] cached: BaseTorronorFile(path = ${it.originalFilePath}, progress = ${it.transferProgress})")
                                // Each item the downloader emits, which carries the file path and
                                // transfer progress, is wrapped so callers can follow the
                                // download.
                                BaseTorronorFile(it)
                            }
                    }
                    else -> Observable.error(it.firstLog())
                }
            }
            .doOnEach {

                if (it.isOnError) {
                    timber.log.Timber.tag("PLIB/FILEMAN").e("getOrQueue() error ${it.error}\n${it.error?.firstLog()}")
                }

                if (it.isOnNext) {
                    timber.log.Timber.tag("PLIB/FILEMAN").v("getOrQueue() next ${it.value}")
                }

                if (it.isOnComplete) {
                    timber.log.Timber.tag("PLIB/FILEMAN").i("getOrQueue() completed")
                }
            }
            .cast(TorronorFile::class.java)
    }

    override fun downloadFragment(binaryFragment: BinaryFragment, preview: Boolean): Single<BinaryFragment> {
        return fsBkend.binaryBackgroundFragmentDownload(binaryFragment)
                .retry { attempts, error ->
                    timber.log.Timber.tag("PLIB/FILEMAN").e("BackgroundImageRepo: downloadFragment->binaryBackgroundFragmentDownload attempts($attempts/3): ${error.localizedMessage}")
                    // attempts counts failures starting at 1, so failures 1 and 2 resubscribe and
                    // the third is final, giving at most three tries.
                    attempts <= 2
                }
                .doOnSubscribe {
                    timber.log.Timber.tag("PLIB/FILEMAN").v("BackgroundImageRepo: downloadFragment($binaryFragment, preview=$preview)")
                }
                .doOnError { timber.log.Timber.tag("PLIB/FILEMAN").e("BackgroundImageRepo: downloadFragment->binaryBackgroundFragmentDownload: retry attempts exhausted") }
    }

    override fun registerDownloadTask(binary: BackgroundImage): BackgroundImage {
        // A queued task with the same hash supplies the sizes, path and creation time already
        // recorded; otherwise the image gets a fresh creation time.
        val task = queueDao.findAccountAvatarDownload(binary.hash)
        task?.let {
            binary.srcSize = it.remoteSize
            binary.dstSize = it.localSize
            binary.originalFilePath = it.cachePath
            binary.timeCreated = it.timeCreated
        } ?: run {
            binary.timeCreated = System.currentTimeMillis()
        }
        return binary
    }

    override fun addToCache(binary: BackgroundImage) {
        // originalFilePath must already be set, for example by createFile, or the !! throws; the
        // unnamed positional values are fixed for every background row.
        cacheDao.insert(
                CacheItem(
                        FileSourceService.BackgroundImage,
                        binary.hash,
                        "",
                        0L,
                        profileId = binary.filename,
                        0L,
                        relativePath = binary.originalFilePath!!,
                        dstSize = binary.dstSize,
                        srcSize = binary.srcSize,
                        false,
                        checksum = binary.md5,
                        variant = binary.variant,
                        0,
                        0))
    }

    override fun updateTask(binary: BackgroundImage): BackgroundImage {

        // Builds the same row as addToCache from the binary's current sizes and path, then updates
        // it instead of inserting.
        cacheDao.update(
                CacheItem(
                        FileSourceService.BackgroundImage,
                        binary.hash,
                        "",
                        0L,
                        profileId = binary.filename,
                        0L,
                        relativePath = binary.originalFilePath!!,
                        dstSize = binary.dstSize,
                        srcSize = binary.srcSize,
                        false,
                        checksum = binary.md5,
                        variant = binary.variant,
                        0,
                        0))

        return binary
    }

    override fun registerUploadTask(binary: BackgroundImage): BackgroundImage {
        // Returns the binary unchanged and records no upload task.
        return binary
    }
}
