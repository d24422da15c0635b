package ru.mivitra.feature.chat

import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChatFrom
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import ru.mivitra.components.coredata.db.PDatabase

/** A picture the other subscriber sent opens in the viewer from its row; Back leads to the chat again. */
@RunWith(AppStartRunner::class)
class ImageViewerAppTest {

    @Test
    fun backFromThePictureInTheViewerShowsTheChatAgain(): Unit = BackendServer().start(0).use { server ->
        val me = "992900000001"
        val koin = signIn(server, me)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val anna = RawSubscriber(server, "992900000002")
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val bin = Base64.getEncoder().encodeToString(png)
        anna.send("""{"id":3,"t":"FS_PutMsgFile_Req","f":{"hash":77,"offset":0,"len":${png.size},"full_size":${png.size},"file_ext":"png","bin":"$bin"}}""")
        anna.next("FS_PutMsgFile_Rsp")
        val (chat, chatId) = openChatFrom(anna, me, """"text":"","file_type":2,"file_hash":77""")

        // A tap on the row's preview fetches the picture; while it is fetched the row shows the progress icon. The finger
        // taps again only when the row shows the download or retry icon instead: then nothing is being fetched.
        val list = chat.findViewById<RecyclerView>(R.id.messages_rv)
        val preview = { awaitTicking { list.getChildAt(0)?.findViewById<View>(R.id.preview_iv)?.takeIf { it.isShown && it.width > 0 } } }
        val stored = { onIo { koin.get<PDatabase>().messageDao().getVisibleMessages(chatId) }.single().fileLocalPath?.isNotBlank() == true }
        val idleIcons = listOf(R.drawable.chat_ic_msg_download_transparent_24dp, R.drawable.chat_ic_msg_retry_transparent_24dp)
        val idle = { list.getChildAt(0)?.findViewById<ImageView>(R.id.icon_iv)?.takeIf { it.isShown }?.drawable?.let { shadowOf(it).createdFromResId in idleIcons } == true }
        do tap(preview()) while (awaitTicking { stored() || idle() } && !stored())
        tap(preview())
        val fragments = chat.supportFragmentManager
        awaitTicking { fragments.findFragmentByTag("SingleItemViewerFragment")?.isVisible }

        chat.onBackPressed()
        awaitTicking { fragments.findFragmentByTag("ChatFragment")?.isVisible }
        assertNull(fragments.findFragmentByTag("SingleItemViewerFragment"))
        assertFalse(chat.isFinishing)
        assertNull(shadowOf(chat).nextStartedActivity)

        // The picture's row and the row of a text Anna writes next each show the message's time.
        anna.send("""{"id":4,"t":"Msg_Req","f":{"dnum":"$me","text":"hi"}}""")
        val rows = awaitTicking { chat.findViewById<RecyclerView>(R.id.messages_rv).children.toList().takeIf { rows -> rows.any { it.withText("hi")?.let { t -> t.isShown && t.height > 0 } == true } } }
        val times = rows.map { row -> row.findViewById<TextView>(R.id.time_tv)?.takeIf { it.isShown && it.height > 0 }?.text.toString() }
        assertTrue("$times", times.size == 2 && times.all { it.matches(Regex("\\d\\d:\\d\\d")) })
    }
}
