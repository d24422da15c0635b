package ru.mivitra.registration.ui.chigap.di.config

import androidx.annotation.StringRes

class RegistrationComponent {
    /**
     * termsAndConditionsLinkId is a string resource id whose text is the URL of the user agreement.
     * With hideAndDisablePublicLicense the agreement is neither shown nor asked for.
     */
    data class Config(
        @StringRes val termsAndConditionsLinkId: Int,
        val animateAbilities: Boolean,
        val hideAndDisablePublicLicense: Boolean = false,
    )
}
