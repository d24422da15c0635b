/*
 * Shows a preview of a quoted message inside a container view and keeps one holder for it at a
 * time. bind first clears the current holder, which empties the container and cancels its pending
 * sender-name lookup. It then picks a QuotedHolder subclass from the message's state and content
 * type. That holder's constructor inflates its layout straight into the container, and bind is
 * then called on it. The close button clears the current holder and then runs the caller's action,
 * so the preview is already empty when that action runs.
 */
package ru.mivitra.feature.chat.chat.quoted

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderSettings
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedAudioHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedContactHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedDocumentHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedImageHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedMapHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedStickerHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedSystemMessageHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedTextHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedTextWithMentionsHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedTextWithUrlHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedUrlHolder
import ru.mivitra.feature.chat.chat.quoted.holder.QuotedVideoHolder
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.feature.chat.domain.message.getContentType
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

class QuotedController(private val view: View) : QuotedControllerI, KoinComponent {
    /**
     * Looked up lazily, so the view only has to contain quoted_container by the time bind first
     * runs.
     */
    private val containerHolder by lazy {
        view.findViewById<LinearLayoutCompat>(R.id.quoted_container)
    }

    private val closeButton by lazy {
        view.findViewById<AppCompatImageView>(R.id.quoted_close)
    }

    /**
     * The holder currently shown, or null before the first bind. clear does not reset it, so a
     * later clear on the same holder again calls removeAllViews on the container.
     */
    private var holder: QuotedHolder? = null

    override fun bind(
        quotedMessage: Message,
        chatState: ChatState?,
        quotedText: String?,
        settings: MessageViewHolderSettings?
    ) {
        // Each holder inflates with attachToRoot true into the same container. Without this clear,
        // the old and new layouts would stack up inside it.
        holder?.clear()
        val newHolder = createViewHolder(
            quotedMessage = quotedMessage,
            chatState = chatState,
            parent = containerHolder,
            quotedTextWithMentions = quotedText,
            settings = settings
        )
        holder = newHolder
        newHolder.bind(quotedMessage)
    }

    fun clear() {
        holder?.clear()
    }

    /**
     * Any earlier click listener on the close button is replaced, and the preview is cleared
     * before the action runs.
     */
    fun setOnCloseListener(action: () -> Unit) {
        closeButton.setOnClickListener {
            clear()
            action.invoke()
        }
    }

    private fun createViewHolder(
        quotedMessage: Message,
        chatState: ChatState?,
        parent: ViewGroup,
        quotedTextWithMentions: String?,
        settings: MessageViewHolderSettings?
    ): QuotedHolder {

        // A deleted or missing message always gets the system-message holder, whatever its content
        // type. For example, a deleted image message shows QuotedSystemMessageHolder, not
        // QuotedImageHolder.
        return when (MessageUtils.isDeletedOrNotExist(quotedMessage)) {
            true -> QuotedSystemMessageHolder(chatState, parent)
            else -> {
                // The quoted text reaches only the text, mentions, URL and text-with-URL holders,
                // and settings reach only the contact holder. BOT and any unlisted type throw out
                // of bind after the old holder has already been cleared, which leaves the
                // container empty.
                when (quotedMessage.getContentType()) {
                    MessageContentType.TEXT_WITH_MENTIONS -> QuotedTextWithMentionsHolder(
                        chatState,
                        parent,
                        quotedTextWithMentions
                    )
                    MessageContentType.TEXT -> QuotedTextHolder(
                        chatState,
                        parent,
                        quotedTextWithMentions
                    )
                    MessageContentType.STICKER -> QuotedStickerHolder(chatState, parent)
                    MessageContentType.IMAGE -> QuotedImageHolder(chatState, parent)
                    MessageContentType.VIDEO -> QuotedVideoHolder(chatState, parent)
                    MessageContentType.AUDIO -> QuotedAudioHolder(chatState, parent)
                    MessageContentType.CONTACT -> QuotedContactHolder(settings, chatState, parent)
                    MessageContentType.MAP -> QuotedMapHolder(chatState, parent)
                    MessageContentType.DOCUMENT -> QuotedDocumentHolder(chatState, parent)
                    MessageContentType.URL -> QuotedUrlHolder(chatState, parent, quotedTextWithMentions)
                    MessageContentType.TEXT_WITH_URL -> QuotedTextWithUrlHolder(
                        chatState,
                        parent,
                        quotedTextWithMentions
                    )
                    MessageContentType.BOT -> throw RuntimeException(
                        "A type is not implemented: ${MessageContentType.BOT}"
                    )
                    else -> throw RuntimeException("Wrong type")
                }
            }
        }
    }
}
