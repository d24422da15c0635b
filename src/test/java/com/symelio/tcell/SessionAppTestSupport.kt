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
import android.widget.AdapterView
import android.widget.TextView
import backend.BackendServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.mode.SessionMode
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel

// What the tests that start the app share: sign-in, the network, waiting on the app, finding views.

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
    val asked = registrar.accountLogin(number, "uid-1", "dev-1", false).blockingGet()
    assertTrue("$asked", asked is TorronorException.Auth.AuthenticationNeeded)
    assertTrue(registrar.accountAuthenticate(AuthMethod.Kodik(server.smsCode(number))).blockingAwait(15, TimeUnit.SECONDS))
    koin.get<UserSessionProvider>().createSession(number, "uid-1", "dev-1").subscribeOn(Schedulers.io()).blockingGet()
    awaitOnline()
}

/** Points the started app at [server], brings the network up and signs [number] in; gives the app's Koin. */
fun signIn(server: BackendServer, number: String): Koin {
    val koin = GlobalContext.get()
    koin.get<EndpointUrlProvider>().setChosen(server.url())
    reportNetwork(RuntimeEnvironment.getApplication(), up = true)
    signIn(koin, server, number)
    return koin
}

/** The session is online, and its exclusive start (which ends by the clock, still under Robolectric) is over. */
fun awaitOnline() = await {
    ShadowSystemClock.advanceBy(Duration.ofMillis(200))
    SessionModel.clientOnline && SessionModel.mode.get() !is SessionMode.Exclusive
}

/** Runs the main looper until [read] gives something other than null or false; the app works on its own threads too. */
fun <T : Any> await(read: () -> T?): T = await(1000, null, 20, read)

/** As [await], while the clock goes on (twice as fast as real time), for what the app times by it. */
fun <T : Any> awaitTicking(read: () -> T?): T = await(400, Duration.ofMillis(200), 100, read)

private fun <T : Any> await(rounds: Int, tick: Duration?, sleepMillis: Long, read: () -> T?): T {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.takeIf { it != false }?.let { return it }
        tick?.let { ShadowSystemClock.advanceBy(it) }
        Thread.sleep(sleepMillis)
    }
    throw AssertionError("timed out")
}

/** The database refuses the main thread. */
fun <T : Any> onIo(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

/** The view under [root] that shows [text], if any. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps [view] as a finger would: only a view that is shown and has a size takes the tap. */
fun tap(view: View) {
    assertTrue("$view is not shown or has no size", view.isShown && view.width > 0 && view.height > 0)
    // A list's row is clicked by its list (a popup menu's item, say), as a finger's tap on it is.
    val list = view.parent as? AdapterView<*>
    if (list == null) view.performClick()
    else list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
}

/**
 * [peer] writes to [me] (the message's [fields]); once the app has stored the message, its chat opens as in [openChat].
 * Gives the chat screen and the chat's id.
 */
fun openChatFrom(peer: backend.RawSubscriber, me: String, fields: String = """"text":"hello""""): Pair<ru.mivitra.torronor.appbase.ui.ChatActivity, Long> {
    peer.send("""{"id":3,"t":"Msg_Req","f":{"dnum":"$me",$fields}}""")
    val chatId = peer.next("Msg_Rsp")["chat_id"].asLong
    awaitTicking { onIo { GlobalContext.get().get<ru.mivitra.components.coredata.db.PDatabase>().messageDao().getVisibleMessages(chatId) }.isNotEmpty() }
    return openChat(chatId) to chatId
}

/** The app's navigator opens the chat [chatId] in ChatActivity. */
fun openChat(chatId: Long): ru.mivitra.torronor.appbase.ui.ChatActivity {
    val host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
    GlobalContext.get().get<ru.mivitra.torronor.appbase.navigation.AppNavigator> { org.koin.core.parameter.parametersOf(host) }
        .navigate(ru.mivitra.torronor.appbase.navigation.Destination.ChatScreen(chatId))
    val intent = shadowOf(host).nextStartedActivity
    return org.robolectric.Robolectric.buildActivity(ru.mivitra.torronor.appbase.ui.ChatActivity::class.java, intent).setup().get()
}

/** Anna (992900000002) and Bob (992900000003) are subscribers of [server] and in the device's address book. */
fun subscribersInAddressBook(server: BackendServer): List<backend.RawSubscriber> {
    val subscribers = listOf("992900000002" to "Anna", "992900000003" to "Bob").map { (number, name) ->
        backend.RawSubscriber(server, number).apply {
            send("""{"id":3,"t":"CS_PutMe_Req","f":{"name":"$name"}}""")
            next("CS_PutMe_Rsp")
        }
    }
    AddressBook.install().run {
        add("Anna", "Petrova", "+992 90 000 0002")
        add("Bob", "Smith", "+992 90 000 0003")
    }
    return subscribers
}

/** The launcher starts MainActivity (contacts and notifications allowed); its Chats tab's new-chat button is tapped. */
fun tapNewChatOnChatsTab(): com.symelio.tcell.ui.MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.POST_NOTIFICATIONS)
    val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        .setClass(app, com.symelio.tcell.ui.MainActivity::class.java)
    val main = org.robolectric.Robolectric.buildActivity(com.symelio.tcell.ui.MainActivity::class.java, launcher).setup().get()
    tap(main.findViewById<View>(R.id.bottom_nav_view).findViewById(R.id.navigation_chats))
    tap(await { main.supportFragmentManager.findFragmentByTag("ChatsListFragment")?.view?.findViewById<View>(R.id.fab_new_chat) })
    return main
}
