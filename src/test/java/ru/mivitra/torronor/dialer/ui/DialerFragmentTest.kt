/*
 * Builds the app's dialer activity on Robolectric with the real dialer, call library and core data
 * modules, plus fakes for the backend, DNS, navigator and contact loading. The test types a number
 * on the keypad, dials it and picks the in-app call in the bottom sheet. The fakes capture what
 * leaves the screen: the SIP fake records each dialled number and answers with dial parameters,
 * and the navigator fake records each destination. Expected are one dial request, a started
 * SipCallService intent carrying the number as a voice call, and one navigation to the call
 * screen. Koin is started in init and stopped, with the database closed, after each test.
 */
package ru.mivitra.torronor.dialer.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.symelio.tcell.di.injections.components.themeUtilsSupportedThemeRefsModule
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.calllib.call.CallIntentBuilder
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.calllib.di.calllibModule
import ru.mivitra.calllib.service.SipCallService
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.design.theme.di.themeUtilsModule
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule
import ru.mivitra.shared.android.router.NavHostActivity
import ru.mivitra.shared.android.router.Router
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.dialer.R
import ru.mivitra.torronor.dialer.api.DialerRepository
import ru.mivitra.torronor.dialer.di.DialerComponent
import ru.mivitra.torronor.dialer.di.dialerModule
import ru.mivitra.torronor.dialer.presentation.DialerContact
import ru.mivitra.torronor.dialer.ui.widget.StartCallBottomSheet
import ru.mivitra.torronor.lib.android.helpers.phonenumber.di.phoneHelpersModule
import ru.mivitra.torronor.lib.android.networking.dns.core.TorronorDnsResolver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialerFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * The numbers passed as the first argument of dialRequest, in call order.
     */
    private val dialled = mutableListOf<String>()
    /**
     * The first argument of each navigate call on the fake navigator.
     */
    private val opened = mutableListOf<Any?>()

    init {
        startKoin {
            androidContext(app)
            modules(chigapCoreDataModules + acpRepoModule + calllibModule + dialerModule + phoneHelpersModule +
                themeUtilsModule + themeUtilsSupportedThemeRefsModule + module {
                    single { db }
                    single { PhoneNumberUtil.createInstance(app) }
                    // A Router is built per request from the host passed as a Koin parameter.
                    factory { (host: NavHostActivity) -> Router(host) }
                    factory<AppNavigator> { fakeOf("navigate" to { opened.add(it[0]) }) }
                    single { DialerComponent.Config() }
                    single { SipCallComponent.Config(0, SipCallComponent.ActivateCallEvent.ON_PUSH, gsmCallsViaIp = false, appVersionCode = 1, appUserAgentString = "test") }
                    // Call intents are built for plain Activity, so they depend on no call screen
                    // class.
                    single { CallIntentBuilder { Intent(it, Activity::class.java) } }
                    // DNS resolves to no addresses, so no lookup leaves the test.
                    single<TorronorDnsResolver> { fakeOf("resolve" to { emptyList<InetAddress>() }) }
                    single<TorronorBackend.ContactService> { fakeOf() }
                    single<TorronorBackend.SessionService> { fakeOf("setSessionMode" to { }) }
                    // The dialer's contact loading gives an empty list.
                    single<DialerRepository> { fakeOf("loadContacts" to { Single.just(emptyList<DialerContact>()) }) }
                    // The backend knows the number as one of the app's subscribers and grants the call.
                    single<TorronorBackend.RegistrarService> { fakeOf("checkRegistration" to { Single.just(true) }) }
                    single<TorronorBackend.SipService> {
                        // The fake treats args[0] as the number and args[1] as a string, and
                        // builds Dial.Params from both plus fixed values. It records the number
                        // first.
                        fakeOf("dialRequest" to { args ->
                            dialled += args[0] as String
                            Single.just(Dial.Params(args[1] as String, args[0] as String, "200", "voice.test"))
                        })
                    }
                })
        }
    }

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun typedNumberIsDialledAsAnAppCall() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        @Suppress("UNCHECKED_CAST")
        val dialer = Class.forName("ru.mivitra.torronor.appbase.ui.DialerActivity") as Class<AppCompatActivity>
        val host = Robolectric.buildActivity(dialer).setup().get()

        // The map covers only the digits that "992900000001" uses; getValue throws for any other
        // character.
        val keys = mapOf('9' to R.id.button_9, '2' to R.id.button_2, '0' to R.id.button_0, '1' to R.id.button_1)
        "992900000001".forEach { host.findViewById<View>(keys.getValue(it)).performClick() }
        assertEquals("992900000001", host.findViewById<EditText>(R.id.input).text.toString())
        host.findViewById<View>(R.id.button_dial).performClick()

        // The number's routes are checked on io threads; then the call options open.
        val sheet = waitFor { host.supportFragmentManager.findFragmentByTag(StartCallBottomSheet.FRAGMENT_TAG) }
        val appCall = sheet.requireView().findViewById<View>(R.id.call_chigap_layout)
        assertEquals(View.VISIBLE, appCall.visibility)
        appCall.performClick()

        // Polled, because the service intent is started only after the asynchronous dial request
        // answers.
        val call = waitFor { shadowOf(app).nextStartedService }
        assertEquals(listOf("992900000001"), dialled)
        assertEquals(SipCallService::class.java.name, call.component?.className)
        assertEquals("992900000001", call.getStringExtra("number"))
        // The default is true, so a missing extra fails this assertion just as a true value would.
        assertEquals(false, call.getBooleanExtra("isVideo", true))
        // Exactly one navigation, to the call screen.
        assertEquals(listOf(Destination.CallScreen), opened)
    }

    /** Runs the main looper until [find] gives a value, for up to 5 s. */
    private fun <T> waitFor(find: () -> T?): T {
        // Each round idles the main looper before calling find, so results posted from other
        // threads are delivered first.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
