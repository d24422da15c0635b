/*
 * Previews a quoted contact message, showing the contact's name, number and avatar alongside the
 * base class's sender name. The views are looked up once at construction from the layout inflated
 * into the parent.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.messages.view.MessageAvatarLoader
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderSettings
import ru.mivitra.feature.chat.domain.message.contactName
import ru.mivitra.feature.chat.domain.message.contactNumber

class QuotedContactHolder(
    settings: MessageViewHolderSettings?,
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_contact, parent, true)
) : QuotedHolder(chatState, parent, view) {
    private val contactNameTv: AppCompatTextView = view.findViewById(R.id.quoted_contact_name)
    private val contactNumberTv: AppCompatTextView = view.findViewById(R.id.quoted_contact_number)
    private val contactAvatar: AppCompatImageView = view.findViewById(R.id.quoted_contact_icon)

    /**
     * A loader is built only when settings are given. With null settings no avatar is loaded, and
     * the icon keeps whatever the layout sets.
     */
    private val avatarLoader = settings?.let {
        MessageAvatarLoader(it, contactAvatar)
    }

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        // Name and number come from the message's contactName and contactNumber extensions, with
        // the base class's name lookup started first.
        contactNameTv.text = quotedMessage.contactName
        contactNumberTv.text = quotedMessage.contactNumber
        avatarLoader?.loadAvatar(quotedMessage)
    }
}
