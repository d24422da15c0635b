/*
 * Manages profile avatar binaries: it restores download task state from the queue, downloads
 * fragments with retries, and writes cache rows for avatars under the Contact source. getOrQueue
 * is the entry point. It looks up a cache row and returns a file when the row is complete and its
 * file exists. It invalidates broken rows, and otherwise starts a SequentialSingleDownloader for
 * the requested variant. When a fragment download finally fails, the error code is stored on the
 * avatar's Original and Preview rows, so a later getOrQueue that finds code 107 fails without
 * downloading. Callers share one instance through getInstance.
 */
package ru.mivitra.cmp.filemanager.data.repo

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.NoSuchElementException

import org.koin.core.component.inject
import org.koin.core.qualifier.named

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.core.SequentialSingleDownloader
import ru.mivitra.cmp.filemanager.core.models.ProfileAvatar
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.firstLog
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams

import timber.log.Timber

class ProfileAvatarRepo : BinaryRepo<ProfileAvatar>() {

	/**
	 * Uploads need no queue lookup, so the binary is returned unchanged.
	 */
	override fun registerUploadTask(binary: ProfileAvatar): ProfileAvatar {
		return binary
	}

	override fun registerDownloadTask(binary: ProfileAvatar): ProfileAvatar {
		// A queued task with the same hash restores sizes, cache path and creation time, so a
		// resumed download keeps its earlier state; a new task is stamped with the current time.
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

	override fun downloadFragment(binaryFragment: BinaryFragment, preview: Boolean): Single<BinaryFragment> {
		return fsBkend.binaryProfileAvatarFragmentDownload(binaryFragment)
						.retry { attempts, t ->
							val cond = t as? TorronorException.FileIsMissing
							// The predicate resubscribes while the attempt counter is at most 3,
							// but a FileIsMissing error with code 107 stops retrying at once.
							Timber.tag("PLIB/FILEMAN").e("ProfileAvatarRepo: downloadFragment->binaryProfileAvatarFragmentDownload attempts($attempts/3): ${t.localizedMessage}")
							(attempts <= 3) &&
								!((cond != null) &&
									(cond.errorCode == 107))
						}
						.onErrorResumeNext { t: Throwable ->
							Single.defer {
								// Runs only after retrying has ended, so the final error is saved
								// to the cache before it is passed on.
								setLastDownloadResult(binaryFragment, t)
								Single.error(t)
							}
						}
						.doOnSubscribe { Timber.tag("PLIB/FILEMAN").v("ProfileAvatarRepo: downloadFragment($binaryFragment)") }
						.doOnError { Timber.tag("PLIB/FILEMAN").e("ProfileAvatarRepo: downloadFragment->binaryProfileAvatarFragmentDownload: retry attempts exhausted") }
	}

	/**
	 * originalFilePath must be set first, for example by createFile, or the !! throws; chat and
	 * message ids and the result codes start at zero.
	 */
	override fun addToCache(binary: ProfileAvatar) {
		cacheDao.insert(
						CacheItem(
										FileSourceService.Contact,
										binary.hash,
										profileId = binary.profileId,
										relativePath = binary.originalFilePath!!,
										dstSize = binary.dstSize,
										srcSize = binary.srcSize,
										checksum = binary.md5,
										variant = binary.variant,
										chatId = 0L, smsCenterMessageId = 0L, deleted = false, lastDownloadResult = 0, lastUploadResult = 0
						))
	}

	override fun updateTask(binary: ProfileAvatar): ProfileAvatar {
		// Writes the same fields as addToCache, but as an update of the existing row.
		cacheDao.update(
						CacheItem(
										FileSourceService.Contact,
										binary.hash,
										profileId = binary.profileId,
										relativePath = binary.originalFilePath!!,
										dstSize = binary.dstSize,
										srcSize = binary.srcSize,
										checksum = binary.md5,
										variant = binary.variant,
										chatId = 0L, smsCenterMessageId = 0L, deleted = false, lastDownloadResult = 0, lastUploadResult = 0
						))
		return binary
	}

	override fun createFile(binary: ProfileAvatar) {
		var filesDir = File(storageParams.avatarDir)
		if (binary.variant == Variant.Preview) {
			filesDir = File(storageParams.avatarDir)
		}
		// mkdirs creates any missing parent directories, and createNewFile leaves an existing file
		// in place; the absolute path is what addToCache later requires.
		filesDir.mkdirs()
		val file = File(filesDir, binary.uniqueFilename)
		file.createNewFile()
		binary.originalFilePath = file.absolutePath
	}

	private fun setLastDownloadResult(
					binaryFragment: BinaryFragment,
					t: Throwable) {
		Timber.tag("FS/WTF").w("setLastDownloadResult(): $binaryFragment, ${t.localizedMessage} setting 107 in db")
		(binaryFragment as? BinaryFragment.ProfileAvatar)?.also { f ->
			val profileId: String = f.profileId ?: return
			// Errors that are not TorronorException are stored as 0.
			val lastDownloadResult = (t as? TorronorException)?.errorCode ?: 0
			// The update count is compared with 2, one row per variant. Any other count inserts
			// Original and Preview placeholder rows with an empty path, then sets the result
			// again.
			if (cacheDao.setProfileAvatarLastDownloadResult(binaryFragment.hash, profileId, lastDownloadResult) != 2) {
				//используем ту же установку результата перезаливки, но добавляем, если такой записи еще нет
				addToCache(ProfileAvatar.Download(binaryFragment.hash, profileId, ChatMessage.FileType.Image).apply {
					originalFilePath = ""
					variant = Variant.Original
				})
				addToCache(ProfileAvatar.Download(binaryFragment.hash, profileId, ChatMessage.FileType.Image).apply {
					originalFilePath = ""
					variant = Variant.Preview
				})
				cacheDao.setProfileAvatarLastDownloadResult(binaryFragment.hash, profileId, lastDownloadResult)
			}
		}
	}

	fun getOrQueue(fileId: Long, profileId: String, variant: Variant): Observable<TorronorFile> {
		Timber.tag("PLIB/FILEMAN").d("getOrQueue(${fileId}: Long, ${profileId}: String, ${variant}: Variant)")
		// Maybe.toSingle turns a missing row into NoSuchElementException, which the error handler
		// below treats as a cache miss.
		return cacheDao.findProfileAvatar(fileId, profileId, variant)
						.toSingle()
						.flatMap { fromCache ->
							when {
								// Code 107 was stored after a failed download, so the request
								// fails at once instead of downloading again.
								fromCache.lastDownloadResult == 107
								-> Single.error(TorronorException.FileIsMissing("File is missing,"
																																+ " download attempt skipped $fromCache",
																																fromCache.lastDownloadResult).firstLog())
								File(fromCache.relativePath).exists() -> {
									// A row counts as complete only when both sizes match and are
									// positive. For example, dstSize 512 with srcSize 1024 is a
									// partial file, so the row is invalidated and the avatar is
									// downloaded again.
									if (fromCache.dstSize > 0 && fromCache.dstSize == fromCache.srcSize) {
										Single.just(BaseTorronorFile(fromCache))
									} else {
										cacheDao.invalidateStaleItem(fromCache)
										Single.error(NoSuchElementException("Deleting broken cache hit $fromCache").firstLog())
									}
								}
								else -> {
									cacheDao.invalidateStaleItem(fromCache)
									Single.error(NoSuchElementException("Deleting broken cache hit $fromCache").firstLog())
								}
							}

						}
						.toObservable()
						.onErrorResumeNext { t: Throwable ->
							when (t) {
								is NoSuchElementException -> SequentialSingleDownloader(ProfileAvatar.Download(fileId, profileId).apply {
									// Only NoSuchElementException starts a download; any other
									// error, including the 107 failure, is re-emitted unchanged.
									this.variant = variant
								}).start().map {
									Timber.tag("PLIB/FILEMAN").v("Profile [${profileId}] avatar [${fileId}] cached: \n" +
																																												"BaseTorronorFile(path = ${it.originalFilePath}, progress = ${it.transferProgress})")
									// Each item the downloader emits is wrapped, so subscribers
									// can receive several files as the transfer progresses.
									BaseTorronorFile(it)
								}
								else -> Observable.error(t.firstLog())
							}
						}
						.doOnEach {
							// Logging only; the events pass through unchanged.
							if (it.isOnError) {
								Timber.tag("PLIB/FILEMAN").e("getOrQueue() error ${it.error}\n${it.error?.firstLog()}")
							}
							if (it.isOnNext) {
								Timber.tag("PLIB/FILEMAN").v("getOrQueue() next ${it.value.toString()}")
							}
							if (it.isOnComplete) {
								Timber.tag("PLIB/FILEMAN").i("getOrQueue() completed")
							}
						}
						.cast(TorronorFile::class.java)
	}

	/**
	 * Resolved lazily through Koin under the "default" qualifier and read by createFile.
	 */
	private val storageParams: FilemanagerStorageParams by inject(named("default"))

	companion object {
		private var instance: ProfileAvatarRepo? = null
		// Synchronized so that concurrent first calls create only one repository.
		@Synchronized fun getInstance(): ProfileAvatarRepo {
			if (instance == null) {
				instance = ProfileAvatarRepo()
			}
			return instance!!
		}
	}
}
