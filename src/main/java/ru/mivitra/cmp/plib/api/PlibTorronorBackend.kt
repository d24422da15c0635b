/*
 * Adapts a PlibRxAdapter to the TorronorBackend interface through one nested service class per
 * area: session, billing, chats, registration, SIP calls, contacts, support, messages and push.
 * Each service forwards every call to one controller on its adapter and returns that controller's
 * Rx type, in most cases with a log label attached that names the method and its arguments.
 * Controller methods that need a request id are called inside the request helper, which hands the
 * lambda an id that is then given both to the controller and to the label. Session status and mode
 * are read and written on the SessionModel object rather than on an adapter, so every
 * SessionService instance sees the same values.
 */
package ru.mivitra.cmp.plib.api

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidHex
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.request
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.cmp.plib.api.billing.BillingResponse
import ru.mivitra.cmp.plib.api.billing.CreditInfo
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.api.chats.ChatHindex
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.api.contacts.ContactsList
import ru.mivitra.cmp.plib.api.contacts.ProfilesList
import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plib.api.messages.ChatMessage.Confirm
import ru.mivitra.cmp.plib.api.messages.ChatMessage.Content
import ru.mivitra.cmp.plib.api.messages.ChatMessage.Event
import ru.mivitra.cmp.plib.api.messages.ChatMessage.Outgoing
import ru.mivitra.cmp.plib.api.messages.ChatMessage.Sent
import ru.mivitra.cmp.plib.api.messages.ChatMessage.StatusReport
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.PlibRequestMethodType.SUBSCRIPTION
import ru.mivitra.cmp.plib.core.PlibRxAdapter
import ru.mivitra.cmp.plib.core.features.contacts.toContactsList
import ru.mivitra.cmp.plib.core.features.contacts.toProfilesList
import ru.mivitra.cmp.plib.core.features.messages.DeletedMessagesList
import ru.mivitra.cmp.plib.core.features.messages.FinalMessagesList
import ru.mivitra.cmp.plib.core.features.messages.ReadMessagesList
import ru.mivitra.cmp.plib.core.features.messages.ReplacedMessagesList
import ru.mivitra.cmp.plib.core.features.push.PushToken
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.core.features.session.resetState
import ru.mivitra.cmp.plib.core.log

/**
 * The services below are nested rather than inner classes, so they cannot reach this instance's
 * plib and each takes an adapter through its own constructor.
 */
class PlibTorronorBackend constructor(private val plib: PlibRxAdapter) : TorronorBackend, KoinComponent {

    /**
     * Session control: online and offline switching and pings go to the adapter's
     * sessionController, while status and mode go straight to the shared SessionModel.
     */
    class SessionService constructor(private val plib: PlibRxAdapter) : TorronorBackend.SessionService {
        override fun goOffline(): Completable = plib.sessionController.offline().log("goOffline()")
        override fun goOnline(): Completable = plib.sessionController.online().log("goOnline()")
        /**
         * Resets SessionModel state and never touches this service's adapter, so the reset reaches
         * the state every SessionService reads, whichever adapter it holds.
         */
        override fun plibAdapterReset(): Completable = SessionModel.resetState()

        /**
         * Both properties read SessionModel on every access instead of caching, so they always
         * show the model's current value.
         */
        override val clientStatus: SessionModel.ClientStatus get() = SessionModel.clientStatus
        override val isClientOnline: Boolean get() = SessionModel.clientOnline
        /**
         * Reactive ping: the timeout is passed through unchanged, and the label records it, so
         * rxPing(5) is labelled "rxPing(timeoutSecs=5)".
         */
        override fun rxPing(timeoutSecs: Long): Completable = plib.sessionController.rxPing(timeoutSecs).log("rxPing(timeoutSecs=$timeoutSecs)")
        /**
         * Direct counterpart of rxPing that hands back the controller's Boolean at once and gets
         * no log label.
         */
        override fun ping(timeoutSecs: Long): Boolean = plib.sessionController.ping(timeoutSecs)
        /**
         * The setter and the getter below both go through SessionModel.mode, so a mode set through
         * one service instance is what sessionMode returns on any other.
         */
        override fun setSessionMode(mode: SessionMode) = SessionModel.mode.set(mode)
        override val sessionMode: SessionMode get() = SessionModel.mode.get()
    }

    /**
     * Billing calls; the balance is read from profileController, and transfers and credit go to
     * billingController under a request id.
     */
    class BillingService constructor(private val plib: PlibRxAdapter) : TorronorBackend.BillingService {

