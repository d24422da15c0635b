/*
 * Handles the reply to uploading a profile avatar fragment. It supplies only the parsing of
 * `FS_PutAvatar_Rsp` and keeps every other upload step from `UploadFragmentAction`.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_PutAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

import timber.log.Timber

internal class UploadProfileAvatarFragmentAction(
    fragment: BinaryFragment.ProfileAvatar,
    requestId: Long
) : UploadFragmentAction<FS_PutAvatar_Rsp>(
    fragment,
    TorronorAPI_Ind.FS_PutAvatar_Rsp,
    requestId
) {
    /**
     * Wraps the raw event object as an avatar response and logs it verbosely before the base class
     * checks its result code.
     */
    override fun toJniObject(event: PlibEvent): FS_PutAvatar_Rsp =
        FS_PutAvatar_Rsp(event.rawObject)
            .also { Timber.tag("PLIB/RX").v(it.toLog()) }
}
