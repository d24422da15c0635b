/*
 * Left-aligned mention bubble: inflates chat_rv_item_mention_left unless a view is given and
 * reports a left bubble; all other behaviour comes from TextWithMentionsViewHolder.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.mivitra.feature.chat.R

class TextWithMentionsLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_mention_left, parent, false)
) : TextWithMentionsViewHolder(settings, parent, view) {
    override fun isLeftBubble(): Boolean = true
}
