/*
 * Right-aligned video bubble inflated from its own layout by default. isLeftBubble defaults to
 * false, and that value is what isLeftBubble() reports to the shared video handling.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

class VideoRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.chat_rv_item_video_right,
            parent,
            false
        ),
    private val isLeftBubble: Boolean = false
) : VideoViewHolder(settings, parent, view) {

    override fun isLeftBubble() = isLeftBubble
}
