/*
 * Extracts an incoming call's callId so calls can be keyed by it.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.api.dials.Dial

internal object HandleSecondaryCallIdSelector : (Dial.IncomingCall) -> String {

	override fun invoke(incoming: Dial.IncomingCall) = incoming.params.callId
}
