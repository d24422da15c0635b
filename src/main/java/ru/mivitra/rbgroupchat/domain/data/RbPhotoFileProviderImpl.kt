/*
 * Copies the content behind a photo URI into a new image file, naming it with the extension taken
 * from that URI, and emits that file. The copy runs inside Either.asSingle.
 */
package ru.mivitra.rbgroupchat.domain.data

import android.content.Context
import android.net.Uri
import io.reactivex.Single
import java.io.File
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.rbgroupchat.domain.RbPhotoFileProvider
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.shared.lib.core.functional.either.asSingle

object RbPhotoFileProviderImpl : RbPhotoFileProvider {

    override fun getFile(
        context: Context,
        photoUri: String?
    ): Single<File> = Either.asSingle {
        val uri = Uri.parse(photoUri)
        // The filter and toSingle below keep a missing result file from being emitted. In that
        // case the Single fails with NoSuchElementException.
        FileUtils.copyUriContentToNewFile(
            context,
            MessageContentType.IMAGE,
            uri,
            FileUtils.getFileExtension(context, uri),
            true,
            true,
            false
        )
    }
        .filter { it.exists() }
        .toSingle()
}
