/*
 * Forwards each mapped string, such as "alive", to SipCallService.postCallEvent, unchanged.
 */
package ru.mivitra.calllib.service

internal class PollAliveEventPoster(
	private val service: SipCallService,
) : (String) -> Unit {

	override fun invoke(event: String) =
		service.postCallEvent(event)
}
