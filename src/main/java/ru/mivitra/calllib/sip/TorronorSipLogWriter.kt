/*
 * Sends PJSIP log entries to Timber under one tag, mapping levels 1 to 5 to error, warn, info,
 * debug and verbose. The thread id is written in decimal, and entries with any other level produce
 * no output.
 */
package ru.mivitra.calllib.sip

import org.pjsip.pjsua2.LogEntry
import org.pjsip.pjsua2.LogWriter
import timber.log.Timber

class TorronorSipLogWriter : LogWriter() {

    override fun write(entry: LogEntry?) {
        entry ?: return
        val timber = Timber.tag("SIP/PCALL")
        val message = StringBuilder()
            .append(entry.threadId)
            .append("/")
            .append(entry.threadName)
            .append(": ")
            .append(entry.msg)
            .toString()
        when (entry.level) {
            1 -> timber.e(message)
            2 -> timber.w(message)
            3 -> timber.i(message)
            4 -> timber.d(message)
            5 -> timber.v(message)
        }
    }

    companion object {
        private var INSTANCE: TorronorSipLogWriter = TorronorSipLogWriter()

        val instance: TorronorSipLogWriter
            get() {
                // Each read of instance replaces the stored writer with a new one.
                INSTANCE = TorronorSipLogWriter()
                return INSTANCE
            }
    }
}
