/*
 * Filter contract: pass decides whether a tag and level are logged, reset installs new rules.
 */
package ru.mivitra.shared.android.utils.log.polylog.filter

import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

interface PolyLogFilter {

    fun pass(tag: String, level: PolyLog.Level): Boolean

    fun reset(newRules: PolyLogRules)

}
