/*
 * Error callback for cancelAnotherCall: logs the dial's source number, its call id and the error's
 * localized message at error level.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

internal class CancelAnotherCallErrorLogger(
	private val dial: Dial.IncomingCall
) : (Throwable) -> Unit {

	override fun invoke(error: Throwable) {
		Timber.tag("SIP_CALL.callEvents")
			.e("cancelAnotherCall call ${dial.params.srcNumber}, ${dial.params.callId} failed: ${error.localizedMessage}")
	}
}
