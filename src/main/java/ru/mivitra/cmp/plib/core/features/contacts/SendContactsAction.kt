/*
 * Sends a list of regular contacts as a PutContacts request and turns the matching response into a
 * profiles list. `maybe` drives one chain: submit the payload through the plib adapter, wait on
 * the shared event subject for the first matching event, log it, apply the adapter timeout, check
 * the result code, then expand the returned contact vector into profiles. The request id passed to
 * the base handler ties the submitted request to its response event and appears in the logs. An
 * empty input list sends no request and yields an empty Maybe.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.api.contacts.ProfilesList
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.CS_PutContacts_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class SendContactsAction(
        private val contacts: List<Contact.Regular>,
        requestId: Long
) : ContactServiceActionHandler(TorronorAPI_Ind.CS_PutContacts_Rsp, requestId) {

    init {
        log("params: (contacts=$contacts, requestId=${requestId.asRidHex})")
    }

    fun maybe(events: PublishSubject<PlibEvent>): Maybe<ProfilesList> {
        // The empty check comes first, so no payload is built and nothing is submitted for an
        // empty list.
        return if (contacts.isEmpty()) Maybe.empty()
        else request()
                .listen(events)
                .logResponse()
                .adapterTimeout { requestId }
                .assertErrors()
                .processResponse()
                .toProfilesList()
                .logLifecycle()
    }

    override fun assertErrors(rsp: Int) {
        // The base class checks run first; any result other than ok then throws a RequestError
        // carrying the logged result code.
        super.assertErrors(rsp)
        when (rsp.toInd) {
            TorronorAPI_Result.ok -> {
                // pass
            }
            else -> throw TorronorException.RequestError("$serviceName: Error [${rspToLog(rsp)}] on put contacts action.")
                    .firstLog()
        }
    }

    private fun Observable<CS_PutContacts_Rsp>.assertErrors(): Observable<CS_PutContacts_Rsp> {
        // `also` passes the response on unchanged, so this step only validates it; a throw inside
        // `map` ends the stream with that error.
        return map { it.also { assertErrors(it.rsp) } }
    }

    private fun request(): Single<Long> {
        val payload = ContactModel.Action.SendList(contacts).toPlibEntity()
        return plibAdapter.submitRequest(payload, requestId)
    }

    private fun Single<Long>.listen(
            plibEventsSource: PublishSubject<PlibEvent>
    ): Observable<CS_PutContacts_Rsp> {
        // The event subject is subscribed only after the submit Single emits. `take(1)` completes
        // the stream after the first event that passes `byTypeAndId`.
        return flatMapObservable {
            plibEventsSource
                    .filter(::byTypeAndId)
                    .take(1)
                    .map { event ->
                        CS_PutContacts_Rsp(event.rawObject)
                    }
        }
    }

    private fun Observable<CS_PutContacts_Rsp>.logResponse(): Observable<CS_PutContacts_Rsp> {
        return doOnNext {
            log("response: (rsp=${rspToLog(it.rsp)}, contacts=${it.contacts.toLog()}")
        }
    }

    private fun Observable<CS_PutContacts_Rsp>.processResponse(
    ): Observable<Contact.Profile> {
        return flatMap { contactsRsp: CS_PutContacts_Rsp ->
            val contactsResult = contactsRsp.rsp.toInd

            when (contactsResult) {
                TorronorAPI_Result.ok -> {
                    val contactsVector = contactsRsp.contacts

                    // Only entries flagged torronor become profiles; the others are logged and
                    // dropped, and an empty vector emits nothing.
                    if (contactsVector.size > 0)
                        // Each index is mapped to its vector entry and logged before filtering.
                        // For example, a vector of three entries with only entry 1 flagged
                        // torronor emits one profile.
                        Observable.range(0, contactsVector.size)
                                .map(contactsVector::get)
                                .doOnNext { logi("item num=${it.num} torronor=${it.torronor}: ${it.toLog()} ") }
                                .filter { it.torronor }
                                .map { it.adapt() as Contact.Profile }
                    else Observable.empty()
                }

                else -> Observable.error<Contact.Profile> {
                    TorronorException.RequestError("$serviceName: Plib error response $contactsResult on PutContacts action")
                }
            }
        }
    }

    override val logActionName: String get() = "CS_PutContacts/SendContactsAction"
}
