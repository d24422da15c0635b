/*
 * Turns chat messages into Android share, open, save-to-gallery and contact-insert intents. Most
 * paths first call getRealUriOrNull, which resolves a message's local file, preview, content,
 * asset or file address into a URI other apps can read. The chosen or derived MIME type then
 * selects the intent type or the MediaStore collection. Koin supplies the FileProvider authority
 * and AppInfo, and failures to find content end in a long toast rather than an exception, except
 * inside the gallery Completable.
 */
package ru.mivitra.torronor.appbase.common

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import io.reactivex.Completable
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.feature.chat.domain.message.getViewText
import ru.mivitra.feature.chat.domain.message.isMap
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.data.models.AppInfo
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import timber.log.Timber

object MessageContentUtils : KoinComponent {

    /**
     * Tag passed to Timber for every log line in the gallery-save flow.
     */
    const val TAG = "APP/MsgContentUtils"

    private const val MIME_TYPES_TEXT = "text/plain"
    /**
     * Four slots: latitude and longitude for the point, then the same pair again as the query,
     * with z=10 as the zoom level.
     */
    private const val GEO_URI_PATTERN = "geo:%s,%s?z=10&q=%s,%s"

    /**
     * A null URI and a URI with a blank last path segment both end in the same share error toast.
     */
    fun shareMessageFile(activity: AppCompatActivity, message: Message) {
        getRealUriOrNull(
            activity = activity,
            message = message
        )?.let { realUri ->
            val fileName = realUri.lastPathSegment

            if (!fileName.isNullOrBlank()) {
                // The type comes from the message's file type, or from the file name's extension
                // for other types; normalizing lowercases it and drops any parameters.
                val type = getMimeTypeToShareContent(
                    message = message,
                    fileName = fileName
                ).let(Intent::normalizeMimeType)

                val fixedUri = realUri.normalizeScheme()
                // The read-grant flag on the chooser lets the receiving app open the FileProvider
                // or content URI it gets as a stream.
                ShareCompat.IntentBuilder.from(activity)
                    .setType(type)
                    .addStream(fixedUri)
                    .setChooserTitle(R.string.send_to_dots)
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .let(activity::startActivity)
            } else {
                showLongToast(R.string.error_file_share)
            }
        } ?: showLongToast(R.string.error_file_share)
    }

    /**
     * Uses the wildcard type because the messages may mix media kinds; a message with no
     * resolvable URI or a blank last segment is left out without any toast.
     */
    fun shareMessageFiles(activity: AppCompatActivity, messages: List<Message>) {
        val intentBuilder = ShareCompat.IntentBuilder.from(activity)
            .setType("*/*")

        messages.forEach { message ->
            getRealUriOrNull(
                activity = activity,
                message = message,
            )?.let { realUri ->
                if (!realUri.lastPathSegment.isNullOrBlank()) {
                    intentBuilder.addStream(realUri.normalizeScheme())
                }
            }
        }

        intentBuilder
            .setChooserTitle(R.string.send_to_dots)
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .let(activity::startActivity)
    }

    fun shareMessageLinks(activity: AppCompatActivity, messages: List<Message>) {
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/html")
            .setText(
                buildString {
                    // Each message's view text is followed by the platform line separator, so two
                    // messages give two lines with a trailing break.
                    messages.forEach { message ->
                        append(message.getViewText())
                        append(System.lineSeparator())
                    }
                }
            )
            .setChooserTitle(R.string.send_to_dots)
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .let(activity::startActivity)
    }

    fun shareUriFile(activity: AppCompatActivity, uri: Uri) {
        val path = uri.path
        if (!path.isNullOrBlank()) {
            val file = File(path)
            val contentUri = FileProvider.getUriForFile(
                activity,
                get<String>(qualifier = named("FILE_PROVIDER_AUTHORITY")),
                file
            ).normalizeScheme()
            val type = Intent.normalizeMimeType("image/*")

            ShareCompat.IntentBuilder.from(activity)
                .setType(type)
                .addStream(contentUri)
                .setChooserTitle(R.string.send_to_dots)
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .let(activity::startActivity)

        } else {
            showLongToast(R.string.error_file_share)
        }
    }


    fun shareMessageLink(activity: AppCompatActivity, message: Message) {
        val text = message.getViewText()

        // Null or empty view text shows the generic error toast instead of an empty share.
        if (!text.isNullOrEmpty()) {
            val intent = ShareCompat.IntentBuilder.from(activity)
                .setType(MIME_TYPES_TEXT)
                .setChooserTitle(R.string.send_to_dots)
                .setText(text)
                .createChooserIntent()

            activity.startActivity(intent)

        } else {
            showLongToast(R.string.error)
        }
    }