        /**
         * balance is a property that already holds a Single, so the call only attaches the label.
         */
        override fun accountGetBalance(): Single<String> =
                plib.profileController.balance.log("accountGetBalance()")

        /**
         * The id from request goes both to transferMoney and to the label, which ties each label
         * to the request the controller sends; amount, recipient and language are passed through
         * unchanged.
         */
        override fun transferMoney(sumTotal: Int,
                                   recipientMsisdn: String,
                                   language: String): Single<BillingResponse> =
                request { requestId ->
                    plib.billingController.transferMoney(sumTotal, recipientMsisdn, language, requestId)
                            .log("transferMoney(sumTotal: $sumTotal, recipientMsisdn: $recipientMsisdn, language: $language)",
                                    requestId)
                }

        /**
         * Returns the credit amounts as a list of CreditInfo; the language string is passed on as
         * given.
         */
        override fun requestCreditAmounts(language: String): Single<List<CreditInfo>> =
                request { requestId ->
                    plib.billingController.requestCreditAmounts(language, requestId)
                            .log("requestCreditAmounts(language: $language)", requestId)
                }

        /**
         * Same request and label pattern as transferMoney, keyed by the caller's requestCode.
         */
        override fun requestCredit(requestCode: String, language: String): Single<BillingResponse> =
                request { requestId ->
                    plib.billingController.requestCredit(requestCode, language, requestId)
                            .log("requestCredit(requestCode: $requestCode, language: $language)", requestId)
                }
    }

    /**
     * Chat operations, all forwarded to chatsController; the calls that need a request id go
     * through request, and many carry the SUBSCRIPTION label type.
     */
    class ChatService constructor(private val plib: PlibRxAdapter) : TorronorBackend.ChatService {

        /**
         * Emits whole lists of chats rather than single chats; the history index and both skip
         * flags go to getChats unchanged.
         */
        override fun chatsGet(historyIndex: Long, skipDeleted: Boolean, skipInconsistent: Boolean): Observable<List<Chat>> =
                plib.chatsController.getChats(historyIndex, skipDeleted, skipInconsistent)
                        .log("chatsGet(historyIndex: $historyIndex, skipDeleted: $skipDeleted, skipInconsistent: $skipInconsistent)")

        /**
         * Runs under a request id and is labelled as SUBSCRIPTION even though it returns a Single.
         */
        override fun chatsGetUpdatedChatHindices(historyIndex: Long): Single<List<ChatHindex>> =
                request { requestId ->
                    plib.chatsController.requestUpdatedChatHindices(historyIndex, requestId)
                            .log("requestUpdatedChatHindices(historyIndex: $historyIndex)", requestId, SUBSCRIPTION)
                }

        /**
         * Returns one Chat.History for the given index, without a request id.
         */
        override fun chatsCheck(historyIndex: Long): Single<Chat.History> =
                plib.chatsController.checkUpdates(historyIndex).log("chatsCheck(historyIndex: $historyIndex)")

        /**
         * Emits Boolean values for chat changes and stays open, so it carries the SUBSCRIPTION
         * type in its label.
         */
        override fun chatsObserve(): Observable<Boolean> =
                plib.chatsController.observeChanges().log("chatsObserve()", SUBSCRIPTION)

        /**
         * A private chat needs only the partner's number and no request id; the Single emits a
         * Long from the controller.
         */
        override fun chatCreatePrivate(partnerMsisdn: String): Single<Long> =
                plib.chatsController.createPrivateChat(partnerMsisdn).log("chatCreatePrivate(partnerMsisdn: $partnerMsisdn)")

        /**
         * Unlike private chats, group creation runs under a request id; a null description is
         * passed through and shows as "null" in the label through the Kotlin string template.
         */
        override fun chatCreateGroup(name: String, participantsMsisdn: List<String>, description: String?): Single<Long> =
                request { requestId ->
                    plib.chatsController.createGroupChat(name, participantsMsisdn, description, requestId)
                            .log("chatCreateGroup(name: $name, participantsMsisdn: $participantsMsisdn, description: $description)", requestId, SUBSCRIPTION)
                }

        /**
         * Adds participants without a request id; loadRecentMessages is passed through to the
         * controller.
         */
        override fun chatAddParticipants(chatId: Long, participantsMsisdn: List<String>, loadRecentMessages: Boolean): Single<Long> =
                plib.chatsController.addParticipants(chatId, participantsMsisdn, loadRecentMessages)
                        .log("chatAddParticipants(chatId: $chatId, participantsMsisdn: $participantsMsisdn, loadRecentMessages: $loadRecentMessages)")

