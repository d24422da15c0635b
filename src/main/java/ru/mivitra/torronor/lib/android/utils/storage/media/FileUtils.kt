/*
 * Turns Android URIs into file paths, display names, MIME types and extensions, and copies URI
 * content into freshly named files under configured storage directories, downscaling images to
 * JPEG or transcoding video when asked. The main path is copyUriContentToNewFile: newMediaFile and
 * createPathAndFile pick a unique target, then the image reducer, the video converter or a plain
 * stream copy fills it. Configuration and storage parameters come from Koin on first access, so
 * Koin must be running before the members that read them. Many failures are logged through Timber
 * and returned as false, null, zero sizes or Failure.IoError rather than thrown.
 */
package ru.mivitra.torronor.lib.android.utils.storage.media

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Size
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toFile

import com.dstukalov.videoconverter.MediaConverter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import ru.mivitra.cmp.plib.helpers.logging.toHex
import ru.mivitra.torronor.lib.android.utils.storage.media.di.MediaCompressingConfig
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import ru.mivitra.shared.lib.core.error.exception.Failure
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.shared.lib.time.utils.TimeUtils.format

import timber.log.Timber

/**
 * Being a KoinComponent lets the by inject() delegates below resolve from the global Koin context
 * without a constructor.
 */
object FileUtils : KoinComponent {
    private const val TAG = "FileUtils"

    private const val FILE_EXTENSION_SEPARATOR = "."
    private const val FILE_NAME_PATTERN_IMAGE = "image-%s-%s"
    private const val FILE_NAME_PATTERN_VIDEO = "video-%s-%s"
    private const val FILE_NAME_PATTERN_AUDIO = "audio-%s-%s"
    private const val FILE_NAME_PATTERN_DOCUMENT = "document-%s-%s"

    /**
     * Resolved from Koin on first read; the two lazy properties below only pick its video and
     * image sections, so reading either of them also triggers that first resolution.
     */
    internal val mediaCompressingConfig: MediaCompressingConfig by inject()
    private val videoCompressing: MediaCompressingConfig.Video by lazy {
        mediaCompressingConfig.videoCompressing
    }
    private val imageCompressing: MediaCompressingConfig.Image by lazy {
        mediaCompressingConfig.imageCompressing
    }
    /**
     * Supplies the image, video, audio, document and uploads cache directories and the sentSubDir
     * name used by createPathAndFile and getBitmapFile.
     */
    private val storageParams: FilemanagerStorageParams by inject(named("default"))
    /**
     * Content URI prefixes, as strings, that getDownloadDocPath tries in order when resolving a
     * numeric Downloads document id.
     */
    private val listDownloadDir: List<String> by inject(named("listPathDownloadDir"))

    /**
     * @return extension without the dot ("." for files without extension), cut to maxLength
     */
    fun getFileExtension(path: String?, maxLength: Int): String = path
        ?.let { getFileExtension(it).ifEmpty { FILE_EXTENSION_SEPARATOR } }
        ?.take(maxLength)
        ?: FILE_EXTENSION_SEPARATOR

    /**
     * Resolves a URI to a filesystem path when the provider exposes one, or null otherwise.
     * Document URIs are split by provider authority, plain content URIs are read from the _data
     * column, and file URIs give their own path.
     */
    fun getPath(context: Context, uri: Uri): String? {
        Timber.tag(TAG).d("FileUtils getPath() URI: $uri")

        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri) ?: return null

