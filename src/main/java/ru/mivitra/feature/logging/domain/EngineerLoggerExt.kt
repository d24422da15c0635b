/*
 * Builds the active tag set from the per-scope boolean switches in shared preferences, and first
 * writes each scope's default when it has no stored value.
 */
package ru.mivitra.feature.logging.domain

import android.content.SharedPreferences
import timber.log.Timber

fun EngineerLogger.syncTagsWithSettings(sharedPreferences: SharedPreferences) {
	val rule = mutableSetOf<String>()
	scopes.forEach { scope ->
		if (sharedPreferences.contains(scope.name)
				.not()
		) sharedPreferences.edit().putBoolean(scope.name, scope.default).apply()
		with(sharedPreferences.getBoolean(scope.name, scope.default)) {
			Timber.tag("EngineeringMVI").d("$scope, $this")
			if (this)
				// A stored value of "net|db" adds "net" and "db" to the rule set.
				rule.addAll(scope.tags.split("|"))
		}
	}
	Timber.tag("EngineeringMVI").d(rule.toString())
	setTags(rule)
}
