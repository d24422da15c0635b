/*
 * Declares the closed set of actions the chat feature can be handed, as one sealed hierarchy under
 * ChatAction. Actions with no data are singleton objects. Actions with data are classes whose
 * constructor properties hold the payload. A few are data classes, which gives them value equality
 * and copy(), while the rest compare by identity. Because the hierarchy is sealed, a `when` over a
 * ChatAction can be exhaustive without an else branch.
 */
package ru.mivitra.feature.chat.chat

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

import ru.mivitra.android.torronor.core.db.mod.calendar.api.entity.CalRecordDto
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.feature.chat.domain.chat.CallType
import ru.mivitra.feature.chat.domain.chat.UserChatAction
import ru.mivitra.torronor.shared.android.bot.jsonv1.UploadFileServiceResponse
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

/**
 * Every direct subtype must be declared in this module and package, so adding a new action makes
 * each exhaustive `when` over ChatAction fail to compile until it handles the new case.
 */
sealed class ChatAction {
    /**
     * Each object is a single instance, so checking `is ActivateMultipleChoiceMode` and `==
     * ActivateMultipleChoiceMode` give the same answer.
     */
    object ActivateMultipleChoiceMode : ChatAction()
    object ScrollDownToBottom : ChatAction()
    object OnViewSubscribed : ChatAction()
    object GetMessages : ChatAction()
    object GetChat : ChatAction()
    object GetUserChatAction : ChatAction()
    object GetSessionInfo : ChatAction()
    object AddContactToSpam : ChatAction()
    object RequestUnblockUser : ChatAction()
    object UnblockUser : ChatAction()
    object RequestBlockUser : ChatAction()
    object BlockUser : ChatAction()
    object RequestLeaveGroupAndDeleteChat : ChatAction()
    object RequestLeaveChat : ChatAction()
    object RequestDeleteChat : ChatAction()
    object LeaveGroupAndDeleteChat : ChatAction()
    object LeaveChat : ChatAction()
    object DeleteChat : ChatAction()
    object RequestSearchByChat : ChatAction()

    object GetActiveCallInfo : ChatAction()

    /**
     * Both fields have defaults, so ShowToastMessage() with no arguments yields text null and
     * stringRes 0. Zero is the Android value for no resource, so a caller can supply either a
     * literal text or a resource id.
     */
    class ShowToastMessage(
        val text: String? = null,
        @StringRes val stringRes: Int = 0,
    ) : ChatAction()

    object StartConfCall : ChatAction()
    object HandleConfCallAction : ChatAction()

    class ProcessShareIntent(val intent: Intent) : ChatAction()

