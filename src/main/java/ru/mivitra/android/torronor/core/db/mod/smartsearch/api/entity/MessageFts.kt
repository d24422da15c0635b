package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity

import androidx.room.Entity
import androidx.room.Fts4
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Контентная FTS4 таблица для полнотекстового поиска по тексту и имени файла сообщений [Message].
 */
@Fts4(
    tokenizer = "unicode61",
    tokenizerArgs = ["tokenchars=`~!@#$%^&*()_+-=|\\;:',./?"],
    contentEntity = Message::class
)
@Entity
data class MessageFts(
    val body: String? = null,
    val fileName: String? = null
)
