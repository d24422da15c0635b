/*
 * Finds a message's position in a list by identity: local id, chat id, message index and SMSC
 * message id together. Both lookups scan from the end and return the last match, or null when
 * nothing matches. The second one also requires that the body, visibility or file state differ, so
 * it only finds entries whose content has changed.
 */
package ru.mivitra.feature.chat.utils

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

fun List<Message>.getContainingMsgIndex(
  comparedMessage: Message
): Int? {
  if (this.isEmpty()) return null

  return indexOfLast {
    it.localId == comparedMessage.localId &&
      it.chatId == comparedMessage.chatId &&
      it.messageIndex == comparedMessage.messageIndex &&
      it.smscMessageId == comparedMessage.smscMessageId
  }.takeIf { it >= 0 }
}

fun List<Message>.getDiffContainingMsgIndex(
  comparedMessage: Message
): Int? {
  val matchedIndex = indexOfLast {
    val identical = it.localId == comparedMessage.localId &&
      it.chatId == comparedMessage.chatId &&
      it.messageIndex == comparedMessage.messageIndex &&
      it.smscMessageId == comparedMessage.smscMessageId

    // Any single one of these fields differing counts as changed. The other fields are ignored.
    val different = (
      it.body != comparedMessage.body ||
        it.isVisible != comparedMessage.isVisible ||
        it.fileLocalPath != comparedMessage.fileLocalPath ||
        it.fileName != comparedMessage.fileName ||
        it.fileSize != comparedMessage.fileSize ||
        it.fileDownloadStatus != comparedMessage.fileDownloadStatus ||
        it.fileUploadStatus != comparedMessage.fileUploadStatus ||
        it.fileUri != comparedMessage.fileUri
      )

    identical && different
  }
  return if (matchedIndex >= 0) {
    matchedIndex
  } else {
    null
  }
}
