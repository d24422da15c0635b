/*
 * Declares the call operations a subclass must implement, given a contact profile navigator for
 * call screens and a nullable Context.
 */
package ru.mivitra.rbgroupchatprofile.navigation

import android.content.Context

abstract class CallRouter(
    protected val navigator: RbContactProfileNavigator,
    protected val context: Context?
) {
    abstract fun call(msisdn: String, isTorronor: Boolean)
    abstract fun gsmAudioCall(msisdn: String)
    abstract fun ipAudioCall(msisdn: String)
    abstract fun ipVideoCall(msisdn: String)
    abstract fun audioCall(msisdn: String, isTorronor: Boolean)
}
