/*
 * Fetches contact profiles from a history index and streams them out as Contact objects. observe()
 * submits the GetProfiles request through plibAdapter. Once submission succeeds, it waits on the
 * shared event subject for the first event that byTypeAndId accepts and wraps it as a
 * CS_GetProfiles_Rsp. That response then passes through a timeout, an error check and result
 * processing, which emits each contact.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.CS_GetProfiles_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class GetContactsAction(
    private val historyIndex: Long,
    private val skipRegular: Boolean,
    requestId: Long
) : ContactServiceActionHandler(
    TorronorAPI_Ind.CS_GetProfiles_Rsp, requestId
) {
    /**
     * Built lazily, on the first request() call, from the constructor's historyIndex.
     */
    private val requestModel by lazy { ContactModel.Action.GetProfiles(historyIndex) }

    init {
        "params: (skipRegular=$skipRegular, historyIndex=$historyIndex, requestId=${this.requestId.asRidHex})".apply {
            log(this)
        }
    }

    override val logActionName get() = LOG_ACTION_NAME
    override val tag: String get() = super.tag

    /**
     * The chain runs only on subscription, and its stage order matters: listening starts only
     * after request() emits.
     */
    fun observe(plibEventsSource: PublishSubject<PlibEvent>): Observable<Contact> {
        return request()
            .listen(plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()
            .logLifecycle()
    }

    private fun request(): Single<Long> = plibAdapter
        .submitRequest(requestModel.toPlibEntity(), requestId)

    private fun Observable<CS_GetProfiles_Rsp>.assertErrors() = map { rsp ->
        assertErrors(rsp.rsp)
        rsp
    }

    /**
     * take(1) ends the stream after one matching event, so each action consumes exactly one
     * response.
     */
    private fun Single<Long>.listen(
        plibEventsSource: PublishSubject<PlibEvent>,
    ) = flatMapObservable {
        plibEventsSource
            .filter(::byTypeAndId)
            .take(1L)
            .map { event -> CS_GetProfiles_Rsp(event.rawObject) }
    }

    /**
     * A non-ok result becomes an error whose exception is built only when subscribed; an ok result
     * fans out into one Contact per kept entry.
     */
    fun Observable<CS_GetProfiles_Rsp>.processResponse(): Observable<Contact> {
        return this.flatMap { rsp ->
            when (val result = TorronorAPI_Result.swigToEnum(rsp.rsp)) {
                TorronorAPI_Result.ok -> {}
                else -> {
                    return@flatMap Observable.error<Contact> {
                        TorronorException.RequestError("$serviceName: Plib error response $result").firstLog()
                    }
                }
            }
            val contacts = rsp.contacts
            val last = rsp.rsp
            val isLast = rsp.last
            val size = contacts.size
            val printedContacts = contacts.toLog()
            "$rsp, $last, last?=$isLast, count=$size\n$printedContacts".apply { log(this) }
            // With no contacts, the action completes without emitting anything.
            if (contacts.size <= 0) return@flatMap Observable.empty()
            // For example, with three contacts, one of them Torronor, and skipRegular true,
            // exactly one Contact is emitted.
            Observable.range(0, contacts.size)
                .map { contacts[it] }
                // when regular contacts are skipped, only Torronor contacts pass
                .filter { if (skipRegular) it.torronor else true }
                .map { it.adapt() }
        }
    }

    private companion object {

        private const val LOG_ACTION_NAME = "CS_GetProfiles/GetContactsAction"
    }
}
