/*
 * Turns native plib responses and indications into readable strings for logging. Object.toLog
 * checks the runtime type and hands off to the matching typed overload; the typed overloads build
 * their text with trimMargin, where each line is written after a '|' prefix. The avatar,
 * chat-avatar, message-file and background wrappers cast themselves to the base FS_GetFile_Rsp or
 * FS_PutFile_Rsp and embed that overload's text under their own header. Chat responses print the
 * raw rsp code next to a decoded form.
 */
package ru.mivitra.cmp.plib.helpers.logging

import java.util.concurrent.TimeUnit

import ru.mivitra.cmp.plib.core.features.contacts.toDto
import ru.mivitra.cmp.plib.core.features.contacts.toList
import ru.mivitra.cmp.plib.helpers.plibRspToEnumChatResult
import ru.mivitra.cmp.plibwrapper.CS_GetMe_Rsp
import ru.mivitra.cmp.plibwrapper.CS_GetProfiles_Rsp
import ru.mivitra.cmp.plibwrapper.CS_PutContacts_Rsp
import ru.mivitra.cmp.plibwrapper.Cancel_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_AddNum_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_CheckList_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_CreateGroup_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_CreatePrivate_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_DelNum_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_Delete_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_GetInfo_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_GetList_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_NotRead_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_SetAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.Chat_SetName_Rsp
import ru.mivitra.cmp.plibwrapper.ContactStatus_Ind
import ru.mivitra.cmp.plibwrapper.Dial_Ind
import ru.mivitra.cmp.plibwrapper.FS_GetAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.FS_GetBackground_Rsp
import ru.mivitra.cmp.plibwrapper.FS_GetChatAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Rsp
import ru.mivitra.cmp.plibwrapper.FS_GetMsgFile_Rsp
import ru.mivitra.cmp.plibwrapper.FS_PutAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.FS_PutChatAvatar_Rsp
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Rsp
import ru.mivitra.cmp.plibwrapper.FS_PutMsgFile_Rsp
import ru.mivitra.cmp.plibwrapper.Msg_Ind
import ru.mivitra.cmp.plibwrapper.Object
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.Rep_Ind
import ru.mivitra.cmp.plibwrapper.Typing_Ind
import ru.mivitra.shared.lib.time.utils.TimeUtils

/**
 * Inside each branch the smart cast makes this.toLog() resolve, at compile time, to the more
 * specific extension overload, so the call does not recurse back here. FS_GetFile_Rsp,
 * FS_PutFile_Rsp, FS_GetBackground_Rsp and ContactStatus_Ind have no branch, so through this entry
 * point they only log "Object: <simple class name>".
 */
fun Object.toLog(): String {
    return when (this) {
        is CS_GetMe_Rsp -> this.toLog()
        is FS_PutChatAvatar_Rsp -> this.toLog()
        is FS_PutAvatar_Rsp -> this.toLog()
        is FS_PutMsgFile_Rsp -> this.toLog()
        is FS_GetChatAvatar_Rsp -> this.toLog()
        is FS_GetAvatar_Rsp -> this.toLog()
        is FS_GetMsgFile_Rsp -> this.toLog()
        is Chat_SetAvatar_Rsp -> this.toLog()
        is Chat_SetName_Rsp -> this.toLog()
        is Chat_CheckList_Rsp -> this.toLog()
        is Chat_GetList_Rsp -> this.toLog()
        is Chat_CreatePrivate_Rsp -> this.toLog()
        is Chat_CreateGroup_Rsp -> this.toLog()
        is Chat_Delete_Rsp -> this.toLog()
        is Chat_AddNum_Rsp -> this.toLog()
        is Chat_DelNum_Rsp -> this.toLog()
        is Chat_GetInfo_Rsp -> this.toLog()
        is Chat_NotRead_Rsp -> this.toLog()
        is CS_GetProfiles_Rsp -> this.toLog()
        is CS_PutContacts_Rsp -> this.toLog()
        is Cancel_Rsp -> this.toLog()
        is Typing_Ind -> this.toLog()
        is Msg_Ind -> this.toLog()
        is Rep_Ind -> this.toLog()
        is Dial_Ind -> this.toLog()
        else -> """
            Object: ${javaClass.simpleName}
        """.trimIndent()
    }
}

fun ContactStatus_Ind.toLog(): String {
    // A null status_data_time is logged as 0 ms. Otherwise the string is parsed with a "yyyy-MM-dd
    // HH:mm:ss Z" pattern into epoch milliseconds.
    val convertedMs =
        if (this.status_data_time == null) {
            0L
        } else {
            TimeUtils.parse(
                this.status_data_time,
                "yyyy-MM-dd HH:mm:ss Z",
                TimeUnit.MILLISECONDS
            )
        }
    // The header gets the ERROR suffix only when both the time is 0 and the status is 0. For
    // example, a null time with status 0 gives "ContactStatus_Ind - ERROR: ...", while a null time
    // with status 1 gives "ContactStatus_Ind: num=..., status_data_time="null" / 0 ms, status=1".
    // The parts are joined into a single line.
    return ("ContactStatus_Ind${if (convertedMs == 0L && this.status.toInt() == 0)
            " - ERROR: offline but time is 0 or cannot be converted!"
        else ":"}" +
        " num=${this.num}" +
        ",status_data_time=\"${this.status_data_time}\" / $convertedMs ms" +
        ",status=${this.status.toInt()}").trimIndent().trimMargin()
}

