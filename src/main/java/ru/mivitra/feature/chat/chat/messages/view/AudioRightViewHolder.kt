/*
 * Binds an outgoing voice message into the right audio layout, inflated from the parent's context
 * without attaching, and leaves all playback and file handling to AudioViewHolder.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

/**
 * Outgoing voice message bubble using the right layout; isLeftBubble defaults to false.
 */
class AudioRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.chat_rv_item_audio_right,
            parent,
            false
        ),
    private val isLeftBubble: Boolean = false
) : AudioViewHolder(settings, parent, view) {

    /**
     * Returns the constructor flag, so a caller may pass true and keep this layout.
     */
    override fun isLeftBubble() = isLeftBubble
}
