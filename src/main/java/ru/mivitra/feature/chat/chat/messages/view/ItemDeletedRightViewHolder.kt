/*
 * Deleted-message holder for bubbles on the right, inflating its own layout unless a view is
 * passed in.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

/**
 * Template for possible mine items.
 */
class ItemDeletedRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_deleted_right, parent, false),
    private val leftBubble: Boolean = false
) : ItemDeletedViewHolder(settings, parent, view) {

    /**
     * Returns the constructor flag, which is false unless a caller overrides it.
     */
    override fun isLeftBubble(): Boolean {
        return this.leftBubble
    }
}
