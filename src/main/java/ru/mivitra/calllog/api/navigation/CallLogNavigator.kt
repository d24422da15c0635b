/*
 * Navigation callbacks the call log screen fires for contacts, call actions, the dialer, group
 * chats and conference calls.
 */
package ru.mivitra.calllog.api.navigation

interface CallLogNavigator {

    fun contactSelected(contactId: Long?, msisdn: String)

    fun gsmCallActionSelected(msisdn: String)

    fun videoCallActionSelected(msisdn: String)

    fun torronorActionSelected(msisdn: String)

    fun dialerSelected()

    fun groupChatSelected(chatId: Long)

    fun callLogNavToChat(chatId: Long)

    fun callLogNavStartConfCall(chatId: Long)
}
