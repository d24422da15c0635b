/*
 * Shows a quoted text message: bind runs the shared QuotedHolder binding, then fills the title
 * view from the message's getViewQuotedText extension.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.domain.message.getViewQuotedText

internal class QuotedTextHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    private val quotedText: String?,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_text, parent, true)
) : QuotedHolder(
    chatState,
    parent,
    view
) {

    private val bodyTv: AppCompatTextView = view.findViewById(R.id.quoted_text_title)

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        // quotedText is fixed for each holder at construction and passed on every bind, so
        // rebinding to another message reuses the same text argument.
        bodyTv.text = quotedMessage.getViewQuotedText(quotedText)
    }
}
