package ru.mivitra.feature.chat

import android.Manifest
import android.content.ClipDescription
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.gms.maps.SupportMapFragment
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.awaitTicking
import com.symelio.tcell.onIo
import com.symelio.tcell.openChat
import com.symelio.tcell.tap
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.feature.chat.chat.map.MapFragment
import ru.mivitra.torronor.lib.android.utils.permissions.allReadMediaPermissions

/**
 * The chat's input offers no sticker button, as the app has no stickers; attaching a location
 * opens the map screen, whose location row sends the picked place and closes it; attaching a
 * document asks for media access and then opens the document picker; a picture the keyboard
 * inserts is sent whole.
 */
@RunWith(AppStartRunner::class)
class ChatInputAppTest {

    @Test
    fun theInputOffersNoStickersAndTheLocationAttachmentOpensTheMap() {
        val koin = GlobalContext.get()
        koin.get<UserSessionProvider>().createSession("992900000001", "session", "device").subscribeOn(Schedulers.io()).blockingGet()
        koin.get<ChatInfoProvider>().saveChats(
            listOf(ChatInfo(chatId = 7, chatType = ChatType.PRIVATE, chatTitle = "Ann", participantsMsisdn = listOf("992900000002"), participantsCount = 1))
        ).subscribeOn(Schedulers.io()).blockingAwait()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val chat = openChat(7)
        awaitTicking { chat.supportFragmentManager.findFragmentByTag("ChatFragment")?.isVisible }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.input_main_stickers_iv).visibility)

        // A view the user sees once the screen is drawn.
        fun shown(find: () -> View?) = awaitTicking { find()?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        tap(shown { chat.findViewById(R.id.input_main_attach_iv) })
        tap(shown { chat.supportFragmentManager.findFragmentByTag("AttachmentsBottomSheetDialogFragment")?.view?.findViewById(R.id.location_fl) })
        val map = await { chat.supportFragmentManager.findFragmentByTag(MapFragment::class.java.simpleName)?.takeIf { it.isVisible } }
        await { (map.childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.view }

        // Without Play services the map picks no place: sending the location says so and closes the map.
        tap(shown { map.view?.findViewById(R.id.location_info) })
        await { chat.supportFragmentManager.findFragmentByTag(MapFragment::class.java.simpleName) == null }
        assertEquals(chat.getString(R.string.chat_location_processing_error), ShadowToast.getTextOfLatestToast())

        // Document, once the asked-for media access is given, opens the document picker (the device's documents app).
        val documents = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        shadowOf(chat.packageManager).addActivityIfNotPresent(documents)
        shadowOf(chat.packageManager).addIntentFilterForActivity(documents, IntentFilter(Intent.ACTION_OPEN_DOCUMENT, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE) })
        tap(shown { chat.findViewById(R.id.input_main_attach_iv) })
        tap(shown { chat.supportFragmentManager.findFragmentByTag("AttachmentsBottomSheetDialogFragment")?.view?.findViewById(R.id.document_fl) })
        val ask = awaitTicking { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        shadowOf(chat.application).grantPermissions(*allReadMediaPermissions())
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        await { shadowOf(chat).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_OPEN_DOCUMENT } }

        // A picture the keyboard inserts into the input is sent whole (a device's storage is mounted; Robolectric's is not until told).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val pictureUri = Uri.parse("content://com.example.keyboard/picture.png")
        shadowOf(chat.contentResolver).registerInputStream(pictureUri, picture.inputStream())
        val input = shown { chat.findViewById<EditText>(R.id.input_main_text_et) }
        val editorInfo = EditorInfo()
        InputConnectionCompat.commitContent(input.onCreateInputConnection(editorInfo), editorInfo, InputContentInfoCompat(pictureUri, ClipDescription("picture", arrayOf("image/png")), null), 0, null)
        awaitTicking {
            onIo { koin.get<PDatabase>().messageDao().getVisibleMessages(7) }.any { it.fileType == MessageFileType.IMAGE && it.fileSize == picture.size.toLong() }
        }
    }
}