        override fun chatDeleteParticipants(chatId: Long, participantsMsisdn: List<String>): Single<Long> =
                plib.chatsController.deleteParticipants(chatId, participantsMsisdn)
                        .log("chatDeleteParticipants(chatId: $chatId, participantsMsisdn: $participantsMsisdn)")

        override fun chatLeave(chatId: Long): Single<Long> =
                plib.chatsController.leaveChat(chatId).log("chatLeave(chatId: $chatId)")

        override fun chatSetAvatar(chatId: Long, avatarImageId: Long): Single<Long> =
                plib.chatsController.setAvatar(chatId, avatarImageId).log("chatSetAvatar(chatId: $chatId, avatarImageId: $avatarImageId)")

        /**
         * Renaming runs under a request id, while the avatar and membership calls around it do
         * not.
         */
        override fun chatSetName(chatId: Long, chatName: String): Single<Long> =
                request { requestId ->
                    plib.chatsController.setName(chatId, chatName, requestId).log("chatSetName(chatId: $chatId, chatName: $chatName)", requestId, SUBSCRIPTION)
                }

        override fun chatClearAvatar(chatId: Long): Single<Long> =
                plib.chatsController.clearAvatar(chatId).log("chatClearAvatar(chatId: $chatId)")

        override fun chatDelete(chatId: Long): Single<Long> =
                plib.chatsController.deleteChat(chatId).log("chatDelete(chatId: $chatId)")

        override fun chatGetInfo(chatId: Long): Single<Chat> =
                plib.chatsController.getInfo(chatId).log("chatGetInfo(chatId: $chatId)")

        override fun chatGetUnreadCounter(chatId: Long): Single<Long> =
                plib.chatsController.getUnread(chatId).log("chatGetUnreadCounter(chatId: $chatId)")

        /**
         * Either filter may be null and is passed as is; with chatId 7 and no msisdn the label
         * reads "chatsObserveTyping(chatId: 7, msisdn: null)".
         */
        override fun chatsObserveTyping(chatId: Long?, msisdn: String?): Observable<ChatTyping> =
                plib.chatsController.observeTyping(chatId, msisdn).log("chatsObserveTyping(chatId: $chatId, msisdn: $msisdn)", SUBSCRIPTION)

        /**
         * No log label, so whatever reportTyping returns reaches the caller untouched.
         */
        override fun chatReportTyping(chatId: Long, msisdn: String, isPrivateChat: Boolean, isTyping: Boolean) =
                plib.chatsController.reportTyping(chatId, msisdn, isPrivateChat, isTyping)

        /**
         * The admin, owner, description and mute calls below share one pattern: a request id from
         * request, a Completable or Single result, and a SUBSCRIPTION label carrying that id.
         */
        override fun chatAddAdmins(chatId: Long, msisdnList: List<String>): Completable =
                request { requestId ->
                    plib.chatsController.addAdmins(chatId, msisdnList, requestId).log("chatAddAdmins(chatId: $chatId, msisdnList: $msisdnList)", requestId, SUBSCRIPTION)
                }

        override fun chatDeleteAdmins(chatId: Long, msisdnList: List<String>): Completable =
                request { requestId ->
                    plib.chatsController.deleteAdmins(chatId, msisdnList, requestId).log("chatDeleteAdmins(chatId: $chatId, msisdnList: $msisdnList)", requestId, SUBSCRIPTION)
                }

        /**
         * Admins come back as a list of strings.
         */
        override fun chatGetAdmins(chatId: Long): Single<List<String>> =
                request { requestId ->
                    plib.chatsController.getAdmins(chatId, requestId).log("chatGetAdmins(chatId: $chatId)", requestId, SUBSCRIPTION)
                }

        override fun chatSetOwner(chatId: Long, ownerMsisdn: String): Completable =
                request { requestId ->
                    plib.chatsController.setOwner(chatId, ownerMsisdn, requestId).log("chatSetOwner(chatId: $chatId, ownerMsisdn: $ownerMsisdn)", requestId, SUBSCRIPTION)
                }

        override fun chatSetDescription(chatId: Long, text: String): Completable =
                request { requestId ->
                    plib.chatsController.setDescription(chatId, text, requestId).log("chatSetDescription(chatId: $chatId, text: $text)", requestId, SUBSCRIPTION)
                }

