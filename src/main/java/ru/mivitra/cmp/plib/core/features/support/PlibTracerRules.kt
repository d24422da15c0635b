/*
 * Decides which log tags belong to the trace sources selected in the trace flags, and maps any tag
 * back to one trace source. A fixed table lists tag strings for each LogSource. accept walks only
 * the sources in scopes and matches the tag against their strings. tagToLogSource uses the
 * reversed table to pick the scope a line is sent under.
 */
package ru.mivitra.cmp.plib.core.features.support

import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

internal class PlibTracerRules(
    level: PolyLog.Level,
    private val scopes: Set<TraceFlags.LogSource>
) : PolyLogRules(level) {

    companion object {

        private val map = mapOf(
            TraceFlags.LogSource.PLIB_NATIVE to setOf(),
            TraceFlags.LogSource.GENERAL to setOf("GENERAL", "APP/INFO"),
            TraceFlags.LogSource.SIP_PJSIP to setOf("pjcall", "SIP/PCALL"),
            TraceFlags.LogSource.SIP_CLIENT to setOf(
                "SIP", "SIP/CONF", "PLIB/SIP", "SIP/PCALL", "APP.SIP.CALL_ACTIVITY", "SIP_CALL", "Online",
                "POWER",
            ),
            TraceFlags.LogSource.MESSAGING to setOf("CHAT", "MSG"),
            TraceFlags.LogSource.CONTACTS to setOf("CONTACTX"),
            TraceFlags.LogSource.NETWORKING to setOf("/NET"),
            TraceFlags.LogSource.UI_AND_NAVIGATION to setOf(),
            TraceFlags.LogSource.FILE_SERVICE to setOf(),
            TraceFlags.LogSource.PUSHES_AND_NOTIFICATIONS to setOf(),
            TraceFlags.LogSource.POWER_AND_SLEEP to setOf("POWER"),
            TraceFlags.LogSource.APP_SETTINGS_AND_PERMISSIONS to setOf(),
            TraceFlags.LogSource.USER_AND_ONLINE_STATUSES to setOf("STATUS"),
        )

        /**
         * Sources with empty sets add no entries. A tag listed under two sources keeps the later
         * source in map order, so "SIP/PCALL" maps to SIP_CLIENT and "POWER" maps to
         * POWER_AND_SLEEP.
         */
        private val reverseMap = map
            .map { (key, tags) -> key to tags.map { it to key } }
            .flatMap { it.second }
            .toMap()

        fun tagToLogSource(tag: String): TraceFlags.LogSource {
            // The exact tag is tried first, then the part before the first '/', and GENERAL is the
            // fallback. For example, "SIP/REG" is not in the table, but "SIP" is, so it maps to
            // SIP_CLIENT. "NET/HTTP" falls through to GENERAL because the table holds "/NET", not
            // "NET".
            return reverseMap[tag] ?: reverseMap[tag.substringBefore('/')] ?: TraceFlags.LogSource.GENERAL
        }
    }

    override fun accept(tag: String): Boolean {
        if (map.isEmpty()) return false

        for ((key, tags) in map) {
            if (!scopes.contains(key)) continue

            // A tag passes if a table string contains it or it starts with a table string. For
            // example, "SIP" passes inside "SIP/CONF", and "CHAT/ROOM" passes because it starts
            // with "CHAT". Sources with empty sets never match anything.
            if (tags.any { it.contains(tag) || tag.startsWith(it) }) {
                return true
            }
        }

        return false
    }

    override fun toString(): String {
        return "PlibTracerRules: maxLevel=$maxLevel, scopes=[${scopes.joinToString(", ")}]  "
    }
}
