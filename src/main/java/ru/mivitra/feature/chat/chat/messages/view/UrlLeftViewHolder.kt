/*
 * Left-aligned bubble for a message whose text is a link, inflated from its own layout by default.
 * Before the shared link binding runs, it derives addressUrl from the message's view text, so the
 * base class loads metadata and a preview for that address.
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

class UrlLeftViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.chat_rv_item_url_left,
            parent,
            false
        ),
    private val isLeftBubble: Boolean = true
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
        // Must run before super.bindTo, because UrlViewHolder.bindTo reads addressUrl to load
        // metadata and the preview. Set afterwards, the holder would load the previous or empty
        // address instead.
        addressUrl = message.getViewText().toUrl().toString()

        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex,
        )
    }
}
