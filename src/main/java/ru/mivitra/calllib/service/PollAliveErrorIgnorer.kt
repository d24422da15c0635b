/*
 * No-op error callback; any error from the poll stream is silently dropped.
 */
package ru.mivitra.calllib.service

internal object PollAliveErrorIgnorer : (Throwable) -> Unit {

	override fun invoke(error: Throwable) {}
}
