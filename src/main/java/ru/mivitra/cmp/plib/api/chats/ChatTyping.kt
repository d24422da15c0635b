/*
 * Represents typing starting or finishing, keyed by chat id and msisdn.
 */
package ru.mivitra.cmp.plib.api.chats

/**
 * Because the class is sealed, a when over it is exhaustive with just Started and Finished.
 */
sealed class ChatTyping(
    open val chatId: Long,
    open val msisdn: String,
) {
    data class Started(
        override val chatId: Long,
        override val msisdn: String,
    ) : ChatTyping(chatId, msisdn)

    data class Finished(
        override val chatId: Long,
        override val msisdn: String,
    ) : ChatTyping(chatId, msisdn)
}
