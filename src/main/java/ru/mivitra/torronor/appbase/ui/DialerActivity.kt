/*
 * Hosts the dialer screen and turns its call requests into calls. On first creation the dialer
 * fragment is taken from Koin's root scope by qualifier and shown by the router in the container
 * these properties name. The fragment's call requests come back through the navigator interface.
 */
package ru.mivitra.torronor.appbase.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.dialer.navigation.DialerNavigator

internal class DialerActivity : TorronorBaseActivity(), DialerNavigator {

    override val fragmentManager: FragmentManager
        get() = supportFragmentManager

    override val containerViewId: Int
        get() = R.id.container

    override fun makeCallRequested(number: String, ipCall: Boolean, videoCall: Boolean) {
        // gsm is the inverse of ipCall: an IP request gives gsm = false, and any other request
        // gives gsm = true.
        startCall(number, video = videoCall, gsm = ipCall.not())
    }

    override fun getValueForSaveInLastActivity() = Destination.DialerScreen.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        if (savedInstanceState == null) {
            showDialer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the soft keyboard stays hidden when the screen comes back.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun showDialer() {
        val dialerFragment = getKoin().scopeRegistry.rootScope.get<Fragment>(
            named("dialerFragment")
        )
        router.showFragment(dialerFragment)
    }
}