        override fun setChatMuted(chatId: Long, muted: Boolean): Completable =
                request { requestId ->
                    plib.chatsController.setMuteFlag(chatId, muted, requestId).log("setChatMuted(chatId: $chatId, muted: $muted)", requestId, SUBSCRIPTION)
                }
    }

    /**
     * Registration and account calls, spread over sessionController, profileController, the online
     * and user status controllers and pushTokenController.
     */
    class RegistrarService constructor(private val plib: PlibRxAdapter) : TorronorBackend.RegistrarService {
        /**
         * Forwards all four login values to sessionController.login; the label includes the
         * msisdn, session id and device id.
         */
        override fun accountLogin(msisdn: String,
                                  sessionId: String,
                                  deviceId: String,
                                  registered: Boolean): Completable =
                plib.sessionController.login(msisdn, sessionId, deviceId, registered)
                        .log("accountLogin(msisdn: $msisdn, sessionId: $sessionId, deviceId: $deviceId, registered: $registered)")

        /**
         * Calls the same login as accountLogin with registered fixed to false and an extra
         * trailing true argument.
         */
        override fun accountLoginByMigration(msisdn: String, sessionId: String, deviceId: String): Completable =
                plib.sessionController.login(msisdn, sessionId, deviceId, false, true)
                        .log("accountLoginByMigration(msisdn: $msisdn, sessionId: $sessionId, deviceId: $deviceId)")

        override fun accountLogout(): Completable =
                plib.sessionController.logout().log("accountLogout()")

        override fun accountLogoutAll(): Completable =
                plib.sessionController.logoutAll().log("accountLogoutAll()")

        /**
         * The AuthMethod is passed through unchanged and printed in the label with its toString.
         */
        override fun accountAuthenticate(authMethod: AuthMethod): Completable =
                plib.sessionController.authenticate(authMethod).log("accountAthenticate(authMethod: $authMethod)")

        override fun accountSetUsername(username: String): Completable =
                plib.profileController.setAccountProfileName(username).log("accountSetUsername(username: $username)")

        /**
         * Calls the same sessionController.offline as SessionService.goOffline, under a different
         * label.
         */
        override fun offline(): Completable =
                plib.sessionController.offline().log("offline()")

        override fun accountSetLanguage(language: String): Completable =
                plib.profileController.setAccountLanguage(language).log("accountSetLanguage(language: $language)")

        /**
         * The Single emits a Boolean from the controller rather than just completing.
         */
        override fun accountSetChatbotPinned(pinned: Boolean): Single<Boolean> =
                plib.profileController.setChatbotPinned(pinned).log("accountSetChatbotPinned($pinned)")

        override fun accountGetChatbotPinned(): Single<Boolean> =
                plib.profileController.getChatbotPinned().log("accountGetChatbotPinned()")

        /**
         * accountProfile is a property already holding a Single, so only the label is added.
         */
        override fun accountGetProfile(): Single<Account.Profile> =
                plib.profileController.accountProfile.log("accountGetProfile()")

        /**
         * Stream of every online status change, returned without a log label, unlike
         * observeOnlineStatus below.
         */
        override fun observeOnlineStatuses(): Observable<OnlineStatus> =
                plib.onlineStatusController.observeAll()

        /**
         * Per-number stream, labelled as SUBSCRIPTION.
         */
        override fun observeOnlineStatus(msisdn: String): Observable<OnlineStatus> =
                plib.onlineStatusController.observeByMsisdn(msisdn).log("observeOnlineStatus(msisdn: $msisdn)", SUBSCRIPTION)

        /**
         * No label; returns whatever requestMsisdnOnlineStatus returns.
         */
        override fun requestOnlineStatus(msisdn: String) =
                plib.onlineStatusController.requestMsisdnOnlineStatus(msisdn)

        override fun observeUserStatuses(): Observable<UserStatus> =
                plib.userStatusController.observeAll().log("observeUserStatuses()", SUBSCRIPTION)

        /**
         * Runs under a request id, but the label gets neither the id nor the password argument,
         * only "setPassword()".
         */
        override fun setPassword(password: String): Single<Boolean> =
                request { requestId ->
                    plib.sessionController.setPassword(password, requestId).log("setPassword()")
                }

        /**
         * ignoreElement turns the result of request into a Completable, so the caller sees only
         * completion or error; the label is applied outside request and so has no request id.
         */
        override fun resetPassword(): Completable =
                request { requestId ->
                    plib.sessionController.resetPassword(requestId)
                }.ignoreElement().log("resetPassword()")

