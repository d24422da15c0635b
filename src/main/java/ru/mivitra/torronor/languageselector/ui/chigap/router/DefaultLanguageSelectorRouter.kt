/*
 * Navigates to the language selector by handing a new LanguageSelectorFragment to the shared
 * Router.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.router

import ru.mivitra.torronor.languageselector.ui.chigap.LanguageSelectorFragment
import ru.mivitra.shared.android.router.Router

class DefaultLanguageSelectorRouter(
    private val router: Router
): LanguageSelectorRouter {
    override fun navigateToLanguageSelectorScreen() {
        // A fresh fragment instance is created on every call.
        router.showFragment(LanguageSelectorFragment())
    }
}
