/*
 * Bundles a list of message contents with a maxFinalHindex value.
 */
package ru.mivitra.cmp.plib.core.features.messages

import ru.mivitra.cmp.plib.api.messages.ChatMessage

data class FinalMessagesList(val maxFinalHindex: Long, val list: List<ChatMessage.Content>)
