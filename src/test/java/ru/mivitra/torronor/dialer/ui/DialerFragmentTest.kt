package ru.mivitra.torronor.dialer.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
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
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.torronor.dialer.R
import ru.mivitra.torronor.dialer.api.DialerRepository
import ru.mivitra.torronor.dialer.di.DialerComponent
import ru.mivitra.torronor.dialer.di.dialerModule
import ru.mivitra.torronor.dialer.navigation.DialerNavigator
import ru.mivitra.torronor.dialer.presentation.DialerContact
import ru.mivitra.torronor.dialer.ui.widget.StartCallBottomSheet
import ru.mivitra.torronor.lib.android.helpers.phonenumber.di.phoneHelpersModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialerFragmentTest {

    /** The dialer's host: it hands the requested call on to the call service. */
    class Host : AppCompatActivity(), DialerNavigator {
        val requested = mutableListOf<Triple<String, Boolean, Boolean>>()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.symelio.tcell.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun makeCallRequested(number: String, ipCall: Boolean, videoCall: Boolean) {
            requested += Triple(number, ipCall, videoCall)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    init {
        startKoin {
            androidContext(app)
            modules(dialerModule, phoneHelpersModule, module {
                single { PhoneNumberUtil.createInstance(app) }
                single { DialerComponent.Config() }
                single<DialerRepository> { fakeOf("loadContacts" to { Single.just(emptyList<DialerContact>()) }) }
                // The registrar knows the number as one of the app's subscribers.
                single<TorronorBackend.RegistrarService> { fakeOf("checkRegistration" to { Single.just(true) }) }
            })
        }
    }

    @After
    fun close() {
        stopKoin()
    }

    @Test
    fun typedNumberIsDialledAsAnAppCall() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DialerFragment.newInstance()).commitNow()

        val keys = mapOf('9' to R.id.button_9, '2' to R.id.button_2, '0' to R.id.button_0, '1' to R.id.button_1)
        "992900000001".forEach { host.findViewById<View>(keys.getValue(it)).performClick() }
        assertEquals("992900000001", host.findViewById<EditText>(R.id.input).text.toString())
        host.findViewById<View>(R.id.button_dial).performClick()

        // The number's routes are checked on io threads; then the call options open.
        var sheet: StartCallBottomSheet? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            sheet = host.supportFragmentManager.findFragmentByTag(StartCallBottomSheet.FRAGMENT_TAG) as StartCallBottomSheet?
            if (sheet != null) break
            Thread.sleep(50)
        }
        val appCall = sheet!!.requireView().findViewById<View>(R.id.call_chigap_layout)
        assertEquals(View.VISIBLE, appCall.visibility)
        appCall.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Triple("992900000001", true, false)), host.requested)
    }
}
