/*
 * Accepts every tag, and any level declared at or before maxLevel in the enum; subclasses may
 * override either check.
 */
package ru.mivitra.shared.android.utils.log.polylog.filter.rules

import ru.mivitra.shared.android.utils.log.polylog.PolyLog

abstract class PolyLogRules(
        protected val maxLevel: PolyLog.Level
) {

    open fun accept(level: PolyLog.Level): Boolean = level.ordinal <= maxLevel.ordinal

    open fun accept(tag: String): Boolean = true

}
