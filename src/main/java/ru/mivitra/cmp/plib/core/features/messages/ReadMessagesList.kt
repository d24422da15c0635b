/*
 * Holds one page of read messages together with the highest read hindex.
 */
package ru.mivitra.cmp.plib.core.features.messages

import ru.mivitra.cmp.plib.api.messages.ChatMessage

data class ReadMessagesList(
    val maxReadHindex: Long,
    val list: List<ChatMessage.Content>,
)
