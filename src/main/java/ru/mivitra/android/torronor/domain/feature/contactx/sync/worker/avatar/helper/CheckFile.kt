package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.helper

import android.net.Uri
import java.io.File

/**
 *
 * Использование:
 *
 * ```
 * // проверка по корректному Uri
 * CheckFile
 *     .byUri("file:///some/directory/to/file/filename.zip")
 *     .notExists() // или .exists()
 *
 * // проверка по пути
 * CheckFile
 *     .byPath("/some/direcotry/to/file/filename.ext")
 *     .notExists() // или .exists()
 * ```
 *
 */
class CheckFile private constructor(private val path: String?) {

    companion object {

        /**
         * A null string, or a Uri with no path, gives a null path, so exists() returns false.
         */
        fun byUri(fileUri: String?) = byPath(fileUri?.run { Uri.parse(this).path })

        fun byPath(path: String?) = CheckFile(path)
    }

    fun notExists(): Boolean = !exists()

    fun exists(): Boolean = path?.let { fileExistsAndAccessible(it) } ?: false

    /**
     * Any exception from the check, such as a SecurityException, counts as the file not existing.
     */
    private fun fileExistsAndAccessible(path: String): Boolean {
        return try {
            File(path).exists()
        } catch (e: Exception) {
            false
        }
    }
}
