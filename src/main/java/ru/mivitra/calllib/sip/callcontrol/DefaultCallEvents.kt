/*
 * Logs every call state change under its own tag, then passes the state to the listener given at
 * construction, if there is one.
 */
package ru.mivitra.calllib.sip.callcontrol

import ru.mivitra.calllib.sip.PjCall

import timber.log.Timber

class DefaultCallEvents(private val callStateListener: ((PjCall.State)->Unit)? = null) : CallEvents {

    companion object {
        private const val TAG_CALL = "SIP_CALL.CallEvents"
    }

    override fun onCallState(pjState: PjCall.State) {
        Timber.tag(TAG_CALL).i("onCallState $pjState")
        callStateListener?.invoke(pjState)
    }


}
