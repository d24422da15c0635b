/*
 * Logs at debug level that a secondary incoming call, printed with all of its params, is being
 * cancelled.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

internal object HandleSecondaryCallCancelLogger : (Dial.IncomingCall) -> Unit {

	override fun invoke(call: Dial.IncomingCall) {

		Timber.tag("SIP_CALL.callEvents")
			.d("handleSecondaryCalls Another call ${call.params} cancelling")
	}
}
