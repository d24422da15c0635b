package ru.mivitra.torronor.appbase.plib.message

import ru.mivitra.cmp.plib.api.messages.ChatMessage

/**
 * Стратегия обработки события [ChatMessage.Event.UpdatedStatus].
 * @see ChatMessage
 */
interface HandleStatusEventStrategy {

    companion object {
        /**
         * Shared log tag, so every strategy logs under one filterable name.
         */
        const val TAG = "ChatMessage.Event"
    }

    /**
     * Метод обработки события [ChatMessage.Event.UpdatedStatus].
     */
    fun update(event: ChatMessage.Event.UpdatedStatus)

}
