package ru.mivitra.android.torronor.feature.sharedcontent.domain.navigation

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

public interface SharedContentNavigator {

    /**
     * Открывает экран пересылки сообщений по [forwardingMessages], предоставленных в виде списка
     * [ForwardingMessageContentDto]
     */
    public fun forwardMessages(forwardingMessages: ArrayList<ForwardingMessageContentDto>)

    /**
     * chatId is always required, while messageId may be null.
     */
    public fun openViewerMultiImageScreen(
        chatId: Long,
        messageId: Long?,
    )

    /**
     * Открывает системное окно для "шеринга", то есть передачи разными способами, файлов, содержащихся в [message]
     */
    public fun shareMessageFile(message: Message)

    /**
     * This is the list counterpart of shareMessageFile and takes several messages at once.
     */
    public fun shareMessageFiles(messages: List<Message>)

    public fun shareMessageLink(message: Message)

    /**
     * This is the list counterpart of shareMessageLink and takes several messages at once.
     */
    public fun shareMessageLinks(messages: List<Message>)
}