        /**
         * The label is attached outside request, after the id is used, so it carries neither the
         * id nor the msisdn.
         */
        override fun checkRegistration(msisdn: String): Single<Boolean> =
                request { requestId ->
                    plib.sessionController.checkRegistration(msisdn, requestId)
                }.log("checkRegistration()")

        /**
         * Per-number user status stream, labelled as SUBSCRIPTION.
         */
        override fun observeUserStatus(msisdn: String): Observable<UserStatus> =
                plib.userStatusController.observeByMsisdn(msisdn).log("observeUserStatus(msisdn: $msisdn)", SUBSCRIPTION)

        /**
         * Setting, restoring and reading the account status all skip the label and return the
         * controller's own values.
         */
        override fun setAccountStatus(status: UserStatusValue) =
                plib.userStatusController.setAccountStatus(status)

        override fun restoreAccountStatusAfterCalling() =
                plib.userStatusController.restoreAccountStatus()

        /**
         * accountStatus is read from the controller on each call.
         */
        override fun getAccountStatus(): UserStatus = plib.userStatusController.accountStatus

        /**
         * Wraps the raw string in a PushToken before handing it on; PushService.pushTokenSet does
         * the same.
         */
        override fun pushTokenSet(token: String): Completable =
                plib.pushTokenController.setPushToken(PushToken(token)).log("pushTokenSet(token: $token)")
    }

    /**
     * Call and conference requests, routing and call history, all forwarded to dialController.
     */
    class SipService constructor(private val plib: PlibRxAdapter) : TorronorBackend.SipService {
        /**
         * Number, call id and channel go to requestDial unchanged, and the Single emits the
         * Dial.Params.
         */
        override fun dialRequest(number: String, callId: String, channel: Int): Single<Dial.Params> =
                plib.dialController.requestDial(number, callId, channel)
                        .log("dialRequest(number: $number, callId: $callId, channel: $channel)")

        /**
         * Stream of incoming call events, labelled as SUBSCRIPTION.
         */
        override fun dialObserve(): Observable<Dial.IncomingCall> =
                plib.dialController.observeEvents().log("dialObserve()", SUBSCRIPTION)

        /**
         * The Dial.Confirm is sent as given and printed whole in the label.
         */
        override fun dialSendConfirmation(confirm: Dial.Confirm): Completable =
                plib.dialController.confirmIncomingCall(confirm).log("dialSendConfirmation(confirm: $confirm)")

        /**
         * The label lists the four arguments by position with no names, as in "getConfInfo(c1, 12,
         * x, v)".
         */
        override fun getConfInfo(callId: String, chatId: Long, confId: String, voice: String): Single<ActiveConf> =
                plib.dialController.getConfInfo(callId, chatId, confId, voice)
                        .log("getConfInfo($callId, $chatId, $confId, $voice)")

        /**
         * Members are joined with commas in the label, so ["100", "200"] shows as "[100,200]"; the
         * list itself goes to dialConf unchanged.
         */
        override fun dialConf(callId: String, chatId: Long, members: List<String>): Single<ActiveConf> =
                plib.dialController.dialConf(callId, chatId, members).log("dialConf($callId, $chatId, [${members.joinToString(",")}])")

        /**
         * Returns the active conference ids as a list of Long, with no label.
         */
        override fun getActiveConfs(): Single<List<Long>> = plib.dialController.getActiveConfs()
        /**
         * Sets the GSM-to-SIP routing flag, and getGsmRouting reads it back as a Single<Boolean>.
         */
        override fun setGsmRouting(routeGsmToSip: Boolean): Completable =
                plib.dialController.setRoutingFromGsmState(routeGsmToSip).log("setGsmRouting(routeGsmToSip: $routeGsmToSip)")

        override fun getGsmRouting(): Single<Boolean> = plib.dialController.getRoutingFromGsmState().log("getGsmRouting()")
        /**
         * ignoreElement drops the cancel result so the caller sees only completion or error.
         */
        override fun dialCancel(number: String, callId: String): Completable =
                plib.dialController.cancelDialRequest(number, callId).ignoreElement().log("dialCancel(number: $number, callId: $callId)")

        override fun getCallsBadge(): Single<Long> = plib.dialController.getCallsBadge().log("getCallsBadge()")
        /**
         * History is fetched from the given index under a request id, which the label also
         * receives.
         */
        override fun getCallsHistory(historyIndex: Long): Single<List<BackendCallHistoryItem>> =
                request { requestId ->
                    plib.dialController.getCallHistory(historyIndex, requestId)
                            .log("getCallsHistory($historyIndex)", requestId)
                }

