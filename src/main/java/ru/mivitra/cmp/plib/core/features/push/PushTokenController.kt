/*
 * Submits the push token, then completes once a response matching the request id returned by the
 * submit arrives. Clearing missed calls is sent without waiting for a response.
 */
package ru.mivitra.cmp.plib.core.features.push

import io.reactivex.Completable
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plibwrapper.PushClearCalls_Req

class PushTokenController : FeatureController() {

    fun setPushToken(pushToken: PushToken): Completable =
        pliba.submitRequest(pushToken)
            .flatMapCompletable {
                PushTokenSendAction(it).observe(plibEventsSource)
            }

    fun clearMissedCallsCounter() {
        pliba.sendFunction(PushClearCalls_Req())
    }
}
