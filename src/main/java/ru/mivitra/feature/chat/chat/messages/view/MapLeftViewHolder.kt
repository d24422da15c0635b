/*
 * Map message holder for bubbles on the left, inflating its own layout unless a view is passed in.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

/**
 * Template for possible not mine map items.
 */
class MapLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_map_left, parent, false),
    private val leftBubble: Boolean = true
)  : MapViewHolder(settings, parent, view) {

    /**
     * Returns the constructor flag, true by default.
     */
    override fun isLeftBubble(): Boolean {
        return this.leftBubble
    }
}
