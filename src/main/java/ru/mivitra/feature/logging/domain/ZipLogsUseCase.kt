/*
 * Packs the collected log files into one zip archive in the cache directory. invoke() asks
 * EngineerLogger for the file paths, writes logs.zip under the log folder, then returns that file
 * if it exists. maybe() runs the same work inside an RxJava Maybe.
 */
package ru.mivitra.feature.logging.domain

import io.reactivex.Maybe
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import ru.mivitra.feature.logging.ui.Engineering
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

class ZipLogsUseCase(
    private val fs: FilemanagerStorageParams,
    private val engineerLogger: EngineerLogger
) {

    /**
     * When invoke() returns null, fromCallable completes empty instead of emitting.
     */
    fun maybe(): Maybe<File?> = Maybe.fromCallable(::invoke)

    fun invoke(): File? {
        val logFiles = engineerLogger.listCollectedLogs()
        // No logs means no archive is built and the result is null.
        if (logFiles.isEmpty()) return null
        zip(logFiles)
        val out = File("${fs.cacheDir}/log/logs.zip")
        return if (out.exists()) out
        else null
    }

    private fun zip(files: List<String>) {
        val baseDir =  "${fs.cacheDir}/log"
        File(baseDir).mkdirs()
        // Removes the archive from any earlier run before a new one is written.
        File("$baseDir/logs.zip").delete()
        val dest = FileOutputStream("$baseDir/logs.zip")
        val out = ZipOutputStream(dest)
        val data = ByteArray(DEFAULT_BUFFER_SIZE)
        try {
            files.forEachIndexed { idx, filePath ->
                val fileName = filePath.substringAfterLast("/")
                val fi = FileInputStream(filePath)
                val origin = BufferedInputStream(fi)
                // The index prefix keeps entry names unique when two paths end in the same name,
                // for example "0_app.log" and "1_app.log".
                val entry = ZipEntry("${idx}_${fileName}")
                out.putNextEntry(entry)
                var count: Int
                // read() returns the number of bytes read, or -1 at end of stream, which ends the
                // loop.
                while (origin.read(data, 0, data.size).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                origin.close()
                out.closeEntry()
            }
        } catch (e: Exception) {
            // The error is only logged; the streams are still closed in finally.
            Timber.tag(Engineering.TAG).e(e, "ZipLogsUseCase.zip failed")
        } finally {
            out.close()
            dest.close()
        }
    }
}
