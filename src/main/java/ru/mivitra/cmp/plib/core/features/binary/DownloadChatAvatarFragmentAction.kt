/*
 * Downloads a chat avatar fragment, listening for FS_GetChatAvatar_Rsp events. Each event's raw
 * object is wrapped into a typed response and logged. The response is accepted after its chat id
 * is logged beside the fragment's chat id.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_GetChatAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

import timber.log.Timber

class DownloadChatAvatarFragmentAction(
    override val fragment: BinaryFragment.ChatAvatar,
    requestId: Long
) : DownloadFragmentAction<FS_GetChatAvatar_Rsp>(
    fragment,
    TorronorAPI_Ind.FS_GetChatAvatar_Rsp,
    requestId
) {

    override fun toJniObject(event: PlibEvent): FS_GetChatAvatar_Rsp {
        return FS_GetChatAvatar_Rsp(event.rawObject).also {
            Timber.tag("PLIB/RX").v(it.toLog())
        }
    }

    /**
     * Both chat ids are only written to the warning log for comparison. The method returns true
     * even when they differ, so mismatched avatars still pass.
     */
    override fun postprocessResponse(rsp: FS_GetChatAvatar_Rsp): Boolean {
        with(rsp) {
            Timber.tag("PLIB/RX").w(
                """Validating chat id:
                    |rsp.chat_id:${rsp.chat_id} == fragment.chatId:${fragment.chatId}
                    |is fragment.chatId == rsp.chat_id""".trimMargin()
            )
            return true
        }
    }
}
