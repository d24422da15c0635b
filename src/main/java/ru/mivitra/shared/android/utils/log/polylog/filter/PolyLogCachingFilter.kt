/*
 * Decides whether a log call passes by asking PolyLogRules about its level and then its tag,
 * remembering each answer so the rules are asked once per distinct value; reset swaps the rules
 * and empties both caches so old answers are not reused.
 */
package ru.mivitra.shared.android.utils.log.polylog.filter

import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

abstract class PolyLogCachingFilter(
        private var rules: PolyLogRules
) : PolyLogFilter {

    private val cacheByLevel = LinkedHashMap<PolyLog.Level, Boolean>(6)
    /**
     * Gains one entry per distinct tag that reaches the tag check, and is emptied only by reset.
     */
    private val cacheByTag = LinkedHashMap<String, Boolean>(32)


    override fun pass(tag: String, level: PolyLog.Level): Boolean {
        // Level is checked first, so a call at a rejected level never asks about or caches its
        // tag.
        if (!filterByLevel(level)) return false
        if (!filterByTag(tag)) return false
        return true
    }

    override fun reset(newRules: PolyLogRules) {
        cacheByLevel.clear()
        cacheByTag.clear()
        rules = newRules
    }

    private fun filterByLevel(level: PolyLog.Level): Boolean {
        if (level !in cacheByLevel) {
            cacheByLevel[level] = rules.accept(level)
        }
        return cacheByLevel[level] ?: false
    }

    private fun filterByTag(tag: String): Boolean {
        if (tag !in cacheByTag) {
            cacheByTag[tag] = rules.accept(tag)
        }
        return cacheByTag[tag] ?: false
    }

}
