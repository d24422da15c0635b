/*
 * Previews a quoted document message, putting the document's file name into the title view on top
 * of the base class's sender name.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState

class QuotedDocumentHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_document, parent, true)
) : QuotedHolder(chatState, parent, view) {

    private val fileNameTv: AppCompatTextView = view.findViewById(R.id.quoted_document_title)

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        // The title is set only for a non-null, non-empty file name. Otherwise the title view
        // keeps its text from the layout.
        if (quotedMessage.fileName.isNullOrEmpty().not()) {
            fileNameTv.text = quotedMessage.fileName
        }
    }
}
