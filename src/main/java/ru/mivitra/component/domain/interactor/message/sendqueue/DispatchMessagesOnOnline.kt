/*
 * Adapts the dispatcher to the online callback, so each invocation starts processing of the
 * outgoing message queue.
 */
package ru.mivitra.component.domain.interactor.message.sendqueue

import ru.mivitra.cmp.plib.api.session.OnNonexclusiveOnlineCallback

/**
 * Принудительно запускает очередь на отправку сообщений.
 */
class DispatchMessagesOnOnline(private val dispatcher: QueuedMessageDispatcher) :
    OnNonexclusiveOnlineCallback {

    override operator fun invoke() {
        dispatcher.dispatchQueuedMessages()
    }
}
