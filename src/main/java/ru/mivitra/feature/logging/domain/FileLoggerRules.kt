/*
 * Accepts log tags that match a configured tag set.
 */
package ru.mivitra.feature.logging.domain

import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

class FileLoggerRules(
	private val tags: Set<String>,
	level: PolyLog.Level = PolyLog.Level.DEBUG
) : PolyLogRules(level) {
	private val disabled: Boolean get() = tags.isEmpty()
	private val full: Boolean get() = tags.contains("*")

	/**
	 * An empty set rejects everything. "*" accepts any tag, blank ones included. Otherwise blank
	 * tags are rejected.
	 */
	override fun accept(tag: String) = if (disabled) false else {
		if (full || tag.isNotBlank())
			(full || has(tags, tag))
		else false
	}

	private fun has(set: Set<String>, tag: String): Boolean {
		// Matches the whole tag or the part before the first "/", "." or ":". For example,
		// "net/http" matches "net". A tag without that delimiter gives back the whole tag.
		return tag in set || tag.substringBefore("/") in set
			|| tag.substringBefore(".") in set
			|| tag.substringBefore(":") in set

	}
}
