/*
 * Deletes all contacts through the plib adapter as one Completable. complete() submits the lazily
 * built request model under the request id given at construction, then waits on a shared event
 * subject for the first matching response. It bounds that wait with adapterTimeout, checks the
 * response for errors and turns its result code into either completion or a RequestError.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.CS_DelAllContacts_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class DeleteAllContactsAction(requestId: Long) :
    ContactServiceActionHandler(TorronorAPI_Ind.CS_DelAllContacts_Rsp, requestId) {
    init {
        log("requestId=${requestId.asRidHex})")
    }

    private val requestModel by lazy { ContactModel.Action.DeleteAllContacts() }

    override val tag: String
        get() = super.tag

    override val logActionName: String
        get() = "CS_DelAllContacts/DeleteAllContactsAction"

    /**
     * The calls run inside-out: listen first, then the timeout, then the error check and finally
     * the result mapping. An error at any step ends the returned Completable with that error.
     */
    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable =
        processResponse(
            assertErrors(
                listen(request(), plibEventsSource)
                    .adapterTimeout { requestId }
            )
        ).logLifecycle()

    private fun request() =
        plibAdapter.submitRequest(requestModel.toPlibEntity(), requestId)

    private fun assertErrors(observable: Observable<CS_DelAllContacts_Rsp>) =
        observable.map {
            assertErrors(it.rsp)
            it
        }

    private fun listen(
        single: Single<Long>,
        plibEvents: PublishSubject<PlibEvent>,
    ) = single.flatMapObservable {
        // The event subject is filtered only once the submit Single has emitted. take(1) keeps
        // just the first matching response and then completes.
        plibEvents.filter(::byTypeAndId).take(1)
            .map { CS_DelAllContacts_Rsp(it.rawObject) }
    }

    fun processResponse(observable: Observable<CS_DelAllContacts_Rsp>): Completable =
        observable.flatMapCompletable { rsp ->
            when (val code = rsp.rsp.toInd) {
                // Only ok completes; every other code becomes a RequestError that names the
                // service and the code.
                TorronorAPI_Result.ok -> Completable.complete()
                else -> Completable.error {
                    TorronorException.RequestError("$serviceName: Plib error response $code on DelAllContacts action")
                }
            }
        }

}
