/*
 * Bit constants and enums for trace flag words: the log level is read from the top bits, and each
 * LogSource value is a single distinct bit from 0x1 to 0x1000.
 */
package ru.mivitra.cmp.plib.core.features.support

object TraceFlags {
    const val ANDROID = 0x0400_0000

    /**
     * Shifts the level field down from bit 28 and keeps eight bits, e.g. 0x3000_0000 gives 3.
     */
    fun logLevel(flags: Int): Int = (flags shr 28) and 0xff

    enum class LogLevel(val level: Int, val flagMask: UInt) {
        TRACE_LEVEL_ERROR(0, 0x1u),
        TRACE_LEVEL_WARNING(1, 0x2u),
        TRACE_LEVEL_INFO(2, 0x3u),
        TRACE_LEVEL_DEBUG(3, 0x4u),
        TRACE_LEVEL_VERBOSE(4, 0x7u);

        companion object {
            private val mapByFlagMask = values().associateBy { it.flagMask }
            fun levelFromTraceFlag(traceFlag: UInt): LogLevel? {
                // Only bits 29 to 31 count: 0x8000_0000u shifts to 4 and finds DEBUG, while 0, 5
                // and 6 match no mask and give null.
                val flag = (traceFlag shr 29) and 7U
                return mapByFlagMask[flag]
            }
        }
    }

    enum class LogSource(val flag: UInt) {
        PLIB_NATIVE(0x01u),
        GENERAL(0x02u),
        SIP_PJSIP(0x04u),
        SIP_CLIENT(0x08u),
        MESSAGING(0x10u),
        CONTACTS(0x20u),
        NETWORKING(0x40u),
        UI_AND_NAVIGATION(0x80u),
        FILE_SERVICE(0x100u),
        PUSHES_AND_NOTIFICATIONS(512u),
        POWER_AND_SLEEP(1u shl 10),
        APP_SETTINGS_AND_PERMISSIONS(1u shl 11),
        USER_AND_ONLINE_STATUSES(1u shl 12);
    }
}
