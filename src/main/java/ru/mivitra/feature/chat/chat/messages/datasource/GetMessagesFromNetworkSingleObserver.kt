/*
 * Saves a batch of messages loaded from the network to local storage, then clears the
 * loadedIsExecuted flag it shares with the caller. onSuccess inserts the messages and chains an
 * update of all their reports. The flag is reset whether that chain succeeds or fails.
 */
package ru.mivitra.feature.chat.chat.messages.datasource

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.feature.chat.domain.message.InternalMessageInteractor
import ru.mivitra.shared.utils.rx.actOnSuccess

class GetMessagesFromNetworkSingleObserver(
    private val internalMessageInteractor: InternalMessageInteractor,
    private val loadedIsExecuted: AtomicBoolean,
) : SingleObserver<List<Pair<Message, List<MessageReport>>>> {

    override fun onSubscribe(d: Disposable) {
        // ignore
    }

    override fun onSuccess(messagesAndReports: List<Pair<Message, List<MessageReport>>>) {
        // An empty list returns here without resetting loadedIsExecuted. An error in the outer
        // onError also leaves the flag unchanged.
        if (messagesAndReports.isEmpty()) return

        internalMessageInteractor
            .insertMessages(messagesAndReports.map { it.first })
            .actOnSuccess {
                // The reports of all messages are merged into one list. For example, two messages
                // with 2 and 1 reports give 3 reports.
                internalMessageInteractor.updateMessageReports(messagesAndReports.map { it.second }.flatten())
            }.subscribe(
                object : SingleObserver<List<Long>> {
                    override fun onSubscribe(d: Disposable) {
                        // ignore
                    }

                    // The inserted ids are not used; only the completion of the chain matters
                    // here.
                    override fun onSuccess(insertedMessagesIds: List<Long>) {
                        // Сбрасываем флаг исполнения метода.
                        loadedIsExecuted.set(false)
                    }

                    override fun onError(e: Throwable) {
                        // Сбрасываем флаг исполнения метода.
                        loadedIsExecuted.set(false)
                    }
                })
    }

    override fun onError(e: Throwable) {
        // ignore
    }
}
