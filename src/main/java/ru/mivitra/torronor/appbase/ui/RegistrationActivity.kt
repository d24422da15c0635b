/*
 * Hosts the authentication flow as an AuthNavigator. On first creation it gets the start fragment
 * from Koin by the qualifier "AuthModuleStartFragment" and hands it to the router. When the flow
 * reports completion, it navigates to Destination.MainScreen(false, true).
 */
package ru.mivitra.torronor.appbase.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.utils.WebViewLocaleIssueWorkaroudHelper
import ru.mivitra.registration.navigation.AuthNavigator

class RegistrationActivity : TorronorBaseActivity(),
    AuthNavigator {

    override val fragmentManager: FragmentManager
        get() = supportFragmentManager

    override val containerViewId: Int
        get() = R.id.container

    override fun authStartFirstScreen() {
        router.showFragment(
            getKoin().get<Fragment>(named("AuthModuleStartFragment")) {
                parametersOf(null, null, null, null)
            }
        )
    }

    override fun authComplete() {
        navigator.navigate(Destination.MainScreen(false, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the helper acts before the base setup
        // and before the layout is inflated.
        WebViewLocaleIssueWorkaroudHelper().apply(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // A non-null bundle means the activity is being recreated, and the FragmentManager
        // restores the earlier fragments itself. Calling authStartFirstScreen here as well would
        // show the start screen again over that restored state.
        if (isFirstStart(savedInstanceState)) {
            authStartFirstScreen()
        }
    }

    private fun isFirstStart(savedInstanceState: Bundle?) = savedInstanceState == null
}
