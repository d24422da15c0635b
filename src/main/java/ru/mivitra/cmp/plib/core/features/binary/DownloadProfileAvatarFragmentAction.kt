/*
 * Downloads a fragment of a profile avatar. It only wraps the raw event as FS_GetAvatar_Rsp and
 * logs it, leaving the size checks and data copying to DownloadFragmentAction.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_GetAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

internal class DownloadProfileAvatarFragmentAction(
    fragment: BinaryFragment.ProfileAvatar,
    requestId: Long,
) : DownloadFragmentAction<FS_GetAvatar_Rsp>(fragment, TorronorAPI_Ind.FS_GetAvatar_Rsp, requestId) {

    /**
     * Builds the typed reply over the same rawObject that byTypeAndId matched in observe.
     */
    override fun toJniObject(event: PlibEvent): FS_GetAvatar_Rsp {
        return FS_GetAvatar_Rsp(event.rawObject).also { Timber.tag("PLIB/RX").v(it.toLog()) }
    }
}
