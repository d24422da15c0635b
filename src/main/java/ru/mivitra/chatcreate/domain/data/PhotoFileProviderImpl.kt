/*
 * Copies the content behind a photo URI into a new local image file and emits that file through a
 * Single. The copy runs inside Either.asSingle, the result is filtered by existence, and toSingle
 * turns the resulting Maybe back into a Single.
 */
package ru.mivitra.chatcreate.domain.data

import android.content.Context
import android.net.Uri
import io.reactivex.Single
import java.io.File
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.shared.lib.core.functional.either.asSingle

object PhotoFileProviderImpl : PhotoFileProvider {
    override fun getFile(context: Context, photoUri: String?): Single<File> {
        return Either.asSingle {
            val uriWithContent = Uri.parse(photoUri)
            val fileExtension = FileUtils.getFileExtension(context, uriWithContent)
            FileUtils.copyUriContentToNewFile(
                context,
                MessageContentType.IMAGE,
                uriWithContent,
                fileExtension,
                true,
                true,
                false
            )
        }.filter {
            // If the copied file is absent the Maybe completes empty, and toSingle then signals a
            // NoSuchElementException instead of emitting a missing file.
            it.exists()
        }.toSingle()
    }
}
