/*
 * Declares the actions a contact profile can start, such as chats, calls, invites, SMS and contact
 * editing, each taking a nullable number. The Torronor, GSM and Android variants are separate
 * methods, so the caller picks the route.
 */
package ru.mivitra.contactprofile.domain.navigation

interface ContactProfileNavigator {
    fun openTorronorChatScreen(number: String?)
    fun openGsmChatScreen(number: String?)
    fun openInviteGsmChatScreen(number: String?)
    fun openInviteSmsChatScreen(number: String?, text: String?)
    fun openTorronorCallScreen(number: String?)
    fun openGsmCallScreen(number: String?)
    fun openVideoCallScreen(number: String?)
    fun openAndroidSmsScreen(number: String?)
    fun openAndroidGsmCallScreen(number: String?)
    /**
     * Takes both the contact id and lookup key, plus name and number, all nullable.
     */
    fun openAndroidEditContactScreen(contactId: Long?, lookupKey: String?, name: String?, number: String?)
    fun openEditContactScreen(number: String?)
}
