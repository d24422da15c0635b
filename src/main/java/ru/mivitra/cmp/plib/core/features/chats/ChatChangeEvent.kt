/*
 * Turns the raw event stream into one true per change-info indication and logs each at verbose
 * level. Events of other types are dropped.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.EventHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

import timber.log.Timber

/**
 * Chat_ChangeInfo_Ind - emits true for every incoming chat change indication
 */
class ChatChangeEvent : EventHandler(TorronorAPI_Ind.Chat_ChangeInfo_Ind) {

    /**
     * The emitted value carries no data; it only signals that a change happened.
     */
    fun observe(events: Observable<PlibEvent>): Observable<Boolean> =
        events.filter { it.isOfType(TorronorAPI_Ind.Chat_ChangeInfo_Ind) }
            .doOnNext { Timber.tag("PLIB/CHAT").v("INCOMING EVENT (Chat_ChangeInfo_Ind) in chatsObserve.") }
            .map { true }
}
