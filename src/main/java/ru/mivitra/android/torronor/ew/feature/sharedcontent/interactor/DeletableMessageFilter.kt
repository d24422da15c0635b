package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Возвращает true, если у сообщения заданы и индекс, и идентификатор SMSC.
 */
object DeletableMessageFilter : (Message) -> Boolean {
    override operator fun invoke(message: Message): Boolean {
        // A message missing either the index or the SMSC id yields false and is excluded.
        return message.messageIndex != null && message.smscMessageId != null
    }
}
