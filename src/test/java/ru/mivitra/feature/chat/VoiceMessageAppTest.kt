/*
 * Runs the whole app against a local backend server to check that a voice message recorded by
 * holding the microphone is sent, uploaded, fetchable by the peer and drawn with the play and sent
 * icons. The MediaRecorder shadow writes 1234 bytes to the recorder's output file on stop, so the
 * recording has content to upload. The test signs in, opens a chat the peer started, presses and
 * holds the microphone for over two seconds, and then polls the database until the audio row is
 * sent. It then has the peer fetch the file by its hash, and finally inspects the row's icons.
 */
package ru.mivitra.feature.chat

import android.Manifest
import android.media.MediaRecorder
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChatFrom
import com.symelio.tcell.signIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaRecorder
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.components.coredata.db.PDatabase

/**
 * In a private chat the other subscriber started, a voice message recorded by holding the
 * microphone reaches the other subscriber with its file; its row then offers to play it and shows
 * the sent mark, not the retry icon.
 */
@RunWith(AppStartRunner::class)
@Config(shadows = [VoiceMessageAppTest.Microphone::class])
class VoiceMessageAppTest {

    /** The device's microphone: what it heard is in the recorder's file once the recorder stops. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        /**
         * Runs after the real shadow's stop so the file at outputPath exists with 1234 bytes, each
         * byte being its index cast to Byte (wrapping past 127); the peer's fetched length is
         * checked against this count below.
         */
        @Implementation
        override fun stop() {
            super.stop()
            File(outputPath).writeBytes(ByteArray(1234) { it.toByte() })
        }
    }

    @Test
    fun aVoiceMessageHeldOnTheMicrophoneReachesThePeerAndShowsItsSentMark(): Unit = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        val koin = signIn(server, me)
        val anna = RawSubscriber(server, "992900000002")
        val (chat, chatId) = openChatFrom(anna, me)
        // Both the permission and the mounted storage are set before the microphone is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        // The finger holds the microphone for two seconds, then lets go.
        val mic = await { chat.findViewById<View>(R.id.record_audio_iv)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        // The same down time is passed to both touch events, so the ACTION_UP below closes the
        // gesture that this ACTION_DOWN opens.
        val down = SystemClock.uptimeMillis()
        mic.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, mic.width / 2f, mic.height / 2f, 0))
        // The hold is timed only once the recording panel shows, then polled until more than 2000
        // ms of uptime have passed since the press.
        awaitTicking { chat.findViewById<View>(R.id.input_record_audio).isShown }
        awaitTicking { SystemClock.uptimeMillis() - down > 2000 }
        mic.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, mic.width / 2f, mic.height / 2f, 0))

        val messages = koin.get<PDatabase>().messageDao()
        // All three conditions must hold on one row, so a message that is sent but whose file is
        // still uploading keeps the wait going.
        awaitTicking {
            onIo { messages.getVisibleMessages(chatId) }.any {
                it.fileType == MessageFileType.AUDIO && it.status == MessageStatus.SENT && it.fileUploadStatus == MessageFileUploadStatus.UPLOADED
            }
        }
        // The peer's Msg_Ind carries the file hash. Asking from offset 0 with len 30000, more than
        // the 1234 bytes written, returns the whole file in one response, whose len must equal
        // what the microphone wrote.
        val hash = anna.next("Msg_Ind")["file_hash"].asLong
        anna.send("""{"id":4,"t":"FS_GetMsgFile_Req","f":{"hash":$hash,"offset":0,"len":30000}}""")
        assertEquals(1234, anna.next("FS_GetMsgFile_Rsp")["len"].asInt)

        val list = chat.findViewById<RecyclerView>(R.id.messages_rv)
        // Waits for the single row that has a seek bar, and until its icon's tag, which holds a
        // drawable resource id under R.id.tag_view_id, is no longer the retry icon.
        val row = awaitTicking {
            (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.findViewById<View>(R.id.audio_seek_bar) != null }
                ?.takeIf { it.findViewById<View>(R.id.icon_iv).getTag(R.id.tag_view_id) != R.drawable.chat_ic_msg_retry_transparent_24dp }
        }
        assertEquals(R.drawable.chat_ic_msg_play_transparent_24dp, row.findViewById<View>(R.id.icon_iv).getTag(R.id.tag_view_id))
        assertEquals(R.drawable.chat_ic_status_sent, shadowOf(row.findViewById<ImageView>(R.id.status_iv).drawable).createdFromResId)
    }
}
