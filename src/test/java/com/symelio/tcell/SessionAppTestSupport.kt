package com.symelio.tcell

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkInfo.DetailedState
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.koin.core.Koin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel

// What the tests of registration, sessions and network loss share.

/** Android reports the device's network as up or lost: to the app's network monitor and to WorkManager. */
fun reportNetwork(context: Context, up: Boolean) {
    Onliner.updateNetworkState()
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val shadow = shadowOf(connectivity)
    // The callbacks hear of the change from here alone, not also from Robolectric's own dispatch.
    shadow.setNetworkCallbacksEnabled(false)
    val type = connectivity.activeNetworkInfo!!.type
    shadow.setDefaultNetworkActive(true)
    val network = connectivity.activeNetwork!!
    val capabilities = NetworkCapabilities.Builder().addCapability(NET_CAPABILITY_INTERNET).addCapability(NET_CAPABILITY_VALIDATED).build()
    shadow.setNetworkCapabilities(network, capabilities)
    shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        if (up) DetailedState.CONNECTED else DetailedState.DISCONNECTED, type, 0, true, up))
    shadow.setDefaultNetworkActive(up)
    shadow.networkCallbacks.forEach {
        if (up) {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        } else {
            it.onLost(network)
        }
    }
}

/** Signs [number] in as the registration screens do, and waits until its session is online and past its exclusive start. */
fun signIn(koin: Koin, server: BackendServer, number: String) {
    val registrar = koin.get<TorronorBackend.RegistrarService>()
    registrar.accountLogin(number, "uid-1", "dev-1", false).blockingGet()
    assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(number))).blockingAwait(15, TimeUnit.SECONDS))
    koin.get<UserSessionProvider>().createSession(number, "uid-1", "dev-1").subscribeOn(Schedulers.io()).blockingGet()
    awaitOnline()
}

/** The session is online, and its exclusive start (which ends by the clock, still under Robolectric) is over. */
fun awaitOnline() = await {
    ShadowSystemClock.advanceBy(Duration.ofMillis(200))
    SessionModel.clientOnline && SessionModel.mode.get() !is SessionMode.Exclusive
}

/** Runs the main looper until [read] gives something other than null or false; the app works on its own threads too. */
fun <T : Any> await(read: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.takeIf { it != false }?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The view under [root] that shows [text], if any. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
