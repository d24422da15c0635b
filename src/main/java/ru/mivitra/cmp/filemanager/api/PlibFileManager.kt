/*
 * Serves file requests by handing most of them to a repository singleton per kind of file (account
 * avatar, profile avatar, background image, chat avatar, chat message file), each returning an
 * Observable of TorronorFile. Message file info instead comes from GetFileInfoUseCase as a Single.
 * Message cache invalidation goes through a CacheDao taken from Koin. clear() wipes both the
 * FileManager database and the cached-file folders. Wherever a preview flag is taken, true selects
 * Variant.Preview and false selects Variant.Original.
 */
package ru.mivitra.cmp.filemanager.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import ru.mivitra.cmp.filemanager.GetFileInfoUseCase
import ru.mivitra.cmp.filemanager.data.dao.CacheDao
import ru.mivitra.cmp.filemanager.data.db.FileManagerDatabase
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.repo.AccountAvatarRepo
import ru.mivitra.cmp.filemanager.data.repo.BackgroundImageRepo
import ru.mivitra.cmp.filemanager.data.repo.ChatAvatarRepo
import ru.mivitra.cmp.filemanager.data.repo.ChatMessageFilesRepo
import ru.mivitra.cmp.filemanager.data.repo.ProfileAvatarRepo
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

class PlibFileManager(
    private val fsBkend: TorronorBackend.FileServiceLowLevel,
    private val getFileInfoUseCase: GetFileInfoUseCase
) : FileManager, KoinComponent {

    private val moduleBuildId = "mono"

    init {
        // Runs once per constructed instance; "release".capitalize() yields "Release", so the line
        // reads "FileManager module. Release build id: mono".
        Timber.tag(MOD_TAG).i(
            "FileManager module. ${"release".capitalize()} " +
                    "build id: mono"
        )
    }

    /**
     * Resolved from Koin while the object is being constructed, so a CacheDao binding must already
     * be registered before PlibFileManager is created.
     */
    private val cacheDao: CacheDao = getKoin().get()

    /**
     * Returns the use case's Single as is, with no caching or scheduling added here.
     */
    override fun getMessageFileInfo(
        smsCenterMessageId: Long,
        fileId: Long
    ): Single<TorronorFile> =
        getFileInfoUseCase.get(
            smsCenterMessageId = smsCenterMessageId,
            fileId = fileId
        )

    /**
     * The deletion runs only when the returned Completable is subscribed.
     */
    override fun invalidateMessageCacheItem(
        smsCenterMessageId: Long?,
        fileId: Long?
    ): Completable = Completable.fromAction {
        // If either id is null the Completable still completes, but nothing is deleted.
        if (smsCenterMessageId != null && fileId != null) {
            cacheDao.deleteMessageFile(fileId, smsCenterMessageId)
        }
    }

    // *** Account avatar working methods

    override fun sendAccountAvatar(
        fileId: Long,
        file: File
    ): Observable<TorronorFile> =
        AccountAvatarRepo.getInstance().queueUpload(
            fileId = fileId,
            file = file
        )

    /**
     * For example, getAccountAvatar(7, true) asks the repo for file 7 in Variant.Preview.
     */
    override fun getAccountAvatar(
        fileId: Long,
        preview: Boolean
    ): Observable<TorronorFile> =
        AccountAvatarRepo.getInstance().getOrQueue(
            fileId = fileId,
            variant = if (preview) Variant.Preview else Variant.Original
        )

    // *** Account avatar working methods end


    // *** Profile avatar working methods

    override fun getProfileAvatar(
        profileId: String,
        fileId: Long,
        preview: Boolean
    ): Observable<TorronorFile> =
        ProfileAvatarRepo.getInstance().getOrQueue(
            fileId = fileId,
            profileId = profileId,
            variant = if (preview) Variant.Preview else Variant.Original
        )

    // *** Profile avatar working methods end


    // *** BackgroundImage working methods

    override fun getBackgroundImage(filename: String): Observable<TorronorFile> =
        BackgroundImageRepo.getInstance().getOrQueue(
            filename = filename
        )

    // *** BackgroundImage working methods end


    // *** ChatAvatar working methods

    override fun getChatAvatar(
        chatId: Long,
        fileId: Long,
        preview: Boolean
    ): Observable<TorronorFile> =
        ChatAvatarRepo.getInstance().getOrQueue(
            fileId = fileId,
            chatId = chatId,
            variant = if (preview) Variant.Preview else Variant.Original
        )

    /**
     * The upload is queued against both chatId and fileId. The returned Observable reports the
     * file as the repo emits it.
     */
    override fun sendChatAvatar(
        chatId: Long,
        fileId: Long,
        file: File
    ): Observable<TorronorFile> =
        ChatAvatarRepo.getInstance().queueUpload(
            fileId = fileId,
            chatId = chatId,
            file = file
        )

    // *** ChatAvatar working methods end


    // *** MessageFile working methods

    override fun getMessageFile(
        smsCenterMessageId: Long,
        fileId: Long,
        fileType: ChatMessage.FileType,
        isSent: Boolean,
        preview: Boolean
    ): Observable<TorronorFile> =
        ChatMessageFilesRepo.getInstance().getOrQueue(
            fileId = fileId,
            smsCenterMessageId = smsCenterMessageId,
            fileType = fileType,
            isSent = isSent,
            variant = if (preview) Variant.Preview else Variant.Original
        )

    /**
     * localFileName and fileType are passed through unchanged to the message files repo.
     */
    override fun sendMessageFile(
        smsCenterMessageId: Long,
        fileId: Long,
        file: File,
        fileType: ChatMessage.FileType,
        localFileName: String
    ): Observable<TorronorFile> =
        ChatMessageFilesRepo.getInstance().queueUpload(
            fileId = fileId,
            smsCenterMessageId = smsCenterMessageId,
            file = file,
            fileType = fileType,
            localFileName = localFileName
        )

    // *** MessageFile working methods end

    @Synchronized
    override fun clear(): Completable = Completable.mergeArray(
        Completable.fromAction {
            // Both actions are fromAction blocks with no scheduler here, so the work runs on
            // whatever thread subscribes.
            Timber.tag(MOD_TAG).i("Clearing FileManager database...")
            getKoin().get<FileManagerDatabase>().clearAllTables()
            Timber.tag(MOD_TAG).i("Clearing FileManager database completed")
        },
        Completable.fromAction {
            // The deprecated folder is removed first, then the three folders from the "default"
            // FilemanagerStorageParams. deleteRecursively reports failure by returning false
            // rather than throwing, so a folder that cannot be removed does not fail this
            // Completable.
            Timber.tag(MOD_TAG).i("Clearing cached files...")

            // Deprecated folder.
            getKoin().get<File>(named("DeprecatedFileManagerCacheDir")).deleteRecursively()
            // Current folders set
            getKoin().get<FilemanagerStorageParams>(named("default")).let { filemanagerStorageParams ->
                listOf(
                    filemanagerStorageParams.mediaDir,
                    filemanagerStorageParams.filesDir,
                    filemanagerStorageParams.cacheDir
                ).map { File(it) }.forEach { it.deleteRecursively() }
            }
            Timber.tag(MOD_TAG).i("Clearing cached files completed")
        }
    )
}
