/*
 * No-op completion callback for marking a call as processed.
 */
package ru.mivitra.calllib.service

internal object SetCallProcessedCompletionIgnorer : () -> Unit {

	override fun invoke() {}
}
