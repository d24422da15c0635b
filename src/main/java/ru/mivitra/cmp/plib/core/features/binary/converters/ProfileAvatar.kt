/*
 * Builds native requests for profile avatars. Reading may target a given profile, while writing is
 * allowed only when no profile id is given.
 */
package ru.mivitra.cmp.plib.core.features.binary.converters

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plibwrapper.FS_GetAvatar_Req
import ru.mivitra.cmp.plibwrapper.FS_PutAvatar_Req

/**
 * A null `profileId` leaves `number` unset on the request.
 */
internal fun BinaryFragment.ProfileAvatar.getDownloadReq(): FS_GetAvatar_Req = FS_GetAvatar_Req().apply {
    profileId?.let { number = it }
}

/**
 * A non-null `profileId` is rejected with `BadRequest`, and only a null id produces an empty
 * upload request.
 */
internal fun BinaryFragment.ProfileAvatar.getUploadReq(): FS_PutAvatar_Req = if (profileId != null) {
    throw TorronorException.BadRequest("Attempt to set avatar for another user [${profileId}].")
} else {
    FS_PutAvatar_Req()
}
