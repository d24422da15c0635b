package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.domain.message.getViewQuotedText

class QuotedTextWithUrlHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    private val quotedText: String?,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_quoted_url_with_text, parent, true),
) : QuotedHolder(chatState, parent, view) {

    /**
     * With attachToRoot true, inflate returns the parent, so this lookup searches the whole
     * parent.
     */
    private val bodyTv: AppCompatTextView = view.findViewById(R.id.quoted_url_with_text_title)

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        // Plain text with no spans. Links are not styled here.
        bodyTv.text = quotedMessage.getViewQuotedText(quotedText)
    }
}
