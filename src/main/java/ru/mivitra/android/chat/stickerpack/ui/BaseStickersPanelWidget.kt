/*
 * Opens the sticker bottom sheet with itself as its listener, then encodes the chosen sticker with
 * the default formatter and passes it to the send listener. The quoted message is stored when the
 * panel opens and attached to whatever sticker is sent afterwards, so showStickersPanel must run
 * before a selection arrives.
 */
package ru.mivitra.android.chat.stickerpack.ui

import androidx.fragment.app.Fragment
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack
import ru.mivitra.android.chat.stickerpack.domain.DefaultStickerMessageFormatter
import ru.mivitra.android.chat.stickerpack.domain.StickerSendListener
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/** Shows [StickersBottomSheetDialogFragment] and sends the selected stickers. */
abstract class BaseStickersPanelWidget(
    private val fragment: Fragment,
    private val stickerSendListener: StickerSendListener,
    private val stickersDataSource: StickersDataSource
) : StickersPanelWidget, StickersPanelListener {

    /**
     * Overwritten on each showStickersPanel call; never cleared after sending.
     */
    private var quotedMessage: Message? = null

    /** Shows a bottom sheet that displays stickers. */
    override fun showStickersPanel(quotedMessage: Message?) {
        this.quotedMessage = quotedMessage
        val bottomSheetDialogFragment = StickersBottomSheetDialogFragment().apply {
            listener = this@BaseStickersPanelWidget
        }
        bottomSheetDialogFragment.show(
            fragment.requireActivity().supportFragmentManager,
            StickersBottomSheetDialogFragment.TAG
        )
    }

    override fun onStickerSelect(stickerPack: StickerPack, sticker: Sticker) {
        // Packs that are not one of the two legacy types produce null, so nothing is sent.
        val stickerCode = DefaultStickerMessageFormatter().stickerToString(stickerPack, sticker) ?: return
        sendMessage(stickerCode)
    }

    /** Sends the formatted message. */
    private fun sendMessage(body: String) {
        stickerSendListener.onStickerSend(body, quotedMessage)
    }
}
