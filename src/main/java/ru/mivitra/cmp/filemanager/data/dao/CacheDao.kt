/*
 * Declares the Room queries over the cacheitem table, which stores cached file variants for
 * message files, avatars and a background image. It also adds one composite step that merges
 * remote file metadata into the local cache. Most finders skip rows flagged deleted. The
 * message-file updates and deletes match on fileId and smsCenterMessageId across every variant.
 * updateOrInsertFromRemote chains findMessageFile, insert and updateChatMessageFileInfoFromRemote,
 * so those three must keep matching the same rows.
 */
package ru.mivitra.cmp.filemanager.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService

@Dao
interface CacheDao {

    /**
     * Filters only on uuid and variant, and deleted rows are not excluded; because of LIMIT 1 the
     * list holds at most one row and is empty when nothing matches.
     */
    @Query("SELECT * FROM cacheitem WHERE uuid = :uuid AND variant = :variant LIMIT 1")
    fun findMessageFileVariant(fileId: Long, uuid: String, variant: Variant): Single<List<CacheItem>>

    @Query("SELECT * FROM cacheitem WHERE uuid = :uuid")
    fun findMessageFileVariants(fileId: Long, uuid: String): Single<List<CacheItem>>

    @Query("SELECT * FROM cacheitem WHERE fileId = :fileId AND variant = :variant AND deleted = 0 LIMIT 1")
    fun findAccountAvatar(fileId: Long, variant: Variant): Maybe<CacheItem?>

    @Query("SELECT * FROM cacheitem WHERE fileId = :fileId AND profileId = :profileId AND variant = :variant AND deleted = 0 LIMIT 1")
    fun findProfileAvatar(fileId: Long, profileId: String, variant: Variant): Maybe<CacheItem?>

    @Query("SELECT * FROM cacheitem WHERE fileId = :fileId AND chatId = :chatId AND variant = :variant AND deleted = 0 LIMIT 1")
    fun findChatAvatar(fileId: Long, chatId: Long, variant: Variant): Maybe<CacheItem?>

    /**
     * Only rows with an empty profileId and chatId 0 count as message files here, so a row tied to
     * a profile or chat is never returned even with the same fileId. The Maybe completes empty on
     * no match, which updateOrInsertFromRemote relies on.
     */
    @Query("SELECT * FROM cacheitem WHERE fileId = :fileId AND profileId = '' AND chatId = 0 AND smsCenterMessageId = :smsCenterMessageId AND variant = :variant AND deleted = 0 LIMIT 1")
    fun findMessageFile(fileId: Long, smsCenterMessageId: Long, variant: Variant): Maybe<CacheItem>

    /**
     * [filename] здесь не играет роли
     */
    @Query("SELECT * FROM cacheitem WHERE sourceService = :sourceService AND deleted = 0 LIMIT 1")
    fun backgroundImage(filename: String, sourceService: FileSourceService = FileSourceService.BackgroundImage): Maybe<CacheItem?>

    @Query("SELECT * FROM cacheitem WHERE fileId = :fileId AND smsCenterMessageId = :smsCenterMessageId AND deleted = 0")
    fun findMessageFileVariants(fileId: Long, smsCenterMessageId: Long): Single<List<CacheItem>>

    /**
     * Has no variant or deleted filter, so every row for that file in that message gets the new
     * size and name, and a null filename clears the stored one.
     */
    @Query("UPDATE cacheitem SET srcSize = :fullSize, filenameByUser = :filename WHERE fileId = :fileId AND smsCenterMessageId = :smsCenterMessageId")
    fun updateChatMessageFileInfoFromRemote(fileId: Long, smsCenterMessageId: Long, filename: String?, fullSize: Long): Completable

    @Query("SELECT * FROM cacheitem WHERE checksum = :checksum AND deleted = 0 LIMIT 1")
    fun observeByChecksum(checksum: String): Observable<CacheItem>

    @Query("SELECT * FROM cacheitem WHERE checksum = :checksum AND deleted = 0 LIMIT 1")
    fun findByChecksum(checksum: String): CacheItem?

    @Query("SELECT * FROM cacheitem WHERE fileId = :fileId AND profileId = :profileId AND chatId = :chatId AND smsCenterMessageId = :smsCenterMessageId AND variant = :variant LIMIT 1")
    fun observeReplica(fileId: Long, profileId: String, chatId: Long, smsCenterMessageId: Long, variant: Variant): Observable<CacheItem>

