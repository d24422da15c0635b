/*
 * Asks whether a subscriber number is registered and emits the answer as a Single<Boolean>. The
 * single chain first submits the request through the injected PlibAdapter. Only after that Single
 * emits does it subscribe to the shared event subject and take the first event matching this
 * handler's type and requestId. It then logs the response, applies the adapter timeout keyed by
 * requestId, turns failure codes into errors and maps the response to its status flag.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.CheckRegistration_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class CheckRegistrationAction(
        private val msisdn: String,
        requestId: Long
) : RegistrarServiceActionHandler(TorronorAPI_Ind.CheckRegistration_Rsp, requestId), KoinComponent {

    // Class fields region

    private val plibAdapterPrimary: PlibAdapter by inject()

    // End region

    // Initializable block region

    init {
        logv("params: (msisdn=$msisdn)")
    }

    // End region

    // Abstract fields implementation region

    override val logActionName: String get() = "CheckRegistration"
    /**
     * Formats a raw result code as the rspToInd value and the raw number, separated by a slash.
     */
    override fun rspToLog(rsp: Int) = "${rspToInd(rsp)}/$rsp"

    override val tag: String get() = "CheckRegistration"

    // End region

    // Public methods region

    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<Boolean> = request()
            .listen(plibEventsSource)
            .logResponse()
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()

    // End region

    // Private methods region

    private fun request(): Single<Long> = plibAdapterPrimary.submitRequest(
            SessionModel.Action.CheckRegistration(msisdn),
            requestId
    )

    /**
     * The subject is a PublishSubject, so only events published after flatMap subscribes are seen;
     * firstOrError fails the Single if the subject ends before a match arrives.
     */
    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<CheckRegistration_Rsp> =
            flatMap { plibEventsSource
                    .filter { byTypeAndId(it) }
                    .firstOrError().map { CheckRegistration_Rsp(it.rawObject) } }

    private fun Single<CheckRegistration_Rsp>.logResponse() = doOnSuccess {
            rsp -> log("response: (rsp=${rspToLog(rsp.rsp)})")
    }

    private fun Single<CheckRegistration_Rsp>.assertErrors() = map { it.apply { assertErrors(this) } }

    /**
     * The base class check runs first, then any result other than ok throws RequestError, which
     * the surrounding map turns into an onError for the chain.
     */
    private fun assertErrors(rsp: CheckRegistration_Rsp) {
        super.assertErrors(rsp.rsp)
        if (rspToInd(rsp.rsp) != TorronorAPI_Result.ok)
            throw TorronorException.RequestError("$serviceName: Error [${rspToLog(rsp.rsp)}]").firstLog()
    }

    /**
     * Runs only when assertErrors passed.
     */
    private fun Single<CheckRegistration_Rsp>.processResponse() = map { it.status }

    // End region
}
