/*
 * Builds native requests for the file attached to a message, addressed by the message id `smId`.
 */
package ru.mivitra.cmp.plib.core.features.binary.converters

import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plibwrapper.FS_GetMsgFile_Req
import ru.mivitra.cmp.plibwrapper.FS_PutMsgFile_Req

import timber.log.Timber

/**
 * A null `filename` leaves `file_name` at the request's default.
 */
internal fun BinaryFragment.MessageFile.getUploadReq() = FS_PutMsgFile_Req().apply {
    sm_id = smId
    filename?.let { file_name = it }
    Timber.tag("PLIB/RX").d("BinaryFragment.MessageFile.uploadReq sm_id=$sm_id$")
}

/**
 * The download request needs only the message id.
 */
internal fun BinaryFragment.MessageFile.getDownloadReq() = FS_GetMsgFile_Req().apply {
    sm_id = smId
}
