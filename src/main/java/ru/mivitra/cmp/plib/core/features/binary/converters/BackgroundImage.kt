/*
 * Builds native requests for background images. Downloading is addressed by file name, and
 * uploading is always refused.
 */
package ru.mivitra.cmp.plib.core.features.binary.converters

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plibwrapper.FS_GetBackground_Req
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Req

internal fun BinaryFragment.BackgroundImage.getDownloadReq() = FS_GetBackground_Req().apply {
    file_name = filename
}

/**
 * Always throws `BadRequest`, so a background upload fails before any request reaches native code.
 */
internal fun BinaryFragment.BackgroundImage.getUploadReq() : FS_PutFile_Req
        = throw TorronorException.BadRequest("Illegal action. Uploading backgrounds impossible.")
