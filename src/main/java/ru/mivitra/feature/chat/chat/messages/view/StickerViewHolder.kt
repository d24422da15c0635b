/*
 * Shared base for sticker rows, where each subclass supplies a layout containing sticker_iv.
 * bindTo runs the base message binding and then loads the sticker image. The image URI comes from
 * the message through the injected sticker data source, and a MessageImageLoader built from the
 * holder settings loads it into the view. clear reverses the display by hiding the image view and
 * dropping its drawable.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.domain.message.getStickerUri
import timber.log.Timber

abstract class StickerViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MessageViewHolder(settings, parent, view), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in the first setSticker call.
     */
    private val stickersDataSource: StickersDataSource by inject()

    private val stickerIv: AppCompatImageView = view.findViewById(R.id.sticker_iv)
    private val stickerLoader = MessageImageLoader(
        stickerIv,
        settings.glideRequestManager,
        settings.glideRequestOptionsForPreview,
        settings.animDurationInMs
    )

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (messageIndex: Int, isChecked: Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )

        setSticker(message)
    }

    override fun clear() {
        super.clear()
        clearSticker()
    }

    private fun setSticker(message: Message) {
        // Any exception while building or loading the URI is only logged. The visibility and
        // transparent-background steps after the failing call are then skipped, so the view keeps
        // its previous state.
        try {
            stickerLoader.loadUri(message.getStickerUri(stickersDataSource).toString())
            stickerIv.visibility = View.VISIBLE
            msgContainerLl?.setBackgroundResource(R.color.chat_transparent)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private fun clearSticker() {
        // An INVISIBLE view is treated as already cleared, so the drawable is not reset again.
        // INVISIBLE keeps the row's space, unlike GONE.
        if (stickerIv.visibility == View.INVISIBLE) return
        stickerIv.visibility = View.INVISIBLE
        stickerIv.setImageDrawable(null)
    }

}
