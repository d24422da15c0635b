/*
 * Forwards PJSIP log entries to Timber under one fixed tag. Each entry is paired with a line made
 * of the thread id, the thread name and the message. That pair then goes through a handler picked
 * by the entry's numeric level: 1 to 5 map to error, warn, info, debug and verbose, and any other
 * level is dropped.
 */
package ru.mivitra.calllib.sip

import org.pjsip.pjsua2.LogEntry
import org.pjsip.pjsua2.LogWriter
import timber.log.Timber

/**
 * Делегат PJSip лога для осуществления вывода в Timber
 */
class PjSipLogToTimberWriterDelegate : LogWriter() {

    /**
     * The tag is fetched again on each use because Timber applies a tag only to the next log call.
     */
    private val timber
        get() = Timber.tag(TAG)

    override fun write(entry: LogEntry?) {
        entry ?: return
        getWithLogMessage(entry).let(::write)
    }

    private fun getWithLogMessage(entry: LogEntry): Pair<LogEntry, String> =
        entry to getBuildLogMessage(entry)

    /**
     * The thread id is written in base 16, so id 255 with thread "main" gives "ff/main: text".
     */
    private fun getBuildLogMessage(entry: LogEntry): String =
        entry.threadId.toString(16) + "/${entry.threadName}: ${entry.msg}"

    private fun write(pair: Pair<LogEntry, String>) {
        getWriteByLevel(pair.first).invoke(pair.second)
    }

    /**
     * Получить функцию обработчика для конкретного уровня логов
     *
     * Обработчик получает лог-сообщение в виде строки, готовое к обработке
     */
    private fun getWriteByLevel(entry: LogEntry): (String) -> Unit =
        with(timber) {
            when (entry.level) {
                1 -> { message -> e(message) }
                2 -> { message -> w(message) }
                3 -> { message -> i(message) }
                4 -> { message -> d(message) }
                5 -> { message -> v(message) }
                else -> { message -> ignore(message) }
            }
        }

    private fun ignore(message: String) {}

    companion object {
        private const val TAG = "SIP/PCALL"

        private var instance: PjSipLogToTimberWriterDelegate =
            PjSipLogToTimberWriterDelegate()

        /**
         * Every call creates and stores a new delegate, so two calls never return the same object.
         */
        fun provide(): PjSipLogToTimberWriterDelegate {
            instance = PjSipLogToTimberWriterDelegate()
            return instance
        }
    }
}
