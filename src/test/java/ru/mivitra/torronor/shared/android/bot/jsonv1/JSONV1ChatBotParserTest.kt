/*
 * Exercises JSONV1ChatBotParser on bot message bodies, which are a 10-character prefix followed by
 * JSON. The tests build an outgoing body and read it back, turn an incoming keyboard into buttons
 * and attachments, and check what a body that is not JSON gives.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mivitra.torronor.shared.android.bot.ChatBotButton

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JSONV1ChatBotParserTest {

    private val parser = JSONV1ChatBotParser()

    @Test
    fun outgoingBodyCarriesTextPayloadAndAttachmentBack() {
        val body = parser.getMessageBody("hello", "menu", listOf(UploadFileServiceResponse("abc", "image")))

        // The built body starts with the same prefix the incoming test writes by hand. Text,
        // payload and attachment all survive the round trip.
        assertEquals("0000000001", body.take(10))
        assertEquals("hello", parser.extractMessageText(body, isIncoming = false))
        val parsed = BotMessageParser.parseOutgoingMessage(body)!!
        assertEquals("menu", parsed.payload)
        assertEquals(listOf(UploadFileServiceResponse("abc", "image")), parsed.attachments)
    }

    @Test
    fun incomingKeyboardBecomesButtonsAndAttachmentsAreRead() {
        val body = "0000000001" + """{"version":"1","text":"Pick one","payload":"p0",
            "keyboard":{"buttons":[{"label":"Yes","payload":"y"},{"label":"No","payload":"n"}]},
            "attachments":[{"type":"image","hash":"h1","sm_id":42}]}"""

        val panel = parser.buttonsList(body)

        assertEquals(listOf(ChatBotButton("Yes", "y"), ChatBotButton("No", "n")), panel.buttons)
        assertEquals("p0", panel.textPayload)
        assertEquals("Pick one", parser.extractMessageText(body, isIncoming = true))
        // The sm_id value 42 lands in BotAttachment's third field.
        assertEquals(listOf(BotAttachment("image", "h1", 42)), parser.getAttachmentsList(body))
    }

    @Test
    fun bodyThatDoesNotParseGivesNoButtonsAndNoText() {
        val panel = parser.buttonsList("plain text")

        assertEquals(emptyList<ChatBotButton>(), panel.buttons)
        assertNull(panel.textPayload)
        // A null body gives null text rather than throwing.
        assertNull(parser.extractMessageText(null, isIncoming = true))
    }
}
