/*
 * Base class for secured loggers whose acceptance depends on a replaceable tag filter. Subclasses
 * supply scopes, log listing and rotation.
 */
package ru.mivitra.feature.logging.domain

import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.PolyLogFilter
import ru.mivitra.shared.android.utils.log.polylog.impl.secured.PolyLogContentSecurer
import ru.mivitra.shared.android.utils.log.polylog.impl.secured.SecuredPolyLog

abstract class EngineerLogger(
	contentSecurer: PolyLogContentSecurer,
	private val filter: PolyLogFilter
) : SecuredPolyLog(contentSecurer) {
	override fun accept(level: PolyLog.Level, tag: String): PolyLog.Accept {
		// Returns SECURED when the filter passes the line and DROP otherwise, so lines outside the
		// filter are never printed.
		return if (filter.pass(tag, level))
			PolyLog.Accept.SECURED else PolyLog.Accept.DROP
	}

	fun setTags(updatedTags: Iterable<String>) {
		// Replaces the filter's rules in place, so tag changes apply to later log calls without
		// making a new logger.
		filter.reset(FileLoggerRules(updatedTags.toSet()))
	}
	abstract val scopes: List<Scope>
	abstract fun listCollectedLogs(): List<String>
	abstract fun rotate()
	interface Scope {
		val name: String
		val title: String
		// Holds several tags joined by "|"; syncTagsWithSettings splits them on that character.
		val tags: String
		val default: Boolean get() = false
	}
}
