/*
 * Reads and writes the shared stream Uri of an Intent and maps MIME types to MessageContentType.
 * Both extractors read EXTRA_STREAM and turn any exception into a logged null. The two mappers
 * test the same predicates in the same order, so the first match decides the result.
 */
package ru.mivitra.torronor.lib.android.utils.storage.media

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import java.io.File
import ru.mivitra.shared.android.utils.isAppMimeType
import ru.mivitra.shared.android.utils.isAudioMimeType
import ru.mivitra.shared.android.utils.isBinaryMimeType
import ru.mivitra.shared.android.utils.isImageMimeType
import ru.mivitra.shared.android.utils.isOtherMimeType
import ru.mivitra.shared.android.utils.isTextMimeType
import ru.mivitra.shared.android.utils.isVideoMimeType
import timber.log.Timber

fun Intent?.extractUri(): Uri? {
    return try {
        // This is a hard cast: a non-Uri parcelable throws ClassCastException, which is logged and
        // returns null. A null Intent or a missing extra also returns null.
        this?.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) as Uri?
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun Intent?.extractPreviewIfExist(): Uri? {
    return try {
        // This is a safe cast, so a non-Uri parcelable returns null without logging.
        this?.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) as? Uri?
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun Intent?.getMessageContentType(): MessageContentType? {
    return this?.type?.let {
        // Order decides the result for a type that several predicates accept. An unmatched type,
        // or an Intent with no type, gives null.
        return when {
            it.isImageMimeType() -> MessageContentType.IMAGE
            it.isVideoMimeType() -> MessageContentType.VIDEO
            it.isAudioMimeType() -> MessageContentType.AUDIO
            it.isBinaryMimeType() -> MessageContentType.DOCUMENT
            it.isTextMimeType() -> MessageContentType.TEXT
            it.isAppMimeType() -> MessageContentType.DOCUMENT
            it.isOtherMimeType() -> MessageContentType.DOCUMENT
            else -> null
        }
    }
}

fun String?.getResolvedMessageContentType(): MessageContentType? {
    return this?.let {
        // Applies the same mapping directly to a MIME string; a null string gives null.
        return when {
            it.isImageMimeType() -> MessageContentType.IMAGE
            it.isVideoMimeType() -> MessageContentType.VIDEO
            it.isAudioMimeType() -> MessageContentType.AUDIO
            it.isBinaryMimeType() -> MessageContentType.DOCUMENT
            it.isTextMimeType() -> MessageContentType.TEXT
            it.isAppMimeType() -> MessageContentType.DOCUMENT
            it.isOtherMimeType() -> MessageContentType.DOCUMENT
            else -> null
        }
    }
}

fun Intent?.putFileToExtra(file: File) {
    val fileUri = Uri.fromFile(file)

    this?.putExtra(Intent.EXTRA_STREAM, fileUri as Parcelable)
}
