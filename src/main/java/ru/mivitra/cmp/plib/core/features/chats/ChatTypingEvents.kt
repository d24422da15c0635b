/*
 * Converts raw typing indications from a shared event stream into chat typing notifications,
 * optionally limited to one chat and one sender number.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.cmp.plib.core.abstractions.EventHandler
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.Typing_Ind
import timber.log.Timber

/**
 * A null chatId or msisdn turns that filter off, so with both null, typing events from every chat
 * and sender pass.
 */
class ChatTypingEvents(
    private val chatId: Long?, private val msisdn: String?
) : EventHandler(TorronorAPI_Ind.Typing_Ind) {

    /**
     * Events matching the handler's type are wrapped as Typing_Ind, then dropped unless their type
     * is 0 or 1 (so 2 or -1 never reach the mapping), and each one kept is logged before
     * conversion.
     */
    fun observe(plibEventsSource: PublishSubject<PlibEvent>): Observable<ChatTyping> =
        plibEventsSource.filter { it.isOfType(type) }.map { Typing_Ind(it.rawObject) }.filter { typingInd ->
            (chatId == null || (chatId == typingInd.chat_id.toLong())) && (msisdn == null || (msisdn == typingInd.snum)) && typingInd.type >= 0 && typingInd.type < 2
        }.doOnNext { Timber.tag("PLIB/CHAT").d(it.toLog()) }
            // type 0 means typing finished, type 1 means typing started
            .map { typingInd ->
                if (typingInd.type == 0.toShort()) ChatTyping.Finished(
                    typingInd.chat_id.toLong(), typingInd.snum
                )
                else ChatTyping.Started(typingInd.chat_id.toLong(), typingInd.snum)
            }
}
