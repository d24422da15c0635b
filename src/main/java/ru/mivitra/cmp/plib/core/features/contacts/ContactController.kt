/*
 * Exposes account-profile, contact, chatbot-pin and balance operations as RxJava types built on
 * the request and event sources inherited from FeatureController. Many methods take two steps:
 * pliba.submitRequest sends a model action and emits an id, then an action object built with that
 * id observes plibContactsEventsSource for the matching reply. Methods given a caller's requestId,
 * or no id, pass it straight to an action and call submitRequest nowhere here. The balance getter
 * matches its reply against plibEventsSource by itself.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.api.contacts.ProfilesList
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.core.features.billing.BillingRequestModel
import ru.mivitra.cmp.plibwrapper.Billing_Balance_Rsp
import ru.mivitra.cmp.plibwrapper.ContactStatus_Ind
import ru.mivitra.cmp.plibwrapper.ContactUserStatus_Ind
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Req
import ru.mivitra.cmp.plibwrapper.GetSubsribersStatus_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal class ContactController : FeatureController() {

    /**
     * A computed getter, so each read builds a new chain that carries its own request.
     */
    val accountProfile: Single<Account.Profile> get() {
        return pliba.submitRequest(ContactModel.Action.GetMe)
            .flatMap {
                GetAccountProfileAction(it).observe(plibContactsEventsSource)
            }
    }

    fun setAccountProfileName(name: String): Completable {
        return pliba.submitRequest(ContactModel.Action.PutMe(name))
            .flatMapCompletable {
                // PutMe receives only the name. The other two SetAccountProfileAction arguments
                // stay null, and the avatar and language setters below fill just their own
                // position in the same way.
                SetAccountProfileAction(name, null, null, it).observe(plibContactsEventsSource)
            }
    }

    fun setAccountAvatarId(id: Long): Completable {
        return pliba.submitRequest(ContactModel.Action.PutMe(null, id))
            .flatMapCompletable {
                SetAccountProfileAction(null, id, null, it).observe(plibContactsEventsSource)
            }
    }

    fun setAccountLanguage(language: String): Completable {
        return pliba.submitRequest(ContactModel.Action.PutMe(null, null, language))
            .flatMapCompletable {
                SetAccountProfileAction(null, null, language, it).observe(plibContactsEventsSource)
            }
    }

    fun setChatbotPinned(pinned: Boolean): Single<Boolean> {
        // Neither chatbot method calls submitRequest here. The action alone produces the Single
        // from plibContactsEventsSource.
        return SetChatbotPinnedAction(pinned).single(plibContactsEventsSource)
    }

    fun getChatbotPinned(): Single<Boolean> {
        return GetChatbotPinnedAction().single(plibContactsEventsSource)
    }

    val balance: Single<String> get() {
        // The id emitted by submitRequest picks the reply out of every plib event. Only the first
        // matching event is read as Billing_Balance_Rsp. If the event stream completes before a
        // match arrives, firstOrError signals an error instead of a balance.
        return pliba.submitRequest(BillingRequestModel.Action.Balance)
            .flatMap { sentRequestId ->
                plibEventsSource
                    .filter { plibEvent -> plibEvent.requestId == sentRequestId }
                    .map { Billing_Balance_Rsp(it.rawObject) }
                    .map {
                        val result = TorronorAPI_Result.swigToEnum(it.rsp)
                        // A non-ok result turns the Single into a TorronorException.RequestError
                        // instead of a balance.
                        if (result != TorronorAPI_Result.ok) {
                            throw TorronorException.RequestError("ContactService: Plib error response $result on Billing_Balance action")
                        }
                        // Reached only when the result equals ok. For example, any other
                        // TorronorAPI_Result value ends the chain above with its name in the error
                        // message.
                        it.balance
                    }
                    .firstOrError()
            }
    }

    fun getContacts(
        historyIndex: Long,
        skipRegular: Boolean,
        requestId: Long
    ): Observable<Contact> {
        // The caller's historyIndex, skipRegular flag and requestId go unchanged into the action,
        // which may emit any number of contacts.
        return GetContactsAction(historyIndex, skipRegular, requestId).observe(plibContactsEventsSource)
    }

    fun getImplicitProfiles(msisdns: List<String>, requestId: Long): Maybe<ProfilesList> {
        return GetImplicitProfilesAction(msisdns, requestId).observe(plibContactsEventsSource)
    }

    /**
     * Sends a single contact
     */
    fun sendContact(contact: Contact.Regular, requestId: Long): Maybe<ProfilesList> {
        // Wrapping the contact in a one-element list lets both send methods share
        // SendContactsAction and its maybe result.
        return SendContactsAction(listOf(contact), requestId).maybe(plibContactsEventsSource)
    }

    /**
     * Sends multiple contacts
     */
    fun sendContacts(contacts: List<Contact.Regular>, requestId: Long): Maybe<ProfilesList> {
        return SendContactsAction(contacts, requestId).maybe(plibContactsEventsSource)
    }

    /**
     * Deletes single contact
     */
    fun deleteContact(contact: Contact): Completable {
        return pliba.submitRequest(ContactModel.Action.DeleteSingle(contact))
            .flatMapCompletable {
                // Uses the same DeleteContactsAction as deleteContacts. Only the submitted model
                // action, DeleteSingle against DeleteList, differs.
                DeleteContactsAction(it).observe(plibContactsEventsSource)
            }
    }

    /**
     * Deletes multiple contacts
     */
    fun deleteContacts(contacts: List<Contact>): Completable {
        return pliba.submitRequest(ContactModel.Action.DeleteList(contacts))
            .flatMapCompletable {
                DeleteContactsAction(it).observe(plibContactsEventsSource)
            }
    }

    /**
     * Deletes all contacts
     */
    fun deleteAllContacts(requestId: Long): Completable {
        // Unlike the other deletes, submitRequest is not called here. The caller's requestId goes
        // straight to the action, and complete is used where the other deletes use observe.
        return DeleteAllContactsAction(requestId).complete(plibContactsEventsSource)
    }

    /**
     * Consumes contact status indications without sending any reply
     */
    fun observeEvents(): Completable {
        // Each ContactStatus_Ind event has its fields read, and then the event is mapped to 0.
        // ignoreElements drops every item, so this Completable only finishes when plibEventsSource
        // completes or errors.
        return plibEventsSource
            .filter { it.isOfType(TorronorAPI_Ind.ContactStatus_Ind) }
            .map {
                val status = ContactStatus_Ind(it.rawObject)
                status.status
                status.status_data_time

                GetSubsribersStatus_Req()
                GetSubsribersStatus_Rsp()

                val userStatus = ContactUserStatus_Ind(it.rawObject)
                userStatus.num
                userStatus.user_status
                userStatus.user_status_data_time

                0
            }
            .ignoreElements()
    }
}
