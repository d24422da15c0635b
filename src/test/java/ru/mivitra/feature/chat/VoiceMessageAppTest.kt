package ru.mivitra.feature.chat

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.chatsWaitFor
import com.symelio.tcell.onIo
import com.symelio.tcell.signInForChats
import java.io.File
import java.util.Base64
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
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
 * The user sends a voice message, as the recorder hands it to the chat: the other subscriber
 * downloads the very bytes, and the sent bubble offers playing it, not a retry.
 */
@RunWith(AppStartRunner::class)
class VoiceMessageAppTest {

    @Test
    fun aSentVoiceMessageReachesTheOtherSideWholeAndShowsNoRetry() {
        val server = BackendServer().start(0)
        val me = "992900000001"
        signInForChats(server, me)
        val anna = RawSubscriber(server, "992900000002")
        anna.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me","text":"hi"}}""")
        val chatId = anna.next("Msg_Rsp")["chat_id"].asLong
        val messages = GlobalContext.get().get<PDatabase>().messageDao()
        chatsWaitFor { onIo { messages.getVisibleMessages(chatId) }.isNotEmpty() }

        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GlobalContext.get().get<AppNavigator> { parametersOf(from) }.navigate(Destination.ChatScreen(chatId))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val fragment = chatsWaitFor { chat.supportFragmentManager.findFragmentByTag("ChatFragment")?.takeIf { it.isVisible } as ChatFragment? }

        val voice = Random.nextBytes(1234)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "voice.m4a").apply { writeBytes(voice) }
        fragment.processAction(ChatAction.SendMessage(AttachmentsUtils.newFileMessage(MessageContentType.AUDIO, file, null)))
        chatsWaitFor {
            onIo { messages.getVisibleMessages(chatId) }.any { it.fileType == MessageFileType.AUDIO && it.status == MessageStatus.SENT }
        }

        val hash = anna.next("Msg_Ind")["file_hash"].asLong
        anna.send("""{"id":4,"t":"FS_GetMsgFile_Req","f":{"hash":$hash,"offset":0,"len":30000}}""")
        assertArrayEquals(voice, Base64.getDecoder().decode(anna.next("FS_GetMsgFile_Rsp")["bin"].asString))

        val bubbles = chat.findViewById<ViewGroup>(R.id.messages_rv)
        chatsWaitFor { icons(bubbles).singleOrNull()?.getTag(R.id.tag_view_id) == R.drawable.chat_ic_msg_play_transparent_24dp }
        server.close()
    }

    private fun icons(view: View): List<View> = when {
        view is AppCompatImageView && view.id == R.id.icon_iv -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { icons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
