/*
 * Implements MessageFileInteractor by forwarding every call to MessageProvider with the same
 * arguments, and keeps no state between calls. The four updateMessageFileInfo overloads and
 * updateMessageFileLocalPath get subscribeOn(Schedulers.io()). getMessagesWithFilesToUpload and
 * setMessageFileUploadStatus return the provider's stream as it is.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.message

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.torronor.lib.android.fileinteractor.api.MessageFileInteractor

class DefaultMessageFileInteractor(
    private val messageProvider: MessageProvider
) : MessageFileInteractor {

    /**
     * subscribeOn(Schedulers.io()) makes the subscription to the provider's Single happen on the
     * IO pool. Results arrive on that pool too unless the caller adds observeOn.
     */
    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileUri: String?,
        fileLocalPath: String?,
        filePreviewUri: String?,
        filePreviewLocalPath: String?
    ): Single<Int> =
        messageProvider.updateMessageFileInfo(
            smscMessageId,
            fileName,
            fileSize,
            fileUri,
            fileLocalPath,
            filePreviewUri,
            filePreviewLocalPath
        ).subscribeOn(Schedulers.io())

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileLocalPath: String?
    ): Single<Int> =
        messageProvider.updateMessageFileInfo(smscMessageId, fileName, fileSize, fileLocalPath)
            .subscribeOn(Schedulers.io())

    /**
     * Only the preview path is forwarded. updateMessageFileLocalPath below takes the same argument
     * types but writes the original path.
     */
    override fun updateMessageFileInfo(
        smscMessageId: Long,
        filePreviewLocalPath: String?
    ): Single<Int> =
        messageProvider.updateMessageFileInfo(smscMessageId, filePreviewLocalPath)
            .subscribeOn(Schedulers.io())

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileOriginalLocalPath: String?,
        filePreviewLocalPath: String?
    ): Single<Int> =
        messageProvider.updateMessageFileInfo(
            smscMessageId,
            fileOriginalLocalPath,
            filePreviewLocalPath
        ).subscribeOn(Schedulers.io())

    override fun updateMessageFileLocalPath(
        smscMessageId: Long,
        fileOriginalLocalPath: String?
    ): Single<Int> =
        messageProvider.updateMessageFileLocalPath(smscMessageId, fileOriginalLocalPath)
            .subscribeOn(Schedulers.io())

    /**
     * No scheduler is applied, so the Observable keeps whatever threading the provider or the
     * subscriber sets.
     */
    override fun getMessagesWithFilesToUpload(): Observable<List<Message>> =
        messageProvider.getMessagesWithFilesToUpload()

    /**
     * Unlike the update methods, this is not moved to Schedulers.io(). Subscription happens on the
     * caller's thread unless the provider chooses one.
     */
    override fun setMessageFileUploadStatus(
        smscMessageId: Long,
        fileUploadStatus: MessageFileUploadStatus
    ): Single<Int> =
        messageProvider.setMessageFileUploadStatus(smscMessageId, fileUploadStatus)

}
