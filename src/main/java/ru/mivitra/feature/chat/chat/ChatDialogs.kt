/*
 * Turns chat request actions into confirmation, choice and calendar-record dialogs, then turns the
 * user's answer back into a follow-up ChatAction for the fragment. processAction picks and shows a
 * dialog, tagging it with a request code. The dialog reports back through one of the three
 * DialogListener callbacks with that code, which routes to a handler. The handler maps the button,
 * item index or returned data to an action and passes it to fragment.processAction. Request codes
 * are the only link between a shown dialog and its handler, and any action, code or index without
 * a branch throws NotImplementedError.
 */
package ru.mivitra.feature.chat.chat

import androidx.appcompat.app.AppCompatDialogFragment
import ru.mivitra.android.torronor.core.db.mod.calendar.api.entity.CalRecordDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.messages.MessageInfoDialog
import ru.mivitra.feature.chat.chat.view.CalRecCreateDialog
import ru.mivitra.feature.chat.common.dialog.DialogListener
import ru.mivitra.feature.chat.common.dialog.ItemsDialog
import ru.mivitra.feature.chat.common.dialog.ThreeBtnDialog
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.chat.CallType
import ru.mivitra.torronor.shared.android.view.dialog.GsmStubDialog

/**
 * Holds no dialog state of its own: everything needed to answer a dialog comes back in the
 * callback's request code and argument.
 */
