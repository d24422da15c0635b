/*
 * Bundles one message, its optional quoted and forwarded messages and a privacy flag for batch
 * enqueueing.
 */
package ru.mivitra.component.domain.interactor.message.sendqueue

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

data class EnqueuedMessageDto(
    val message: Message,
    val quotedMessage: Message?,
    val forwardedMessage: Message?,
    val isPrivateChat: Boolean
)
