/*
 * No-op error callback; failures to mark a call as processed are dropped.
 */
package ru.mivitra.calllib.service

internal object SetCallProcessedErrorIgnorer : (Throwable) -> Unit {

	override fun invoke(error: Throwable) {}
}
