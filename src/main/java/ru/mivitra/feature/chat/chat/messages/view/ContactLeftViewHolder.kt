/*
 * Inflates the incoming contact layout and marks the bubble as left; any contact binding is
 * inherited from ContactViewHolder.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.mivitra.feature.chat.R

class ContactLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_rv_item_contact_left, parent, false)
) : ContactViewHolder(settings, parent, view) {
    override fun isLeftBubble(): Boolean = true
}
