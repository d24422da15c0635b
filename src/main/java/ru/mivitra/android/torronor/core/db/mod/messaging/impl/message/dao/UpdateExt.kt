/*
 * Rewrites the body, replaceHindex and replace timestamp of one message, matched by chat id and
 * message index, through the receiving InsertMessageDao. It first checks that the row exists and
 * returns the count of updated rows, or 0 when the index is null or no match is found.
 */
@file:JvmName("UpdateExtKt")

package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.InsertMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

import timber.log.Timber

const val TAG_UPDATE = "COREDATA.updateMessage"

fun InsertMessageDao.updateMessageInListWithoutTransaction(message: Message): Int {
    Timber.tag(TAG_UPDATE).d("updateMessageInList: $message")
    if (message.messageIndex == null) return 0
    // Only a result of exactly 1L counts as existing, so 0 or any larger count makes the function
    // return 0.
    val messageExists = this.doesMessageExist(
        chatId = message.chatId,
        messageIndex = message.messageIndex!!
    ) == 1L
    Timber.tag(TAG_UPDATE).d("updateMessageInList: messageExists=$messageExists")
    if (!messageExists) return 0
    val updatedRows = this.updateReplacedMessage(
        chatId = message.chatId,
        messageIndex = message.messageIndex!!,
        body = message.body,
        replaceHindex = message.replaceHindex,
        replaceUnixTimestampInMs = message.replaceUnixTimestampInMs
    )
    if (updatedRows == 1) {
        Timber.tag(TAG_UPDATE).d("updateMessageInList: $message has been updated successfully")
    } else {
        Timber.tag(TAG_UPDATE).e("updateMessageInList: $message has NOT been updated :(")
    }
    return updatedRows
}
