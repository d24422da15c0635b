/*
 * Supplies the chat_rv_item_text_right layout to the text holder base and reports a right bubble
 * unless the caller passes leftBubble as true.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.view.holders.text.R

class TextIpRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.chat_rv_item_text_right,
        parent,
        false
    ),
    private val leftBubble: Boolean = false
) : TextViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble

}
