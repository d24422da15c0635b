/*
 * Upload action for a chat avatar fragment: it decodes the native put response, logs it verbosely
 * and checks it against the fragment.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_PutChatAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

/**
 * fragment is narrowed to ChatAvatar so that chatId is reachable in the check below.
 */
class UploadChatAvatarFragmentAction(override val fragment: BinaryFragment.ChatAvatar,
                                     requestId: Long) :
        UploadFragmentAction<FS_PutChatAvatar_Rsp>(fragment, TorronorAPI_Ind.FS_PutChatAvatar_Rsp, requestId) {

    override fun toJniObject(event: PlibEvent): FS_PutChatAvatar_Rsp {
        FS_PutChatAvatar_Rsp(event.rawObject).let { rsp ->
            Timber.tag("PLIB/RX").v(rsp.toLog())
            return rsp
        }
    }

    /**
     * Returns true only when the reply names the same chat as the fragment being uploaded.
     */
    override fun postprocessResponse(rsp: FS_PutChatAvatar_Rsp): Boolean {
        return fragment.chatId == rsp.chat_id
    }
}
