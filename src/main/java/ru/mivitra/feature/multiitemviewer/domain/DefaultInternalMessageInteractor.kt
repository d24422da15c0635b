/*
 * Hands each image-message lookup for the viewer straight to the MessageProvider, adding only
 * subscribeOn(Schedulers.io()) so the provider's work starts off the caller's thread. Results stay
 * on that io thread unless a caller adds observeOn. The next and previous lookups take a chat id
 * and a current message id.
 */
package ru.mivitra.feature.multiitemviewer.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider

class DefaultInternalMessageInteractor(private val messageProvider: MessageProvider) :
    InternalMessageInteractor {

    companion object {
        const val TAG = "CHAT.interactor"
    }

    override fun getImageMessageNext(chatId: Long, messageId: Long): Single<Message> {
        return messageProvider.getImageMessageNext(chatId, messageId).subscribeOn(Schedulers.io())
    }

    override fun getImageMessagePrev(chatId: Long, messageId: Long): Single<Message> {
        return messageProvider.getImageMessagePrev(chatId, messageId).subscribeOn(Schedulers.io())
    }

    override fun getImageMessage(chatId: Long, messageId: Long): Single<Message> {
        return messageProvider.getImageMessage(chatId, messageId).subscribeOn(Schedulers.io())
    }

    /**
     * Being an Observable, the index list can emit more than once, and each emission arrives on an
     * io thread.
     */
    override fun getImageMessageIndexList(chatId: Long): Observable<List<Long>> {
        return messageProvider.getImageMessageIndexList(chatId).subscribeOn(Schedulers.io())
    }
}
