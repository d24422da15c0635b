/*
 * Implements the registration navigation contract on a shared Router: each fragment screen is
 * built, given its arguments and passed to router.showFragment. The support call leaves the app
 * through a dial intent instead. The verification and password screens get number, msisdn and uid
 * in a Bundle under the companion's keys, so the fragments reading them must use the same
 * constants.
 */
package ru.mivitra.registration.ui.chigap.router

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.modules.agreement.AgreementFragment
import ru.mivitra.registration.ui.chigap.modules.msisdn.MsisdnFragment
import ru.mivitra.registration.ui.chigap.modules.password.CreatePasswordFragment
import ru.mivitra.registration.ui.chigap.modules.password.EnterPasswordFragment
import ru.mivitra.registration.ui.chigap.modules.verification.VerificationFragment
import ru.mivitra.shared.android.router.Router

class RegistrationAuthRouter(
    private val router: Router,
    private val application: Application
) : AuthRouter {

    /**
     * These strings are the Bundle keys; changing one breaks any reader still looking up the old
     * value.
     */
    companion object {
        const val ARG_KEY_MSISDN = "ru.torronor.registration.ARG_KEY_MSISDN"
        const val ARG_KEY_NUMBER = "ru.torronor.registration.ARG_KEY_NUMBER"
        const val ARG_KEY_UID = "ru.torronor.registration.ARG_KEY_UID"
        const val ARG_KEY_SETTINGS_FLAG = "ru.torronor.registration.ARG_KEY_SETTINGS_FLAG"
    }

    override fun navigateToMsisdnScreen(
        number: String?,
        isAgreement: Boolean?,
        cursorPos: Int?
    ) {
        // The number-entry screen is built through its own factory, so none of this class's keys
        // apply; its first argument is passed as null.
        router.showFragment(
            MsisdnFragment.newInstance(
                null,
                number,
                isAgreement,
                cursorPos
            )
        )
    }

    override fun navigateToVerificationScreen(number: String, msisdn: String, uid: String) {
        val bundle = Bundle()
        bundle.putString(ARG_KEY_NUMBER, number)
        bundle.putString(ARG_KEY_MSISDN, msisdn)
        bundle.putString(ARG_KEY_UID, uid)
        val fragment = VerificationFragment()
        // Arguments are set before the fragment is shown, so they are there when it is created and
        // after it is recreated from saved state.
        fragment.arguments = bundle
        router.showFragment(fragment)
    }

    override fun navigateToAgreementScreen() {
        router.showFragment(AgreementFragment())
    }

    override fun navigateToSupportCallScreen(context: Context) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still starts the
        // call, so no call permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL)
        // NEW_TASK lets the dialer start from a non-Activity context.
        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        callIntent.data = Uri.parse("tel:" + context.getString(R.string.tech_number))
        context.startActivity(callIntent)
    }

    override fun navigateToEnterPasswordScreen(
        number: String,
        msisdn: String,
        uid: String
    ) {

        val bundle = Bundle()
        bundle.putString(ARG_KEY_NUMBER, number)
        bundle.putString(ARG_KEY_MSISDN, msisdn)
        bundle.putString(ARG_KEY_UID, uid)
        val fragment = EnterPasswordFragment()
        fragment.arguments = bundle
        router.showFragment(fragment)
    }

    override fun navigateToCreatePasswordScreen(
        isSettingsScreen: Boolean,
        number: String,
        msisdn: String,
        uid: String
    ) {
        val bundle = Bundle()
        // Read back with getBoolean, a missing key yields false.
        bundle.putBoolean(ARG_KEY_SETTINGS_FLAG, isSettingsScreen)
        bundle.putString(ARG_KEY_NUMBER, number)
        bundle.putString(ARG_KEY_NUMBER, number)
        bundle.putString(ARG_KEY_MSISDN, msisdn)
        bundle.putString(ARG_KEY_UID, uid)
        val fragment = CreatePasswordFragment()
        fragment.arguments = bundle
        router.showFragment(fragment)
    }
}
