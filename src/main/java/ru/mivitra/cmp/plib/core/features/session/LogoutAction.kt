/*
 * Waits for the response to an offline, logout or logout-all request and turns it into a
 * Completable. observe does not send anything itself. It subscribes to the shared event subject,
 * so only events published after subscription count, and it takes the first one matching this
 * handler's type and requestId. It then branches on the event's raw indication. A success code
 * completes; for the Logout and LogoutAll indications, SessionModel's config is also cleared
 * first. Any other code becomes a RequestError, and an unexpected indication becomes
 * IllegalStateOrData.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.LogoutAll_Rsp
import ru.mivitra.cmp.plibwrapper.Logout_Rsp
import ru.mivitra.cmp.plibwrapper.Offline_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

internal class LogoutAction(
    requestId: Long,
    type: TorronorAPI_Ind,
) : RegistrarServiceActionHandler(type, requestId) {

    // Class fields region

    private val sessionModel = SessionModel

    // End region

    // Public methods region

    fun observe(events: PublishSubject<PlibEvent>): Completable = events
        .filter { byTypeAndId(it) }
        .firstOrError()
        .flatMapCompletable {
            // Dispatches on the indication carried by the event rather than on the constructor's
            // type, then wraps rawObject in the matching response class.
            when (it.rawObjectTypeInd) {
                TorronorAPI_Ind.Offline_Rsp -> Offline_Rsp(it.rawObject).let { rsp ->
                    TorronorAPI_Result.swigToEnum(rsp.rsp).let { result ->
                        when (rsp.rsp) {
                            // Only code 0 counts as success here; the enum from swigToEnum is used
                            // just to name the failure in the error message.
                            0 -> {
                                Timber.tag("PLIB/RX")
                                    .d("Offline accepted, disconnected")
                                Completable.complete()
                            }
                            else -> "$serviceName: Negative response (${result}) to offline request"
                                .let { errMsg -> Completable.error(TorronorException.RequestError(errMsg)) }
                        }
                    }
                }
                TorronorAPI_Ind.Logout_Rsp -> Logout_Rsp(it.rawObject).let { rsp ->
                    TorronorAPI_Result.swigToEnum(rsp.rsp).let { result ->
                        when (rsp.rsp) {
                            0 -> {
                                Timber.tag("PLIB/RX")
                                    .d("Logout accepted, config data cleared, disconnected")
                                // Config is cleared at the moment the success response is handled,
                                // before the Completable completes.
                                sessionModel.clearConfig()
                                Completable.complete()
                            }
                            else -> "$serviceName: Negative response (${result}) to logout from this device request"
                                .let { errMsg -> Completable.error(TorronorException.RequestError(errMsg)) }
                        }
                    }
                }
                TorronorAPI_Ind.LogoutAll_Rsp -> LogoutAll_Rsp(it.rawObject).let { rsp ->
                    when (rsp.rsp) {
                        // Unlike the other two branches, logout-all accepts two codes. For
                        // example, rsp 200 clears config and completes, while any other non-zero
                        // code produces a RequestError.
                        0, 200 -> {
                            Timber.tag("PLIB/RX")
                                .d("Logout accepted, config data cleared, disconnected")
                            sessionModel.clearConfig()
                            Completable.complete()
                        }
                        else -> "$serviceName: Negative response (${rsp}_ind) to logout all request"
                            .let { errMsg -> Completable.error(TorronorException.RequestError(errMsg)) }
                    }
                }
                else -> ("$serviceName: Unexpected response on logout action $type, ${it.rawObjectTypeInd}")
                    .let { errMsg -> Completable.error(TorronorException.IllegalStateOrData(errMsg)) }
            }
        }

    // End region
}
