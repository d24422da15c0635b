/*
 * Converts native chat records into API chat objects, classing each as deleted, private or group
 * from its del, state and chat_private fields. toApiList filters and maps a whole vector through
 * toApiChat, which hands each record to one builder per kind. The private and group builders
 * return an Inconsistent record when the participant numbers do not fit the account uid. Number
 * vectors are reduced to participant and admin lists, leaving out entries flagged del. Two string
 * helpers swap a colon for a longer marker and back.
 */
package ru.mivitra.cmp.plib.core.features.chats

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.chats.ChatHindex
import ru.mivitra.cmp.plib.api.chats.Chat as ApiChat
import ru.mivitra.cmp.plib.helpers.avatarHashToLong
import ru.mivitra.cmp.plib.helpers.zeroOrOneToBoolean
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plib.core.features.messages.toChatMessageContent
import ru.mivitra.cmp.plibwrapper.Chat
import ru.mivitra.cmp.plibwrapper.ChatLVector
import ru.mivitra.cmp.plibwrapper.ChatVector
import ru.mivitra.cmp.plibwrapper.NumberVector

import timber.log.Timber

/** Converters from plibwrapper classes to API and internal classes. */

private const val FORBIDDEN_CHARS_SEQ = ":"
private const val FORBIDDEN_CHARS_SUBST = "<:>"

/**
 * A state of 2 marks the chat deleted even when del is false.
 */
fun Chat.isDeletedChat(): Boolean {
    return del || state == 2.toShort()
}

/**
 * A chat_private value other than 0 or 1 on a live chat matches neither this nor isGroupChat, so
 * toApiChat throws for it.
 */
fun Chat.isPrivateChat(): Boolean {
    return chat_private == 1.toShort() && !isDeletedChat()
}

fun Chat.isGroupChat(): Boolean {
    return chat_private == 0.toShort() && !isDeletedChat()
}

/**
 * Deleted chats can be dropped before conversion, but inconsistent ones are only known after it,
 * so the two filters sit on opposite sides of map. With skipDeleted false, deleted chats come out
 * as Deleted records.
 */
fun ChatVector.toApiList(accUid: String, skipDeleted: Boolean, skipInconsistent: Boolean): Iterable<ApiChat> {
    return this.filterNot {
        skipDeleted && it.isDeletedChat()
    }.map {
        it.toApiChat(accUid)
    }.filterNot {
        skipInconsistent && it is ApiChat.Inconsistent
    }
}

fun ChatLVector.toChatHindexList(): List<ChatHindex> {
    return this.map {
        ChatHindex(it.chat_id.toLong(), it.hindex.toLong())
    }
}

fun Chat.toApiChat(accUid: String): ApiChat {
    // Deletion is tested first, so a deleted chat never reaches the private or group builders.
    return when {
        isDeletedChat() -> {
            toDeletedChat()
        }
        isPrivateChat() -> {
            toApiPrivateChat(accUid)
        }
        isGroupChat() -> {
            toApiGroupChat(accUid)
        }
        else -> throw TorronorException.IllegalStateOrData("Bad chat object received ${chat_id}").firstLog()
    }
}

fun Chat.toDeletedChat(): ApiChat {
    return ApiChat.Deleted(
        id = chat_id.toLong(),
        historyIndex = hindex.toLong()
    )
}

fun Chat.toApiPrivateChat(accUid: String): ApiChat {
    // A valid private chat has exactly two numbers, one of them the account; the partner is the
    // other one. For example, nums A and B with accUid B gives partner A.
    return if (nums.size == 2 && (nums[0].num == accUid || nums[1].num == accUid)) {
        val num = if (nums[1].num == accUid) {
            nums[0]
        } else {
            nums[1]
        }.num
        ApiChat.Private(
            id = chat_id.toLong(),
            historyIndex = hindex.toLong(),
            lastMessage = msgs.getOrNull(0)?.toChatMessageContent(chat_id),
            msgLastIndex = msg_index_last.toLong(),
            msgStartIndex = start_msg_index.toLong(),
            msgFirstUnreadIndex = msg_first_unread_index.toLong(),
            unreadCounter = not_viewed,
            deletedCounter = msgs_del.toLong(),
            readCounter = msgs_rep_read.toLong(),
            finalCounter = msgs_rep_final.toLong(),
            state = ApiChat.State.fromBkend(state),
            deletedHindex = del_index.toLong(),
            readHindex = rep_read_index.toLong(),
            finalHindex = rep_final_index.toLong(),
            replaceHindex = msg_replace_index.toLong(),
            totalMsgCounter = msgs_count.toLong(),
            originalId = chat_orig_id.toLong(),
            mute = mute.zeroOrOneToBoolean,
            partnerMsisdn = num
        )
    } else {
        Timber.Forest.tag("PLIB/CHAT").e("Inconsistent private chat object (id=${chat_id}) received.")
        ApiChat.Inconsistent(
            id = chat_id.toLong(),
            historyIndex = hindex.toLong()
        )
    }
}

