/*
 * Binds a quoted map message with only the shared QuotedHolder binding, over the
 * chat_item_quoted_map layout inflated into the parent; bind adds no steps of its own.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState

internal class QuotedMapHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_map, parent, true)
) : QuotedHolder(
    chatState,
    parent,
    view
) {

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
    }
}
