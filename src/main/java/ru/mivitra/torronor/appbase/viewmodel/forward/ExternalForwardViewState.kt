/*
 * Sealed set of states that ExternalForwardViewModel posts. The Confirm* states carry an optional
 * preview URI and content type for the confirmation screen. SharedState and SharedListState carry
 * the intent to send. ErrorState carries a string resource id, and LengthyProcessInProgress turns
 * the progress indicator on or off.
 */
package ru.mivitra.torronor.appbase.viewmodel.forward

import android.content.Intent
import android.net.Uri
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

internal sealed interface ExternalForwardViewState {

    class ConfirmChatState(
        val title: String,
        val chatId: Long,
        val uri: Uri?,
        val type: MessageContentType?
    ) : ExternalForwardViewState

    class ConfirmChatListState(
        val chatList: ArrayList<ChatInfoDto>,
        val uri: Uri?,
        val type: MessageContentType?
    ) : ExternalForwardViewState

    /**
     * The intent here is never null; the view model posts ErrorState instead when it has none.
     */
    class SharedState(val chatId: Long, val intent: Intent) : ExternalForwardViewState

    class SharedListState(val chatList: ArrayList<ChatInfoDto>, val intent: Intent) : ExternalForwardViewState

    class ErrorState(val resIdText: Int) : ExternalForwardViewState

    class LengthyProcessInProgress(val isInProgress: Boolean) : ExternalForwardViewState
    
    class ConfirmContactState(
        val contactId: ContactId,
        val uri: Uri?,
        val type: MessageContentType?
    ) : ExternalForwardViewState
}
