package ru.mivitra.torronor.appbase.plib.message

import ru.mivitra.cmp.plib.api.messages.ChatMessage

// TODO Add retry mechanism
interface MessageConfirmationSender {

    /**
     * коды результатов доставки сообщений: 0 -- успешная доставка, 1 -- ошибка
     */
    companion object {
        /**
         * Codes go to the backend narrowed to Short, so new codes must fit 16 bits.
         */
        const val MSG_CONFIRMATION_SUCCESS_CODE = 0
        const val MSG_CONFIRMATION_FAILURE_CODE = 1

        /**
         * Each format string takes the event as its single %s argument and is logged alongside a
         * failure code.
         */
        const val ERROR_INSERT_MESSAGE_AND_SEND_CONFIRM = "Can't insert message -> can't send message confirmation, insertedMessagesIds.size=0, event=%s"
        const val ERROR_SET_STATUS_AND_SEND_CONFIRM = "Can't set status -> can't send message confirmation, updatedEntries=0, event=%s"
    }

    /**
     * Отправить бекенду подтверждение о доставки сообщения.
     * @param confirm подтверждение о доставки.
     * @param resultCode код результата доставки.
     */
    fun send(
            confirm: ChatMessage.Confirm,
            resultCode: @JvmSuppressWildcards Int
    )

}
