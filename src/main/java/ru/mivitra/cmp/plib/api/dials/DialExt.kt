/*
 * Extension checks that a peer or conference incoming call has non-blank call id, destination,
 * source and voice server values.
 */
package ru.mivitra.cmp.plib.api.dials

fun Dial.IncomingCall.PeerCall.isValid() : Boolean {
    return !params.callId.isBlank()
            && !params.dstNumber.isBlank()
            && !params.srcNumber.isBlank()
            && !params.voiceServer.isBlank()
}

fun Dial.IncomingCall.ConfCall.isValid() : Boolean {
    return !params.callId.isBlank()
            && !params.dstNumber.isBlank()
            && !params.srcNumber.isBlank()
            && !params.voiceServer.isBlank()
}
