/*
 * Waits for the response to a request that adds msisdn to the black list, and exposes the outcome
 * as a Completable. The caller passes in the shared event stream. complete picks the single event
 * whose type and request id match this handler, wraps it as BL_Add_Rsp, and then checks its result
 * code. A non-ok code ends the Completable with a RequestError.
 */
package ru.mivitra.cmp.plib.core.features.blacklist

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.features.contacts.ContactServiceActionHandler
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.BL_Add_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

internal class BlackListAddNumberActionHandler(
    private val msisdn: String,
    requestId: Long
) : ContactServiceActionHandler(TorronorAPI_Ind.BL_Add_Rsp, requestId) {

    fun complete(events: Observable<PlibEvent>): Completable {

        // firstOrError keeps only the first matching event and fails with NoSuchElementException
        // if the stream ends before one arrives. If assertErrors throws inside doOnSuccess, the
        // Single ends with an error, so the log line after it runs only on success.
        return events.filter { byTypeAndId(it) }
            .firstOrError()
            .adapterTimeout { requestId }
            .map { BL_Add_Rsp(it.rawObject) }
            .doOnSuccess { assertErrors(it.rsp) }
            .doOnSuccess { Timber.tag("PLIB/RX").d("BL_Add_Rsp: number [$msisdn] is black listed.") }
            .ignoreElement()
    }

    /**
     * The base class check runs first. Any code other than ok is turned into an enum only so it
     * can be named in the message.
     */
    override fun assertErrors(rsp: Int) {
        super.assertErrors(rsp)
        if (rsp == TorronorAPI_Result.ok.ordinal) return
        val result = TorronorAPI_Result.swigToEnum(rsp)
        throw TorronorException.RequestError("$serviceName: error [${result}] occurred while adding [$msisdn] to the black list.")
    }
}
