package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.api.dials.Dial

// Пропускаем только наш звонок, если его нет среди последних пропущенных
internal class LegacyListenCallsFilter(
	private val sipCallId: Set<String>,
	private val latestMissedCalls: List<String>
) : (Dial.IncomingCall) -> Boolean {

	/**
	 * An empty sipCallId set rejects every dial. A listed id is still rejected if it appears in
	 * latestMissedCalls.
	 */
	override fun invoke(call: Dial.IncomingCall) =
		sipCallId.contains(call.params.callId) && !latestMissedCalls.contains(call.params.callId)
}
