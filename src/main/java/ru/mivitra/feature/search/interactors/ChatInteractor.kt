/*
 * Supplies chat data to search: a short list of recent chats converted to result models, and a
 * lookup of the private chat id for a phone number. Both methods return Singles subscribed on the
 * IO scheduler.
 */
package ru.mivitra.feature.search.interactors

import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.feature.search.search.item.ResultChatMessageModel
import ru.mivitra.feature.search.search.item.mapToRecentChatViewModels

class ChatInteractor(
        private val countRecentChats: Int,
        private val chatInfoProvider: ChatInfoProvider
) {

    /**
     * Uses only the first emission of the all-chats stream and keeps at most countRecentChats
     * entries, so 10 chats with a limit of 3 yield 3 models; any failure yields an empty list.
     */
    fun recentChats(context: Context): Single<List<ResultChatMessageModel>> =
            chatInfoProvider.getAllChats().firstOrError()
                    .map { chats ->
                        chats.take(countRecentChats)
                    }
                    .map { recentChats ->
                        recentChats.mapToRecentChatViewModels(context)
                    }
                    .onErrorReturn {
                        return@onErrorReturn emptyList()
                    }
                    .subscribeOn(Schedulers.io())

    fun isChatExistsForContact(msisdn: String): Single<Long> {
        // A null from the provider becomes a NoSuchElementException error, so callers treat "no
        // chat" through the error path rather than a value.
        return (chatInfoProvider.getPrivateChatIdByMsisdn(msisdn) ?: Single.error(NoSuchElementException()))
                .subscribeOn(Schedulers.io())
    }
}
