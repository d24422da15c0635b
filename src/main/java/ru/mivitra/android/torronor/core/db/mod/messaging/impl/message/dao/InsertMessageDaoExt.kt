/*
 * Inserts a message into a chat's doubly linked message list and keeps the neighbours' links and
 * feed flags in step. insertMessageInListWithoutTransaction either overwrites a matching
 * push-delivered row or inserts a new row. A new row then takes one of three routes: call-record
 * messages, outgoing messages without an index, or history messages with an index. Each route
 * finds the neighbours, asks getMessageFeedFlags for new flags and writes them through the
 * updateFeedFlags overloads; the outgoing and history routes also refresh chatLatestMessageDao.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel

fun InsertMessageAsLinkedListDao.insertMessageInListWithoutTransaction(message: Message): Long {
    var messageFromPush: Message? = null
    // A push-delivered copy is looked up only when the incoming message has a messageIndex,
    // matching index, chat and the PUSH channel.
    val isMessageExistInDbByPush = message.messageIndex?.let { messageIndex ->
        messageFromPush = getMessageByPushIfExists(messageIndex, message.chatId, MessageChannel.PUSH)
        messageFromPush != null
    } ?: false
    return if (isMessageExistInDbByPush) { // if message was fired by Push
        messageFromPush?.let { pushMessage ->
            pushMessage.localId?.let {
                // Overwrites the push row with the new content but keeps its localId, links and
                // feed flags, so the list around it stays intact; returns that localId, or 0 if it
                // has none.
                updateMessage(
                    message.copy(
                        localId = pushMessage.localId,
                        prevMessageId = pushMessage.prevMessageId,
                        nextMessageId = pushMessage.nextMessageId,
                        firstBySameUser = pushMessage.firstBySameUser,
                        lastBySameUser = pushMessage.lastBySameUser,
                        firstInDay = pushMessage.firstInDay,
                        firstInUnread = pushMessage.firstInUnread
                    )
                )
                pushMessage.localId
            }
        } ?: 0L
    } else {
        val normalizedMessage = message.getNormalized()
        val messageId = normalizedMessage
            .copy(localId = insertMessage(normalizedMessage))

        // Hidden messages are stored but not linked. The result is the localId, or -1 (0 on the
        // call-record route) when it is missing.
        return when {
            !messageId.isVisible -> messageId.localId ?: -1
            messageId.calRecord != null -> updateMessageByCalRec(messageId)
            messageId.messageIndex == null -> updateOutgoingMessage(messageId)
            else -> updateMessageFromHistory(messageId)
        }
    }
}

/**
 * Relinks a call-record message using the list from findNextPreviousMessageByCalRec, located by
 * equality with indexOf. The element after it becomes its prevMessageId and the element before it
 * becomes its nextMessageId, so list order runs opposite to link direction.
 */
fun InsertMessageAsLinkedListDao.updateMessageByCalRec(newMessage: Message): Long {
    return newMessage.localId?.let {
        val peerMessages = findNextPreviousMessageByCalRec(newMessage.chatId)
        // When the message is not found the index is -1, so prev is null and next is the list's
        // first element if the list is not empty.
        val posOfNewMsg = peerMessages.indexOf(newMessage)

        val prev: Message? = if (posOfNewMsg > 0) peerMessages[posOfNewMsg - 1] else null
        val next: Message? = if (posOfNewMsg < peerMessages.size - 1) peerMessages[posOfNewMsg + 1] else null

        val messageToUpdate = newMessage.copy(
            prevMessageId = next?.localId,
            nextMessageId = prev?.localId
        )

        updateMessage(messageToUpdate)

        // A neighbour's link is written only when it does not already point at the new message.
        if (next != null && next.nextMessageId != newMessage.localId) {
            updateMessage(
                next.copy(
                    nextMessageId = newMessage.localId
                )
            )
        }

        if (prev != null && prev.prevMessageId != newMessage.localId) {
            updateMessage(
                prev.copy(
                    prevMessageId = newMessage.localId
                )
            )
        }

        // next is passed as the previous message and prev as the following one to match link
        // direction, so flags.prev is written to next and flags.next to prev.
        val flags = getMessageFeedFlags(newMessage, next, prev)
        if (needUpdate(flags.prev, next)) updateFeedFlags(next, flags.prev)
        if (needUpdate(flags.next, prev)) updateFeedFlags(prev, flags.next)
        if (needUpdate(flags.that, newMessage)) updateFeedFlags(newMessage, flags.that)

        it
    } ?: 0L
}

