/*
 * Supplies the left-side document bubble: it inflates chat_rv_item_document_left without attaching
 * it to the parent and reports a left bubble unless the caller passes otherwise.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mivitra.feature.chat.R

internal class DocumentLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_document_left, parent, false),
    private val leftBubble: Boolean = true
) : DocumentViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble
}
