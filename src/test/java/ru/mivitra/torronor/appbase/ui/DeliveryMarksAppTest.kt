package ru.mivitra.torronor.appbase.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChat
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.feature.chat.R

/**
 * Signed in, the user writes Anna two messages from the chat screen; as Anna's device takes them
 * and she reads them, each row shows its time and the sent, then delivered, then read mark, with
 * Anna's report kept.
 */
@RunWith(AppStartRunner::class)
class DeliveryMarksAppTest {

    @Test
    fun twoSentMessagesShowTheirSentDeliveredAndReadMarks() = BackendServer().start(0).use { server ->
        val anna = RawSubscriber(server, "992900000002")
        val koin = signIn(server, "992900000001")
        val chatId = koin.get<ChatInteractor>().createPrivateChat("992900000002").subscribeOn(Schedulers.io()).blockingGet()

        val chat = openChat(chatId)
        // The input sends once the chat's state has come in and named the chat.
        awaitTicking { chat.findViewById<TextView>(R.id.title_tv)?.text?.takeIf { it.isNotEmpty() } }
        val texts = listOf("hello", "are you there")
        val list = chat.findViewById<RecyclerView>(R.id.messages_rv)
        fun shown(view: View) = view.isShown && view.width > 0 && view.height > 0
        // Each text's row, once it shows the time and the mark the app draws for that status.
        fun marked(mark: Int) = texts.all { text ->
            val row = list.withText(text)?.let { body -> generateSequence(body) { it.parent as? View }.first { it.parent === list } }
            val status = row?.findViewById<ImageView>(R.id.status_iv)
            val time = row?.findViewById<TextView>(R.id.time_tv)
            status != null && time != null && shown(status) && shown(time) && time.text.isNotEmpty() &&
                shadowOf(status.drawable).createdFromResId == mark
        }
        texts.forEach { text ->
            chat.findViewById<EditText>(R.id.input_main_text_et).setText(text)
            tap(awaitTicking { chat.findViewById<View>(R.id.input_main_send_iv).takeIf(::shown) })
        }

        awaitTicking { marked(R.drawable.chat_ic_status_sent) }
        val sent = texts.map { anna.next("Msg_Ind")["msg_index"] }
        sent.forEachIndexed { i, index -> anna.send("""{"id":${4 + i},"t":"Msg_Cnf","f":{"chat_id":$chatId,"msg_index":$index}}""") }
        awaitTicking { marked(R.drawable.chat_ic_status_delivered) }
        sent.forEachIndexed { i, index -> anna.send("""{"id":${6 + i},"t":"Rep_Req","f":{"chat_id":$chatId,"msg_index":$index,"status":4}}""") }
        awaitTicking { marked(R.drawable.chat_ic_status_read) }
        val reports = onIo { koin.get<MessageReportProvider>().getMessageReportsForChat(chatId).blockingGet() }
        assertEquals(setOf("992900000002"), reports.map { it.msisdn }.toSet())
    }
}