    /**
     * As a data class, equals and hashCode use all five properties. A copy(isBot = true) keeps the
     * request code, result code, intent and quoted message unchanged.
     */
    data class ProcessOnActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
        val quotedMessage: Message? = null,
        val isBot: Boolean = false
    ) : ChatAction()

    /**
     * Equality rests only on requestCode, so two instances built with the same code are equal and
     * hash alike.
     */
    data class ProcessOnRequestPermissionsResult(val requestCode: Int) : ChatAction()

    /**
     * All three properties are nullable, so any mix of content, link and quote may be absent.
     */
    class SendMimeMessage(
        val contentUri: Uri?,
        val linkUri: Uri?,
        val quotedMessage: Message?
    ) : ChatAction()

    /**
     * The constructor stores the caller's ArrayList reference as is, so later changes the caller
     * makes to that list are visible through this action.
     */
    class SendMessagesList(val messages: ArrayList<Message>) : ChatAction()

    class SendUserChatAction(val action: UserChatAction.Action) : ChatAction()

    /**
     * A data class with one Boolean, so there are exactly two distinct values by equality:
     * RequestMakeCall(true) and RequestMakeCall(false).
     */
    data class RequestMakeCall(val isTorronor: Boolean) : ChatAction()

    class MakeCall(val callType: CallType) : ChatAction()

    class NavigateToBrowser(val url: String) : ChatAction()

    object SetFocusInputText : ChatAction()

    class OpenStickersForSendAsMessage(val quotedMessage: Message?) : ChatAction()
    class OpenAttachmentsForSendAsMessage(val quotedMessage: Message?) : ChatAction()

    class OpenCameraForSendAsMessage(val quotedMessage: Message?) : ChatAction()
    object OpenProfile : ChatAction()
    /**
     * name comes first and has a default while msisdn has none, so a call that passes only the
     * number must name it, as in OpenUserProfile(msisdn = x).
     */
    class OpenUserProfile(val name: String? = null, val msisdn: String) : ChatAction()
    class SendMessage(val message: Message) : ChatAction()

    class UpdateMessage(val message: Message) : ChatAction()

    class ShowDeleteMessageDialog(val message: Message) : ChatAction()

    class DeleteMessage(val message: Message, val target: Int) : ChatAction()

    class ShowDeleteMultiMessagesDialog(val messages: List<Message>) : ChatAction()

    class DeleteMultiMessages(val messages: List<Message>, val target: Int) : ChatAction()

    class ShareMessageLink(val message: Message) : ChatAction()

    class ShareMessageFile(val message: Message) : ChatAction()

    /**
     * plainText defaults to null, so CopyTextToClipboard(s) carries only the spanned form.
     */
    class CopyTextToClipboard(val spannedText: String?, val plainText: String? = null) : ChatAction()

    class ResendTextMessageViaIpChannel(val message: Message) : ChatAction()

    class ResendTextMessageViaGsmChannel(val message: Message) : ChatAction()
    class SetSendNextMessageViaChannel(val channel: MessageChannel) : ChatAction()

    class SaveMediaItemToGallery(val message: Message) : ChatAction()

    object StartRecordingAudioForAttachToMessage : ChatAction()
    object StopRecordingAudioForAttachToMessage : ChatAction()
    object OnStartRecordingAudioForAttachToMessage : ChatAction()
    object OnStopRecordingAudioForAttachToMessage : ChatAction()

    object CheckPeriodicCalRecord : ChatAction()

    object SelectMessageChannel : ChatAction()

    object OnStartMentionProcess : ChatAction()

    /**
     * This requires a contact, whereas OnStopMentionProcess below accepts null, so stopping can be
     * signalled without one.
     */
    class AddMentionedContactToInput(val contact: ContactsSearchDTO) : ChatAction()

    class OnStopMentionProcess(val contact: ContactsSearchDTO?) : ChatAction()

    class AddUsersToGroup(val participants: List<ContactsItem>) : ChatAction()
    class AddUsersToRbGroup(val participants: List<ContactsItemModel>, val loadRecentMessages: Boolean) : ChatAction()

    object OpenSelectContactsScreen : ChatAction()

    /**
     * chatList may be null, but the chat id, message id and index are non-null Longs, and the body
     * may be null.
     */
    class ProcessForwardIntent(
        val chatList: ArrayList<ChatInfoDto>?,
        val forwardMessageChatId: Long,
        val forwardMessageId: Long,
        val forwardMessageIndex: Long,
        val forwardMessageBody: String?
    ) : ChatAction()

    /**
     * Unlike chatList, the list of forwarded message contents here is non-null.
     */
    class ProcessForwardMultiMessagesIntent(
        val chatList: ArrayList<ChatInfoDto>?,
        val forwardMessagesList: ArrayList<ForwardingMessageContentDto>
    ) : ChatAction()

    class SendQuotedMessage(val message: Message, val quotedMessage: Message) : ChatAction()

    class SaveToContacts(val name: String, val number: String) : ChatAction()

    class EditTextMessage(val message: Message) : ChatAction()

    class SetStatusRead(val message: Message) : ChatAction()
    object ClearQuotedMessage : ChatAction()

    class SaveLastQuotedMessage(val quotedMessage: Message?): ChatAction()
    class SaveLastEditMessage(val editMessage: Message?): ChatAction()

    class SaveLastTypingText(val text: String?): ChatAction()

    class GetLastQuotedMessage(val chatId: Long): ChatAction()

    class GetLastEditMessage(val chatId: Long): ChatAction()

    class GetLastTypingText(val chatId: Long): ChatAction()

    class GetFirstUnreadMessageIndex(val chatId: Long): ChatAction()
    /**
     * Both this index and the local id on the next line are nullable, so an action can carry no
     * value at all.
     */
    class SetFirstUnreadMessageIndex(val index: Long?): ChatAction()
    class SetLastCompletelyVisibleLocalId(val localId: Long?): ChatAction()
    class ShowingAHint(val settingsKeyHint: String): ChatAction()
    class CloseHint(val hint: ScreenHint): ChatAction()

    class QuotedMessage(val quotedMessage: Message) : ChatAction()

    class ResetLastQuotedMessage(val chatId: Long) : ChatAction()

    object GoTransferRights : ChatAction()
    object RequestTransferRights : ChatAction()

    class CreateCalendarRecord(val calRecordDto: CalRecordDto) : ChatAction()


    class DeleteCalRecord(val message: Message) : ChatAction()

    class SendBotMessage(val text: String, val payload: String?) : ChatAction()
    /**
     * The list itself is non-null, but each element is UploadFileServiceResponse?, so a receiver
     * must handle null entries inside it.
     */
    class SendBotAttachMessage(val message: Message, val attachments: List<UploadFileServiceResponse?>) : ChatAction()

    class RequestCalRecCreate(val rawText: String): ChatAction()

    class LengthyProcessInProgress(val isInProgress: Boolean): ChatAction()

    object MarkAllMessagesAsRead : ChatAction()

    class GetForwardingParseMessages(val messages: List<Message>) : ChatAction()

    class ParseCopingMessage(val messages: List<Message>) : ChatAction()

    class SendIsInputTextEmpty(val isEmpty: Boolean): ChatAction()

    /**
     * Carries the chat id and the two bounds of the period as raw Long values, with no check here
     * that firstDate is not after lastDate.
     */
    class GetCalRecForPeriod(val chatId: Long, val firstDate: Long, val lastDate: Long) : ChatAction()

    /**
     * recipientChats may be null while forwardedMessage may not. SendForwardMessages below keeps
     * the same nullable recipients but takes a non-null list of messages.
     */
    class SendForwardMessage(
        val recipientChats: ArrayList<ChatInfoDto>?,
        val forwardedMessage: Message,
    ) : ChatAction()

    class SendForwardMessages(
        val recipientChats: ArrayList<ChatInfoDto>?,
        val messages: List<Message>,
    ) : ChatAction()

    object NavigateToUp : ChatAction()

    class ForwardMessage(val message: Message) : ChatAction()

    class ForwardMessages(val forwardingMessages: List<Message>) : ChatAction()

    class ShowMessageInfo(val message: Message) : ChatAction()

    object OnCancelRecordingAudioForAttachToMessage : ChatAction()

    object CancelRecordingAudioForAttachToMessage : ChatAction()


    object OnPause : ChatAction()
    /**
     * OnResume carries the chat id, but OnPause above carries nothing, so a receiver of OnPause
     * can only act on state it already holds.
     */
    class OnResume(val chatId: Long): ChatAction()

    /**
     * Bundles the chat id and message index with an Int recipient count, and all three are
     * required.
     */
    class OpenMessageDetailedStatus(val chatId: Long, val messageIndex: Long, val recipientAmount: Int): ChatAction()

    class OpenMessageContent(val message: Message): ChatAction()
}
