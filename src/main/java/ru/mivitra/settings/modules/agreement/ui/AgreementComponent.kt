/*
 * Holds the string resource id of the public license link.
 */
package ru.mivitra.settings.modules.agreement.ui

import androidx.annotation.StringRes

class AgreementComponent {
    data class Config(
        @StringRes val linkPublicLicense: Int,
    )
}