            // A docId like "raw:/storage/emulated/0/a.pdf" already holds an absolute path;
            // dropping the first four characters leaves "/storage/emulated/0/a.pdf". The prefix
            // check ignores case.
            if (docId.startsWith("raw:/", true)) {
                return docId.substring(4)
            }
            if (isExternalStorageDocument(uri)) {
                // External storage ids look like "primary:DCIM/a.jpg"; only the primary volume is
                // mapped, to the external storage root plus "/DCIM/a.jpg", and any other volume
                // falls through to the null at the end.
                val split = docId.split(":")
                val type = split[0]
                if ("primary".equals(type, true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    // Downloads ids are expected to be numeric; a non-numeric id makes
                    // getDownloadDocIdInner return null, and so does this method.
                    val idInner = getDownloadDocIdInner(docId) ?: return null
                    return getDownloadDocPath(context, idInner)
                } else if (isMediaDocument(uri)) {
                    // Media ids look like "image:42": the prefix chooses the MediaStore collection
                    // and the number is matched against _id in that collection's _data lookup.
                    // Prefixes other than image, video or audio return null.
                    val split = docId.split(":")
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }?: return null
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme, true)) {
            // Return the remote address
            if (isGooglePhotosUri(uri)) {
                // When isGooglePhotosUri matches, no _data lookup is done and the last path
                // segment is returned as is.
                return uri.lastPathSegment
            }
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, true)) {
            return uri.path
        }
        return null
    }

    /**
     * Parses the Downloads document id as a Long; a parse error is logged and yields null.
     */
    private fun getDownloadDocIdInner(docId: String): Long? {
        return runCatching { docId.toLong() }
            .onFailure { Timber.tag(TAG).e(it) }
            .getOrNull()
    }

    /**
     * Appends the id to each configured prefix in turn and returns the first non-null _data value.
     * A provider that throws is logged and the next prefix is tried; null comes back when none
     * match.
     */
    private fun getDownloadDocPath(context: Context, idInner: Long): String? {
        listDownloadDir.forEach { contentUri ->
            val contentUriPrefixesToTry = Uri.parse(contentUri)
            val newUri = ContentUris.withAppendedId(
                contentUriPrefixesToTry, idInner
            )
            try {
                getDataColumn(context, newUri, null, null)
                    ?.let { return it }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
            }
        }
        return null
    }

    /**
     * Reads the DISPLAY_NAME column of the first row; null when the resolver returns no cursor.
     */
    fun getDisplayName(contentResolver: ContentResolver, uri: Uri): String? =
        contentResolver
            .query(uri, null, null, null, null)
            ?.use { it.getFirstStringOrNullAndClose(OpenableColumns.DISPLAY_NAME) }

    fun getMimeType(fileName: String): String =
        fileName
            .lastIndexOf(FILE_EXTENSION_SEPARATOR)
            .takeIf { it >= 0 }
            ?.let {
                fileName
                    .substring(it + 1)
                    .lowercase(Locale.ROOT)
                    .let { extension ->
                        MimeTypeMap
                            .getSingleton()
                            .getMimeTypeFromExtension(extension)
                    }
            }
            ?: "*/*"

    /**
     * Content URIs ask the provider for the type; any other URI guesses it from the extension in
     * its URL text, so the result is null when neither source knows the type.
     */
    fun getMimeType(contentResolver: ContentResolver, uri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = contentResolver
            cr.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.ROOT)
            )
        }
    }

    /**
     * These prefix checks lowercase the type first and return false for null, so "IMAGE/PNG"
     * counts as an image.
     */
    fun isImageMimeType(mimeType: String?): Boolean =
        mimeType?.lowercase(Locale.ROOT)?.startsWith("image") == true

    fun isVideoMimeType(mimeType: String?): Boolean =
        mimeType?.lowercase(Locale.ROOT)?.startsWith("video") == true

    fun isAudioMimeType(mimeType: String?): Boolean =
        mimeType?.lowercase(Locale.ROOT)?.startsWith("audio") == true

    fun isBinaryMimeType(mimeType: String?): Boolean =
        mimeType?.lowercase(Locale.ROOT)?.startsWith("binary") == true

    fun isAppMimeType(mimeType: String?): Boolean =
        mimeType?.lowercase(Locale.ROOT)?.startsWith("application") == true

    fun isOtherMimeType(mimeType: String?): Boolean =
        mimeType?.lowercase(Locale.ROOT)?.startsWith("*/") == true

    /**
     * Prefers the extension of the resolved path; only when getPath yields null or blank does it
     * fall back to the scheme-based lookup, which for content URIs derives the extension from the
     * provider's MIME type.
     */
    fun getFileExtension(context: Context, uri: Uri): String {
        val cr: ContentResolver = context.contentResolver

        val pathMess = getPath(context, uri)

        return if (pathMess.isNullOrBlank()) getFileExtension(cr, uri).trim()
        else getFileExtension(pathMess).trim()
    }

    private const val URI_PATH_FIRST_SEGMENT_ANDROID_ASSET = "android_asset"

    fun isAssetUri(uri: Uri): Boolean =
        uri
            .pathSegments
            ?.takeIf { pathSegments -> pathSegments.isNotEmpty() }
            ?.let { URI_PATH_FIRST_SEGMENT_ANDROID_ASSET.equals(it.first(), true) }
            ?: false

    /**
     * Lists only the root of the asset tree, so a name inside an asset subfolder is not found
     * here.
     */
    fun isAssetExists(activity: AppCompatActivity, fileName: String): Boolean =
        activity.assets?.list("")?.contains(fileName) ?: false


    fun isContentUri(uri: Uri): Boolean = ContentResolver.SCHEME_CONTENT == uri.normalizeScheme().scheme

    fun isFileUri(uri: Uri): Boolean = ContentResolver.SCHEME_FILE == uri.normalizeScheme().scheme

    fun getFileUriAsStringOrNull(absoluteFilePath: String?): String? =
        getFileIfExistsOrNull(absoluteFilePath)?.let { file ->
            Uri.fromFile(file).toString()
        }

    /**
     * Null, blank, missing paths and directories all give null; only an existing regular file is
     * returned.
     */
    fun getFileIfExistsOrNull(filePath: String?): File? =
        filePath?.takeIf { it.isNotBlank() }
            ?.let { File(it) }
            ?.takeIf { it.exists() && it.isFile }

    /**
     * Same checks as getFileIfExistsOrNull, but any throwable from the file system, such as a
     * SecurityException, is logged and turned into null.
     */
    fun getFileSizeOrNull(filePath: String?): Long? =
        try {
            filePath?.takeIf { it.isNotBlank() }
                ?.let { File(it) }
                ?.takeIf { it.exists() && it.isFile }
                ?.let { file -> file.length() }
        } catch (e: Throwable) {
            Timber.tag(TAG).e(e)
            null
        }

    /**
     * Streams the URI content into outFile and reports success. An already existing outFile counts
     * as done and is left untouched; a null input stream or any error gives false.
     */
    fun copyUriToFile(context: Context, uri: Uri, outFile: File): Boolean {
        if (outFile.exists()) return true
        Timber.tag(TAG).d("copyUriToFile(context, $uri, $outFile)")

        return try {
            context.contentResolver.openInputStream(uri)?.use { uriStr ->
                FileOutputStream(outFile).use { fileStr ->
                    uriStr.copyTo(fileStr)
                }
                true
            } ?: false
        } catch (e: Throwable) {
            Timber.tag(TAG).e(e)
            false
        }
    }

    /**
     * Measures the source, works out a target size with calcReducedSizeByMaxSide, passes it to
     * GlideUtils.scaleDownImage and writes the returned bitmap as JPEG at the given quality. The
     * defaults come from the injected image compression config.
     */
    fun reduceAndCopyImageUriToFile(
        context: Context,
        imageUri: Uri,
        outFile: File,
        maxSideSize: Int = imageCompressing.maxSideSize,
        quality: Int = imageCompressing.quality
    ): Boolean {
        Timber.tag(TAG).d("FileUtils reduceAndCopyImageUriToFile() maxSide: $maxSideSize")
        return try {
            val mediaSize: Size = getMediaSizeByUri(imageUri, context)
            // When the size can't be read, getMediaSizeByUri returns Size(0, 0),
            // calcReducedSizeByMaxSide returns null, and the measured size is passed on unchanged.
            calcReducedSizeByMaxSide(
                mediaSize.width, mediaSize.height, maxSideSize
            ).let { reducedSize: Size? ->
                GlideUtils.scaleDownImage(
                    context,
                    imageUri,
                    (reducedSize ?: mediaSize).width,
                    (reducedSize ?: mediaSize).height
                ).let { bitmap ->
                    FileOutputStream(outFile).use { fileStr ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileStr)
                    }
                }
            }
            true
        } catch (e: Throwable) {
            Timber.tag(TAG).e(e)
            false
        }
    }

    /**
     * Returns the target size for a downscale, or null for non-positive input. Sizes change only
     * when both sides exceed maxSideSize, and then the shorter side is set to the limit, not the
     * longer one; 4000x800 with limit 1000 stays 4000x800.
     */
    fun calcReducedSizeByMaxSide(
        givenWidth: Int,
        givenHeight: Int,
        maxSideSize: Int
    ): Size? =
        when {
            //проверка на некорректные исходные данные
            givenWidth <= 0 || maxSideSize <= 0 || givenHeight <= 0 -> null

            //если хотя бы одна сторона не превышает максимум -> оставляем размеры неизменными
            givenWidth <= maxSideSize || givenHeight <= maxSideSize -> Size(
                givenWidth, givenHeight
            )

            // Example: 4000x3000 with limit 1000 gives ratio 3000/1000 = 3 and width 4000/3 = 1333
            // after truncation, so the result is 1333x1000.
            givenWidth >= maxSideSize && givenWidth >= givenHeight -> {  //ширина не меньше высоты -> высоту приводим к максимуму, ширину уменьшаем пропорционально
                val ratio =
                    givenHeight.toFloat() / maxSideSize.toFloat() //коэффициент: во сколько раз уменьшится исходная высота, разделив на который уменьшаем также и ширину
                Size(
                    (givenWidth.toFloat() / ratio).toInt(), maxSideSize
                )
            }

            // Example: 3000x4000 with limit 1000 gives ratio 3 and the result 1000x1333. A square
            // input is already taken by the previous branch.
            givenWidth >= maxSideSize && givenHeight >= givenWidth -> {  //высота не меньше ширины -> ширину приводим к максимуму, высоту уменьшаем пропорционально
                val ratio =
                    givenWidth.toFloat() / maxSideSize.toFloat() //коэффициент: во сколько раз уменьшится исходная ширина, разделив на который уменьшаем также и высоту
                Size(
                    maxSideSize, (givenHeight.toFloat() / ratio).toInt()
                )
            }
            //на всякий случай добавил в else null (одна из сторон всегда не меньше другой, поэтому сюда не попадаем)
            else -> null
        }

    /**
     * Compress bitmap
     * @param bitmap - source image as bitmap
     * @param outFile - file to which the result is written
     * @param maxSideSize - side size limit used to reduce the bitmap
     * @param quality - quality of result
     * @return 'true' if success
     */
    fun reduceAndSaveBitmapToFile(
        bitmap: Bitmap,
        outFile: File,
        maxSideSize: Int,
        quality: Int = 80
    ): Boolean = try {
        //сжимаем до нужных размеров пиксельной сетки картинки
        val bitmapReducedScale: Bitmap =
            calcReducedSizeByMaxSide(bitmap.width, bitmap.height, maxSideSize)?.let { reducedSize ->
                Bitmap.createScaledBitmap(bitmap, reducedSize.width, reducedSize.height, true)
            } ?: bitmap

        // The scaled bitmap, or the original when calcReducedSizeByMaxSide returns null, is
        // written as JPEG over any existing outFile; a thrown error is logged and reported as
        // false.
        FileOutputStream(outFile).use { fileStr ->
            bitmapReducedScale.compress(Bitmap.CompressFormat.JPEG, quality, fileStr)
        }
        true
    } catch (e: Throwable) {
        Timber.tag(TAG).e(e)
        false
    }

    /**
     * @return size of the image or video on uri, Size(0, 0) on error
     * */
    @SuppressLint("Recycle")
    fun getMediaSizeByUri(uri: Uri, context: Context): Size = try {
        // inJustDecodeBounds makes BitmapFactory read only the header and fill outWidth and
        // outHeight without allocating pixels; they stay -1 when the stream isn't a decodable
        // image, such as a video.
        val mediaOptions = BitmapFactory.Options()
        mediaOptions.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, mediaOptions)
        }
        val srcSize = Size(
            mediaOptions.outWidth, mediaOptions.outHeight
        ) //проверяем размер оригинального изображения
        // Only for the undecodable case is the frame size taken from MediaMetadataRetriever.
        // uri.toFile() accepts only file URIs, so a content URI throws here and the outer catch
        // returns Size(0, 0); a missing frame gives 0 sides.
        if (srcSize == Size(-1, -1)) { //даже если imageOptions.outWidth=-1, imageOptions.outHeight=-1 -> это еще не значит, что ошибка
            //попробуем использовать MediaMetadataRetriever, т.к. это позволит проверить размер видеофайла как размер его кадра
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(uri.toFile().path)
                Size(
                    retriever.frameAtTime?.width ?: 0,
                    retriever.frameAtTime?.height ?: 0
                )
            } finally {
                // The finally releases the native retriever whether or not extraction succeeded;
                // the retrievers below follow the same pattern.
                retriever.release()
            }
        } else srcSize
    } catch (e: Exception) {
        Size(0, 0)
    }

    /**
     * @param path - fullPath src file
     * @return frame at the start of the video, null on error
     * */
    fun getVideoFrame(path: String?): Bitmap? {
        // Takes the frame nearest to time 0 from a filesystem path; a null path, an unreadable
        // source or any retriever error returns null after logging.
        if (path == null) return null
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.getFrameAtTime(0L)
            } finally {
                retriever.release()
            }
        } catch (e: Throwable) {
            Timber.tag(TAG).e("getVideoFrame $path error: $e")
            null
        }
    }

    /**
     * Reads a frame through the resolver, which serves content URIs; if that throws, it retries
     * with the URI's path as a plain file path, which returns null when that path is null or
     * unreadable.
     */
    private fun getVideoFrame(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            val retriever = MediaMetadataRetriever()
            //setDataSource(context, uri) - считаем оба URI как content://
            try {
                retriever.setDataSource(context, uri)
                retriever.frameAtTime
            } finally {
                retriever.release()
            }
        } catch (e: Throwable) {
            Timber.tag(TAG).e("getVideoFrame uri: $uri error: $e")
            getVideoFrame(uri.path)
        }
    }

    /**
     * Transcodes the video into outFile with the configured resolution, bitrates and codec when
     * isVideoNeedCompression says so, otherwise copies it byte for byte.
     */
    fun reduceAndCopyVideoUriToFile(context: Context, videoUri: Uri, outFile: File): Boolean {
        Timber.tag(TAG).d("reduceAndCopyVideoUriToFile videoUri: $videoUri, outFile: $outFile")

        return if (isVideoNeedCompression(context, videoUri)) {
            val mediaConverter = MediaConverter().apply {
                setInput(context, videoUri)
                setOutput(outFile)
                setVideoResolution(videoCompressing.resolution)
                setVideoBitrate(videoCompressing.videoBitrate)
                setAudioBitrate(videoCompressing.audioBitrate)
                setVideoCodec(videoCompressing.codec)
            }
            return run {
                try {
                    // convert() runs synchronously. On failure the original is copied instead,
                    // unless the thread was interrupted, in which case false is returned and
                    // nothing is copied.
                    mediaConverter.convert()
                    true
                } catch (e: Throwable) {
                    Timber.tag(TAG)
                        .e("reduceAndCopyVideoUriToFile -> unable to compress $videoUri to $outFile: ${e.localizedMessage}")
                    if (e is InterruptedException) false
                    else copyUriToFile(context, videoUri, outFile)
                }
            }
        } else copyUriToFile(context, videoUri, outFile) //simple copy and no compression if compression is not needed.
    }

    /**
     * True when the video's bitrate is more than 15 percent above the configured video bitrate or
     * its shorter side is above the configured resolution. Example: configured 2000000 bps and 720
     * give a ceiling of 2300000, so a 1920x1080 clip at 1500000 bps still needs compression
     * because 1080 > 720.
     */
    private fun isVideoNeedCompression(context: Context, videoUri: Uri): Boolean {
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(context, videoUri)

            // Missing metadata reads as "0"; text that doesn't parse as an Int throws into the
            // catch, and the method then answers true.
            val videoBitrate = metaRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_BITRATE
            ) ?: "0"
            val videoWidth = metaRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            ) ?: "0"
            val videoHeight = metaRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            ) ?: "0"

            val minHeight = min(videoHeight.toInt(), videoWidth.toInt())

            //допускается небольшое отклонение, чтобы файлики сильно не скакали по размеру после компрессии
            val maxBitrate = videoCompressing.videoBitrate + (videoCompressing.videoBitrate * 15 / 100)

            return maxBitrate < videoBitrate.toInt() || videoCompressing.resolution < minHeight

        } catch (e: Throwable) {
            Timber.tag(TAG).e("isVideoNeedCompression error: $e")
            //значение по умолчанию true
        } finally {
            metaRetriever.release()
        }
        // Reached only after an exception, so a video whose metadata can't be read defaults to
        // being compressed.
        return true
    }

    /**
     * Copies a file URI's file directly, overwriting outFile; a non-file URI or an I/O error is
     * logged and gives false.
     */
    fun tryToCopy(videoUri: Uri, outFile: File): Boolean = try {
        videoUri.toFile().copyTo(outFile, true)
        true
    } catch (e: Throwable) {
        Timber.tag(TAG)
            .e("reduceAndCopyVideoUriToFile -> also unable to copy $videoUri to $outFile: ${e.localizedMessage}")
        false
    }

    /**
     * @param path - fullPath src file
     * @return Duration in ms
     * */
    fun retrieveDuration(path: String?): Int {
        // Duration in milliseconds from the container metadata; a null path, missing or unparsable
        // metadata, or an exception all give 0.
        if (path == null) return 0
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )?.toIntOrNull() ?: 0
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            0
        }
    }


    /**
     * Writes the bitmap once under imageDir/sentSubDir/<fileName>.jpg and skips the write when
     * that file exists. When fileName holds no format specifiers, String.format in
     * createPathAndFile leaves it as is, so the path matches getBitmapFile. When external storage
     * isn't mounted createPathAndFile returns null and the !! throws.
     */
    fun saveBitmapToFile(bitmap: Bitmap, fileName: String) {
        if (getBitmapFile(fileName).exists()) return
        val file = createPathAndFile(storageParams.imageDir, "$fileName.jpg", false)!!
        // PNG is lossless, so the quality argument of 100 doesn't change the output.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
    }

    fun isExistBitmapFile(fileName: String) = getBitmapFile(fileName).exists()

    /**
     * Decodes the file at the path getBitmapFile builds; null when the file is absent or can't be
     * decoded.
     */
    fun getBitmapFromFile(fileName: String): Bitmap? {
        val file = getBitmapFile(fileName)
        return if (file.exists()) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else null
    }

    private fun getBitmapFile(fileName: String): File {
        val mediaStorageDir = File(storageParams.imageDir, storageParams.sentSubDir)
        return File(mediaStorageDir, "$fileName.jpg")
    }

    /**
     * @return new file for the given content type, null if external storage is not writable
     */
    @Throws(IOException::class)
    fun newMediaFile(
        type: MessageContentType,
        extension: String? = null,
        extFileName: String? = null,
        useCacheDir: Boolean = false
    ): File? {
        // Picks the extension, name pattern and directory by content type, the uploads cache
        // directory replacing the type's own when useCacheDir is set. DOCUMENT and TEXT share the
        // document pattern and have no default extension; any other type throws
        // NotImplementedError.
        Timber.tag(TAG).d("FileUtils newMediaFile() extFileName: $extFileName")

        var fileExt: String
        val fileDir: String
        var fileNamePatternExt: String
        val fileNamePattern: String
        when (type) {
            MessageContentType.IMAGE -> {
                fileExt = ".jpg"
                fileNamePatternExt = FILE_NAME_PATTERN_IMAGE
                fileDir = if (useCacheDir) storageParams.uploadsCacheDir else storageParams.imageDir
            }
            MessageContentType.VIDEO -> {
                fileExt = ".mp4"
                fileNamePatternExt = FILE_NAME_PATTERN_VIDEO
                fileDir = if (useCacheDir) storageParams.uploadsCacheDir else storageParams.videoDir
            }
            MessageContentType.AUDIO -> {
                fileExt = ".mp3"
                fileNamePatternExt = FILE_NAME_PATTERN_AUDIO
                fileDir = if (useCacheDir) storageParams.uploadsCacheDir else storageParams.audioDir
            }
            MessageContentType.DOCUMENT,
            MessageContentType.TEXT -> {
                fileExt = ""
                fileNamePatternExt = FILE_NAME_PATTERN_DOCUMENT
                fileDir = if (useCacheDir) storageParams.uploadsCacheDir else storageParams.documentDir
            }
            else -> throw NotImplementedError("A type is not implemented: $type")
        }
        // Without extFileName the type pattern is kept and a non-blank extension overrides the
        // default: IMAGE with "png" gives image-<time>-<hex>.png, with null gives .jpg. A given
        // extFileName becomes the whole pattern and no extension is appended.
        if (extFileName == null) {
            fileNamePattern = fileNamePatternExt
            fileExt = if (!extension.isNullOrBlank()) "$FILE_EXTENSION_SEPARATOR$extension"
            else fileExt
        } else {
            fileNamePattern = extFileName
            fileExt = ""
        }
        return createPathAndFile(fileDir, "$fileNamePattern$fileExt", useCacheDir)
    }

    /**
     * The order of the when branches matters. Compression is used only if the caller asked for it
     * and the config enables it. noNeedACopyToCache returns the uri's own file, already in place,
     * uncopied. Any failure, including a null from newMediaFile, maps to Failure.IoError.
     */
    fun copyUriContentToNewFile(
        context: Context,
        msgContentType: MessageContentType,
        uriWithContent: Uri,
        newFileExtension: String? = null,
        reduce: Boolean = false,
        useCacheDir: Boolean,
        noNeedACopyToCache: Boolean = false
    ): Either<Failure, File> {
        Timber.tag(TAG)
            .d("FileUtils copyUriContentToNewFile() msgContentType: $msgContentType uriWithContent: $uriWithContent")

        // newMediaFile only builds a path; any throwable from it, such as NotImplementedError for
        // an unsupported type, is logged and treated like a null result.
        val createdFile: File? = try {
            newMediaFile(
                msgContentType,
                newFileExtension,
                useCacheDir = useCacheDir
            )
        } catch (e: Throwable) {
            Timber.tag(TAG).e(e)
            null
        }

        createdFile?.let { newFile: File ->
            Timber.tag(TAG).d("FileUtils copyUriContentToNewFile() newFile: $newFile")
            when {
                MessageContentType.IMAGE == msgContentType && reduce && imageCompressing.enabled ->
                    reduceAndCopyImageUriToFile(context, uriWithContent, newFile)
                MessageContentType.VIDEO == msgContentType && reduce && videoCompressing.enabled ->
                    reduceAndCopyVideoUriToFile(context, uriWithContent, newFile)
                // Because the compression branches come first, a requested and enabled compression
                // wins over noNeedACopyToCache. This branch returns the source file through
                // toFile(), which accepts only file URIs, and leaves newFile unused although its
                // directory was already created.
                noNeedACopyToCache -> return Either.Right(uriWithContent.toFile())
                else -> copyUriToFile(context, uriWithContent, newFile)
            }.let { isComplete ->
                return if (isComplete) {
                    Either.Right(newFile)
                } else Either.Left(
                    Failure.IoError
                )
            }

        } ?: return Either.Left(Failure.IoError)
    }

    /**
     * Builds, but doesn't create, the target file: the directory is dir itself for cache files or
     * dir/sentSubDir otherwise, and is created if needed. Returns null when external storage isn't
     * mounted.
     */
    private fun createPathAndFile(dir: String, fileNamePattern: String, useCacheDir: Boolean): File? {
        Timber.tag(TAG).d("FileUtils createPathAndFile() fileNamePattern: $fileNamePattern")

        if (!isExternalStorageWritable()) return null

        val dateTime: String = getCurrentDateTime()
        val randomHex: String = randomHex()

        // A pattern like "image-%s-%s.jpg" becomes image-<timestamp>-<hex>.jpg; a pattern with no
        // specifiers comes back unchanged because extra format arguments are ignored.
        val fileName: String = String.format(fileNamePattern, dateTime, randomHex)
        val dirF = if (useCacheDir) File(dir) else File(dir, storageParams.sentSubDir)
        // A false return from mkdirs is not checked; only a thrown exception leads to the
        // single-level mkdir retry.
        kotlin.runCatching {
            dirF.mkdirs()
        }.onFailure {
            Timber.tag(TAG).e(it)
            dirF.mkdir()
        }
        Timber.tag(TAG).d("FileUtils createPathAndFile() fileIsExists: ${File(dirF, fileName).exists()}")
        return File(dirF, fileName)
    }


    /**
     * Millisecond precision keeps names from calls in different milliseconds apart; the random hex
     * part separates calls within the same millisecond.
     */
    private fun getCurrentDateTime(): String =
        System.currentTimeMillis().format(
            "yyyy.MM.dd-HH.mm.ss.SSS",  //проверяется тем, что не должно совпадать -> в милисекундах
            TimeUnit.MILLISECONDS
        )


    /**
     * A fresh SecureRandom per call; its Int is turned into text by toHex.
     */
    private fun randomHex(): String =
        SecureRandom().nextInt().toHex()


    /* Checks if external storage is available for read and write */
    private fun isExternalStorageWritable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * Queries only the _data column, optionally filtered by selection, and reads it from the first
     * row; a null cursor gives null.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val column = "_data"
        val projection = arrayOf(
            column
        )
        return context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            ?.let { it.getFirstStringOrNullAndClose(column) }
    }

    /**
     * Authority checks used by getPath to choose how a document id is parsed.
     */
    private fun isExternalStorageDocument(uri: Uri) =
        "com.android.externalstorage.documents" == uri.authority

    private fun isDownloadsDocument(uri: Uri) =
        "com.android.providers.downloads.documents" == uri.authority

    private fun isMediaDocument(uri: Uri) =
        "com.android.providers.media.documents" == uri.authority

    private fun isGooglePhotosUri(uri: Uri) =
        "com.google.android.apps.photos.content" == uri.authority


    /**
     * Content URIs map their provider MIME type back to an extension, e.g. image/jpeg to jpg; file
     * URIs parse their path; other schemes and unknown types give an empty string.
     */
    private fun getFileExtension(contentResolver: ContentResolver, uri: Uri) =
        when (uri.normalizeScheme().scheme) {
            ContentResolver.SCHEME_CONTENT -> MimeTypeMap
                .getSingleton()
                .getExtensionFromMimeType(
                    contentResolver.getType(uri) ?: ""
                )
                .orEmpty()
            ContentResolver.SCHEME_FILE -> getFileExtension(uri.path.orEmpty())
            else -> ""
        }

    /**
     * Returns the text after the last dot only when that dot lies after the last separator:
     * "/sdcard/photo.JPG" gives JPG, "/data/v1.2/readme" gives an empty string because the dot
     * belongs to a directory, and a blank path is returned as is.
     */
    private fun getFileExtension(filePath: String) =
        if (filePath.isBlank()) filePath
        else {
            val extPosition = filePath.lastIndexOf(FILE_EXTENSION_SEPARATOR)
            val fSptrPosition = filePath.lastIndexOf(File.separator)
            when {
                extPosition == -1 -> ""
                fSptrPosition < extPosition -> filePath.substring(extPosition + 1)
                else -> ""
            }
        }

}
