/*
 * Holds a list of message contents together with maxReplacedHindex.
 */
package ru.mivitra.cmp.plib.core.features.messages

import ru.mivitra.cmp.plib.api.messages.ChatMessage

data class ReplacedMessagesList(
    val maxReplacedHindex: Long,
    val list: List<ChatMessage.Content>,
)