    /**
     * Nothing runs until the Completable is subscribed, and the work runs on the subscribing
     * thread. Every early return completes without error and writes nothing, so a message with no
     * URI, no existing local file or a non-media type is skipped silently.
     */
    fun saveMediaItemToGallery(activity: AppCompatActivity, message: Message): Completable {
        return Completable.fromAction {
            Timber.tag(TAG).d("saveMediaItemToGallery($message)")

            val uri = getRealUriOrNull(activity, message)
                ?: return@fromAction

            // Name fallback order: last segment of the resolved URI, then the message's file name,
            // then "untitled".
            val fileName = uri.lastPathSegment
                ?: message.fileName
                ?: "untitled"

            val mimeType = getMimeTypeToShareContent(
                message = message,
                fileName = fileName
            ).let(Intent::normalizeMimeType)
                ?: return@fromAction

            // The bytes are copied from the local file or preview on disk, not read through the
            // resolved URI, so a file that is only remote cannot be saved.
            val mediaPath = (
                    message.fileLocalPath
                        ?: message.filePreviewLocalPath
                        ?: return@fromAction
                    ).let(FileUtils::getFileIfExistsOrNull)
                ?.absolutePath
                ?: return@fromAction

            Timber.tag(TAG).d("saveMediaItemToGallery(): mediaPath=$mediaPath, mimeType=$mimeType, fileName=$fileName")

            val resolver = activity.contentResolver
            var actualContentUri: Uri? = null
            try {
                val contentUri = mimeType.substringBefore("/")
                    .let {
                        when (it) {
                            "audio" ->
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            "image" ->
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" ->
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            else ->
                                null
                        }
                    }
                    ?: return@fromAction

                Timber.tag(TAG).d("saveMediaItemToGallery(): contentUri=$contentUri")

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                }

                // Inserting first creates the gallery row and returns its URI; the bytes are
                // written into it afterwards.
                val insertedUri = resolver.insert(contentUri, contentValues)
                    ?: return@fromAction
                // Kept outside the try body so the catch block can remove the row created by a
                // failed copy.
                actualContentUri = insertedUri

                FileInputStream(mediaPath)
                    .use { inputStream ->
                        resolver.openOutputStream(insertedUri)?.use { outputStream ->
                            val buffer = ByteArray(50 * 1024) // 50 KB
                            var length: Int
                            // read returns -1 at end of stream, which stops the loop; each pass
                            // writes only the bytes just read, up to 50 KB.
                            while (inputStream.read(buffer).also { length = it } > 0) {
                                outputStream.write(buffer, 0, length)
                            }
                        }
                    }

                Timber.tag(TAG).d("saveMediaItemToGallery(): done.")

            } catch (exception: Exception) {
                Timber.tag(TAG).e("saveMediaItemToGallery(): ${exception.localizedMessage}")

                // Deleting the half-written row keeps an empty or broken entry out of the gallery,
                // and rethrowing makes the Completable signal the error.
                actualContentUri?.let { uri ->
                    resolver.delete(uri, null, null)
                }

                throw exception
            }
        }
    }

    fun openMessageContent(activity: AppCompatActivity, message: Message) {
        when {
            // Map messages are opened from the coordinates in their body, not from a file URI.
            message.isMap ->
                openMessageContentMap(
                    activity = activity,
                    message = message,
                )

            else ->
                getRealUriOrNull(
                    activity = activity,
                    message = message,
                )?.let { realUri ->
                    val fileName = realUri.lastPathSegment

                    if (!fileName.isNullOrBlank()) {
                        // Unlike sharing, a BINARY message gets its type from the file name's
                        // extension here.
                        val type = getMimeTypeToOpenContent(
                            message = message,
                            fileName = fileName
                        )
                        val intent = Intent()
                            .setAction(Intent.ACTION_VIEW)
                            .setDataAndTypeAndNormalize(realUri, type)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        // Checking for a matching activity first avoids ActivityNotFoundException
                        // when no app can view this type.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        } else {
                            showLongToast(R.string.no_app_to_open_file_type)
                        }
                    } else {
                        showLongToast(R.string.error_opening_file)
                    }
                } ?: showLongToast(R.string.error_opening_file)
        }
    }

    /**
     * The "name" and "phone" extra keys are the keys the contacts insert intent uses, so the
     * contacts editor opens prefilled.
     */
    fun saveContact(activity: AppCompatActivity, name: String, number: String) {
        val intent = Intent()
            .setAction(Intent.ACTION_INSERT)
            .setType("vnd.android.cursor.dir/raw_contact")
            .putExtra("name", name)
            .putExtra("phone", number)
        activity.startActivity(intent)
    }

