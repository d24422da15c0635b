/*
 * Turns every tick, whatever its value, into the constant event name "alive".
 */
package ru.mivitra.calllib.service

internal object PollAliveMapper : (Long) -> String {

	override fun invoke(tick: Long) = "alive"
}
