package ru.mivitra.registration

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.reportNetwork
import com.symelio.tcell.ui.MainActivity
import com.symelio.tcell.withText
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.modules.password.CreatePasswordFragment
import ru.mivitra.registration.ui.chigap.modules.verification.VerificationFragment
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.ui.RegistrationActivity
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState

/**
 * A new user signs up through the screens: the language screen's Next, the number (Next stays off
 * until it is whole), a wrong then the right SMS code, a new password (a weak one keeps Next off),
 * and the main screen opens with the session.
 */
@RunWith(AppStartRunner::class)
class RegistrationAppTest {

    @Test
    fun aNewUserSignsUpFromTheLanguageScreenToTheMainScreen() = BackendServer().start(0).use { server ->
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        reportNetwork(app, up = true)

        val language = Robolectric.buildActivity(LanguageSelectorActivity::class.java).setup().get()
        await { language.findViewById<View>(com.symelio.tcell.R.id.next_button) }.performClick()
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(language).nextStartedActivity).setup().get()
        fun screen() = registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container)!!.requireView()

        screen().findViewById<View>(R.id.agreement_check_box).performClick()
        val next = screen().findViewById<View>(R.id.next_button)
        screen().findViewById<EditText>(R.id.msisdn_edit_text).setText("90000000")
        assertFalse(next.isEnabled)
        screen().findViewById<EditText>(R.id.msisdn_edit_text).setText("900000001")
        assertTrue(next.isEnabled)
        next.performClick()

        val codes = listOf(R.id.code_et_1, R.id.code_et_2, R.id.code_et_3, R.id.code_et_4)
        await { registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container) as? VerificationFragment }
        val code = await { server.smsCode("992900000001") }
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        wrong.forEachIndexed { i, digit -> screen().findViewById<EditText>(codes[i]).setText("$digit") }
        await { registration.window.decorView.withText("Wrong code or password") }
        assertTrue(sessionOf(koin) == null)
        codes.reversed().forEach { screen().findViewById<EditText>(it).setText("") }
        code.forEachIndexed { i, digit -> screen().findViewById<EditText>(codes[i]).setText("$digit") }

        await { registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container) as? CreatePasswordFragment }
        val create = screen().findViewById<View>(R.id.next_button)
        screen().findViewById<EditText>(R.id.pass_edit_text).setText("password")
        screen().findViewById<EditText>(R.id.pass_retry_edit_text).setText("password")
        assertFalse(create.isEnabled)
        screen().findViewById<EditText>(R.id.pass_edit_text).setText("Secret123")
        screen().findViewById<EditText>(R.id.pass_retry_edit_text).setText("Secret123")
        assertTrue(create.isEnabled)
        create.performClick()

        val started = await { shadowOf(registration).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("992900000001", sessionOf(koin)?.msisdn)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        await { main.sessionViewModel.observable.value == SessionViewState.SessionExists }
        Unit
    }

    private fun sessionOf(koin: org.koin.core.Koin) =
        koin.get<UserSessionProvider>().getSessionInfo().subscribeOn(Schedulers.io()).blockingGet()
}
