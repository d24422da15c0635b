/*
 * Wraps the toMessageDTO extension as a function object, so a message can be turned into
 * forwarding content wherever a (Message) -> ForwardingMessageContentDto is expected.
 */
package ru.mivitra.feature.chat.chat

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.component.domain.interactor.message.toMessageDTO

internal object ForwardingParseMessageMapper:(Message)->ForwardingMessageContentDto {
    override fun invoke(message: Message): ForwardingMessageContentDto {
        return message.toMessageDTO()
    }
}