class ChatDialogs(
    private val fragment: ChatFragment,
    private val config: ChatComponent.Config
) : ChatActionProcessor, DialogListener {

    companion object {

        /**
         * Each code must be unique within this class, since the callbacks tell dialogs apart only
         * by this number.
         */
        const val REQUEST_CODE_BLOCK_USER = 101
        const val REQUEST_CODE_UNBLOCK_USER = 102
        const val REQUEST_CODE_DELETE_CHAT = 103
        const val REQUEST_CODE_LEAVE_CHAT = 104
        const val REQUEST_CODE_LEAVE_GROUP_AND_DELETE_CHAT = 105
        const val REQUEST_CODE_MAKE_CALL = 106
        const val REQUEST_CODE_MAKE_CONF_CALL = 107
        const val REQUEST_CODE_SELECT_MSG_CHANNEL = 108
        const val REQUEST_CODE_TRANSFER_RIGHTS = 109
        const val REQUEST_CODE_CALREC_CREATE = 110
    }

    /**
     * Only the Request…/Show…/Select… style actions are handled here. Actions this class emits
     * upstream, such as BlockUser or DeleteChat, fall to the else branch and would throw if routed
     * back into this method.
     */
    override fun processAction(action: ChatAction) {
        when (action) {
            is ChatAction.ShowMessageInfo -> showMessageInfo(action)
            is ChatAction.SelectMessageChannel -> selectMessageChannel()
            is ChatAction.RequestBlockUser -> requestBlockUser()
            is ChatAction.RequestUnblockUser -> requestUnblockUser()
            is ChatAction.RequestDeleteChat -> requestDeleteChat()
            is ChatAction.RequestLeaveChat -> requestLeaveChat()
            is ChatAction.RequestLeaveGroupAndDeleteChat -> requestLeaveGroupAndDeleteChat()
            is ChatAction.RequestTransferRights -> requestTransferRights()
            is ChatAction.RequestMakeCall -> requestMakeCall(action.isTorronor, config.isVideoCallsAvailable)
            is ChatAction.HandleConfCallAction -> requestMakeConfCall()
            is ChatAction.RequestCalRecCreate -> requestCreateCalRec(action.rawText)

            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * Receives answers from ThreeBtnDialog requests only. MAKE_CALL, SELECT_MSG_CHANNEL and
     * CALREC_CREATE have no branch here and would throw if they arrived through this callback.
     */
    override fun onDialogBtnClick(requestCode: Int, button: DialogListener.Button, dialog: AppCompatDialogFragment) {
        when (requestCode) {
            REQUEST_CODE_BLOCK_USER -> onDialogBtnClickBlockUser(button)
            REQUEST_CODE_UNBLOCK_USER -> onDialogBtnClickUnblockUser(button)
            REQUEST_CODE_DELETE_CHAT -> onDialogBtnClickDeleteChat(button)
            REQUEST_CODE_LEAVE_CHAT -> onDialogBtnClickLeaveChat(button)
            REQUEST_CODE_LEAVE_GROUP_AND_DELETE_CHAT -> onDialogBtnClickLeaveGroupAndDeleteChat(button)
            REQUEST_CODE_TRANSFER_RIGHTS -> onDialogBtnClickTransferRights(button)
            REQUEST_CODE_MAKE_CONF_CALL -> onDialogBtnClickTMakeConfCall(button)

            else -> throw NotImplementedError("A request code is not implemented: $requestCode")
        }
    }

    /**
     * Receives answers from ItemsDialog requests. itemIndex is the position in the string array
     * passed when the dialog was shown.
     */
    override fun onDialogItemClick(requestCode: Int, itemIndex: Int, dialog: AppCompatDialogFragment) {
        when (requestCode) {
            REQUEST_CODE_MAKE_CALL -> onDialogItemClickMakeCall(itemIndex)
            REQUEST_CODE_SELECT_MSG_CHANNEL -> onDialogItemClickSelectMessageChannel(itemIndex)

            else -> throw NotImplementedError("A request code is not implemented: $requestCode")
        }
    }

    override fun onDialogCreateClickAndGetData(
        requestCode: Int,
        data: Any?,
        dialog: AppCompatDialogFragment
    ) {
        when (requestCode) {
            // The unchecked cast requires the dialog to hand back a non-null CalRecordDto. Null or
            // any other type fails the cast with an exception before reaching the handler.
            REQUEST_CODE_CALREC_CREATE -> onDialogCreateClickAndGetDataCalRecCreate(data as CalRecordDto)
            else -> throw NotImplementedError("A request code is not implemented: $requestCode")
        }
    }

    // =============================================================================================
    // UTILITY
    // =============================================================================================

    private fun processActionUpstream(action: ChatAction) {
        // Results always go to the fragment, never back into this class's own processAction.
        fragment.processAction(action)
    }

    // =============================================================================================
    // ACTIONS
    // =============================================================================================

    private fun showMessageInfo(action: ChatAction.ShowMessageInfo) {
        // Only the message's sent, delivered and read timestamps in milliseconds are passed, so
        // the dialog never sees the message content.
        MessageInfoDialog.show(
            fragment = fragment,
            msgSentDateTimeInMs = action.message.sentUnixTimestampInMs,
            msgDeliveredDateTimeInMs = action.message.deliveredUnixTimestampInMs,
            msgReadDateTimeInMs = action.message.readUnixTimestampInMs
        )
    }

    private fun selectMessageChannel() {
        // The order of the channel array must match onDialogItemClickSelectMessageChannel, where
        // index 0 becomes GSM and index 1 becomes IP.
        ItemsDialog.show(
            fragment,
            REQUEST_CODE_SELECT_MSG_CHANNEL,
            R.string.chat_message_channel,
            R.array.chat_fragment_chat_message_channel
        )
    }

    private fun requestBlockUser() {
        // This is the only confirmation here that uses all three buttons. In the handler, POSITIVE
        // blocks and also deletes the chat, NEGATIVE only blocks, and the third button does
        // nothing.
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_BLOCK_USER,
            R.string.chat_block_user,
            R.string.chat_delete_chat_with_user_question,
            R.string.chat_delete,
            R.string.chat_do_not,
            R.string.chat_cancel,
        )
    }

    private fun requestUnblockUser() {
        // 0 is Android's null resource id, here filling the title and third-button slots. Only
        // POSITIVE is acted on for this request.
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_UNBLOCK_USER,
            0,
            R.string.chat_unblock_user_question,
            R.string.chat_unblock,
            R.string.chat_cancel,
            0
        )
    }

    private fun requestDeleteChat() {
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_DELETE_CHAT,
            0,
            R.string.chat_delete_chat_question,
            R.string.chat_delete,
            R.string.chat_cancel,
            0
        )
    }

    private fun requestLeaveGroupAndDeleteChat() {
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_LEAVE_GROUP_AND_DELETE_CHAT,
            R.string.chat_leave_group_and_delete_chat,
            R.string.chat_leave_group_and_delete_chat_question,
            R.string.chat_leave,
            R.string.chat_cancel,
            0
        )
    }

    private fun requestTransferRights() {
        // On POSITIVE, the handler emits GoTransferRights rather than performing the transfer
        // itself.
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_TRANSFER_RIGHTS,
            R.string.rbtransferrights_confirm_title,
            R.string.rbgroupchat_error_leave_group,
            R.string.rbtransferrights_confirm_transfer,
            R.string.rbtransferrights_confirm_cancel,
            0
        )
    }

    private fun requestLeaveChat() {
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_LEAVE_CHAT,
            0,
            R.string.chat_leave_chat_question,
            R.string.chat_leave,
            R.string.chat_cancel,
            0
        )
    }

    private fun requestMakeCall(isTorronorChat: Boolean, isVideoCallsAvailable: Boolean) {
        // Whichever array is chosen, onDialogItemClickMakeCall treats index 0 as GSM audio, 1 as
        // IP audio and 2 as IP video. Each array must keep that order, and a shorter list simply
        // never yields the higher indices.
        ItemsDialog.show(
            fragment,
            REQUEST_CODE_MAKE_CALL,
            R.string.chat_make_call,
            when {
                // Video is offered only when the chat is a Torronor chat and video calls are
                // enabled in config. Non-Torronor chats get the GSM-only list.
                isTorronorChat && isVideoCallsAvailable -> R.array.chat_fragment_chat_toolbar_call_type
                isTorronorChat && !isVideoCallsAvailable -> R.array.chat_fragment_chat_toolbar_call_type_no_video
                else -> R.array.chat_fragment_chat_toolbar_call_type_gsm_only
            }
        )
    }

    private fun requestMakeConfCall() {
        ThreeBtnDialog.show(
            fragment,
            REQUEST_CODE_MAKE_CONF_CALL,
            0,
            R.string.chat_make_conf_call,
            R.string.chat_make_conf_call_accept,
            R.string.chat_make_conf_call_cancel,
            0
        )
    }

    private fun requestCreateCalRec(rawText : String) {
        // The created record comes back through onDialogCreateClickAndGetData under
        // REQUEST_CODE_CALREC_CREATE.
        CalRecCreateDialog.show(
            fragment,
            REQUEST_CODE_CALREC_CREATE,
            rawText
        )
    }

    // =============================================================================================
    // DIALOG COMMANDS HANDLERS
    // =============================================================================================

    private fun onDialogBtnClickBlockUser(button: DialogListener.Button) {
        when (button) {
            // Two actions are sent in sequence, BlockUser first and DeleteChat second, so the
            // fragment handles the block before the deletion.
            DialogListener.Button.POSITIVE -> {
                processActionUpstream(ChatAction.BlockUser)
                processActionUpstream(ChatAction.DeleteChat)
            }

            // This branch blocks the user while keeping the chat. Any other button, such as the
            // third one, is ignored.
            DialogListener.Button.NEGATIVE -> processActionUpstream(ChatAction.BlockUser)
            else -> {}
        }
    }

    private fun onDialogBtnClickUnblockUser(button: DialogListener.Button) {
        when (button) {
            // Any button other than POSITIVE leaves the user blocked and sends nothing.
            DialogListener.Button.POSITIVE -> processActionUpstream(ChatAction.UnblockUser)
            else -> {}
        }
    }

    private fun onDialogBtnClickDeleteChat(button: DialogListener.Button) {
        when (button) {
            // Deletion happens only on POSITIVE. Cancelling or dismissing sends nothing.
            DialogListener.Button.POSITIVE -> processActionUpstream(ChatAction.DeleteChat)
            else -> {}
        }
    }

    private fun onDialogBtnClickLeaveChat(button: DialogListener.Button) {
        when (button) {
            // LeaveChat is sent only on POSITIVE.
            DialogListener.Button.POSITIVE -> processActionUpstream(ChatAction.LeaveChat)
            else -> {}
        }
    }

    private fun onDialogBtnClickLeaveGroupAndDeleteChat(button: DialogListener.Button) {
        when (button) {
            // A single LeaveGroupAndDeleteChat action is sent here, unlike the block flow, which
            // sends two separate actions.
            DialogListener.Button.POSITIVE -> processActionUpstream(ChatAction.LeaveGroupAndDeleteChat)
            else -> {}
        }
    }

    private fun onDialogBtnClickTransferRights(button: DialogListener.Button) {
        when (button) {
            // Confirming only navigates via GoTransferRights, and any other button leaves the user
            // in the chat screen.
            DialogListener.Button.POSITIVE -> processActionUpstream(ChatAction.GoTransferRights)
            else -> {}
        }
    }

    private fun onDialogBtnClickTMakeConfCall(button: DialogListener.Button) {
        when (button) {
            // The conference call starts only after POSITIVE. Any other button sends nothing.
            DialogListener.Button.POSITIVE -> processActionUpstream(ChatAction.StartConfCall)
            else -> {}
        }
    }

    private fun onDialogItemClickMakeCall(itemIndex: Int) {
        // Indices above 2 throw NotImplementedError, so adding a fourth entry to a call-type array
        // needs a new branch here.
        when (itemIndex) {
            0 -> {
                // This flag is read from the fragment's config, not from the config this class was
                // constructed with.
                if (fragment.config.showGsmOutgoingCallStub) {
                    // When the stub is enabled, GSM calls are replaced by this dialog and no
                    // MakeCall action is sent upstream.
                    GsmStubDialog(fragment.requireContext()).show()
                } else {
                    processActionUpstream(
                        ChatAction.MakeCall(
                            CallType.AUDIO_GSM
                        )
                    )
                }
            }
            1 -> processActionUpstream(ChatAction.MakeCall(CallType.AUDIO_IP))
            2 -> processActionUpstream(ChatAction.MakeCall(CallType.VIDEO_IP))
            else -> throw NotImplementedError("An item index is not implemented: $itemIndex")
        }
    }

    private fun onDialogItemClickSelectMessageChannel(itemIndex: Int) {
        when (itemIndex) {
            // For example, picking the first row sends SetSendNextMessageViaChannel(GSM), and any
            // index above 1 throws.
            0 -> processActionUpstream(ChatAction.SetSendNextMessageViaChannel(MessageChannel.GSM))
            1 -> processActionUpstream(ChatAction.SetSendNextMessageViaChannel(MessageChannel.IP))
            else -> throw NotImplementedError("An item index is not implemented: $itemIndex")
        }
    }

    private fun onDialogCreateClickAndGetDataCalRecCreate(calRecDto : CalRecordDto) {
        // The record is passed through unchanged, so saving it is left to the fragment.
        processActionUpstream(ChatAction.CreateCalendarRecord(calRecDto))
    }
}
