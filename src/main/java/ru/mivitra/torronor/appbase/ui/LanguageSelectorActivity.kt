/*
 * Hosts the language selection step and moves on to authentication when onboardingComplete arrives
 * through the navigator interface. On first creation an injected selector fragment, built with a
 * true parameter, is shown in the container. Back presses go to that fragment first, and the
 * activity handles them only if the fragment does not.
 */
package ru.mivitra.torronor.appbase.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.languageselector.navigation.BackPressedHandler
import ru.mivitra.torronor.languageselector.navigation.LanguageSelectorNavigator

internal class LanguageSelectorActivity : TorronorBaseActivity(), LanguageSelectorNavigator {

    override val fragmentManager: FragmentManager
        get() = supportFragmentManager

    override val containerViewId: Int
        get() = R.id.container

    /**
     * Resolved through inject, so the fragment is created on first use in onCreate rather than at
     * construction.
     */
    private val startFragment by inject<Fragment>(
        qualifier = named("LanguageSelectorFragment"),
        parameters = { parametersOf(true) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // On recreation the restored fragments are kept.
        if (savedInstanceState == null) {
            router.showFragment(startFragment)
        }
    }

    override fun onboardingComplete() {
        navigator.navigate(Destination.Authentication())
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? BackPressedHandler
        // This is false when the container holds no fragment or one that is not a
        // BackPressedHandler, and default back handling then runs.
        val isHandled = fragment?.onBackPressed() ?: false
        if (isHandled.not()) {
            super.onBackPressed()
        }
    }
}