//region private

    private fun getRealUriOrNull(activity: AppCompatActivity, message: Message): Uri? {
        // пытаемся получить локальный файл
        val localPath = message.fileLocalPath ?: message.filePreviewLocalPath
        // The local file, or the preview when there is no file, is tried first; a FileProvider URI
        // for it returns at once.
        FileUtils.getFileIfExistsOrNull(localPath)?.let { file ->
            tryGetUriForFileOrNull(
                activity = activity,
                file = file
            )?.let { uri ->
                // успешно
                return uri
            }
        }

        // рассматриваем удаленный путь
        val remotePathString = message.fileUri ?: message.filePreviewUri
        // With no remote address either, the message has nothing to resolve.
        val uri = remotePathString?.let(Uri::parse)
            ?: return null

        // нечего рассматривать
        if (FileUtils.isContentUri(uri)) {
            // A content URI is already readable through a resolver, so it is returned without
            // checking the file name.
            return uri
        }

        val fileName = uri.lastPathSegment
        if (fileName.isNullOrBlank()) {
            return null
        }

        // пробуем обработать случай Asset
        if (FileUtils.isAssetUri(uri)) {
            return if (FileUtils.isAssetExists(activity, fileName)) {
                val appInfo: AppInfo = get()
                val contentAsset = "content://${appInfo.applicationId}/$fileName"
                Uri.parse(contentAsset)
            } else {
                null
            }

        } else if (FileUtils.isFileUri(uri)) {
            // пробуем обработать случай File
            val file = uri.path?.let(FileUtils::getFileIfExistsOrNull)
                ?: return null

            // A file URI is returned only if the file exists and the FileProvider can map it.
            return tryGetUriForFileOrNull(
                activity = activity,
                file = file
            )
        }

        // пробуем напрямую
        return uri
    }

    /**
     * getUriForFile throws when the file lies outside the provider's configured roots; any
     * throwable becomes null, so callers fall through to the next source.
     */
    private fun tryGetUriForFileOrNull(activity: AppCompatActivity, file: File): Uri? {
        return try {
            FileProvider.getUriForFile(
                activity,
                get<String>(qualifier = named("FILE_PROVIDER_AUTHORITY")),
                file
            )

        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * Media kinds get wildcard subtypes; for example a file message named "a.pdf" falls to the
     * extension lookup.
     */
    private fun getMimeTypeToShareContent(message: Message, fileName: String): String {
        return when (message.fileType) {
            MessageFileType.IMAGE ->
                "image/*"

            MessageFileType.AUDIO ->
                "audio/*"

            MessageFileType.VIDEO ->
                "video/*"

            MessageFileType.BINARY ->
                "binary/*"

            else ->
                FileUtils.getMimeType(fileName)
        }
    }

    private fun getMimeTypeToOpenContent(message: Message, fileName: String): String {
        return when (message.fileType) {
            MessageFileType.IMAGE ->
                "image/*"

            MessageFileType.AUDIO ->
                "audio/*"

            MessageFileType.VIDEO ->
                "video/*"

            else ->
                FileUtils.getMimeType(fileName)
        }
    }

    /**
     * The body is read as a URI whose q parameter holds "lat,lon"; for example q=55.75,37.61 gives
     * geo:55.75,37.61?z=10&q=55.75,37.61. A missing q parameter ends in the location error toast.
     */
    private fun openMessageContentMap(activity: AppCompatActivity, message: Message) {
        Uri.parse(message.body)
            .getQueryParameter("q")
            ?.split(Regex(","))
            ?.let { splits ->
                String.format(
                    Locale.getDefault(),
                    GEO_URI_PATTERN,
                    splits[0], splits[1], splits[0], splits[1]
                )

            }
            ?.let { mapUri ->
                val intent = Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .setDataAndNormalize(Uri.parse(mapUri))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Without an app that handles geo URIs, a toast is shown instead of starting the
                // intent.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    showLongToast(R.string.no_app_to_open_location)
                }

            } ?: showLongToast(R.string.error_getting_location)
    }

//endregion private
}
