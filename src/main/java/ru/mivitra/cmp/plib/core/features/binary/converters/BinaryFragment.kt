/*
 * Copies a fragment's fields into native file-service requests. `fillPutFileReq` fills the upload
 * fields shared by every put-request type, and `fillGetFileReq` fills the download window of hash,
 * length and offset.
 */
package ru.mivitra.cmp.plib.core.features.binary.converters

import java.math.BigInteger

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.decode
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Req
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Req
import ru.mivitra.cmp.plibwrapper.FS_PutMsgFile_Req
import ru.mivitra.cmp.plibwrapper.Function

import timber.log.Timber

/**
 * Fills `req` in place and returns it as a `Function`. Inside `run` the receiver is `data`, so
 * unqualified `hash`, `fullSize`, `offset` and `fileExt` resolve on `data` first. If `data` is
 * null, it throws `IllegalStateOrData`.
 */
internal fun BinaryFragment.fillPutFileReq(req: FS_PutFile_Req) : Function {
    data?.run {
        req.hash = hash
        req.full_size = fullSize.toBigInteger()

        // write offset
        req.offset = offset.toBigInteger()

        //write len
        if (offset + this@fillPutFileReq.size > fullSize)
            // Clamps the last chunk so it ends at the file end, and this also shrinks the fragment
            // itself. Example: fullSize 1000, offset 900, size 256 gives 1156 > 1000, so size
            // becomes 100.
            this@fillPutFileReq.size = (fullSize - offset).toInt()

        req.len = this@fillPutFileReq.size.toBigInteger()

        // A null extension leaves `file_ext` at the request's default.
        fileExt?.let { req.file_ext = fileExt }

        // The whole data object becomes the request payload.
        req.bin = this

        Timber.tag("PLIB/RX").d("Writing into req bin: " +
            "dstOffs=0, " +
            "dataStartIndex=$dataStartIndex, " +
            "size=${this@fillPutFileReq.size}")

        // Message-file requests also log their `sm_id`, which `getUploadReq` set earlier.
        if(req is FS_PutMsgFile_Req)
            Timber.tag("PLIB/RX").d("BinaryFragment.fillPutFileReq " +
                    "sm_id=${req.sm_id}$")

        Timber.tag("PLIB/RX").d("BinaryFragment.MessageFile.uploadReq " +
                "hash=${req.hash}$")

        // Logs a decoded preview of the payload, bounded by 128.
        Timber.tag("PLIB/RX").d("req.bin data ${req.bin.decode(128, false, null, null, null, null, true)}")
        Timber.tag("PLIB/RX")
                .d("extension [${req.file_ext}] == [$fileExt]")
    } ?: throw TorronorException.IllegalStateOrData(
            "FileService: PutFile requested but no ByteArray data provided"
    )

    return req
}

/**
 * `offset` is qualified explicitly because `req` has its own `offset`, so the fragment's value is
 * copied instead of the request's current one.
 */
internal fun BinaryFragment.fillGetFileReq(req: FS_GetFile_Req): Function {
    req.apply {
        thumbnail = preview
        hash = this@fillGetFileReq.hash
        len = size.toBigInteger()
        offset = this@fillGetFileReq.offset.toBigInteger()
    }

    return req
}
