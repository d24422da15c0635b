/*
 * Declares call-screen navigation actions; goChat is overloaded for a Long id or String msisdn.
 */
package ru.mivitra.incall.navigation

interface CallScreenNavigator {
    fun callEnded()
    fun goChats()
    fun goChat(chatId: Long)
    fun goChat(msisdn: String)
    fun showCallScreen()
}
