/*
 * Hosts the settings screens and answers their navigator, theme and font callbacks. On first
 * creation the start fragment comes from Koin by the name "SettingsModuleStartFragment" and is
 * shown through the router. The other callbacks leave through the navigator: the language, theme,
 * font and calendar-reload callbacks all go to Destination.MainScreen(false, true), and the
 * support-call callback goes to the dialer. A theme change is kept in isThemeChanged, which
 * onSaveInstanceState writes and onCreate reads back. After a recreation, Back therefore still
 * goes to the main screen.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.darktheme.domain.ChangeThemeInterface
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.settings.modules.base.navigation.SettingsNavigator
import ru.mivitra.settings.modules.font.font.ChangeFontInterface

class SettingsActivity : TorronorBaseActivity(),
    SettingsNavigator,
    ChangeThemeInterface,
    ChangeFontInterface {

    private var startIntent: Intent? = null
    private var isFontChanged = false
    private var isThemeChanged = false

    override fun settingsLanguageSelected() {
        navigator.navigate(Destination.MainScreen(false, true))
    }

    override fun settingsThemeSelected() {
        navigator.navigate(Destination.MainScreen(false, true))
    }

    override fun settingsStartFirstScreen() {
        router.showFragment(
            getKoin().get<Fragment>(named("SettingsModuleStartFragment"))
        )
    }

    override fun settingsStartSupportCallScreen() {
        navigator.navigate(Destination.AndroidOpenDialer)
    }

    override fun openContactProfileScreen(contactId: ContactId) {
        navigator.navigate(Destination.ContactScreen(ProfileScope.Contact(contactId.acpId)))
    }

    override fun calendarReloaded() {
        navigator.navigate(Destination.MainScreen(false, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startIntent = intent
        setContentView(R.layout.activity_nav_host)
        // Reads back the flag that onSaveInstanceState wrote under the same key. A missing key
        // reads as false.
        savedInstanceState?.let {
            isThemeChanged = it.getBoolean("isThemeChanged")
        }
        // Only on first creation; on recreation the restored fragments are kept.
        if (savedInstanceState == null) {
            settingsStartFirstScreen()
        }
    }

    /**
     * Returns the string form of Destination.SettingsScreen as the value the base class asks for.
     */
    override fun getValueForSaveInLastActivity() = Destination.SettingsScreen.toString()

    override fun onThemeChanged() {
        // Set before navigating, so Back and the saved state both see the change while this
        // activity stays on the stack.
        isThemeChanged = true
        navigator.navigate(Destination.MainScreen(false, true))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one onCreate reads, or the flag is lost on recreation.
        outState.putBoolean("isThemeChanged", isThemeChanged)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // After a theme change, Back sends the user to the main screen instead of using the
        // default back behavior.
        if (isThemeChanged) {
            navigator.navigate(Destination.MainScreen(false, true))
        } else {
            super.onBackPressed()
        }
    }

    override fun onFontChanged() {
        isFontChanged = true
        navigator.navigate(Destination.MainScreen(false, true))
    }
}