        /**
         * Single and list deletions both run under a request id; the list variant prints the ids
         * with List's own toString.
         */
        override fun removeCallFromHistory(callId: String): Completable =
                request { requestId ->
                    plib.dialController.callHistoryDelete(callId, requestId).log("removeCallFromHistory($callId)", requestId)
                }

        override fun removeCallListFromHistory(callIds: List<String>): Completable =
                request { requestId ->
                    plib.dialController.callHistoryDeleteList(callIds, requestId).log("removeCallListFromHistory($callIds)", requestId)
                }
    }

    /**
     * Contact and profile calls plus blacklist handling, mostly on profileController and under
     * request ids.
     */
    class ContactService constructor(private val plib: PlibRxAdapter) : TorronorBackend.ContactService {

        /**
         * Shared source for the three contact readers below; it asks for contacts from
         * lastHistoryIndex + 1, so a caller passing the last index it already holds, say 41, is
         * sent entries from 42 on.
         */
        private fun contactsGetInternal(lastHistoryIndex: Long, skipRegular: Boolean, requestId: Long): Observable<Contact> = plib.profileController
                .getContacts(lastHistoryIndex + 1, skipRegular, requestId)
                .log("contactsGetInternal(lastHistoryIndex: $lastHistoryIndex, skipRegular: $skipRegular)", requestId = requestId)


        /**
         * The inner stream already carries a label with the request id from contactsGetInternal;
         * this outer label adds the public method name without the id.
         */
        override fun contactsGet(lastHistoryIndex: Long, skipRegular: Boolean): Observable<Contact> =
                request { requestId ->
                    contactsGetInternal(lastHistoryIndex, skipRegular, requestId)
                            .log("contactsGet(lastHistoryIndex: $lastHistoryIndex, skipRegular: $skipRegular)")
                }

        /**
         * Reads with skipRegular false and folds the contact stream into one ContactsList, which
         * is why the result is a Maybe.
         */
        override fun contactsGetList(lastHistoryIndex: Long): Maybe<ContactsList> =
                request { requestId ->
                    contactsGetInternal(lastHistoryIndex, false, requestId).toContactsList()
                            .log("contactsGetList(lastHistoryIndex: $lastHistoryIndex)")
                }

        /**
         * Same as contactsGetList but with skipRegular true, folding into a ProfilesList; this
         * outer label also carries the request id.
         */
        override fun profilesGetList(lastHistoryIndex: Long): Maybe<ProfilesList> =
                request { requestId ->
                    contactsGetInternal(lastHistoryIndex, true, requestId).toProfilesList()
                            .log("profilesGetList(lastHistoryIndex: $lastHistoryIndex)", requestId)
                }

        /**
         * Numbers are joined with commas in the label, so ["1", "2"] shows as "[1,2]".
         */
        override fun profilesGetImplicit(msisdns: List<String>): Maybe<ProfilesList> =
                request { requestId ->
                    plib.profileController.getImplicitProfiles(msisdns, requestId)
                            .log("profilesGetImplicit(msisdns: [${msisdns.joinToString(",")}])", requestId)
                }

        /**
         * Sending one contact or a list of them returns a Maybe<ProfilesList> from the controller,
         * under a request id.
         */
        override fun contactsSendList(contacts: List<Contact.Regular>): Maybe<ProfilesList> =
                request { requestId -> plib.profileController.sendContacts(contacts, requestId).log("contactsSendList(contacts: $contacts)", requestId) }

        override fun contactsSendSingle(contact: Contact.Regular): Maybe<ProfilesList> =
                request { requestId -> plib.profileController.sendContact(contact, requestId).log("contactsSendSingle(contact: $contact)", requestId) }

        /**
         * Deleting one contact or a list needs no request id, while contactsDeleteAll below does.
         */
        override fun contactsDeleteList(contacts: List<Contact.Regular>): Completable =
                plib.profileController.deleteContacts(contacts).log("contactsDeleteList(contacts: $contacts)")

        override fun contactsDeleteSingle(contact: Contact.Regular): Completable =
                plib.profileController.deleteContact(contact).log("contactsDeleteSingle(contact: $contact)")

        /**
         * The id goes to deleteAllContacts, but the label does not get it.
         */
        override fun contactsDeleteAll(): Completable =
                request { requestId -> plib.profileController.deleteAllContacts(requestId).log("contactsDeleteAll()") }

