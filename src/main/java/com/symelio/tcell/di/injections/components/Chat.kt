/*
 * Koin module that sets up the chat feature. It builds the chat Config from ChiGapAppConfig flags,
 * with stickers switched off and role-based mode on, and binds a sticker source that holds no
 * stickers.
 */
package com.symelio.tcell.di.injections.components

import android.net.Uri
import com.symelio.tcell.di.ChiGapAppConfig
import org.koin.dsl.module
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack
import ru.mivitra.android.chat.stickerpack.domain.DefaultStickerMessageFormatter
import ru.mivitra.android.chat.stickerpack.ui.StickerMessageFormatter
import ru.mivitra.feature.chat.di.ChatComponent

val injectInChat = module {
    // With override = true this single replaces a ChatComponent.Config declared in another loaded
    // module. It is built once, on first get.
    single<ChatComponent.Config>(override = true) {
        val config = get<ChiGapAppConfig>()
        ChatComponent.Config(
            enableStickers = false,
            enableRoleBasedMode = true,
            enableSendingToGsmChannel = config.enableSendingToGsmChannel,
            isVideoCallsAvailable = config.supportVideoCalls,
            isConfCallsAvailable = config.supportConfCalls,
            enableDetailedStatus = config.plibFeatureSupportToggles.getReports,
            enableDeleteMessageWithBackend = config.enableDeleteMessageWithBackend,
            enableSwipeGestures = config.enableSwipeGestures
        )
    }

    // Every lookup comes back empty: getStickers gives an empty list, and both message lookups
    // give null for any string.
    single<StickersDataSource> {
        object : StickersDataSource {
            override fun getStickers(): List<StickerPack> = emptyList()
            override fun getUriByStickerMessage(stickerMessage: String): Uri? = null
            override fun getStickerByStickerMessage(stickerMessage: String): Sticker? = null
        }
    }

    // factory creates a new formatter on each get.
    factory<StickerMessageFormatter> {
        DefaultStickerMessageFormatter()
    }
}
