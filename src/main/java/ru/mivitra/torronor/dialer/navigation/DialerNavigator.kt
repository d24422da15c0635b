/*
 * Declares the call-start request; calls default to IP and non-video.
 */
package ru.mivitra.torronor.dialer.navigation

interface DialerNavigator {
    fun makeCallRequested(number: String, ipCall: Boolean= true, videoCall: Boolean = false)
}
