/*
 * Sends a set-password request through plibAdapter and turns the matching response event into a
 * Single<Boolean>. single chains the steps in a fixed order: submit the request, wait for the
 * first event on the shared subject that passes byTypeAndId, log the response, apply
 * adapterTimeout keyed by requestId, throw on error codes, then map the raw code to a boolean. The
 * password itself is masked when logged.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.cmp.plibwrapper.SetPassword_Rsp

class SetPasswordAction(
    private val password: String,
    requestId: Long,
) : RegistrarServiceActionHandler(TorronorAPI_Ind.SetPassword_Rsp, requestId) {
    init {
        logv("params: (password=***)")
    }

    override fun rspToLog(rsp: Int): String {
        return "${rspToInd(rsp)}/${rsp}"
    }

    /**
     * Error codes reach the subscriber as a failed Single from assertErrors, not as a false value.
     */
    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<Boolean> = request()
        .listen(plibEventsSource)
        .logResponse()
        .adapterTimeout { requestId }
        // Проверка ошибок ff или сервера
        .assertErrors()
        // Возвращаем результат сервера
        .processResponse()

    private fun request() = plibAdapter
        .submitRequest(SessionModel.Action.SetPassword(password).toPlibEntity(), requestId)

    /**
     * The subject is subscribed only inside flatMap, after submitRequest emits, and firstOrError
     * takes just one matching event.
     */
    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>,
    ) = this.flatMap {
        plibEventsSource
            .filter(::byTypeAndId)
            .firstOrError()
            .map { SetPassword_Rsp(it.rawObject) }
    }

    private fun Single<SetPassword_Rsp>.logResponse() = this
        .doOnSuccess { rsp ->
            log("response: (rsp=${rspToLog(rsp.rsp)})")
        }

    private fun Single<SetPassword_Rsp>.assertErrors() = this
        .map { assertErrors(it); it }

    /**
     * Runs the base-class checks first, then throws a RequestError naming the service and the code
     * whenever rspToInd does not give ok.
     */
    private fun assertErrors(rsp: SetPassword_Rsp) {
        super.assertErrors(rsp.rsp)
        if (rspToInd(rsp.rsp) != TorronorAPI_Result.ok)
            throw TorronorException.RequestError("$serviceName: Error [${rspToLog(rsp.rsp)}]").firstLog()
    }

    /**
     * Yields true only when the raw code is 0.
     */
    private fun Single<SetPassword_Rsp>.processResponse(): Single<Boolean> {
        return this
            .map { it.rsp == 0 }
    }

    override val logActionName: String get() {
        return "Password/SetPassword"
    }
}