        /**
         * Same profileController call as RegistrarService.accountSetUsername.
         */
        override fun accountSetUsername(username: String): Completable =
                plib.profileController.setAccountProfileName(username).log("accountSetUsername(username: $username)")

        override fun accountSetAvatar(avatarId: Long): Completable =
                plib.profileController.setAccountAvatarId(avatarId).log("accountSetAvatar(avatarId: $avatarId)")

        override fun blacklistAdd(msisdn: String): Completable =
                plib.blacklistController.addNumber(msisdn).log("blacklistAdd(msisdn: $msisdn)")

        override fun blacklistRemove(msisdn: String): Completable =
                plib.blacklistController.removeNumber(msisdn).log("blacklistRemove(msisdn: $msisdn)")

        /**
         * singleList is a property already holding a Single with the blacklist numbers.
         */
        override fun blacklistGet(): Single<List<String>> = plib.blacklistController.singleList.log("blacklistGet()")
    }

    /**
     * Trace support: both calls go to supportController without labels, and sendTrace returns
     * whatever the controller returns.
     */
    class SupportService constructor(private val plib: PlibRxAdapter) : TorronorBackend.SupportService {
        override fun observeTraceToggle(): Observable<Boolean> = plib.supportController.observeTraceToggle()
        override fun sendTrace(level: Int, source: Int, message: String) = plib.supportController.sendTrace(level, source, message)
    }

    /**
     * Message sending, reports, confirmations and the paged reads of read, final, deleted and
     * replaced messages, all on messageController.
     */
    class MessageService constructor(private val plib: PlibRxAdapter) : TorronorBackend.MessageService {
        /**
         * The caller supplies the request id here instead of the request helper; the label uses
         * "{}" placeholders filled from args, with the id given as a lambda that produces its
         * asRidHex form rather than as the raw number.
         */
        override fun messageSend(chatMessage: Outgoing, requestId: Long, isRetry: Boolean): Single<Sent> = plib.messageController
                .sendMessage(chatMessage, requestId, isRetry)
                .log(
                        "messageSend(chatMessage: {}, requestId: {}, isRetry: {})",
                        requestId = requestId,
                        args = arrayOf(chatMessage, { requestId.asRidHex }, isRetry)
                )

        /**
         * The status report is sent as given.
         */
        override fun messageReport(report: StatusReport): Completable = plib.messageController.sendReport(report).log("messageReport(report: $report)")
        /**
         * Stream of message events, labelled as SUBSCRIPTION.
         */
        override fun messageObserve(): Observable<Event> = plib.messageController.observeEvents().log("messageObserve()", SUBSCRIPTION)
        /**
         * withResult puts the result into the confirm before it is sent, while the label prints
         * the confirm and the result apart.
         */
        override fun messageSendConfirmation(confirm: Confirm, result: Short): Completable = plib.messageController.sendConfirmation(confirm.withResult(result)).log("messageSendConfirmation(confirm: $confirm, result: $result)")
        /**
         * The reads below come in pairs: the observe variants stream Content one at a time with a
         * SUBSCRIPTION label, while the List variants return a Single list; all pass chatId,
         * messageId and count through unchanged.
         */
        override fun messagesGetList(chatId: Long, messageId: Long, count: Int): Single<List<Content>> = plib.messageController.getMessagesList(chatId, messageId, count).log("messagesGetList(chatId: $chatId, messageId: $messageId, count: $count)")
        override fun messagesGetDeleted(chatId: Long, messageId: Long, count: Int): Observable<Content> = plib.messageController.observeDeletedMessages(chatId, messageId, count).log("messagesGetDeleted(chatId: $chatId, messageId: $messageId, count: $count)", SUBSCRIPTION)
        override fun messagesGetDeletedList(chatId: Long, messageId: Long, count: Int): Single<List<Content>> = plib.messageController.getDeletedMessagesList(chatId, messageId, count).log("messagesGetDeletedList(chatId: $chatId, messageId: $messageId, count: $count)")
        override fun messagesGetFinal(chatId: Long, messageId: Long, count: Int): Observable<Content> = plib.messageController.observeFinalMessages(chatId, messageId, count).log("messagesGetFinal(chatId: $chatId, messageId: $messageId, count: $count)", SUBSCRIPTION)
        override fun messagesGetFinalList(chatId: Long, messageId: Long, count: Int): Single<List<Content>> = plib.messageController.getFinalMessagesList(chatId, messageId, count).log("messagesGetFinalList(chatId: $chatId, messageId: $messageId, count: $count)")
        override fun messagesGetRead(chatId: Long, messageId: Long, count: Int): Observable<Content> = plib.messageController.observeReadMessages(chatId, messageId, count).log("messagesGetRead(chatId: $chatId, messageId: $messageId, count: $count)", SUBSCRIPTION)
        override fun messagesGetReadList(chatId: Long, messageId: Long, count: Int): Single<List<Content>> = plib.messageController.getReadMessagesList(chatId, messageId, count).log("messagesGetReadList(chatId: $chatId, messageId: $messageId, count: $count)")
        /**
         * Deletion runs under a request id, and both message ids and the type go to the controller
         * unchanged.
         */
        override fun messageDelete(chatId: Long, messageId: Long, smsCenterMessageId: Long, type: Int): Completable =
                request { requestId ->
                    plib.messageController.deleteMessage(chatId, messageId, smsCenterMessageId, type, requestId)
                            .log("messageDelete(chatId: $chatId, messageId: $messageId, smsCenterMessageId: $smsCenterMessageId, type: $type)", requestId)
                }

