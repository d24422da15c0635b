/*
 * Supplies the left-side sticker layout to the shared sticker holder and reports a left bubble by
 * default, though a caller may pass leftBubble as false.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

class StickerLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.chat_rv_item_sticker_left,
        parent,
        false
    ),
    private val leftBubble: Boolean = true
) : StickerViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble

}
