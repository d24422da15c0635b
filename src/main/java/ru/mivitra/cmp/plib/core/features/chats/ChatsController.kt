/*
 * Exposes chat operations as RxJava streams built on the inherited pliba client and
 * plibEventsSource. Most calls submit a request through pliba, then flatMap the value it emits
 * into an action object, which waits on plibEventsSource for the matching outcome. Other calls
 * build an action from their arguments, including a urid, and let it produce a Single, Completable
 * or Observable straight from the event source. reportTyping alone sends without returning a
 * stream. No state is kept in the controller itself.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.collections.listOf
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.api.chats.ChatHindex
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.cmp.plib.core.abstractions.FeatureController

class ChatsController : FeatureController(){
    /**
     * With the default index of 0, the CheckList request is sent with index 0; CheckListAction
     * gets the request's emitted value and resolves it into a Chat.History.
     */
    fun checkUpdates(index: Long = 0): Single<Chat.History> = pliba.submitRequest(Chats.Action.CheckList(index))
        .flatMap { CheckListAction(it).observe(plibEventsSource) }

    fun requestUpdatedChatHindices(historyIndex: Long, urid: Long): Single<List<ChatHindex>> =
        GetChatsExAction(historyIndex, urid).observe(plibEventsSource)

    /**
     * Unlike the Single-returning calls, this stays an Observable, so it can emit more than one
     * chat list.
     */
    fun getChats(historyIndex: Long, skipDeleted: Boolean, skipInconsistent: Boolean): Observable<List<Chat>> =
        GetChatsAction(historyIndex, skipDeleted, skipInconsistent)
            .observable(plibEventsSource)

    /**
     * The msisdn goes into both the request and the action that awaits its result.
     */
    fun createPrivateChat(msisdn: String): Single<Long> =
        pliba.submitRequest(Chats.Action.CreatePrivateChat(msisdn))
            .flatMap { CreatePrivateChat(msisdn, it).observe(plibEventsSource) }

    fun createGroupChat(name: String, numbers: List<String>, description: String?, urid: Long): Single<Long> =
        CreateGroupChatAction(name, numbers, description, urid).single(plibEventsSource)

    fun addParticipants(chatId: Long, numbers: List<String>, loadRecentMessages: Boolean): Single<Long> =
        pliba.submitRequest(Chats.Action.AddNumbers(chatId, numbers, loadRecentMessages))
            .flatMap { AddNumbersAction(chatId, it).observe(plibEventsSource) }

    fun deleteParticipants(chatId: Long, numbers: List<String>): Single<Long> =
        pliba.submitRequest(Chats.Action.DeleteNumbers(chatId, numbers))
            .flatMap { DeleteNumbersAction(chatId, it).observe(plibEventsSource) }

    // Leaving a chat removes the current user's own number from its participants
    fun leaveChat(chatId: Long): Single<Long> = Single.defer {
        // Single.defer reads userMsisdn on each subscription rather than when leaveChat is called,
        // so a retry or late subscription uses the session's number at that moment.
        pliba.submitRequest(
            Chats.Action.DeleteNumbers(
                chatId,
                listOf(pliba.sessionModel.userMsisdn),
            )
        )
            .flatMap { DeleteNumbersAction(chatId, it).observe(plibEventsSource) }
    }

    fun setAvatar(chatId: Long, avatarImageId: Long): Single<Long> =
        pliba.submitRequest(Chats.Action.SetAvatar(chatId, avatarImageId))
            .flatMap { SetAvatarAction(it).observe(plibEventsSource) }

    fun setName(chatId: Long, chatName: String, urid: Long): Single<Long> =
        ChatSetNameAction(chatId, chatName, urid).single(plibEventsSource)

    /**
     * Clearing reuses the SetAvatar request with image id 0 and waits on the same SetAvatarAction
     * as setAvatar.
     */
    fun clearAvatar(chatId: Long): Single<Long> =
        pliba.submitRequest(Chats.Action.SetAvatar(chatId, 0))
            .flatMap { SetAvatarAction(it).observe(plibEventsSource) }

    fun deleteChat(id: Long): Single<Long> =
        pliba.submitRequest(Chats.Action.DeleteChat(id))
            .flatMap { DeleteChatAction(it).observe(plibEventsSource) }

    fun getInfo(id: Long): Single<Chat> =
        pliba.submitRequest(Chats.Action.GetInfo(id))
            .flatMap { GetInfoAction(pliba.sessionModel.userMsisdn, it).single(plibEventsSource) }

    fun getUnread(chatId: Long): Single<Long> =
        pliba.submitRequest(Chats.Action.GetUnread(chatId))
            .flatMap { GetUnreadCounter(chatId, it).single(plibEventsSource) }

    /**
     * Emits a Boolean per chat change event seen on plibEventsSource; no request is sent.
     */
    fun observeChanges(): Observable<Boolean> = ChatChangeEvent().observe(plibEventsSource)

    /**
     * The nullable chatId and msisdn are passed unchanged to ChatTypingEvents.
     */
    fun observeTyping(chatId: Long?, msisdn: String?): Observable<ChatTyping> =
        ChatTypingEvents(chatId, msisdn).observe(plibEventsSource)

    fun reportTyping(chatId: Long, msisdn: String, isPrivateChat: Boolean, isTyping: Boolean) {
        // sendFunction is used instead of submitRequest, so no reply is waited for and nothing is
        // returned to the caller.
        pliba.sendFunction(Chats.Action.TypingReport(chatId, msisdn, isPrivateChat, isTyping))
    }

    /**
     * Admin, owner, description and mute changes report only success or failure, so they return a
     * Completable.
     */
    fun addAdmins(chatId: Long, msisdnList: List<String>, urid: Long): Completable =
        ChatAddAdminAction(chatId, msisdnList, urid).completable(plibEventsSource)

    fun deleteAdmins(chatId: Long, msisdnList: List<String>, urid: Long): Completable =
        ChatDeleteAdminAction(chatId, msisdnList, urid).completable(plibEventsSource)

    fun getAdmins(chatId: Long, urid: Long): Single<List<String>> =
        ChatGetAdminAction(chatId, urid).single(plibEventsSource)

    fun setOwner(chatId: Long, ownerMsisdn: String, urid: Long): Completable =
        ChatSetOwnerAction(chatId, ownerMsisdn, urid).completable(plibEventsSource)

    fun setDescription(chatId: Long, text: String, urid: Long): Completable =
        ChatSetDescriptionAction(chatId, text, urid).completable(plibEventsSource)

    fun setMuteFlag(chatId: Long, muted: Boolean, urid: Long): Completable =
        SetMuteFlagAction(chatId, muted, urid).completable(plibEventsSource)

}
