/*
 * Signs in, creates a group with a raw subscriber, and goes from the attach panel to the camera.
 * It plays the camera's part by writing a JPEG to the file the capture intent names and returning
 * RESULT_OK. It then waits until the message is stored as an uploaded image. Finally the raw
 * subscriber fetches the file over the server protocol and compares its bytes with the ones
 * written. Because Robolectric has no camera app and no mounted storage, the test registers a
 * camera activity for the capture intent and mounts storage before it opens the chat.
 */
package ru.mivitra.feature.chat

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.net.toFile
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChat
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import java.io.ByteArrayOutputStream
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.rbgroupchat.domain.RbGroupChatInteractor
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

/** A photo taken through the chat's attach panel reaches the other subscriber with the bytes the camera wrote. */
@RunWith(AppStartRunner::class)
class ChatCameraAppTest {

    @Test
    fun aPhotoTakenInTheChatDownloadsAtThePeer(): Unit = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        // signIn returns the Koin instance used below for the group interactor and the message
        // DAO.
        val koin = signIn(server, me)
        // Anna connects before the group exists, and this connection later reads the Msg_Ind for
        // the photo.
        val anna = RawSubscriber(server, "992900000002")
        // A group with Anna.
        val chatId = onIo {
            // Runs on the io thread and blocks until the group is created, yielding the chat id
            // that the rest of the test opens and queries.
            koin.get<RbGroupChatInteractor>().createGroupChat("Trip", "", null, listOf(ContactsItemModel(msisdn = "992900000002", displayName = "Anna")), null, emptyList()).blockingGet()
        }
        val messages = koin.get<PDatabase>().messageDao()
        // A device's storage is mounted; Robolectric's is not until told. The device's camera app answers the capture intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Camera permission is granted up front, as though the user had already allowed it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // Implicit intents started as activities resolve only to filters that include
        // CATEGORY_DEFAULT, so the filter adds it.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val chat = openChat(chatId)
        // The attach button is tapped only once ChatFragment has a view.
        await { chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()?.takeIf { it.view != null } }
        tap(chat.findViewById(R.id.input_main_attach_iv))
        val panel = await { chat.supportFragmentManager.findFragmentByTag("AttachmentsBottomSheetDialogFragment")?.view }
        tap(panel.findViewById<View>(R.id.photo_fl))

        // The camera writes its picture where the intent tells it to, and reports success.
        val capture = await { shadowOf(chat).nextStartedActivityForResult?.intent?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        // An 8×8 red bitmap compressed as JPEG at quality 90. These are the exact bytes the peer
        // must get back.
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // toFile accepts only a file-scheme Uri, so this line also checks that the intent's
        // FILE_URI names a local file.
        Uri.parse(capture.getStringExtra("FILE_URI")).toFile().writeBytes(photo)
        // Delivers RESULT_OK for the capture request to the chat activity, as the camera app would
        // after the shot.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null)

        // Reads the messages on the io thread until an IMAGE message reports UPLOADED, which means
        // the server holds the file.
        awaitTicking {
            onIo { messages.getVisibleMessages(chatId) }.any { it.fileType == MessageFileType.IMAGE && it.fileUploadStatus == MessageFileUploadStatus.UPLOADED }
        }
        // The file_hash in Anna's message indication identifies the uploaded photo on the server.
        val hash = anna.next("Msg_Ind")["file_hash"].asLong
        // Asks from offset 0 for photo.size + 100 bytes, more than the file holds, so the whole
        // file comes back in one response.
        anna.send("""{"id":3,"t":"FS_GetMsgFile_Req","f":{"hash":$hash,"offset":0,"len":${photo.size + 100}}}""")
        // The file bytes arrive Base64-encoded in the bin field and are decoded before the
        // comparison.
        assertArrayEquals(photo, Base64.getDecoder().decode(anna.next("FS_GetMsgFile_Rsp")["bin"].asString))
    }
}
