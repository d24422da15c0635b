/*
 * Fetches the black list as a Single of strings. It watches the shared event stream for the
 * BL_Get_Rsp event that carries this handler's request id. The matching event is wrapped and its
 * result code is checked, and only then is its list converted. An error code ends the Single with
 * a RequestError instead of a list.
 */
package ru.mivitra.cmp.plib.core.features.blacklist

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.features.contacts.ContactServiceActionHandler
import ru.mivitra.cmp.plib.core.features.messages.toListStringOrEmpty
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.BL_Get_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

internal class BlackListGetActionHandler(requestId: Long) : ContactServiceActionHandler(
    TorronorAPI_Ind.BL_Get_Rsp,
    requestId
) {

    fun single(events: Observable<PlibEvent>): Single<List<String>> {
        // Unlike the add and remove handlers, this one applies adapterTimeout to the filtered
        // Observable before firstOrError narrows it to one event.
        return events
            .filter { byTypeAndId(it) }
            .adapterTimeout { requestId }
            .firstOrError()
            .map { BL_Get_Rsp(it.rawObject) }
            .map { assertErrors(it.rsp); it }
            .flatMap { processResponse(it) }
    }

    /**
     * This runs only after assertErrors has passed inside the map, so the list is read only from a
     * response whose code is ok.
     */
    private fun processResponse(rsp: BL_Get_Rsp): Single<List<String>> {
        Timber.tag("PLIB/RX").d("BL_Get_Rsp: ${rsp.rsp}")
        val result =
            rsp.list.toListStringOrEmpty()
        return Single.just(result)
    }

    /**
     * The base class check runs first. The result code is turned into an enum only to name it in
     * the exception message.
     */
    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        if (rsp == TorronorAPI_Result.ok.ordinal) return
        val result = TorronorAPI_Result.swigToEnum(rsp)
        throw TorronorException.RequestError("$serviceName: error [${result}] occurred while requesting black list.")
    }
}