/**
 * The rsp code is printed both raw and decoded through plibRspToEnumChatResult. The same layout is
 * reused by the set-avatar, delete, add-number and remove-number responses below.
 */
fun Chat_SetName_Rsp.toLog(): String {
    return """Chat_SetName_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    """.trimMargin()
}

fun Chat_SetAvatar_Rsp.toLog(): String {
    return """Chat_SetAvatar_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    """.trimMargin()
}

/**
 * The participant numbers are rendered through the collection's own toLog extension, which is
 * imported from elsewhere.
 */
fun Chat_CreatePrivate_Rsp.toLog(): String {
    return """Chat_CreatePrivate_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    |numbers=${this.numbers.toLog()}
    |start_msg_ibdex=${this.start_msg_index}
    """.trimMargin()
}

fun Chat_CreateGroup_Rsp.toLog(): String {
    return """Chat_CreateGroup_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    |numbers=${this.numbers.toLog()}
    """.trimMargin()
}

fun Chat_Delete_Rsp.toLog(): String {
    return """Chat_Delete_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    """.trimMargin()
}

fun Chat_AddNum_Rsp.toLog(): String {
    return """Chat_AddNum_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    """.trimMargin()
}

fun Chat_DelNum_Rsp.toLog(): String {
    return """Chat_DelNum_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id=$chat_id
    |hindex=$hindex
    """.trimMargin()
}

// Contacts
fun CS_GetMe_Rsp.toLog(): String {
    // The rsp code is printed raw, with no enum decoding. Organization, email and phones go
    // through the contacts feature's toDto and toList converters before interpolation. The final
    // bare '|' line leaves a trailing newline in the result.
    return """CS_GetMe_Rsp:
    |rsp = ${this.rsp}
    |name = ${this.contact.name}
    |avatar = ${this.contact.avatar}
    |organization = ${this.contact.organization.toDto()}
    |email = ${this.contact.email.toList()}
    |phones = ${this.contact.phones.toList()}
    |
    """.trimMargin()
}

/**
 * Logs the chat count first and then each chat entry, so a size mismatch in the list is visible at
 * a glance.
 */
fun Chat_GetInfo_Rsp.toLog(): String {
    return """Chat_GetInfo_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id = ${this.chat_id}
    |chats.size = ${this.chats.size}
    |chats = ${this.chats.toLog()}
    |""".trimMargin()
}

fun FS_GetFile_Rsp.toLog(): String {
    // Only bin.size is printed, never the bytes themselves, so large file chunks do not flood the
    // log. The trailing '|' line ends the text with a newline, which separates it from whatever a
    // wrapper appends after it.
    return """FS_GetFile_Rsp:
    |rsp = ${this.rsp}
    |full_size = ${this.full_size}
    |bin.size = ${this.bin.size}
    |offset = ${this.offset}
    |len = ${this.len.toInt()}
    |file_ext = "${this.file_ext}"
    |""".trimMargin()
}

/**
 * The base text is interpolated before the outer trimMargin runs. Its lines carry no '|' prefix,
 * so the outer trim leaves them unchanged. The cast selects the FS_GetFile_Rsp overload
 * statically.
 */
fun FS_GetAvatar_Rsp.toLog(): String {
    return """FS_GetAvatar_Rsp:
    |${(this as FS_GetFile_Rsp).toLog()}
    |""".trimMargin()
}

/**
 * Adds chat_id above the shared file-chunk fields.
 */
fun FS_GetChatAvatar_Rsp.toLog(): String {
    return """FS_GetChatAvatar_Rsp:
    |chat_id = ${this.chat_id}
    |${(this as FS_GetFile_Rsp).toLog()}
    |""".trimMargin()
}

/**
 * Adds sm_id above the shared file-chunk fields.
 */
fun FS_GetMsgFile_Rsp.toLog(): String {
    return """FS_GetMsgFile_Rsp:
    |sm_id = ${this.sm_id}
    |${(this as FS_GetFile_Rsp).toLog()}
    |""".trimMargin()
}

fun FS_GetBackground_Rsp.toLog(): String {
    return """FS_GetBackground_Rsp:
    |${(this as FS_GetFile_Rsp).toLog()}
    |""".trimMargin()
}

/**
 * The value printed under the full_size label is read from post_size.
 */
fun FS_PutFile_Rsp.toLog(): String {
    return """FS_PutFile_Rsp
    |rsp = ${this.rsp}
    |full_size = ${this.post_size}
    |offset = ${this.offset}
    |file_ext = ${this.file_ext}
    |""".trimMargin()
// full size not real file size
}

fun FS_PutAvatar_Rsp.toLog(): String {
    return """FS_PutAvatar_Rsp:
    |${(this as FS_PutFile_Rsp).toLog()}
    |""".trimMargin()
}

