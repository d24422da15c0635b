/*
 * Resolves the file-manager directory layout for the app and creates most of those folders on
 * disk. getFilemanagerStorageParams wraps the external media, external files and cache roots in
 * lazies. Each root is looked up at most once per call, and only when a path needs it. The roots
 * go to mediaDir, filesDir and cacheDir, which chain as fallbacks: media falls back to files, and
 * files fall back to the file-manager folder in the cache. The provide functions reuse that layout
 * to return a cache path and turn any exception into null.
 */
package ru.mivitra.torronor.shared.android.storage

import android.content.Context
import android.os.Environment
import java.io.File

object FilemanagerStorageUtils {

    fun getFilemanagerStorageParams(
        context: Context,
    ): FilemanagerStorageParams {
        // getOrNull(0) yields null when no media volume is listed, which sends mediaDir down its
        // fallback chain.
        val baseMediaDir = lazy { context.externalMediaDirs.getOrNull(0) }
        val baseFilesDir = lazy { context.getExternalFilesDir(null) }
        val baseInternalFilesDir = lazy { File(context.filesDir, "file-manager") }
        val appCacheDir = lazy { context.cacheDir }
        val baseCacheDir = lazy {
            File(appCacheDir.value, "file-manager")
        }
        // The avatar, background and preview paths sit under filesDir/file-manager and are only
        // composed here, never created. The media, files and uploads paths are created on the way
        // by createDirsIfNotExists.
        return FilemanagerStorageParams(
            cacheDir = appCacheDir.value.absolutePath,
            mediaDir = mediaDir(
                baseMediaDir = baseMediaDir,
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = "", // empty for any type
            ).absolutePath,
            filesDir = filesDir(
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = "", // empty for any type
            ).absolutePath,
            imageDir = mediaDir(
                baseMediaDir = baseMediaDir,
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = Environment.DIRECTORY_PICTURES,
            ).absolutePath,
            videoDir = mediaDir(
                baseMediaDir = baseMediaDir,
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = Environment.DIRECTORY_MOVIES,
            ).absolutePath,
            audioDir = mediaDir(
                baseMediaDir = baseMediaDir,
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = "Audio",
            ).absolutePath,
            documentDir = filesDir(
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = Environment.DIRECTORY_DOCUMENTS,
            ).absolutePath,
            avatarDir = File(baseInternalFilesDir.value, "avatars").path,
            backgroundsDir = File(baseInternalFilesDir.value, "backgrounds").path,
            previewDir = File(baseInternalFilesDir.value, "previews").path,
            uploadsCacheDir = cacheDir(
                baseCacheDir = baseCacheDir,
                type = "uploads",
            ).path,
            sentSubDir = "sent",
        )
    }

    /**
     * The mkdirs result is ignored, so the path is returned both when the folder already exists
     * and when creating it fails.
     */
    private fun File.createDirsIfNotExists(): File {
        mkdirs()
        return this
    }

    /**
     * For Pictures with a media volume the result is media/Pictures. Without one it is
     * externalFiles/media/Pictures. With neither it is cache/file-manager/media/media/Pictures,
     * because the filesDir fallback appends its type as well.
     */
    private fun mediaDir(
        baseMediaDir: Lazy<File?>,
        baseFilesDir: Lazy<File?>,
        baseCacheDir: Lazy<File>,
        type: String,
    ): File {
        return File(
            baseMediaDir.value ?: filesDir(
                baseFilesDir = baseFilesDir,
                baseCacheDir = baseCacheDir,
                type = "media",
            ),
            type,
        ).createDirsIfNotExists()
    }

    private fun filesDir(
        baseFilesDir: Lazy<File?>,
        baseCacheDir: Lazy<File>,
        type: String,
    ): File {
        // The cacheDir fallback already ends in type, and the outer File appends it again. So
        // Documents without external storage becomes cache/file-manager/Documents/Documents.
        return File(
            baseFilesDir.value ?: cacheDir(
                baseCacheDir = baseCacheDir,
                type = type,
            ),
            type,
        ).createDirsIfNotExists()
    }

    private fun cacheDir(
        baseCacheDir: Lazy<File>,
        type: String,
    ): File {
        return File(
            baseCacheDir.value,
            type,
        ).createDirsIfNotExists()
    }

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    fun provideCacheDir(context: Context, subDir: String? = null): String? = try {
        File(getFilemanagerStorageParams(context).cacheDir)
            .appendSubDir(subDir)
            .absolutePath
            .also { mkdirs(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Gives cacheDir/map_snapshots, created if missing, or null on failure.
     */
    fun provideMapSnapshotsDir(context: Context): String? =
        provideCacheDir(context, "map_snapshots")

    private fun File.appendSubDir(subDir: String? = null): File {
        return if (subDir != null) {
            File(this, subDir)
        } else {
            this
        }
    }

    /**
     * provideCacheDir ignores this result, so the path is returned even if creation fails.
     */
    private fun mkdirs(path: String): Boolean {
        return File(path).mkdirs()
    }
}
