package ru.mivitra.feature.chat

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.onIo
import com.symelio.tcell.signIn
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.attachment.AttachmentsUtils
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.ChatActivity
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

/**
 * A voice message sent from the chat screen, as the recorder hands it over, reaches the other
 * subscriber with its file; its row then offers to play it and shows the sent mark, not the retry icon.
 */
@RunWith(AppStartRunner::class)
class VoiceMessageAppTest {

    @Test
    fun aSentVoiceMessageShowsItsSentMarkAndNoRetry(): Unit = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        val koin = signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hello"}}""")
        val chatId = anna.next("Msg_Rsp")["chat_id"].asLong
        val messages = koin.get<PDatabase>().messageDao()
        await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            onIo { messages.getVisibleMessages(chatId) }.isNotEmpty()
        }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        koin.get<AppNavigator> { parametersOf(host) }.navigate(Destination.ChatScreen(chatId))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = await { chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.takeIf { it.view != null } }
        val voice = File(app.filesDir, "voice.m4a").apply { writeBytes(ByteArray(1234) { it.toByte() }) }
        fragment.processAction(ChatAction.SendMessage(AttachmentsUtils.newFileMessage(MessageContentType.AUDIO, voice, null)))

        await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            onIo { messages.getVisibleMessages(chatId) }.any {
                it.fileType == MessageFileType.AUDIO && it.status == MessageStatus.SENT && it.fileUploadStatus == MessageFileUploadStatus.UPLOADED
            }
        }
        val hash = anna.next("Msg_Ind")["file_hash"].asLong
        anna.send("""{"id":4,"t":"FS_GetMsgFile_Req","f":{"hash":$hash,"offset":0,"len":30000}}""")
        assertEquals(1234, anna.next("FS_GetMsgFile_Rsp")["len"].asInt)

        val list = chat.findViewById<RecyclerView>(R.id.messages_rv)
        val row = await {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.findViewById<View>(R.id.audio_seek_bar) != null }
                ?.takeIf { it.findViewById<View>(R.id.icon_iv).getTag(R.id.tag_view_id) != R.drawable.chat_ic_msg_retry_transparent_24dp }
        }
        assertEquals(R.drawable.chat_ic_msg_play_transparent_24dp, row.findViewById<View>(R.id.icon_iv).getTag(R.id.tag_view_id))
        assertEquals(R.drawable.chat_ic_status_sent, shadowOf(row.findViewById<ImageView>(R.id.status_iv).drawable).createdFromResId)
    }
}
