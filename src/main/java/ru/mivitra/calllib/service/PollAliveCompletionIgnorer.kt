/*
 * No-op completion callback, so a finished poll stream has no side effect.
 */
package ru.mivitra.calllib.service

internal object PollAliveCompletionIgnorer : () -> Unit {

	override fun invoke() {}
}
