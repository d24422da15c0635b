/*
 * Downloads a fragment of a file attached to a message. It wraps the raw event as
 * FS_GetMsgFile_Rsp and adds a post-check that logs the reply's sm_id next to the fragment's smId.
 * All other handling comes from DownloadFragmentAction.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_GetMsgFile_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

/**
 * The fragment is narrowed to MessageFile so that smId can be read in postprocessResponse.
 */
internal class DownloadMessageFileFragmentAction(
    override val fragment: BinaryFragment.MessageFile,
    requestId: Long,
) : DownloadFragmentAction<FS_GetMsgFile_Rsp>(fragment, TorronorAPI_Ind.FS_GetMsgFile_Rsp, requestId) {

    override fun toJniObject(event: PlibEvent): FS_GetMsgFile_Rsp {
        // The wrapper is logged at verbose level before processResponse reads it.
        return FS_GetMsgFile_Rsp(event.rawObject).also { Timber.tag("PLIB/RX").v(it.toLog()) }
    }

    override fun postprocessResponse(rsp: FS_GetMsgFile_Rsp): Boolean {
        Timber.tag("PLIB/RX").w("""Validating message smId:
                            |rsp.sm_id:${rsp.sm_id} == fragment.smId:${fragment.smId}
                            |is fragment.smId == rsp.sm_id""".trimMargin())
        // Returns true whatever sm_id holds, so this step never fails a message-file download.
        return true
    }
}
