/*
 * Computes new links and feed flags for a message and its two neighbours without writing anything;
 * the caller persists each part of the returned MessageTriplet. A supported service message forms
 * a group of its own; otherwise a group breaks on a change of sender or of day. The first field is
 * set to false in all three records.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

internal fun InsertMessageAsLinkedListDao.getMessageFeedFlags(
    thisMessage: Message,
    prevMessage: Message?,
    nextMessage: Message?
): MessageTriplet {
    val resultTriplet = MessageTriplet()

    val prevId = prevMessage?.localId
    val nextId = nextMessage?.localId

    val startOfDiff = prevMessage.isAnotherDay(thisMessage)
    val endOfDiff = nextMessage.isAnotherDay(thisMessage)

    val startOfDiffFromSameUser: Boolean
    val endOfDiffFromSameUser: Boolean
    val startByOtherUser: Boolean
    val endByOtherUser: Boolean

    val isServiceMessage = thisMessage.isSupportedService()

    if (isServiceMessage) {
        startByOtherUser = true
        endByOtherUser = true

        startOfDiffFromSameUser = true

        endOfDiffFromSameUser = true
    } else {
        // Example: prev from sender A on the same day, this from A, next from B. This message gets
        // firstFromSameUser false and lastFromSameUser true, prev gets lastFromSameUser false, and
        // next gets firstFromSameUser true. With no prev, startOfDiff makes the value true.
        startByOtherUser = prevMessage?.senderUserMsisdn != thisMessage.senderUserMsisdn || startOfDiff

        endByOtherUser = nextMessage?.senderUserMsisdn != thisMessage.senderUserMsisdn || endOfDiff

        startOfDiffFromSameUser =
            prevMessage?.let { startByOtherUser || it.isSupportedService() } ?: false

        endOfDiffFromSameUser =
            nextMessage?.let { endByOtherUser || it.isSupportedService() } ?: false
    }

    // The prev record keeps its own firstInDay, firstBySameUser and prevMessageId and only points
    // its next at this message; it is null when prev has no localId.
    resultTriplet.prev = prevMessage?.takeIf { it.localId != null }?.run {
        MessageLinksAndFeedFlags(
            first = false,
            firstInDay = firstInDay,
            firstFromSameUser = firstBySameUser,
            lastFromSameUser = startOfDiffFromSameUser,
            prevId = this.prevMessageId,
            nextId = thisMessage.localId
        )
    }

    resultTriplet.that = MessageLinksAndFeedFlags(
        first = false,
        firstInDay = startOfDiff,
        lastFromSameUser = endByOtherUser,
        firstFromSameUser = startByOtherUser,
        prevId = prevId,
        nextId = nextId
    )

    // Mirrors the prev record: keeps lastBySameUser and nextMessageId and points prevId at this
    // message.
    resultTriplet.next = nextMessage?.run {
        if (localId == null) return@run null
        MessageLinksAndFeedFlags(
            first = false,
            firstInDay = endOfDiff,
            firstFromSameUser = endOfDiffFromSameUser,
            lastFromSameUser = lastBySameUser,
            prevId = thisMessage.localId,
            nextId = this.nextMessageId
        )
    }

    return resultTriplet
}
