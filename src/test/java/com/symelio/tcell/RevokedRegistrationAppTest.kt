/*
 * Checks a revoked registration. After sign-in, MainActivity runs with an existing session. A
 * RawSubscriber then signs the same number in, and the app must start MainActivity with the
 * revocation action. That activity must show an AlertDialog titled with the revoked-registration
 * string, and its positive button must start LanguageSelectorActivity.
 */
package com.symelio.tcell

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.ui.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState

/**
 * The number signs in on another device: the server revokes this device's registration, the app
 * says "Signed out", and its OK leads back to the language screen.
 */
@RunWith(AppStartRunner::class)
class RevokedRegistrationAppTest {

    @Test
    fun aRevokedRegistrationEndsOnTheLanguageScreen() = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val me = "992900000001"
        signIn(server, me)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        await { main.sessionViewModel.observable.value == SessionViewState.SessionExists }

        // Signing the same number in from a new connection is what makes the server revoke this
        // device.
        RawSubscriber(server, me)
        val revoked = await { shadowOf(app).nextStartedActivity?.takeIf { it.action == "ru.mivitra.torronor.ACTION_CLIENT_REGISTRATION_REVOKED" } }
        // The started intent is only recorded, so a MainActivity is built from it to show the
        // dialog.
        Robolectric.buildActivity(MainActivity::class.java, revoked).setup()
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertNotNull(dialog.window!!.decorView.withText(app.getString(R.string.session_client_registration_revoked_title)))
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

        await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LanguageSelectorActivity::class.java.name } }
        // The expression body must end in Unit so the test method returns Unit rather than the
        // last await's Intent, as JUnit runs only void test methods.
        Unit
    }
}
