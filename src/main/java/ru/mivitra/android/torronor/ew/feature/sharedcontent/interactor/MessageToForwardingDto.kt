/*
 * Wraps the toMessageDTO extension as a function object that maps a message to a
 * ForwardingMessageContentDto wherever a mapping lambda is expected.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.component.domain.interactor.message.toMessageDTO

object MessageToForwardingDto : (Message) -> ForwardingMessageContentDto {
    override fun invoke(msg: Message): ForwardingMessageContentDto {
        return msg.toMessageDTO()
    }
}
