/*
 * One full-text search hit for a message, with its FTS offsets string as searchOffsets.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity

import androidx.room.Embedded
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

data class SmartSearchResultDto(
    @Embedded
    val message: Message,
    val searchOffsets: String?
)
