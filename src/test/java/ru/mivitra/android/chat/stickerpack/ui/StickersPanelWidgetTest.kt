/*
 * Exercises BaseStickersPanelWidget with a listener that records each sent body together with its
 * quote, and with a data source that has no packs. A sticker picked from a legacy pack or an extra
 * legacy pack is sent in a text form that depends on the pack kind. DefaultStickerMessageFormatter
 * reads the id back from both forms. A plain StickerPack sends nothing. sent is a field, and JUnit
 * builds a new instance for each test, so every test starts with an empty list.
 */
package ru.mivitra.android.chat.stickerpack.ui

import android.app.Application
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.ResourceSticker
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.ExtraLegacyResourceStickerPack
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.LegacyResourceStickerPack
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack
import ru.mivitra.android.chat.stickerpack.domain.DefaultStickerMessageFormatter
import ru.mivitra.android.chat.stickerpack.domain.StickerSendListener
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/** C4: a sticker picked in the panel is sent as a sticker text message, with the quote kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickersPanelWidgetTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Pair<String, Message?>>()
    private val listener = object : StickerSendListener {
        override fun onStickerSend(body: String, quotedMessage: Message?) {
            sent += body to quotedMessage
        }
    }
    private val noPacks = object : StickersDataSource {
        override fun getStickers(): List<StickerPack> = emptyList()
        override fun getUriByStickerMessage(stickerMessage: String) = null
        override fun getStickerByStickerMessage(stickerMessage: String): Sticker? = null
    }
    /**
     * An empty anonymous subclass is enough to build the widget; it is given a bare Fragment that
     * is never attached.
     */
    private val widget = object : BaseStickersPanelWidget(Fragment(), listener, noPacks) {}

    /**
     * Both packs share this one sticker with id 42, so any difference in the sent text comes only
     * from the pack kind.
     */
    private val sticker = ResourceSticker(uri = null, uniqueId = 42)
    private val legacy = object : LegacyResourceStickerPack(context) {
        override val headingSticker: Sticker = sticker
        override val stickers: List<Sticker> = listOf(sticker)
    }
    private val extra = object : ExtraLegacyResourceStickerPack(context) {
        override val headingSticker: Sticker = sticker
        override val stickers: List<Sticker> = listOf(sticker)
    }

    @Test
    fun chosenStickerIsSentAsItsTextFormAndParsesBack() {
        widget.onStickerSelect(legacy, sticker)
        widget.onStickerSelect(extra, sticker)

        // Order matters here: the legacy pack's form comes first and the #sticker# form second,
        // and neither send carries a quote.
        assertEquals(listOf("\uE00042\uE000" to null, "#sticker#42" to null), sent)
        val formatter = DefaultStickerMessageFormatter()
        assertEquals(listOf("42", "42"), sent.map { formatter.stringToStickerId(it.first) })
        // Text that only starts with the id gives null, not 42.
        assertNull(formatter.stringToStickerId("42 is not a sticker"))
    }

    @Test
    fun stickerKeepsTheQuotedMessageAndUnknownPacksSendNothing() {
        val quoted = Message(chatId = 1, senderUserMsisdn = "79990000001", body = "hi")
        val plainPack = object : StickerPack() {
            override val headingSticker: Sticker = sticker
            override val stickers: List<Sticker> = listOf(sticker)
        }
        // showStickersPanel keeps the quote for the sticker that is chosen next.
        runCatching { widget.showStickersPanel(quoted) }
        widget.onStickerSelect(plainPack, sticker)
        widget.onStickerSelect(legacy, sticker)

        // There is one send in total. The pick from the plain pack sends nothing, and the legacy
        // pick carries the quote stored above.
        assertEquals(1, sent.size)
        assertSame(quoted, sent.single().second)
    }
}
