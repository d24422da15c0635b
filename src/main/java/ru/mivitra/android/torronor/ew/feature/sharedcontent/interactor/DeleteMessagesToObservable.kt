/*
 * Turns a message list into an Observable that emits each message in list order; an empty list
 * just completes.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import io.reactivex.Observable
import io.reactivex.ObservableSource

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

object DeleteMessagesToObservable : (List<Message>) -> ObservableSource<out Message> {
    override fun invoke(messages: List<Message>): ObservableSource<out Message> {
        return Observable.fromIterable(messages)
    }
}
