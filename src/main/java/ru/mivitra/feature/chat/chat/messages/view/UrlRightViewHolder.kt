/*
 * Right-aligned bubble for a message whose text is a link, inflated from its own layout with
 * isLeftBubble defaulting to false. Before delegating, it fills addressUrl from the message's view
 * text, so the shared link binding works on this message's address.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.domain.message.getViewText
import ru.mivitra.shared.utils.common.toUrl

class UrlRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.chat_rv_item_url_right,
            parent,
            false
        ),
    private val isLeftBubble: Boolean = false
) : UrlViewHolder(settings, parent, view) {

    override fun isLeftBubble() = isLeftBubble

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?,
    ) {
        // Has to come before super.bindTo, since the base bind passes addressUrl to the metadata
        // and preview loaders. Assigned later, those loaders would receive the old or empty
        // address.
        addressUrl = message.getViewText().toUrl().toString()

        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )
    }
}