        /**
         * Replacement carries the new text and its MentionsScope under a request id; the label
         * prints the full text.
         */
        override fun messageReplace(chatId: Long, messageId: Long, smsCenterMessageId: Long,
                                    text: String, mentionsScope: MentionsScope): Completable =
                request { requestId ->
                    plib.messageController.replaceMessage(chatId, messageId, smsCenterMessageId, text, mentionsScope, requestId)
                            .log("messageReplace(chatId: $chatId, messageId: $messageId, smsCenterMessageId: $smsCenterMessageId, text: $text, mentionsScope: $mentionsScope)", requestId)
                }

        /**
         * latestReadMessageId may be null and is passed on as is; the label then shows "null".
         */
        override fun messageSetAllRead(chatId: Long, latestReadMessageId: Long?): Completable =
                plib.messageController.setAllMessagesRead(chatId, latestReadMessageId).log("messageSetAllRead(chatId: $chatId, latestReadMessageId: $latestReadMessageId)")

        /**
         * The ByHindex reads below share one pattern: a request id from request, a history index
         * to start from, and a typed list result; the read and final variants add
         * loadFullMessages.
         */
        override fun messagesGetReadListByHindex(chatId: Long, readHindex: Long, count: Int, loadFullMessages: Boolean): Single<ReadMessagesList> =
                request { requestId ->
                    plib.messageController.getReadMessagesByHindex(chatId, readHindex, count, loadFullMessages, requestId)
                            .log("messagesGetReadListByHindex(chatId: $chatId, readHindex: $readHindex, count: $count, loadFullMessages: $loadFullMessages)", requestId)
                }

        override fun messagesGetFinalListByHindex(chatId: Long, finalHindex: Long, count: Int, loadFullMessages: Boolean): Single<FinalMessagesList> =
                request { requestId ->
                    plib.messageController.getFinalMessagesByHindex(chatId, finalHindex, count, loadFullMessages, requestId)
                            .log("messagesGetFinalListByHindex(chatId: $chatId, finalHindex: $finalHindex, count: $count, loadFullMessages: $loadFullMessages)", requestId)
                }

        override fun messagesGetDeletedListByHindex(chatId: Long, deletedHindex: Long, count: Int): Single<DeletedMessagesList> =
                request { requestId ->
                    plib.messageController.getDeletedMessagesByHindex(chatId, deletedHindex, count, requestId)
                            .log("messagesGetDeletedListByHindex(chatId: $chatId, deletedHindex: $deletedHindex, count: $count)", requestId)
                }

        override fun messagesGetReplacedListByHindex(chatId: Long, replacedHindex: Long, count: Int): Single<ReplacedMessagesList> =
                request { requestId ->
                    plib.messageController.getReplacedMessagesByHindex(chatId, replacedHindex, count, requestId)
                            .log("messagesGetReplacedListByHindex(chatId: $chatId, replacedHindex: $replacedHindex, count: $count)", requestId)
                }
    }

    /**
     * Push token and missed call counter handling on pushTokenController.
     */
    class PushService constructor(private val plib: PlibRxAdapter) : TorronorBackend.PushService {
        override fun pushTokenSet(token: String): Completable =
                plib.pushTokenController.setPushToken(PushToken(token)).log("pushTokenSet(token: $token)")

        /**
         * No label; returns whatever clearMissedCallsCounter returns.
         */
        override fun clearMissedCalls() = plib.pushTokenController.clearMissedCallsCounter()
    }
}
