/*
 * Converts remote ChatMessage values into the local database types. A message becomes a
 * LastMessageDto whose time string is turned into Unix milliseconds. A small Long helper drops
 * values that are not positive.
 */
package ru.mivitra.component.domain.interactor.chat

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.mappers.toLocalExistence
import ru.mivitra.component.domain.interactor.mappers.toLocalMessageStatus
import ru.mivitra.component.domain.interactor.mappers.toUnixTimestampInMs

/**
 * fileType is mapped by ordinal, so both enums must declare their values in the same order, unlike
 * convertFileType, which matches names; any route other than Received gives isIncoming false.
 */
fun ChatMessage.Content.toLastMessageDto(): LastMessageDto = LastMessageDto(
    isIncoming = route == ChatMessage.Route.Received,
    body = text,
    fileType = MessageFileType.values()[fileType.ordinal],
    deliveredDate = convertTime(submitDate),
    existence = existence?.toLocalExistence(),
    messageStatus = status.toLocalMessageStatus(existence)
)

fun convertTime(time: String): Long =
    time.toUnixTimestampInMs()

fun convertFileType(fileType: ChatMessage.FileType): MessageFileType = when (fileType) {
    ChatMessage.FileType.Undefined -> MessageFileType.UNDEFINED
    ChatMessage.FileType.Binary -> MessageFileType.BINARY
    ChatMessage.FileType.Image -> MessageFileType.IMAGE
    ChatMessage.FileType.Audio -> MessageFileType.AUDIO
    ChatMessage.FileType.Video -> MessageFileType.VIDEO
}

/**
 * Zero and negatives become null, e.g. 0L gives null and 5L gives 5.
 */
val Long.positiveOrNull: Long?
    get() = if (this > 0) this else null
