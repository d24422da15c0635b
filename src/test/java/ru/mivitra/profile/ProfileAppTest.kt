package ru.mivitra.profile

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.signIn
import com.symelio.tcell.tap
import com.symelio.tcell.withText
import com.symelio.tcell.ui.ChigapProfileActivity
import java.io.File
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.profile.domain.services.UpdateAvatarService
import ru.mivitra.profile.ui.chigap.R
import ru.mivitra.torronor.lib.android.utils.permissions.allReadMediaPermissions
import ru.torronor.gallery.models.remote.MediaDTO

/**
 * Signed in, the profile (ChigapProfileActivity) labels its rows; its GSM routing switch is kept by
 * the backend; its support row opens the support sheet, whose call row dials support; a gallery
 * picture chosen through the avatar sheet is uploaded and shown; and its password row opens the
 * password screen.
 */
@RunWith(AppStartRunner::class)
class ProfileAppTest {

    private val server = BackendServer().start(0)
    private val me = "992900000001"

    @After
    fun close() = server.close()

    @Test
    fun theProfileRoutesSupportsAndUploadsAnAvatar() {
        val app = RuntimeEnvironment.getApplication()
        val koin = signIn(server, me)
        koin.get<TorronorBackend.ContactService>().accountSetUsername("Mira").blockingAwait()
        // A device's storage is mounted; Robolectric's is not until told.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, *allReadMediaPermissions())
        val screen = Robolectric.buildActivity(ChigapProfileActivity::class.java).setup()
        val profile = screen.get()

        val labels = listOf(R.id.ringtone_button, R.id.language_button, R.id.blocked_button, R.id.save_to_gallery_switch,
            R.id.gsm_to_sip_switch, R.id.support_call_button, R.id.password_title_item_tv, R.id.password_status_tv)
            .map { id -> profile.findViewById<TextView>(id).let { if (it.isShown && it.height > 0) it.text.toString() else "" } }
        assertTrue("$labels", labels.none { it.isBlank() } && labels.toSet().size == labels.size)
        // The password row holds its words.
        assertNotNull(profile.findViewById<ViewGroup>(R.id.password_button).withText(profile.getString(R.string.regprofile_password_hint)))

        // GSM routing: read from the backend, switched on, and read back from it.
        val routing = profile.findViewById<CompoundButton>(R.id.gsm_to_sip_switch)
        await { profile.findViewById<View>(R.id.gsm_to_sip_progress_bar).visibility != View.VISIBLE && routing.isEnabled }
        assertEquals(false, routing.isChecked)
        tap(profile.findViewById(R.id.gsm_to_sip_button))
        await { routing.isChecked }
        assertTrue(koin.get<TorronorBackend.SipService>().getGsmRouting().blockingGet())

        // Support: the sheet's rows have words; calling support dials its number.
        tap(profile.findViewById(R.id.support_call_button))
        val support = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val online = support.findViewById<TextView>(R.id.support_online_consult)
        assertTrue(online.text.isNotBlank() && online.isShown && online.height > 0)
        tap(support.findViewById(R.id.support_call))
        val dial = await { shadowOf(profile).nextStartedActivity }
        assertEquals(Uri.parse("tel:+992000000000"), dial.data)

        // Avatar: the sheet's gallery row opens the gallery; the picture chosen there is uploaded.
        tap(profile.findViewById(R.id.profile_select_avatar_fab))
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it != support && it.isShowing } }
        val gallery = sheet.findViewById<TextView>(R.id.tm_profile_dialog_item_gallery_tv)
        assertTrue(gallery.text.isNotBlank() && gallery.isShown && gallery.height > 0)
        tap(sheet.findViewById(R.id.tm_profile_dialog_item_gallery))
        await { profile.supportFragmentManager.fragments.any { it.javaClass.name.startsWith("ru.torronor.gallery") && it.isResumed } }
        val picture = File(app.cacheDir, "picture.jpg")
        picture.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        profile.galleryComplete(listOf(MediaDTO("1", Uri.fromFile(picture), isVideo = false, isSelected = true)))

        val upload = await { shadowOf(app).nextStartedService }
        assertNotNull(app.packageManager.resolveService(upload, 0))
        Robolectric.buildService(UpdateAvatarService::class.java, upload).create().startCommand(0, 1)
        val progress = profile.findViewById<View>(R.id.progress_bar)
        await { progress.visibility == View.GONE }
        val avatarId = koin.get<UserSessionProvider>().getSessionInfo().subscribeOn(Schedulers.io()).blockingGet().avatarId
        assertTrue(avatarId > 0)
        // The profile shows the picture it uploaded.
        await { profile.findViewById<ImageView>(R.id.avatar_image_view).drawable is BitmapDrawable }
        val other = RawSubscriber(server, "992900000002")
        other.send("""{"id":3,"t":"CS_GetProfileByNumList_Req","f":{"nums":{"t":"StringVector","v":["$me"]}}}""")
        val mine = other.next("CS_GetProfileByNumList_Rsp").getAsJsonObject("contacts").getAsJsonArray("v")[0].asJsonObject.getAsJsonObject("f")
        assertEquals("Mira", mine["name"].asString)
        other.send("""{"id":4,"t":"FS_GetAvatar_Req","f":{"number":"$me"}}""")
        val avatar = other.next("FS_GetAvatar_Rsp")
        assertEquals(0, avatar["rsp"].asInt)
        assertTrue(avatar["bin"].asString.isNotEmpty())
        // Leaving the profile and coming back to it does not upload the picture again.
        generateSequence { shadowOf(app).nextStartedService }.count()
        screen.pause().stop().start().resume()
        await { progress.visibility == View.GONE }
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == UpdateAvatarService::class.java.name })

        // The password row opens the password screen.
        tap(profile.findViewById(R.id.password_button))
        await { profile.supportFragmentManager.fragments.any { it.javaClass.simpleName == "CreatePasswordFragment" && it.isResumed } }
    }
}
