/*
 * Shows a quoted sticker message as an image. bind runs the shared QuotedHolder binding, then
 * resolves the sticker URI through the Koin-injected StickersDataSource and loads it into the icon
 * view through a MessageImageLoader.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.chat.messages.view.MessageImageLoader
import ru.mivitra.feature.chat.domain.message.getStickerUri
import timber.log.Timber

internal class QuotedStickerHolder(
    chatState: ChatState?,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_item_quoted_sticker, parent, true)
) : QuotedHolder(
    chatState,
    parent,
    view
), KoinComponent {

    /**
     * Koin resolves this on first use, not when the holder is constructed.
     */
    private val stickersDataSource: StickersDataSource by inject()

    private val stickerIv: AppCompatImageView = view.findViewById(R.id.quoted_sticker_icon)

    private val stickerLoader = MessageImageLoader(stickerIv, Glide.with(parent.context), RequestOptions(), 0)

    override fun bind(quotedMessage: Message) {
        super.bind(quotedMessage)
        setSticker(quotedMessage)
    }

    private fun setSticker(message: Message) {
        // Any exception from resolving the URI or starting the load is logged with Timber and
        // swallowed, so bind still returns normally and the icon keeps whatever it showed before.
        try {
            val uri = message.getStickerUri(stickersDataSource)
            stickerLoader.loadUri(uri.toString())
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
