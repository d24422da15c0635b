/*
 * Picks a layout resource id for each chat Message and later turns that same id back into a view
 * holder, so the layout id serves as the RecyclerView view type. getMessageViewHolderLayout
 * decides first on deletion, then on content type, and within each type on the nullable isIncoming
 * flag: left layouts for incoming messages, right layouts for outgoing ones. onCreateViewHolder
 * receives that id as viewType and builds the matching holder from the shared
 * MessageViewHolderSettings and the parent. The two functions must stay in step: an id returned by
 * the first that has no branch in the second ends up in the text-left holder.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ViewGroup
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.domain.message.getContentType
import ru.mivitra.feature.chat.domain.message.isBotChannel
import ru.mivitra.feature.chat.domain.message.isGsmChannel
import ru.mivitra.feature.chat.domain.message.isIpChannel
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

/**
 * Хэлпер для Холдеров сообщений.
 */
object MessageViewHolderHelper {

    /**
     * The deletion check runs before the content type is read, so a deleted message of any kind
     * gets a deleted layout. For example, a deleted incoming IMAGE message returns
     * chat_rv_item_deleted_left, not chat_rv_item_image_left. Content types not listed in the when
     * fall to the text rules, including the channel split for outgoing text.
     */
    fun getMessageViewHolderLayout(message: Message): Int {
        return if (message.isDeleted()) {
            getDeletedMessageViewType(message)
        } else {
            when (message.getContentType()) {
                MessageContentType.TEXT_WITH_MENTIONS -> getTextWithMentionViewType(message)
                MessageContentType.TEXT -> getTextViewType(message)
                MessageContentType.STICKER -> getStickerViewType(message)
                MessageContentType.IMAGE -> getImageViewType(message)
                MessageContentType.VIDEO -> getVideoViewType(message)
                MessageContentType.AUDIO -> getAudioViewType(message)
                MessageContentType.CONTACT -> getContactViewType(message)
                MessageContentType.MAP -> getMapViewType(message)
                MessageContentType.DOCUMENT -> getDocumentViewType(message)
                MessageContentType.URL -> getUrlViewType(message)
                MessageContentType.TEXT_WITH_URL -> getTextWithUrlViewType(message)
                MessageContentType.BOT -> getBotViewType(message)
                // Service messages are the only case that ignores direction, so incoming and
                // outgoing service messages share one layout.
                MessageContentType.SERVICE -> getServiceViewType()
                MessageContentType.CALREC -> getCalRecType(message)
                else -> getTextViewType(message)
            }
        }
    }

    private fun getServiceViewType(): Int {
        return R.layout.chat_rv_item_service
    }

