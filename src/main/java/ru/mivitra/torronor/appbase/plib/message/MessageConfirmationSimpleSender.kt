/*
 * Sends a delivery confirmation to the backend as fire-and-forget: the request runs on the IO
 * scheduler, and any error is swallowed, so callers never learn whether it failed.
 */
package ru.mivitra.torronor.appbase.plib.message

import io.reactivex.schedulers.Schedulers

import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.messages.ChatMessage

class MessageConfirmationSimpleSender(
        private val messageService: TorronorBackend.MessageService
) : MessageConfirmationSender {

    override fun send(
            confirm: ChatMessage.Confirm,
            resultCode: Int
    ) {
        // The result code is narrowed to Short, and the Disposable returned by subscribe() is not
        // kept.
        messageService
                .messageSendConfirmation(confirm, resultCode.toShort())
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
    }

}
