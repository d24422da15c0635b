/*
 * Implements LocalChatInteractor by delegating to its collaborators: ChatInfoProvider reads chat
 * info and stored drafts, SettingsProvider reads the wallpaper setting, and ChatInteractor runs
 * chat operations, typing events and draft saves. Most reactive results call
 * subscribeOn(Schedulers.io()), so their upstream work starts off the caller's thread and values
 * arrive on IO threads unless the caller adds observeOn. Delete and leave operations turn a
 * Completable into a Single<ChatResult> through DefaultChatResultCompletableObserver. Typing
 * events are translated into UserChatAction on the way in and from it on the way out.
 */
package ru.mivitra.feature.chat.domain.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.feature.chat.chat.getUserIdOrNull
import ru.mivitra.feature.chat.chat.isPrivate
import ru.mivitra.feature.chat.domain.chatresult.ChatResult
import ru.mivitra.feature.chat.domain.chatresult.DefaultChatResultCompletableObserver

class DefaultLocalChatInteractor(
        private val chatInfoProvider: ChatInfoProvider,
        private val settingsProvider: SettingsProvider,
        private val chatInteractor: ChatInteractor,
        private val contactsProvider: ContactsProvider
) : LocalChatInteractor {

    /**
     * The three chat info getters differ only in shape: the Observable ones keep emitting as the
     * provider emits, while getChatInfoAsSingle yields one ChatInfo or an error.
     */
    override fun getChatInfo(chatId: Long): Observable<ChatInfo> {
        return chatInfoProvider.getChatInfoAsObservable(chatId)
                .subscribeOn(Schedulers.io())
    }

    override fun getChatInfoExtendedAsList(chatId: Long): Observable<List<ChatInfoExtendedDto>> {
        return chatInfoProvider.getChatInfoExtendedAsObservableAsList(chatId)
                .subscribeOn(Schedulers.io())
    }

    override fun getChatInfoAsSingle(chatId: Long): Single<ChatInfo> {
        return chatInfoProvider.getChatInfo(chatId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Single.create defers the work: ChatInteractor.deleteChat is called only when the returned
     * Single is subscribed, and again on every further subscription. The inner Completable's
     * result is handed, together with this emitter, to DefaultChatResultCompletableObserver, which
     * signals the ChatResult.
     */
    override fun deleteChat(chatId: Long): Single<ChatResult> {
        return Single.create { emitter ->
            chatInteractor.deleteChat(chatId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(DefaultChatResultCompletableObserver(emitter))
        }
    }

    /**
     * Same wrapping as deleteChat, but it calls ChatInteractor.leaveChat.
     */
    override fun leaveChat(chatId: Long): Single<ChatResult> {
        return Single.create { emitter ->
            chatInteractor.leaveChat(chatId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(DefaultChatResultCompletableObserver(emitter))
        }
    }

    /**
     * Same wrapping again, calling ChatInteractor.leaveAndDeleteChat.
     */
    override fun leaveGroupAndDeleteChat(chatId: Long): Single<ChatResult> {
        return Single.create { emitter ->
            chatInteractor.leaveAndDeleteChat(chatId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(DefaultChatResultCompletableObserver(emitter))
        }
    }

    override fun getChatWallpaperUriByChatId(chatId: Long, chatType: ChatType): Observable<String> {
        // Only ChatType.PRIVATE reads the setting in a contact scope keyed by chatId; every other
        // type, e.g. a group chat with id 42, reads from SettingsScope.Group(42).
        val scope = if (ChatType.PRIVATE == chatType) {
            SettingsScope.Contact(chatId)
        } else {
            SettingsScope.Group(chatId)
        }

        // Emits the stored setting's value string each time the provider emits for this scope and
        // key.
        return settingsProvider.getSettingByNameAsObservable(scope, "ru.mivitra.coredata.CHATBACKGROUND")
                .map { it.value }
                .subscribeOn(Schedulers.io())
    }

    override fun getChatWallpaperUriByMsisdn(msisdn: String): Observable<String> {
        // Looks up the same wallpaper key, but in a contact scope identified by the msisdn with a
        // zero id instead of a chat id.
        val scope = SettingsScope.Contact(0, msisdn)
        return settingsProvider.getSettingByNameAsObservable(scope, "ru.mivitra.coredata.CHATBACKGROUND")
                .map { it.value }
                .subscribeOn(Schedulers.io())
    }

    override fun getUserChatAction(chatId: Long): Observable<UserChatAction> {
        // Each ChatTyping event for this chat becomes a UserChatAction whose userId is the typer's
        // msisdn and whose userDisplayName keeps its default; Started maps to TYPING_START and
        // Finished to TYPING_STOP.
        return chatInteractor.chatsObserveTyping(chatId)
                .map {
                    // The when has no else branch, so a new ChatTyping subtype would stop this
                    // from compiling until it is mapped here.
                    when (it) {
                        is ChatTyping.Started -> UserChatAction(chatId, it.msisdn, action = UserChatAction.Action.TYPING_START)
                        is ChatTyping.Finished -> UserChatAction(chatId, it.msisdn, action = UserChatAction.Action.TYPING_STOP)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    override fun sendUserChatAction(
            chatInfo: ChatInfo,
            action: UserChatAction.Action
    ): Completable {
        val chatId = chatInfo.chatId
        val isPrivate = chatInfo.isPrivate()
        // userId is looked up only for private chats; for other chat types, or when no id is
        // found, the elvis fallback below applies.
        val userId = when (isPrivate) {
            true -> chatInfo.getUserIdOrNull()
            else -> null
        } ?: "" // TODO Get an user Id for a group chat

        return when {
            // TYPING_START and TYPING_STOP both report typing, with status true for start and
            // false for stop. The report call runs when sendUserChatAction is invoked, not when
            // the returned Completable is subscribed.
            action.isTypingAction() -> {
                val status = action == UserChatAction.Action.TYPING_START
                chatInteractor.chatReportTyping(chatId, userId, isPrivate, status)
                Completable.complete()
            }
            else -> {
                // Any other action, such as NONE, is delivered through the Completable's error
                // channel rather than thrown.
                Completable.error(NotImplementedError("An user action is not implemented: $action"))
            }
        }
    }

    override fun setLastCompletelyVisibleLocalId(chatId: Long, localId: Long?) =
            chatInfoProvider.setLastCompletelyVisibleLocalId(chatId, localId)

    override fun saveLastTypingText(chatId: Long, lastTypingText: String?): Completable {
        // A null draft text is passed on as an empty string through orEmpty.
        return chatInteractor.setLastTypingText(chatId, lastTypingText.orEmpty())
    }

    override fun saveLastQuotedMessage(chatId: Long, lastQuotedMessageId: Long?): Completable {
        // Null message ids are passed through unchanged, unlike the typing text.
        return chatInteractor.setLastQuotedMessage(chatId, lastQuotedMessageId)
    }

    override fun saveLastEditMessage(chatId: Long, lastEditMessageId: Long?): Completable {
        return chatInteractor.setLastEditMessage(chatId, lastEditMessageId)
    }

    override fun getLastTypingText(chatId: Long): Single<String> {
        // The provider may return no Single at all; that case becomes a Single failing with
        // NoSuchElementException, and the two getters below follow the same rule.
        return chatInfoProvider.getLastTypingText(chatId) ?: Single.error(NoSuchElementException())
    }

    override fun getLastQuotedMessage(chatId: Long): Single<List<Message>> {
        return chatInfoProvider.getLastQuotedMessage(chatId) ?: Single.error(NoSuchElementException())
    }

    override fun getLastEditMessage(chatId: Long): Single<List<Message>> {
        return chatInfoProvider.getLastEditMessage(chatId) ?: Single.error(NoSuchElementException())
    }
}