    private fun getTextViewType(message: Message): Int {
        // isIncoming is a nullable Boolean, so the when covers true, false and null without an
        // else. Outgoing text is also split by channel. The checks run in order, so IP is tested
        // first and wins if more than one channel flag is set. IP and bot outgoing text share
        // chat_rv_item_text_right, while GSM has its own layout.
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_text_left
            false -> when {
                message.isIpChannel -> R.layout.chat_rv_item_text_right
                message.isGsmChannel -> R.layout.chat_rv_item_text_gsm_right
                message.isBotChannel -> R.layout.chat_rv_item_text_right
                else -> 0
            }
            // 0 is not one of the layout ids handled in onCreateViewHolder, so a message with
            // unknown direction is created through the else branch as a TextLeftViewHolder.
            null -> 0
        }
    }

    /**
     * This helper and the ones after it share one rule: true gives the _left layout, false gives
     * the _right layout and null gives 0. They differ only in the layout pair they return.
     */
    private fun getTextWithMentionViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_mention_left
            false -> R.layout.chat_rv_item_mention_right
            null -> 0
        }
    }

    private fun getDeletedMessageViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_deleted_left
            false -> R.layout.chat_rv_item_deleted_right
            null -> 0
        }
    }

    private fun getStickerViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_sticker_left
            false -> R.layout.chat_rv_item_sticker_right
            null -> 0
        }
    }

    private fun getImageViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_image_left
            false -> R.layout.chat_rv_item_image_right
            null -> 0
        }
    }

    private fun getVideoViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_video_left
            false -> R.layout.chat_rv_item_video_right
            null -> 0
        }
    }

    private fun getAudioViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_audio_left
            false -> R.layout.chat_rv_item_audio_right
            null -> 0
        }
    }

    private fun getContactViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_contact_left
            false -> R.layout.chat_rv_item_contact_right
            null -> 0
        }
    }

    private fun getMapViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_map_left
            false -> R.layout.chat_rv_item_map_right
            null -> 0
        }
    }

    private fun getDocumentViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_document_left
            false -> R.layout.chat_rv_item_document_right
            null -> 0
        }
    }

    private fun getBotViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_bot_left
            false -> R.layout.chat_rv_item_bot_right
            null -> 0
        }
    }

    private fun getUrlViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_url_left
            false -> R.layout.chat_rv_item_url_right
            null -> 0
        }
    }

    private fun getTextWithUrlViewType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_text_with_url_left
            false -> R.layout.chat_rv_item_text_with_url_right
            null -> 0
        }
    }

    /**
     * Used for MessageContentType.CALREC messages. The layouts chosen here pair with
     * CalRecordViewHolderLeft and CalRecordViewHolderRight in onCreateViewHolder.
     */
    private fun getCalRecType(message: Message): Int {
        return when (message.isIncoming) {
            true -> R.layout.chat_rv_item_calrec_left
            false -> R.layout.chat_rv_item_calrec_right
            null -> 0
        }
    }

    /**
     * viewType is expected to be a value returned by getMessageViewHolderLayout. Each branch
     * passes settings and parent unchanged to the holder's constructor, and every branch returns
     * at once, so the order of branches does not change the result.
     */
    fun onCreateViewHolder(
        settings: MessageViewHolderSettings,
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        when (viewType) {
            R.layout.chat_rv_item_deleted_right -> return ItemDeletedRightViewHolder(
                settings,
                parent
            )
            R.layout.chat_rv_item_deleted_left -> return ItemDeletedLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_text_left -> return TextLeftViewHolder(settings, parent)
            // Both IP and bot outgoing text map to this layout in getTextViewType, so both are
            // shown with TextIpRightViewHolder. No separate bot-text holder exists in this
            // mapping.
            R.layout.chat_rv_item_text_right -> return TextIpRightViewHolder(settings, parent)
            R.layout.chat_rv_item_mention_left -> return TextWithMentionsLeftViewHolder(
                settings,
                parent
            )
            R.layout.chat_rv_item_mention_right -> return TextWithMentionsRightViewHolder(
                settings,
                parent
            )
            // This is the only text layout that getTextViewType picks by channel rather than by
            // direction alone. It is reached only for outgoing GSM messages that are not also
            // flagged as IP.
            R.layout.chat_rv_item_text_gsm_right -> return TextGsmRightViewHolder(
                settings,
                parent
            )
            R.layout.chat_rv_item_sticker_left -> return StickerLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_sticker_right -> return StickerRightViewHolder(settings, parent)
            R.layout.chat_rv_item_image_left -> return ImageLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_image_right -> return ImageRightViewHolder(settings, parent)
            R.layout.chat_rv_item_video_left -> return VideoLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_video_right -> return VideoRightViewHolder(settings, parent)
            R.layout.chat_rv_item_audio_left -> return AudioLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_audio_right -> return AudioRightViewHolder(settings, parent)
            R.layout.chat_rv_item_contact_left -> return ContactLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_contact_right -> return ContactRightViewHolder(settings, parent)
            R.layout.chat_rv_item_map_left -> return MapLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_map_right -> return MapRightViewHolder(settings, parent)
            R.layout.chat_rv_item_document_left -> return DocumentLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_document_right -> return DocumentRightViewHolder(settings, parent)
            R.layout.chat_rv_item_bot_left -> return BotLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_bot_right -> return BotRightViewHolder(settings, parent)
            R.layout.chat_rv_item_url_left -> return UrlLeftViewHolder(settings, parent)
            R.layout.chat_rv_item_url_right -> return UrlRightViewHolder(settings, parent)
            R.layout.chat_rv_item_text_with_url_left -> return TextWithUrlLeftViewHolder(
                settings,
                parent
            )
            R.layout.chat_rv_item_text_with_url_right -> return TextWithUrlRightViewHolder(
                settings,
                parent
            )
            // The service holder is created for both directions, because getServiceViewType
            // returns this single layout.
            R.layout.chat_rv_item_service -> return ServiceViewHolder(settings, parent)
            R.layout.chat_rv_item_calrec_left -> return CalRecordViewHolderLeft(settings, parent)
            // Any viewType not matched above, including the 0 returned for an unknown direction or
            // an unmatched outgoing text channel, falls to the else branch and is built as a
            // TextLeftViewHolder.
            R.layout.chat_rv_item_calrec_right -> return CalRecordViewHolderRight(settings, parent)
            else -> return TextLeftViewHolder(settings, parent)
        }
    }
}
