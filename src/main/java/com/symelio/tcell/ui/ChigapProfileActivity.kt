/*
 * Hosts the profile and settings screens in one activity and handles their navigation callbacks.
 * On first creation it shows the fragment that Koin provides under ProfileModuleStartFragment.
 * Callbacks then show a fragment through router, navigate to another Destination through
 * navigator, place a phone call, or do nothing. Theme, language and calendar changes navigate to
 * the main screen with isRestart set, and back on the start fragment closes the activity.
 */
package com.symelio.tcell.ui

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.symelio.tcell.R
import java.io.File
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.BaseProfileActivity
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.settings.modules.base.navigation.SettingsNavigator
import ru.torronor.gallery.models.remote.MediaDTO
import timber.log.Timber

class ChigapProfileActivity : BaseProfileActivity(), SettingsNavigator {

    /**
     * This callback does nothing, like those for personal data, personal cabinet and finances, so
     * choosing those items leaves the screen as it is.
     */
    override fun profileSelectedBonusesScreen() {
        // nothing
    }

    override fun profilePersonalDataScreen() {
        // nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // The start fragment is shown only on first creation; on recreation the restored
        // fragments are kept.
        if (savedInstanceState == null) {
            profileStartFirstScreen()
        }
    }

    override fun onBackPressed() {
        // When the start fragment is visible, the activity finishes instead of running the default
        // back handling.
        if (isRootScreen()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun isRootScreen(): Boolean {
        // A fragment is fetched from Koin only to read its class; the check then looks up the
        // shown fragment by a tag equal to that class's simple name.
        val rootFragment = getKoin().get<Fragment>(named("ProfileModuleStartFragment"))
        // A fragment that is missing or not visible counts as not root, so back falls through to
        // the default handling.
        return supportFragmentManager.findFragmentByTag(rootFragment::class.java.simpleName)
            ?.isVisible ?: false
    }

    override fun profileSelectedSettingsScreen() {
        navigator.navigate(Destination.SettingsScreen)
    }

    override fun profileSelectedNotificationsScreen() {
        Timber.tag("CHIGAP").d("ProfileActivity profileSelectedNotificationsScreen()")
        navigator.navigate(Destination.NotificationsSettings(SettingsScope.General))
    }

    override fun profileSelectedPersonalCabinetScreen() {
        // nothing
    }

    override fun profileSelectedFinancesScreen() {
        // nothing
    }

    override fun profileSelectedChatScreen() {
        navigator.navigate(Destination.MainScreen())
    }

    override fun profileStartFirstScreen() {
        router.showFragment(getKoin().get(named("ProfileModuleStartFragment")))
    }

    override fun settingsStartSupportCallScreen() {
        // Calls the support number held in resources as a GSM voice call, not a video call.
        val callNumber = resources.getString(R.string.fragment_settings_support_call_msisdn)
        startCall(
            number = callNumber,
            video = false,
            gsm = true,
        )
    }

    override fun settingsThemeSelected() {
        // Like a language change: the main screen restarts with the new theme.
        navigator.navigate(Destination.MainScreen(isRestart = true))
    }

    /**
     * A reloaded calendar also restarts the main screen.
     */
    override fun calendarReloaded() {
        navigator.navigate(Destination.MainScreen(isRestart = true))
    }

    override fun openContactProfileScreen(contactId: ContactId) {
        // Builds a contact ProfileScope with acpId as id and srvId as optionalId.
        val profileScope = ProfileScope.Contact(id = contactId.acpId, optionalId = contactId.srvId)
        navigator.navigate(Destination.ContactScreen(profileScope))
    }

    override fun settingsLanguageSelected() {
        Timber.tag("CHIGAP").d("ProfileActivity settingsLanguageSelected()")
        // Restarts the main screen, so it comes back in the new language.
        navigator.navigate(Destination.MainScreen(isRestart = true))
    }

    override fun settingsStartFirstScreen() {
        Timber.tag("CHIGAP").d("ProfileActivity ")
    }

    override fun galleryComplete(mediaFiles: List<MediaDTO>) {
        // Only the first picked item's image Uri is used for the avatar.
        val imageUri = mediaFiles[0].imageUri
        // The avatar variant of the start fragment receives the image Uri as its Koin parameter
        // and is then shown through router.
        val fragment = getKoin().get<Fragment>(named("ProfileModuleStartFragmentWithAvatar")) {
            parametersOf(imageUri)
        }
        router.showFragment(fragment)
    }

    override fun cameraTakePhotoComplete(file: File) {
        // Wraps the camera file in a file Uri so it follows the same path as a gallery pick.
        val imageUri = Uri.fromFile(file)
        val fragment = getKoin().get<Fragment>(named("ProfileModuleStartFragmentWithAvatar")) {
            parametersOf(imageUri)
        }
        router.showFragment(fragment)
    }

    override fun getValueForSaveInLastActivity(): String {
        // Stores the string form of a ProfileScreen destination as this activity's saved value.
        return Destination.ProfileScreen().toString()
    }
}
