/*
 * Map message holder for bubbles on the right, inflating its own layout unless a view is passed
 * in.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

/**
 * Template for possible mine map items.
 */
class MapRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_map_right, parent, false),
    private val leftBubble: Boolean = false
) : MapViewHolder(settings, parent, view) {

    /**
     * Returns the constructor flag, false by default.
     */
    override fun isLeftBubble(): Boolean {
        return this.leftBubble
    }
}
