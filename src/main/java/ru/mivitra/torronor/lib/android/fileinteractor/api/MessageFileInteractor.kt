/*
 * Declares writes to a message's file columns, selected by smscMessageId, each returning a Single
 * of Int. It also declares a stream of message lists and a setter for the upload status. The
 * overloads differ in which columns a caller supplies.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.api

import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus

interface MessageFileInteractor {

    /**
     * The full form takes both remote URIs and local paths for the file and its preview.
     */
    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileUri: String?,
        fileLocalPath: String?,
        filePreviewUri: String?,
        filePreviewLocalPath: String?
    ): Single<Int>

    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileLocalPath: String?
    ): Single<Int>

    /**
     * The overloads differ only in parameter count, so the number of arguments picks which columns
     * are written. This two-argument form sets the preview path. The original path has its own
     * method, updateMessageFileLocalPath, with the same parameter types.
     */
    fun updateMessageFileInfo(smscMessageId: Long, filePreviewLocalPath: String?): Single<Int>

    /**
     * Both paths are nullable, so passing null for one of them is forwarded to the provider
     * unchanged.
     */
    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileOriginalLocalPath: String?,
        filePreviewLocalPath: String?
    ): Single<Int>

    fun updateMessageFileLocalPath(smscMessageId: Long, fileOriginalLocalPath: String?): Single<Int>

    fun getMessagesWithFilesToUpload(): Observable<List<Message>>

    fun setMessageFileUploadStatus(
        smscMessageId: Long,
        fileUploadStatus: MessageFileUploadStatus
    ): Single<Int>

}