    /**
     * The variant is bound as a raw Int, not through the Variant converter, so callers must pass
     * the code the column actually stores; the result is 0 when no row matched.
     */
    @Query("UPDATE cacheitem SET lastDownloadResult = :lastResultCode WHERE uuid = :uuid AND variant = :variantCode")
    fun setLastDownloadResult(uuid: String, variantCode: Int, lastResultCode: Int): Int

    @Query("UPDATE cacheitem SET lastUploadResult = :lastResultCode WHERE uuid = :uuid AND variant = :variantCode")
    fun setLastUploadResult(uuid: String, variantCode: Int, lastResultCode: Int)

    /**
     * Removes every variant of the message file, deleted or not, and returns how many rows went.
     */
    @Query("DELETE FROM cacheitem WHERE fileId = :fileId AND smsCenterMessageId = :smId")
    fun deleteMessageFile(fileId: Long, smId: Long): Int

    @Query("UPDATE cacheitem SET lastDownloadResult = :lastResultCode WHERE fileId = :fileId AND smsCenterMessageId = :smId")
    fun setChatMessageLastDownloadResult(fileId: Long, smId: Long, lastResultCode: Int): Int

    /**
     * The quoted source service text must equal what is stored for FileSourceService, or the
     * update matches nothing and returns 0.
     */
    @Query("UPDATE cacheitem SET lastDownloadResult = :lastResultCode WHERE fileId = :fileId AND profileId = :profileId AND sourceService = 'ProfileImage'")
    fun setProfileAvatarLastDownloadResult(fileId: Long, profileId: String, lastResultCode: Int): Int

    @Query("UPDATE cacheitem SET lastDownloadResult = :lastResultCode WHERE fileId = :fileId AND chatId = :chatId AND sourceService = 'GetChatAvatar'")
    fun setChatAvatarLastDownloadResult(fileId: Long, chatId: Long, lastResultCode: Int): Int

    @Update
    fun invalidateStaleItem(cacheItem: CacheItem)

    @Query("DELETE FROM cacheitem WHERE sourceService = 'AccountImage' AND variant = :variant")
    fun deleteAccountAvatar(variant: Variant): Int

    @Query("DELETE FROM cacheitem WHERE profileId = :profileId AND sourceService = 'ProfileImage' AND variant = :variant")
    fun deleteProfileAvatar(profileId: String, variant: Variant): Int

    @Query("DELETE FROM cacheitem WHERE chatId = :chatId AND sourceService = 'GetChatAvatar' AND variant = :variant")
    fun deleteChatAvatar(chatId: Long, variant: Variant): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cache: CacheItem)

    fun replace(cache: CacheItem) {
    }

    @Update
    fun update(cache: CacheItem)

    /**
     * Returns the local message-file row with the remote srcSize and filenameByUser applied,
     * inserting the remote item first when no live local row exists. For example, a local row with
     * srcSize 0 and no filename, merged with a remote srcSize 2048 and name a.pdf, is updated in
     * the table. It is then emitted with those two values while keeping its own path and checksum.
     */
    fun updateOrInsertFromRemote(remoteItem: CacheItem): Single<CacheItem> {
        return findMessageFile(remoteItem.fileId, remoteItem.smsCenterMessageId, remoteItem.variant)
                .switchIfEmpty(Single.fromCallable {
                    // Runs only on subscription and only after findMessageFile completed empty;
                    // the inserted item still flows through the update below.
                    insert(remoteItem)

                    remoteItem
                })
                .flatMap {
                    updateChatMessageFileInfoFromRemote(
                            fileId = remoteItem.fileId,
                            smsCenterMessageId = remoteItem.smsCenterMessageId,
                            fullSize = remoteItem.srcSize,
                            filename = remoteItem.filenameByUser
                    )
                            .toSingleDefault(it.copy(
                                    fileId = remoteItem.fileId,
                                    smsCenterMessageId = remoteItem.smsCenterMessageId,
                                    srcSize = remoteItem.srcSize,
                                    filenameByUser = remoteItem.filenameByUser
                            ))
                }
    }
}