/**
 * Adds chat_id above the shared upload fields taken from the FS_PutFile_Rsp overload.
 */
fun FS_PutChatAvatar_Rsp.toLog(): String {
    return """FS_PutChatAvatar_Rsp:
    |chat_id = ${this.chat_id}
    |${(this as FS_PutFile_Rsp).toLog()}
    |""".trimMargin()
}

/**
 * Adds sm_id above the shared upload fields taken from the FS_PutFile_Rsp overload.
 */
fun FS_PutMsgFile_Rsp.toLog(): String {
    return """FS_PutMsgFile_Rsp:
    |sm_id = ${this.sm_id}
    |${(this as FS_PutFile_Rsp).toLog()}
    |""".trimMargin()
}

fun Chat_CheckList_Rsp.toLog(): String {
    // swigToEnum is only called for codes in the range 0 up to, but not including, Max.ordinal;
    // any other code prints "-". For example, rsp = -1 logs "rsp = -1 (-)".
    return """Chat_CheckList_Rsp:
    |rsp = ${this.rsp} (${
        if (this.rsp >= 0 && this.rsp < TorronorAPI_Chats_Reslt.Max.ordinal)
            TorronorAPI_Chats_Reslt.swigToEnum(this.rsp)
        else "-"
    })
    """.trimMargin()
}

/**
 * Uses the same bounded rsp decoding as Chat_CheckList_Rsp, then prints the chat count and each
 * chat entry.
 */
fun Chat_GetList_Rsp.toLog(): String {
    return """Chat_GetList_Rsp:
    |rsp = ${this.rsp} (${
        if (this.rsp >= 0 && this.rsp < TorronorAPI_Chats_Reslt.Max.ordinal)
            TorronorAPI_Chats_Reslt.swigToEnum(this.rsp)
        else "-"
    })
    |chats.size = ${this.chats.size}
    |chats = ${this.chats.toLog()}
    """.trimMargin()
}

/**
 * not_read is printed exactly as received, with no conversion.
 */
fun Chat_NotRead_Rsp.toLog(): String {
    return """Chat_NotRead_Rsp:
    |rsp = ${this.rsp}, ${this.rsp.plibRspToEnumChatResult}
    |chat_id = ${this.chat_id}
    |not_read = ${this.not_read}
    |""".trimMargin()
}

/**
 * status is converted with toInt() so it is logged as a plain number.
 */
fun Rep_Ind.toLog(): String {
    return """Plib native Rep_Ind:
        |snum=${this.snum}
        |dnum=${this.dnum}
        |msg_index=${this.msg_index}
        |chat_id=${this.chat_id}
        |sm_id=${this.sm_id}
        |date_time=${this.date_time}
        |status=${this.status.toInt()}
        |""".trimMargin()
}

fun Msg_Ind.toLog(): String {
    // file_hash is logged twice: once as received and once through a toHex extension.
    return """Plib native Msg_Ind:
        |msg_index=${this.msg_index}
        |sm_id=${this.sm_id}
        |chat_id=${this.chat_id}
        |chat_private=${this.chat_private.toInt()}
        |channel=${this.channel.toInt()}
        |submit_date_time=${this.submit_date_time}
        |snum=${this.snum}
        |dnum=${this.dnum}
        |file_hash=${this.file_hash} (${this.file_hash.toHex()})
        |file_type=${this.file_type.toInt()}
        |text=${this.text} (?)
        |buttons=${this.buttons}
        |""".trimMargin()
}

/**
 * Unlike the other formatters, this produces a single line that names the observer that receives
 * the event.
 */
fun Typing_Ind.toLog(): String {
    return "INCOMING EVENT (Typing_Ind) in chatsObserveTyping. (type = ${type.toInt()}, chat_id = ${this.chat_id}, snum = ${this.snum})"
}

fun CS_GetProfiles_Rsp.toLog(): String {
    // Logs only the contact count and the last flag, not the contacts themselves. This keeps paged
    // profile responses short in the log.
    return """Plib native CS_GetProfiles_Rsp:
        |rsp=${this.rsp}
        |last=${this.last}
        |contacts.size=${this.contacts.size}
        |""".trimMargin()
}

fun CS_PutContacts_Rsp.toLog(): String {
    // Here the contacts are listed in full through their collection toLog, after the count.
    return """Plib native CS_PutContacts_Rsp:
        |rsp=${this.rsp}
        |contacts.size=${this.contacts.size}
        |${this.contacts.toLog()}
        |""".trimMargin()
}

fun Dial_Ind.toLog(): String {
    // The closing quotes sit at column 0, so trimMargin drops that blank last line and the text
    // ends with no trailing newline.
    return """Dial_Ind:
    |call_id=${this.call_id}
    |snum=${this.snum}
    |dnum=${this.dnum}
    |voice_server=${this.voice_server}
""".trimMargin()
}

/**
 * Prints the same call identifiers as Dial_Ind, without voice_server.
 */
fun Cancel_Rsp.toLog(): String {
    return """Cancel_Rsp:
    |call_id=${this.call_id}
    |snum=${this.snum}
    |dnum=${this.dnum}
""".trimMargin()
}
