/*
 * Gets the metadata for a message attachment as a TorronorFile, first from the local cache and
 * then from the file service. get() subscribes to the cache lookup, and any error there switches
 * to the remote path. The remote path builds a CacheItem from the server's response, passes it to
 * the DAO's update-or-insert method, and wraps the item the DAO emits. Each stage logs under the
 * "GetFileInfo" tag.
 */
package ru.mivitra.cmp.filemanager

import io.reactivex.Single
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.data.dao.CacheDao
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.TorronorFile
import timber.log.Timber

class GetFileInfoUseCase(
        private val cacheDao: CacheDao,
        private val fsBkend: TorronorBackend.FileServiceLowLevel
){
    /**
     *@param fileId внешний/глобальный id файла
     *@param smsCenterMessageId глобальный id сообщения, с которым связан (приходит от smscenter)
     */
    fun get(
        smsCenterMessageId: Long,
        fileId: Long
    ): Single<TorronorFile> = getFromCache(smsCenterMessageId, fileId)
                        .doOnSubscribe { Timber.tag("GetFileInfo").d("doOnSubscribe: get($fileId, $smsCenterMessageId)") }
                        .onErrorResumeNext{
                            Timber.tag("GetFileInfo").d("onErrorResumeNext ${it.localizedMessage}")
                            // Every error from the cache path lands here, not only a miss, so a
                            // failing DAO query also leads to a network request.
                            getFromRemote(smsCenterMessageId, fileId)
                        }
                        .doOnSuccess{Timber.tag("GetFileInfo").d("get() mapping '$it")}
                        .doOnError{Timber.tag("GetFileInfo").e(it, "get() mapping")}

    private fun getFromCache(smsCenterMessageId: Long, fileId: Long): Single<TorronorFile> {
        // The DAO takes fileId before smsCenterMessageId. If the list is empty, or its first entry
        // has srcSize 0, filter completes empty and toSingle fails with NoSuchElementException,
        // which get() treats as a miss. Later entries are never checked.
        return cacheDao.findMessageFileVariants(fileId, smsCenterMessageId)
                .doOnSubscribe { Timber.tag("GetFileInfo").d("getFromCache doOnSubscribe") }
                .filter { it.isNotEmpty() && it.first().srcSize > 0}
                .toSingle()
                .map { BaseTorronorFile(it.first()) }
    }

    private fun getFromRemote(smsCenterMessageId: Long, fileId: Long): Single<TorronorFile> {

        // The result is built from whatever updateOrInsertFromRemote emits, not directly from the
        // CacheItem created below.
        return fsBkend.getMessageFileNameWithExt(smsCenterMessageId, fileId)
            .doOnSubscribe { Timber.tag("GetFileInfo").d("getFromRemote doOnSubscribe") }
            .map{
                Timber.tag("GetFileInfo").d("mapping '$it'")
                // The server's filename goes into filenameByUser and its fullSize into srcSize.
                // The other fields stay empty or zero.
                CacheItem(
                    sourceService = FileSourceService.Message,
                    fileId = fileId,
                    chatId = 0,
                    profileId = "",
                    smsCenterMessageId = smsCenterMessageId,
                    relativePath = "",
                    dstSize = 0,
                    srcSize = it.fullSize,
                    deleted = false,
                    checksum = "",
                    variant = Variant.Original,
                    lastDownloadResult = 0,
                    lastUploadResult = 0,
                    filenameByUser = it.filename
                ) }
            .flatMap { cacheDao.updateOrInsertFromRemote(it) }
            .map { BaseTorronorFile(it) }
    }



}
