/*
 * Checks that RxDialObserve goes on observing after the dial stream fails. The fake SipService
 * fails its first subscription and emits one incoming peer call on the next. The test expects that
 * call to make the app start a service with a given action.
 */
package ru.mivitra.torronor.appbase.plib.call

import android.app.Application
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.component.domain.interactor.fakeOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxDialObserveTest {

    @Test
    fun `an incoming call after an error in the dial stream starts the call service`() {
        val app = RuntimeEnvironment.getApplication()
        val call = Dial.IncomingCall.PeerCall(Dial.Params("c1", "100", "200", "voice"), Dial.Confirm.Peer("100", "200", "c1", 1))
        var subscriptions = 0
        val sipService = fakeOf<TorronorBackend.SipService>("dialObserve" to {
            // defer runs this block anew on every subscription. The counter therefore tells the
            // first subscription, which errors, from later ones, which deliver the call.
            Observable.defer {
                if (subscriptions++ == 0) Observable.error(IllegalStateException("connection lost"))
                else Observable.just<Dial.IncomingCall>(call)
            }
        })
        val config = SipCallComponent.Config(0, SipCallComponent.ActivateCallEvent.ON_PUSH, gsmCallsViaIp = false, appVersionCode = 1, appUserAgentString = "test")

        // Both schedulers are trampoline, so the work runs on the test thread. The assertion below
        // relies on the failure, the resubscription and the call handling having finished when
        // observeCalls returns.
        RxDialObserve(sipService, SipServiceInteractor(app), Schedulers.trampoline(), Schedulers.trampoline(), config).observeCalls()

        assertEquals("torronor:incall_by_ind", shadowOf(app).nextStartedService?.action)
    }
}
