/*
 * Appends each event as one CSV row of timestamp, tag and event to the file at the given path,
 * opening and closing the file on every call.
 */
package ru.mivitra.torronor.appbase.timber

import com.opencsv.CSVWriter
import java.io.FileWriter
import ru.mivitra.feature.logging.domain.EventLogWriter

class OpenCsvEventLogger: EventLogWriter {

    override fun write(path: String, timestamp: String, tag: String, event: String) {
        // Any exception while opening or writing is caught and ignored, so callers never see a
        // failure.
        try {
            createCsvWriter(path).use {
                it.writeNext(arrayOf(timestamp, tag, event))
                it.flush()
            }
        } catch (ex: Exception) {
            //Skip exception
        }
    }

    private fun createCsvWriter(logFileName: String): CSVWriter {
        // Append mode keeps earlier rows, and a missing file is created.
        val fileWriter = FileWriter(logFileName, true)
        return CSVWriter(fileWriter)
    }
}
