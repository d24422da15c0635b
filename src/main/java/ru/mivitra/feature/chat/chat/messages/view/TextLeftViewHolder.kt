/*
 * Supplies the chat_rv_item_text_left layout to the text holder base and reports a left bubble
 * unless the caller passes leftBubble as false.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.view.holders.text.R

class TextLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.chat_rv_item_text_left,
        parent,
        false
    ),
    private val leftBubble: Boolean = true
) : TextViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble

}
