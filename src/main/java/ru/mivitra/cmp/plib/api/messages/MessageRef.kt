/*
 * Immutable triple of chat and message identifiers, compared by value as a data class.
 */
package ru.mivitra.cmp.plib.api.messages

data class MessageRef(
    val chatId: Long,
    val messageId: Long,
    val smscMessageId: Long
)
