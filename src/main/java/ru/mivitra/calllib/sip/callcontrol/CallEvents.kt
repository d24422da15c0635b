/*
 * Receives state changes of a call as PjCall.State values.
 */
package ru.mivitra.calllib.sip.callcontrol

import ru.mivitra.calllib.sip.PjCall

interface CallEvents {
    fun onCallState(pjState: PjCall.State)
}
