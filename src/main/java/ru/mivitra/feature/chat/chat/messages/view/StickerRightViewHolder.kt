/*
 * Supplies the right-side sticker layout to the shared sticker holder and reports a right bubble
 * by default, unless the caller passes leftBubble as true.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

class StickerRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.chat_rv_item_sticker_right,
        parent,
        false
    ),
    private val leftBubble: Boolean = false
) : StickerViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble

}
