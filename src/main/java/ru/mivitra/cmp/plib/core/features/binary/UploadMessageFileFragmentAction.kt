/*
 * Handles the reply to uploading a fragment of a message file, parsing the raw event into
 * `FS_PutMsgFile_Rsp` and adding a message-id check after a successful upload.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_PutMsgFile_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

import timber.log.Timber

/**
 * `fragment` is narrowed to `MessageFile` so that `smId` is available to `postprocessResponse`.
 */
internal class UploadMessageFileFragmentAction(
    override val fragment: BinaryFragment.MessageFile,
    requestId: Long,
) : UploadFragmentAction<FS_PutMsgFile_Rsp>(fragment, TorronorAPI_Ind.FS_PutMsgFile_Rsp, requestId) {
    /**
     * Wraps the event's raw object and logs its contents at verbose level.
     */
    override fun toJniObject(event: PlibEvent): FS_PutMsgFile_Rsp = FS_PutMsgFile_Rsp(event.rawObject)
        .also { Timber.tag("PLIB/RX").v(it.toLog()) }
    /** see base fun */
    override fun postprocessResponse(rsp: FS_PutMsgFile_Rsp) = fragment.smId == rsp.sm_id
}
