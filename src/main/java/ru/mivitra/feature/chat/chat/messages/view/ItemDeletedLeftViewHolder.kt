/*
 * Deleted-message holder for bubbles on the left, inflating its own layout unless a view is passed
 * in.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

/**
 * Template for possible not mine items.
 */
class ItemDeletedLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_deleted_left, parent, false),
    private val leftBubble: Boolean = true
) : ItemDeletedViewHolder(settings, parent, view) {

    /**
     * Returns the constructor flag, which is true unless a caller overrides it.
     */
    override fun isLeftBubble(): Boolean {
        return this.leftBubble
    }
}
