/*
 * Binds an incoming voice message into the left audio layout, inflated from the parent's context
 * without attaching, and leaves all playback and file handling to AudioViewHolder.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

/**
 * Incoming voice message bubble using the left layout; isLeftBubble defaults to true.
 */
class AudioLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.chat_rv_item_audio_left,
            parent,
            false
        ),
    private val isLeftBubble: Boolean = true
) : AudioViewHolder(settings, parent, view) {

    /**
     * Returns the constructor flag, so a caller may pass false and keep this layout.
     */
    override fun isLeftBubble() = isLeftBubble
}