fun Chat.toApiGroupChat(accUid: String): ApiChat {
    // Only the first entry of msgs, if there is one, becomes the last message.
    val lastMessage = msgs.getOrNull(0)?.toChatMessageContent(chat_id)
    val (listOfNumbers, isAccountInList) = nums.toListUsers(accUid)
    val listOfAdmins = nums.toAdminsUsers()
    // state 1 means the account has left the chat
    val isStateLeft = state == 1.toShort()
    // A consistent group either lists the account as a live member and is not left, or has state 1
    // and no longer lists it. For example, an account missing from the list with state 0 fails the
    // xor and yields Inconsistent.
    return if (isAccountInList xor isStateLeft) {
        ApiChat.Group(
            id = chat_id.toLong(),
            historyIndex = hindex.toLong(),
            lastMessage = lastMessage,
            msgLastIndex = msg_index_last.toLong(),
            msgStartIndex = start_msg_index.toLong(),
            msgFirstUnreadIndex = msg_first_unread_index.toLong(),
            unreadCounter = not_viewed,
            deletedCounter = msgs_del.toLong(),
            readCounter = msgs_rep_read.toLong(),
            finalCounter = msgs_rep_final.toLong(),
            state = ApiChat.State.fromBkend(state),
            deletedHindex = del_index.toLong(),
            readHindex = rep_read_index.toLong(),
            finalHindex = rep_final_index.toLong(),
            replaceHindex = msg_replace_index.toLong(),
            totalMsgCounter = msgs_count.toLong(),
            originalId = chat_orig_id.toLong(),
            mute = mute.zeroOrOneToBoolean,
            description = description,
            ownerMsisdn = owner,
            chatAvatarId = avatar?.avatarHashToLong ?: 0L,
            name = name ?: "",
            participantsMsisdn = listOfNumbers,
            adminsMsisdn = listOfAdmins,
            isLeft = isStateLeft
        )
    } else {
        Timber.Forest.tag("PLIB/CHAT").w("Group chat with id ${chat_id} is in illegal state: isAccountInList==$isAccountInList and chatLeft==${isStateLeft}")
        ApiChat.Inconsistent(
            id = chat_id.toLong(),
            historyIndex = hindex.toLong()
        )
    }
}

/**
 * Entries flagged del are ignored entirely. Every live entry equal to skipNumber is kept out of
 * the list and reported only through the Boolean.
 */
fun NumberVector.toListUsers(skipNumber: String? = null): Pair<List<String>, Boolean> {
    var containsSkipNumber = false
    val resultList = mutableListOf<String>()
    this.forEach {
        if (!it.del) {
            if (skipNumber == it.num) {
                containsSkipNumber = true
            } else {
                resultList.add(it.num)
            }
        }
    }
    return Pair(resultList, containsSkipNumber)
}

/**
 * No number is skipped here, so the account's own number appears among the admins if it is flagged
 * admin.
 */
fun NumberVector.toAdminsUsers(): List<String> {
    val resultList = mutableListOf<String>()
    this.forEach {
        if (!it.del && it.admin) {
            resultList.add(it.num)
        }
    }
    return resultList
}

/**
 * For example, "a:b" becomes "a<:>b", and unescapeForbiddenChars turns it back into "a:b".
 */
fun String.escapeForbiddenChars(): String {
    return this.replace(FORBIDDEN_CHARS_SEQ, FORBIDDEN_CHARS_SUBST)
}

fun String.unescapeForbiddenChars(): String {
    return this.replace(FORBIDDEN_CHARS_SUBST, FORBIDDEN_CHARS_SEQ)
}
