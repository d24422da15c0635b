/*
 * Binds an outgoing-side chat message that contains a URL. It mirrors the left holder: it stores
 * the extracted URL, runs the base UrlViewHolder bind, shows the text and applies padding. It
 * differs in that it uses the right layout, defaults isLeftBubble to false, and shows the view
 * text instead of the raw body.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.domain.message.extractUrl
import ru.mivitra.feature.chat.domain.message.getViewText

class TextWithUrlRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_text_with_url_right, parent, false),
    private val isLeftBubble: Boolean = false,
) : UrlViewHolder(settings, parent, view) {

    /**
     * The top edge gets the fixed chat_1x size. The left, right and bottom edges share the
     * theme-derived size, which is resolved lazily on the first bind.
     */
    private val topBubblePaddings = context.resources.getDimensionPixelSize(R.dimen.chat_1x)
    private val bubblePaddings by lazy {
        getDimensionFromAttribute(R.attr.chat_padding_viewholder_size)
    }

    override fun isLeftBubble(): Boolean {
        return isLeftBubble
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        // The URL must be set before super.bindTo, so that the base class already has it during
        // its own bind.
        addressUrl = message.extractUrl().toString()
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )

        showMessage()
        setPadding(
            bubblePaddings,
            topBubblePaddings,
            bubblePaddings,
            bubblePaddings
        )
    }

    /**
     * getViewText() produces the displayed text, unlike the left holder, which shows the raw body.
     */
    private fun showMessage() {
        bodyTv.text = message.getViewText()
    }
}
