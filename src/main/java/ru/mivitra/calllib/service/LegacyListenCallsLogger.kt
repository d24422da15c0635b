/*
 * Debug log that mirrors LegacyListenCallsFilter's inputs: the call id, the whole id set, and
 * whether the id is absent from the latest missed calls.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.api.dials.Dial

import timber.log.Timber

internal class LegacyListenCallsLogger(
	private val sipCallId: Set<String>,
	private val latestMissedCalls: List<String>
) : (Dial.IncomingCall) -> Unit {

	/**
	 * It prints the set itself rather than the membership result, so the first condition has to be
	 * checked by eye.
	 */
	override fun invoke(call: Dial.IncomingCall) {
		Timber.tag("SIP_CALL.callEvents")
			.d("listenCalls(): ${call.params.callId} == ${sipCallId} && ${!latestMissedCalls.contains(call.params.callId)}")
	}
}
