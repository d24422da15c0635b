/*
 * Declares transfer operations for message attachments. Status checks are keyed by smscMessageId,
 * and the download, bot download, preview download and upload calls each take a Message and return
 * an Observable of Int values.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.api

import io.reactivex.Maybe
import io.reactivex.Observable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.torronor.shared.android.bot.jsonv1.BotAttachment

interface FileInteractor {

    fun startObserveForNewFiles()

    fun isDownloading(smscMessageId: Long): Boolean

    fun isPreviewDownloading(smscMessageId: Long): Boolean

    fun isUploading(smscMessageId: Long): Boolean

    /**
     * Because it returns a Maybe, the lookup may complete without emitting a TorronorFile.
     */
    fun getBackendFilename(message: Message): Maybe<TorronorFile>

    fun startDownload(message: Message): Observable<Int>

    fun startBotDownload(message: Message, botAttachment: BotAttachment): Observable<Int>

    fun startDownloadPreview(message: Message): Observable<Int>

    fun startUpload(message: Message): Observable<Int>

}
