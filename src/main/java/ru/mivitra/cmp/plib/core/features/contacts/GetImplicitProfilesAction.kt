/*
 * Sends a profile lookup request for a list of MSISDNs through the plib adapter and turns the
 * matching response event into a ProfilesList. The observe chain submits the request, then waits
 * on the shared event subject for the first event whose type and request id match. It applies the
 * adapter timeout, checks the response result and emits one Contact.Profile for each contact
 * flagged as registered in Torronor.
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
import ru.mivitra.cmp.plibwrapper.CS_GetProfileByNumList_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

internal class GetImplicitProfilesAction(
    private val msisdns: List<String>,
    requestId: Long
) : ContactServiceActionHandler(
    type = TorronorAPI_Ind.CS_GetProfileByNumList_Rsp,
    requestId = requestId
) {
    init {
        log("params: (msisdns (${msisdns.size}), requestId=${requestId.asRidHex})")
    }

    override val logActionName get() = "CS_GetProfileByNumList/GetImplicitProfilesAction"
    /**
     * Lazy, so the request model is built only on first use.
     */
    private val requestModel by lazy { ContactModel.Action.GetImplicitProfiles(msisdns) }

    override val tag: String
        get() = super.tag

    fun observe(plibEventsSource: PublishSubject<PlibEvent>): Maybe<ProfilesList> {
        // The event subject is subscribed only after submitRequest succeeds, and a PublishSubject
        // does not replay, so an event that arrives before that point is not seen.
        return request()
            .listen(plibEventsSource)
            .adapterTimeout { requestId }
            .assertErrors()
            .processResponse()
            .toProfilesList()
            .logLifecycle()
    }

    private fun request(): Single<Long> {
        return plibAdapter.submitRequest(
            requestModel.toPlibEntity(), requestId
        )
    }

    private fun Observable<CS_GetProfileByNumList_Rsp>.assertErrors(): Observable<CS_GetProfileByNumList_Rsp> {
        return map { it.also { assertErrors(it.rsp) } }
    }

    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Observable<CS_GetProfileByNumList_Rsp> {
        return flatMapObservable {
            // take(1) completes the stream after the first matching event, so any later event with
            // the same type and id is ignored.
            plibEventsSource.filter(::byTypeAndId)
                .take(1)
                .map { event -> CS_GetProfileByNumList_Rsp(event.rawObject) }
        }
    }

    fun Observable<CS_GetProfileByNumList_Rsp>.processResponse(): Observable<Contact.Profile> {
        return flatMap { rsp ->
            val rspInd = rsp.rsp.toInd
            // Any result other than ok becomes an error, and the response's contacts are not read.
            if (rspInd != TorronorAPI_Result.ok) {
                Observable.error<Contact.Profile> {
                    TorronorException.RequestError("$serviceName: Plib error response $rspInd on PutContacts action")
                }
            } else {
                val contacts = rsp.contacts
                if (contacts.count() > 0) {
                    // Indices run from 0 to count minus 1. For example, a count of 3 reads items
                    // 0, 1 and 2.
                    Observable.range(0, contacts.count())
                        .map(contacts::get)
                        .doOnNext { logi("item num=${it.num} torronor=${it.torronor} ") }
                        // only contacts registered in Torronor become profiles
                        .filter { it.torronor }
                        .map { it.adapt() as Contact.Profile }
                } else {
                    // An empty contact list completes with no profiles rather than failing.
                    Observable.empty()
                }
            }
        }
    }
}
