/*
 * Fills a wrapper Msg with history fields, a quote link and two delivery reports, then converts it
 * with toChatMessageContent for chat 42. The checks show how each field is carried over: numeric
 * ids become Longs and the status is read back by position. The quote is reduced to a MessageRef
 * without text, and each report becomes one ReportRef at a single scope.
 */
package ru.mivitra.cmp.plib.core.features.messages

import android.app.Application
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.messages.MessageRef
import ru.mivitra.cmp.plib.api.messages.ReportScope
import ru.mivitra.cmp.plibwrapper.Msg
import ru.mivitra.cmp.plibwrapper.Report
import ru.mivitra.cmp.plibwrapper.ReportVector

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertersTest {

    @Test
    fun historyMessageBecomesContent() {
        val msg = Msg().apply {
            msg_index = BigInteger.valueOf(17)
            sm_id = BigInteger.valueOf(900)
            del_index = BigInteger.valueOf(4)
            sour_num = "79000000001"
            dest_num = "79000000002"
            submit_date_time = "2024-01-02 10:00:00 +0000"
            text = "hello"
            type = 1
            // The status is written as the ordinal of the API enum, so the conversion has to read
            // it back by position to give Read.
            status = ChatMessage.Status.Read.ordinal.toShort()
            // With the link flag set, the quote's chat id, message index and sm_id become the
            // MessageRef (42, 16, 899) checked below.
            quote.link.flag = true
            quote.link.chat_id = BigInteger.valueOf(42)
            quote.link.msg_index = BigInteger.valueOf(16)
            quote.link.sm_id = BigInteger.valueOf(899)
            // The quote text is only a space, and the converted quotedText is expected to be null.
            quote.part_text = " "
            reports = ReportVector().apply {
                // The first report has both a done and a view date and becomes a VIEW ref carrying
                // "v". The second has only a done date and becomes a DONE ref carrying "d".
                push_back(Report().also { it.num = "79000000002"; it.done_date_time = "d"; it.view_date_time = "v" })
                push_back(Report().also { it.num = "79000000003"; it.done_date_time = "d" })
            }
        }

        // The chat id passed in is the first field of each ReportRef, and the message's own
        // msg_index 17 is the second.
        val content = msg.toChatMessageContent(BigInteger.valueOf(42))

        assertEquals(17L, content.chatMessageId)
        assertEquals(900L, content.smsCenterMessageId)
        assertEquals(4L, content.deletedHindex)
        assertEquals("79000000001", content.senderUserId)
        assertEquals("79000000002", content.recipientUserId)
        assertEquals("2024-01-02 10:00:00 +0000", content.submitDate)
        assertEquals(ChatMessage.Status.Read, content.status)
        assertEquals(ChatMessage.Route.Received, content.route)
        assertEquals(MessageRef(chatId = 42, messageId = 16, smscMessageId = 899), content.quotedMessageRef)
        assertNull(content.quotedText)
        assertNull(content.forwardedMessageRef)
        assertEquals(
            listOf(
                ChatMessage.ReportRef(42, 17, "79000000002", ReportScope.VIEW, "v"),
                ChatMessage.ReportRef(42, 17, "79000000003", ReportScope.DONE, "d"),
            ),
            content.reports,
        )
    }
}
