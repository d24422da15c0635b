/*
 * Callbacks from call-log rows to their host: long click, check toggles, and taps on the profile
 * or on call, conference and chat actions.
 */
package ru.mivitra.calllog.api

interface CallLogItemClickListener {

    /**
     * The callIds picked for deletion, kept as a mutable set so ids can be added or dropped in
     * place.
     */
    val logEntryListToDelete : MutableSet<String>
    fun onLogEntryLongCLicked(callId: String)
    fun onLogEntryChecked(callId: String, isChecked: Boolean)

    fun onProfileClicked(contactId: Long?, msisdn: String?, isGroupChat: Boolean)
    fun onGsmCallActionClicked(msisdn: String)
    fun onGsmAndroidCallActionClicked(msisdn: String)
    fun onIpCallActionClicked(msisdn: String)
    fun onVideoCallActionClicked(msisdn: String)
    fun onStartConfActionClicked(chatId: Long)
    fun onChatActionClicked(chatId: Long)
}
