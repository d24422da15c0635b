/*
 * Declares the registration flow's navigation contract; each call opens one screen: number entry,
 * code verification, agreement, password entry or creation, or a support phone dialer.
 */
package ru.mivitra.registration.ui.chigap.router

import android.content.Context

interface AuthRouter {
    fun navigateToMsisdnScreen(number: String?, isAgreement: Boolean? = null, cursorPos: Int? = null)
    fun navigateToVerificationScreen(number: String, msisdn: String, uid: String)
    fun navigateToAgreementScreen()
    fun navigateToSupportCallScreen(context: Context)
    fun navigateToEnterPasswordScreen(number: String, msisdn: String, uid: String)
    fun navigateToCreatePasswordScreen(isSettingsScreen: Boolean, number: String, msisdn: String, uid: String)
}
