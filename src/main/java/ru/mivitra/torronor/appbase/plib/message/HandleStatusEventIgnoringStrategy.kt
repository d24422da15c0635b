/*
 * Handles a status-update event only by logging it and acknowledging it to the backend with the
 * success code, without acting on the new status itself.
 */
package ru.mivitra.torronor.appbase.plib.message

import ru.mivitra.cmp.plib.api.messages.ChatMessage

import timber.log.Timber

internal class HandleStatusEventIgnoringStrategy(
        private val messageConfirmationSender: MessageConfirmationSender
) : HandleStatusEventStrategy {

    override fun update(event: ChatMessage.Event.UpdatedStatus) {
        Timber.tag(HandleStatusEventStrategy.TAG).d("HandleStatusEventIgnoringStrategy.update($event)")
        messageConfirmationSender.send(event.confirm, MessageConfirmationSender.MSG_CONFIRMATION_SUCCESS_CODE)
    }

}
