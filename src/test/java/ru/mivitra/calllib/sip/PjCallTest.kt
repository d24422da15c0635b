/*
 * Drives a PjCall directly through TorronorCallProcessor, without Robolectric or Koin. A dialled
 * call must report calling, early, connecting and confirmed in that order, and disconnected after
 * hangup, while the processor's isActive follows along. States reach a blocking queue through
 * DefaultCallEvents, and each poll waits up to 5 s.
 */
package ru.mivitra.calllib.sip

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.pjsip.pjsua2.Account
import org.pjsip.pjsua2.Endpoint
import org.pjsip.pjsua2.pjsua2Constants

import ru.mivitra.calllib.sip.callcontrol.DefaultAudioCallProcessor
import ru.mivitra.calllib.sip.callcontrol.DefaultCallEvents
import ru.mivitra.calllib.sip.callcontrol.DefaultVideoCallProcessor
import ru.mivitra.calllib.sip.callcontrol.TorronorCallProcessor
import ru.mivitra.calllib.sip.models.CallId
import ru.mivitra.calllib.sip.models.CallInviteState
import ru.mivitra.calllib.sip.models.CallStatus

class PjCallTest {

    @Test
    fun dialledCallRingsConnectsAndEnds() {
        val states = LinkedBlockingQueue<PjCall.State>()
        val call = PjCall(
            Account(), pjsua2Constants.INVALID_ID, DefaultVideoCallProcessor(),
            DefaultAudioCallProcessor(Endpoint().audDevManager()), DefaultCallEvents { states.put(it) },
        )
        val processor = TorronorCallProcessor(call)

        processor.makeCall("100", CallId("abc"), "voice.test", isGsm = false, isVideo = false)
        val seen = mutableListOf<CallInviteState>()
        // Collects states until CONFIRMED arrives; the !! turns 5 s of silence into a failure
        // instead of an endless loop.
        while (seen.lastOrNull() != CallInviteState.CONFIRMED) seen += states.poll(5, TimeUnit.SECONDS)!!.state
        assertEquals(
            listOf(CallInviteState.CALLING, CallInviteState.EARLY, CallInviteState.CONNECTING, CallInviteState.CONFIRMED),
            seen,
        )
        assertTrue(processor.isActive)
        assertFalse(processor.isIncoming)

        processor.hangup()
        // The very next state after hangup must be DISCONNECTED, with nothing in between.
        val end = states.poll(5, TimeUnit.SECONDS)!!
        assertEquals(CallInviteState.DISCONNECTED, end.state)
        assertEquals(CallId("abc"), end.callId)
        // The status must match the one derived from pjsip's last status code for this same call.
        assertEquals(CallStatus.fromPjsip(call.info.lastStatusCode), end.status)
        assertFalse(processor.isActive)
    }
}
