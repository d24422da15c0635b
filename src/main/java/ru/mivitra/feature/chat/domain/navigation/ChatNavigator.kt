/*
 * Declares the callbacks chat-domain code uses to leave or change screens and to trigger side
 * actions without touching the screen layer. These cover moving up or back to a call, opening
 * profiles, image viewers, the browser and detailed status, and starting or joining calls. They
 * also cover forwarding one or several messages and saving or sharing message content. The
 * interface fixes only argument shapes; what each call does is up to the implementation.
 */
package ru.mivitra.feature.chat.domain.navigation

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.feature.chat.domain.chat.CallType

interface ChatNavigator {
    fun navigateToUp()
    fun navigateToUserProfile(name: String, msisdn: String)
    fun navigateToBrowser(url: String)
    fun onChatDeleted()
    fun openViewerImageScreen(chatId: Long, messageId: Long?)
    fun openViewerMultiImageScreen(chatId: Long, messageId: Long?)
    fun saveMediaItemToGallery(message: Message)
    fun makeCall(msisdn: String, callType: CallType)
    fun navigateToGroupProfile(groupId: Long)
    fun navigateToRbGroupProfile(groupId: Long)
    fun forwardMessage(forwardingMessage: ForwardingMessageContentDto)
    fun forwardMessages(forwardingMessages: ArrayList<ForwardingMessageContentDto>)
    fun goBackToCall()
    fun saveToContacts(name: String, number: String)
    /**
     * messageId and recipientAmount are nullable, so callers may open the status view without a
     * specific message or a known recipient count.
     */
    fun openDetailedStatus(chatId: Long, messageId: Long?, recipientAmount: Int?)
    fun navStartConfCall(chatId: Long)
    fun navJoinConfCall(conf: ActiveConf)
    fun openMessageContent(message: Message)
    fun shareMessageFile(message: Message)
    fun shareMessageLink(message: Message)
}
