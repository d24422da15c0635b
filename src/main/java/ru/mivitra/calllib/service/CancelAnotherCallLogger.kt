/*
 * When invoked, logs at debug level the source number and call id of the incoming dial being
 * cancelled.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

internal class CancelAnotherCallLogger(
	private val dial: Dial.IncomingCall
) : () -> Unit {

	override fun invoke() {
		Timber.tag("SIP_CALL.callEvents")
			.d("cancelAnotherCall call ${dial.params.srcNumber}, ${dial.params.callId}")
	}
}
