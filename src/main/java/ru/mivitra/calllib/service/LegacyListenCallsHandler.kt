/*
 * Wraps SipCallService.handleIncoming as a function value, so each incoming call maps to that
 * service's Completable.
 */
package ru.mivitra.calllib.service

import io.reactivex.Completable

import ru.mivitra.cmp.plib.api.dials.Dial

internal class LegacyListenCallsHandler(
	private val service: SipCallService,
) : (Dial.IncomingCall) -> Completable {

	override fun invoke(incoming: Dial.IncomingCall) =
		service.handleIncoming(incoming)
}
