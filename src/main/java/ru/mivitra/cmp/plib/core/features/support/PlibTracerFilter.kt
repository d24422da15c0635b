/*
 * Gives the plib tracer its own filter type, a PolyLogCachingFilter built from any PolyLogRules it
 * is given.
 */
package ru.mivitra.cmp.plib.core.features.support

import ru.mivitra.shared.android.utils.log.polylog.filter.PolyLogCachingFilter
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

internal class PlibTracerFilter(
    rules: PolyLogRules
) : PolyLogCachingFilter(rules)
