/*
 * Drives the app end to end under AppStartRunner against a local BackendServer. The app's endpoint
 * is pointed at the server, the network is reported up, and a RawSubscriber on the same number
 * plays the other device. Each screen is reached by building the next activity from the intent the
 * previous one started. Every step waits with await until its fragment, view, code or session
 * appears. numberEntered, shown and mainScreenOpens are shared by sign-up and sign-in, and
 * sessionOf reads the stored session through Koin.
 */
package ru.mivitra.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import backend.BackendServer
import backend.RawSubscriber
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.await
import com.symelio.tcell.reportNetwork
import com.symelio.tcell.tap
import com.symelio.tcell.ui.MainActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.modules.password.CreatePasswordFragment
import ru.mivitra.registration.ui.chigap.modules.password.EnterPasswordFragment
import ru.mivitra.registration.ui.chigap.modules.verification.VerificationFragment
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.appbase.ui.RegistrationActivity
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState

/**
 * A user signs up through the screens while the number is online on another device: the language
 * screen's Next, the number (Next stays off until it is whole), a wrong then the right SMS code, a
 * new password (a weak one keeps Next off), and the main screen opens with the session. The other
 * device logs all devices out: the app is back on the language screen without its session, and
 * signs in again with the password, a wrong one first.
 */
@RunWith(AppStartRunner::class)
class RegistrationAppTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is country code 992 followed by the nine digits typed on the number screen.
     */
    private val me = "992900000001"

    /**
     * use closes the server when the test ends, also when it fails.
     */
    @Test
    fun aUserSignsUpIsLoggedOutByAnotherDeviceAndSignsInWithThePassword() = BackendServer().start(0).use { server ->
        val koin = GlobalContext.get()
        // This is set before any screen opens, so every backend call of the flow reaches this
        // server.
        koin.get<EndpointUrlProvider>().setChosen(server.url())
        reportNetwork(app, up = true)
        // This connection is opened before sign-up and later sends LogoutAll_Req.
        val otherDevice = RawSubscriber(server, me)

        val registration = numberEntered(Robolectric.buildActivity(LanguageSelectorActivity::class.java).setup().get())
        // The fragment is looked up again on each call, because the container holds a different
        // fragment at each step.
        fun screen() = registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container)!!.requireView()
        val codes = listOf(R.id.code_et_1, R.id.code_et_2, R.id.code_et_3, R.id.code_et_4)
        // Waits until the number screen has given way to the SMS code screen.
        await { registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container) as? VerificationFragment }
        // This is the code the server sent to this number; await retries until the server has one.
        val code = await { server.smsCode(me) }
        // Each digit goes up by one modulo 10, so every digit differs from the real code: 1234
        // becomes 2345, and a 9 becomes 0.
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        // No button is tapped here; filling the four fields is enough to bring up the wrong-code
        // message.
        wrong.forEachIndexed { i, digit -> screen().findViewById<EditText>(codes[i]).setText("$digit") }
        shown(registration, R.string.mr_chigap_fragment_verification_wrong_code)
        // A wrong code leaves no session behind.
        assertTrue(sessionOf(koin) == null)
        codes.reversed().forEach { screen().findViewById<EditText>(it).setText("") }
        code.forEachIndexed { i, digit -> screen().findViewById<EditText>(codes[i]).setText("$digit") }

        // The right code moves the flow on to creating a password.
        await { registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container) as? CreatePasswordFragment }
        val create = screen().findViewById<View>(R.id.next_button)
        screen().findViewById<EditText>(R.id.pass_edit_text).setText("password")
        screen().findViewById<EditText>(R.id.pass_retry_edit_text).setText("password")
        // A matching but weak "password" leaves Next off, while "Secret123" in both fields turns
        // it on.
        assertFalse(create.isEnabled)
        screen().findViewById<EditText>(R.id.pass_edit_text).setText("Secret123")
        screen().findViewById<EditText>(R.id.pass_retry_edit_text).setText("Secret123")
        assertTrue(create.isEnabled)
        tap(create)
        // Sign-up ends on the main screen with a session for this number.
        mainScreenOpens(registration, koin)

        // The other device sends LogoutAll_Req over its own connection.
        otherDevice.send("""{"id":3,"t":"LogoutAll_Req","f":{}}""")
        // The app starts the language screen again, and that intent is kept so sign-in can build
        // the screen from it.
        val language = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LanguageSelectorActivity::class.java.name } }
        // The logout is handled asynchronously, so this polls until sessionOf finds no session.
        await { sessionOf(koin) == null }

        val signIn = numberEntered(Robolectric.buildActivity(LanguageSelectorActivity::class.java, language).setup().get())
        // The number is now known, so sign-in goes to the password screen rather than to an SMS
        // code.
        val password = await { signIn.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container) as? EnterPasswordFragment }.requireView()
        // This is one character off the password set during sign-up.
        password.findViewById<EditText>(R.id.pass_edit_text).setText("Secret124")
        tap(password.findViewById(R.id.next_button))
        shown(signIn, R.string.mr_chigap_fragment_enter_pass_wrong_password)
        password.findViewById<EditText>(R.id.pass_edit_text).setText("Secret123")
        tap(password.findViewById(R.id.next_button))
        mainScreenOpens(signIn, koin)
    }

    /** From the language screen's Next to the number screen's Next with the number entered: the registration screens. */
    private fun numberEntered(language: LanguageSelectorActivity): RegistrationActivity {
        // Next may not be laid out yet, so the test waits for its view.
        tap(await { language.findViewById<View>(com.symelio.tcell.R.id.next_button) })
        // The registration screen is built from the intent that tapping Next on the language
        // screen started.
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(language).nextStartedActivity).setup().get()
        val screen = registration.supportFragmentManager.findFragmentById(com.symelio.tcell.R.id.container)!!.requireView()
        // The agreement is ticked before the number is typed.
        tap(screen.findViewById(R.id.agreement_check_box))
        val next = screen.findViewById<View>(R.id.next_button)
        // Eight digits leave Next off and the ninth turns it on; 992 followed by these nine digits
        // is me.
        screen.findViewById<EditText>(R.id.msisdn_edit_text).setText("90000000")
        assertFalse(next.isEnabled)
        screen.findViewById<EditText>(R.id.msisdn_edit_text).setText("900000001")
        assertTrue(next.isEnabled)
        tap(next)
        return registration
    }

    /** The text, in the screen's language, is shown. */
    private fun shown(activity: Activity, text: Int) = await { activity.window.decorView.shownWithText(activity.getString(text)) }

    /** A shown view with [text]: a hidden one with the same words may come first. */
    private fun View.shownWithText(text: String): View? = when {
        // A hidden view hides its whole subtree, so the search stops here.
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        // Children are searched in order, and the first shown match wins.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownWithText(text) }
        else -> null
    }

    /**
     * Checks that MainActivity was started and that the session holds me, then builds the main
     * screen and waits for its session view model to report SessionExists.
     */
    private fun mainScreenOpens(registration: RegistrationActivity, koin: Koin) {
        val started: Intent = await { shadowOf(registration).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(me, sessionOf(koin)?.msisdn)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        await { main.sessionViewModel.observable.value == SessionViewState.SessionExists }
    }

    /**
     * The session is read on an io thread and blockingGet waits for it; the test treats a null
     * result as no session.
     */
    private fun sessionOf(koin: Koin) =
        koin.get<UserSessionProvider>().getSessionInfo().subscribeOn(Schedulers.io()).blockingGet()
}
