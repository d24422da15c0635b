/*
 * Chooses which forward flow to start from the values a caller passes in. A non-empty
 * forwardMessagesList starts a multi-message forward. Otherwise, a complete set of single-message
 * ids starts a single forward. If neither holds, the call does nothing.
 */
package ru.mivitra.feature.chat.chat.forward

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment

internal class ForwardManager(
    fragment: ChatFragment
) {
    /**
     * Built once per manager and bound to the same fragment, so all requests share one processor
     * and its disposables.
     */
    private val dataForwardProcessor =
        DataForwardProcessor(fragment)

    fun handle(
        chatList: ArrayList<ChatInfoDto>,
        forwardMessageChatId: Long?,
        forwardMessageId: Long?,
        forwardMessageIndex: Long?,
        forwardMessagesList: ArrayList<ForwardingMessageContentDto>?,
        forwardMessagesBody: String?
    ) {
        // The list takes precedence: when it is non-empty, the single-message ids are ignored even
        // if they are valid.
        if (forwardMessagesList.isNullOrEmpty().not()) {
            dataForwardProcessor.processAction(
                ChatAction.ProcessForwardMultiMessagesIntent(
                    chatList = chatList,
                    forwardMessagesList = forwardMessagesList!!
                )
            )
        } else if (isValidMessageParams(
                forwardMessageChatId,
                forwardMessageId,
                forwardMessageIndex
            )
        ) {
            // The non-null assertions hold because isValidMessageParams has just rejected nulls.
            dataForwardProcessor.processAction(
                ChatAction.ProcessForwardIntent(
                    chatList = chatList,
                    forwardMessageChatId = forwardMessageChatId!!,
                    forwardMessageId = forwardMessageId!!,
                    forwardMessageIndex = forwardMessageIndex!!,
                    forwardMessageBody = forwardMessagesBody
                )
            )
        }
    }

    /**
     * Treats null and -1 alike as "absent", and all three ids must be present. For example, chat
     * 5, id 10, index -1 gives false, so nothing is forwarded.
     */
    private fun isValidMessageParams(
        forwardMessageChatId: Long?,
        forwardMessageId: Long?,
        forwardMessageIndex: Long?
    ) = forwardMessageChatId != null && forwardMessageChatId != -1L
            && forwardMessageId != null && forwardMessageId != -1L
            && forwardMessageIndex != null && forwardMessageIndex != -1L
}