private fun InsertMessageAsLinkedListDao.updateOutgoingMessage(newMessage: Message): Long {
    return newMessage.localId?.takeIf { it >= 0 }?.let {
        // if we are sender of a message then get latest message in chat
        // that is most likely newMessage's prev
        val latestMessage = getLatestMessageInChat(newMessage.chatId, newMessage.localId!!)

        // With no other message in the chat, this one stands alone: first and last of its group,
        // first in its day, with no links.
        if (latestMessage == null) {
            messageDao.updateFeedFlags(
                messageLocalId = newMessage.localId!!,
                firstBySameUser = true,
                lastBySameUser = true,
                firstInDay = true,
                prevMessageId = null,
                nextMessageId = null
            )
        } else {
            val flags = getMessageFeedFlags(newMessage, latestMessage, null)
            if (needUpdate(flags.prev, latestMessage)) updateFeedFlags(latestMessage, flags.prev)
            // The new message's flags are written unconditionally, while the neighbour's go
            // through needUpdate.
            updateFeedFlags(newMessage, flags.that)
        }
        chatLatestMessageDao.updateLinkOnInsert(newMessage, null)

        it
    } ?: -1
}

/**
 * Places the message by messageIndex after the previous indexed message and before whatever that
 * one currently links to as next.
 */
private fun InsertMessageAsLinkedListDao.updateMessageFromHistory(thisMessage: Message): Long {
    return thisMessage.messageIndex?.let { messageIndex ->
        thisMessage.localId?.takeIf { it >= 0 }?.let {
            val prev = findPreviousMessageByIndex(thisMessage.chatId, messageIndex, thisMessage.localId!!)
            var next = prev?.nextMessageId?.let {
                getByLocalId(it)
            }
            // Falls back to an index search when prev is missing, has no next link, or its linked
            // next can no longer be loaded.
            if (prev == null || prev.nextMessageId == null || next == null) {
                next = findNextMessageByIndex(thisMessage.chatId, messageIndex, thisMessage.localId!!)
            }

            // ensure that if there is no message with greater id, then it will be the lowest id message in chat
            if (prev == null && next == null) {
                next = getEarliestMessageInChat(thisMessage.chatId, thisMessage.localId!!)
            }

            val flags = getMessageFeedFlags(thisMessage, prev, next)

            if (needUpdate(flags.prev, prev)) updateFeedFlags(prev, flags.prev)
            if (needUpdate(flags.next, next)) updateFeedFlags(next, flags.next)
            if (needUpdate(flags.that, thisMessage)) updateFeedFlags(thisMessage, flags.that)

            chatLatestMessageDao.updateLinkOnInsert(thisMessage, next)

            it
        }
    } ?: -1
}

private fun Message.getNormalized(): Message {
    return if (isSupportedService()) {
        copy(body = getServiceMessageBody())
    } else {
        this
    }
}

/**
 * Does nothing when the message, its localId or the flags are null; the return inside apply leaves
 * the whole function.
 */
fun InsertMessageAsLinkedListDao.updateFeedFlags(message: Message?, flags: MessageLinksAndFeedFlags?) {
    message?.localId?.apply {
        flags ?: return
        updateFeedFlags(message.localId!!, flags)
    }
}

/**
 * The first field of flags is not written.
 */
fun InsertMessageAsLinkedListDao.updateFeedFlags(localId: Long, flags: MessageLinksAndFeedFlags) {
    messageDao.updateFeedFlags(
        messageLocalId = localId,
        firstBySameUser = flags.firstFromSameUser,
        lastBySameUser = flags.lastFromSameUser,
        firstInDay = flags.firstInDay,
        prevMessageId = flags.prevId,
        nextMessageId = flags.nextId
    )
}
