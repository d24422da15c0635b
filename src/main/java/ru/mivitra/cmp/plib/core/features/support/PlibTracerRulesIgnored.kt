/*
 * Rules that switch tracing off: every tag and every level is refused, so a filter reset with them
 * passes no line.
 */
package ru.mivitra.cmp.plib.core.features.support

import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

internal class PlibTracerRulesIgnored : PolyLogRules(maxLevel = PolyLog.Level.ERROR) {
    override fun accept(tag: String): Boolean {
        return false
    }

    override fun accept(level: PolyLog.Level): Boolean {
        return false
    }
}
