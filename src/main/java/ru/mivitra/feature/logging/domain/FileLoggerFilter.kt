/*
 * Caching filter that uses the PolyLogRules it is given.
 */
package ru.mivitra.feature.logging.domain

import ru.mivitra.shared.android.utils.log.polylog.filter.PolyLogCachingFilter
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

class FileLoggerFilter(
	rules: PolyLogRules
) : PolyLogCachingFilter(rules)
