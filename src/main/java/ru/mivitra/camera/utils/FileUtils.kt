/*
 * Builds paths for new JPEG files in sentSubDir under imageDir, both taken from the storage params
 * injected under "default". The directory is created first, but the file itself is not. Each name
 * joins a millisecond timestamp and random hex, so two files made in the same millisecond differ
 * only by the random part.
 */
package ru.mivitra.camera.utils

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.cmp.plib.helpers.logging.toHex
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber

internal object FileUtils : KoinComponent {

    /**
     * Resolved through Koin on first use, so a matching named definition must be registered before
     * any file is created.
     */
    private val storageParams: FilemanagerStorageParams by inject(named("default"))
    private const val FILE_NAME_PATTERN_IMAGE = "image-%s-%s"
    private const val FILE_EXTENSION_IMAGE = ".jpg"

    fun createImageFile(): File {
        return newFile(storageParams.imageDir, "$FILE_NAME_PATTERN_IMAGE$FILE_EXTENSION_IMAGE")
    }

    private fun newFile(dir: String, fileNamePattern: String): File {
        val currentDateTime = getCurrentDateTime()
        val hex = randomHex()
        // The pattern becomes image-<time>-<hex>.jpg, with the time first and the hex second.
        val fileName = String.format(fileNamePattern, currentDateTime, hex)
        val dirFile = File(dir, storageParams.sentSubDir)
        try {
            dirFile.mkdirs()
        } catch (e: Throwable) {
            // Fall back to creating only the last directory level
            Timber.e(e)
            dirFile.mkdir()
        }
        return File(dirFile, fileName)
    }

    private fun getCurrentDateTime(): String {
        return TimeUtils.format(
            System.currentTimeMillis(),
            "yyyy.MM.dd-HH.mm.ss.SSS",
            TimeUnit.MILLISECONDS
        )
    }

    private fun randomHex(): String {
        return Random.nextInt().toHex()
    }
}
