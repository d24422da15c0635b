/*
 * Defines the file service contract. On top of TorronorBackend.FileService, it adds
 * message-attachment lookup and cache invalidation, with results as Rx Single or Completable.
 */
package ru.mivitra.cmp.filemanager.api

import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.TorronorFile

interface FileManager : TorronorBackend.FileService {

    fun getMessageFileInfo(smsCenterMessageId: Long, fileId: Long): Single<TorronorFile>

    /**
     * Проинвалидировать кеш отдельного файла в сообщении
     */
    fun invalidateMessageCacheItem(smsCenterMessageId: Long?, fileId: Long?): Completable

    /**
     * Очистить кеш
     */
    fun clear(): Completable
}
