/*
 * Declares the base for per-type binary repositories, where each subclass prepares local files,
 * records cache and queue rows and moves fragments for one BinaryResource type. The DAOs and the
 * low-level file service backend are injected lazily through Koin, so they are resolved on first
 * access. Fragment upload and replica following have default behaviour that subclasses may
 * override.
 */
package ru.mivitra.cmp.filemanager.data.repo

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.cmp.filemanager.api.FileManagerExceptions
import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.data.dao.CacheDao
import ru.mivitra.cmp.filemanager.data.dao.QueueDao
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.binary.BinaryFragment

abstract class BinaryRepo<T : BinaryResource> : KoinComponent {

    protected val queueDao: QueueDao by inject()
    protected val cacheDao: CacheDao by inject()

    protected val fsBkend: TorronorBackend.FileServiceLowLevel by inject()

    @Throws(IOException::class)
    abstract fun createFile(binary: T)

    abstract fun addToCache(binary: T)

    abstract fun registerUploadTask(binary: T): T

    /**
     * The default returns a failed Single carrying a critical UnexpectedData error instead of
     * throwing, so repositories that never upload need not override it.
     */
    open fun uploadFragment(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return Single.error(
            FileManagerExceptions.Critical.UnexpectedData("Requested action uploadFragment isn't implemented for this type of binary ${binaryFragment::class}")
        )
    }

    abstract fun registerDownloadTask(binary: T): T

    abstract fun downloadFragment(binaryFragment: BinaryFragment, preview: Boolean): Single<BinaryFragment>

    abstract fun updateTask(binary: T): T

    /**
     * A row matches only when file id, profile id, chat id, message id and variant all agree.
     */
    open fun followReplica(cacheItem: CacheItem): Observable<CacheItem> {
        return cacheDao.observeReplica(cacheItem.fileId, cacheItem.profileId, cacheItem.chatId, cacheItem.smsCenterMessageId, cacheItem.variant)
    }

    open fun followReplicaByChecksum(checksum: String): Observable<CacheItem> {
        return cacheDao.observeByChecksum(checksum)
    }
}
