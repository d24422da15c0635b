/*
 * Reads single fields of a chat's info from ChatInfoProvider by chat id and returns them as RxJava
 * Singles.
 */
package ru.mivitra.torronor.appbase.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

class ChatInfoInteractor(
    private val chatInfoProvider: ChatInfoProvider
) {

    /**
     * Both methods query the provider afresh and subscribe on the IO scheduler, so the lookup runs
     * off the calling thread.
     */
    fun getChatType(chatId: Long): Single<ChatType> = chatInfoProvider
        .getChatInfo(chatId)
        .map { it.chatType }
        .subscribeOn(Schedulers.io())

    fun getLeavedFlag(chatId: Long): Single<Boolean> = chatInfoProvider
        .getChatInfo(chatId)
        .map { it.isLeaved }
        .subscribeOn(Schedulers.io())
}
