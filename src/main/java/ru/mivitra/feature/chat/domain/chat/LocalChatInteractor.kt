/*
 * Declares the chat screen's operations on local chat data: reading chat info as streams or single
 * values, deleting and leaving chats with a ChatResult, reading the per-chat wallpaper setting,
 * receiving and sending typing actions, and saving or reading a chat's draft state, namely the
 * typing text, the quoted message, the edited message and the last completely visible local id.
 * Continuing streams are Observables, one-shot reads are Singles and writes are Completables. The
 * save methods accept null values, and DefaultLocalChatInteractor is the implementation shown
 * alongside.
 */
package ru.mivitra.feature.chat.domain.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.domain.chatresult.ChatResult

interface LocalChatInteractor {

    fun getChatInfo(chatId: Long): Observable<ChatInfo>

    fun getChatInfoExtendedAsList(chatId: Long): Observable<List<ChatInfoExtendedDto>>

    fun getChatInfoAsSingle(chatId: Long): Single<ChatInfo>

    fun deleteChat(chatId: Long): Single<ChatResult>

    fun leaveChat(chatId: Long): Single<ChatResult>

    fun leaveGroupAndDeleteChat(chatId: Long): Single<ChatResult>

    fun getChatWallpaperUriByChatId(chatId: Long, chatType: ChatType): Observable<String>

    fun getChatWallpaperUriByMsisdn(msisdn: String): Observable<String>

    fun getUserChatAction(chatId: Long): Observable<UserChatAction>

    fun sendUserChatAction(
            chatInfo: ChatInfo,
            action: UserChatAction.Action
    ): Completable

    fun setLastCompletelyVisibleLocalId(chatId: Long, localId: Long?): Completable

    fun saveLastTypingText(chatId: Long, lastTypingText: String?): Completable

    fun saveLastQuotedMessage(chatId: Long, lastQuotedMessageId: Long?): Completable

    fun saveLastEditMessage(chatId: Long, lastEditMessageId: Long?): Completable

    fun getLastTypingText(chatId: Long): Single<String>

    fun getLastQuotedMessage(chatId: Long): Single<List<Message>>

    fun getLastEditMessage(chatId: Long): Single<List<Message>>
}
