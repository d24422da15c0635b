/*
 * Renders plib wrapper requests and confirmations as readable log text. Function.toLog is the
 * entry point: it smart-casts the object and calls the matching typed extension, which builds a
 * labelled key=value block, mostly through a raw string and trimMargin. The avatar, chat-avatar,
 * message-file and background file requests print their own fields first and then embed the shared
 * FS_PutFile_Req or FS_GetFile_Req block through an explicit cast. Extension calls are bound to
 * the static type, so each smart cast and cast decides which formatter runs.
 */
package ru.mivitra.cmp.plib.helpers.logging

import ru.mivitra.cmp.plib.helpers.avatarHashToLong
import ru.mivitra.cmp.plibwrapper.CS_GetMe_Req
import ru.mivitra.cmp.plibwrapper.CS_GetProfiles_Req
import ru.mivitra.cmp.plibwrapper.CS_PutContacts_Req
import ru.mivitra.cmp.plibwrapper.Chat_AddNum_Req
import ru.mivitra.cmp.plibwrapper.Chat_CheckList_Req
import ru.mivitra.cmp.plibwrapper.Chat_CreateGroup_Req
import ru.mivitra.cmp.plibwrapper.Chat_CreatePrivate_Req
import ru.mivitra.cmp.plibwrapper.Chat_DelNum_Req
import ru.mivitra.cmp.plibwrapper.Chat_Delete_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetInfo_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetList_Req
import ru.mivitra.cmp.plibwrapper.Chat_NotRead_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetAvatar_Req
import ru.mivitra.cmp.plibwrapper.Chat_SetName_Req
import ru.mivitra.cmp.plibwrapper.FS_GetAvatar_Req
import ru.mivitra.cmp.plibwrapper.FS_GetBackground_Req
import ru.mivitra.cmp.plibwrapper.FS_GetChatAvatar_Req
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Req
import ru.mivitra.cmp.plibwrapper.FS_GetMsgFile_Req
import ru.mivitra.cmp.plibwrapper.FS_PutAvatar_Req
import ru.mivitra.cmp.plibwrapper.FS_PutChatAvatar_Req
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Req
import ru.mivitra.cmp.plibwrapper.FS_PutMsgFile_Req
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.Msg_Cnf
import ru.mivitra.cmp.plibwrapper.Msg_Req
import ru.mivitra.cmp.plibwrapper.Rep_Cnf
import ru.mivitra.cmp.plibwrapper.Typing_Req

/**
 * Each branch smart-casts this, so the inner toLog() binds to the typed extension rather than
 * recursing into this one. A subtype must sit above any branch for its supertype, or the supertype
 * branch would match first.
 */
fun Function.toLog(): String {
    // Any type not listed, including a bare FS_PutFile_Req or FS_GetFile_Req, falls to the else
    // branch and yields only the class name, for example "Function: [Foo]".
    return when (this) {
        is CS_GetMe_Req -> toLog()
        is FS_PutChatAvatar_Req -> toLog()
        is FS_PutAvatar_Req -> toLog()
        is FS_PutMsgFile_Req -> toLog()
        is FS_GetChatAvatar_Req -> toLog()
        is FS_GetBackground_Req -> toLog()
        is FS_GetAvatar_Req -> toLog()
        is FS_GetMsgFile_Req -> toLog()
        is Chat_SetName_Req -> toLog()
        is Chat_SetAvatar_Req -> toLog()
        is Chat_CheckList_Req -> toLog()
        is Chat_GetList_Req -> toLog()
        is Chat_CreatePrivate_Req -> toLog()
        is Chat_CreateGroup_Req -> toLog()
        is Chat_Delete_Req -> toLog()
        is Chat_AddNum_Req -> toLog()
        is Chat_DelNum_Req -> toLog()
        is Chat_GetInfo_Req -> toLog()
        is Chat_NotRead_Req -> toLog()
        is Typing_Req -> toLog()
        is CS_GetProfiles_Req -> toLog()
        is CS_PutContacts_Req -> toLog()
        is Msg_Req -> toLog()
        is Msg_Cnf -> toLog()
        is Rep_Cnf -> toLog()
        else -> {
            """
                Function: [${javaClass.simpleName}]
            """.trimIndent()
        }
    }
}

fun Typing_Req.toLog(): String {
    // Unlike the other formatters this one builds a single line by concatenation, so it has no
    // trailing newline.
    return "SEND (Typing_Req) chatReportTyping " +
            "(chat_id = $chat_id, dnum = $dnum, " +
            "chat_private = ${chat_private.toInt()}, type = ${type.toInt()})"
}

fun Chat_SetName_Req.toLog(): String {
    return """
        |Chat_SetName_Req:
        |chat_id=$chat_id
        |name=$name
    """.trimMargin()
}

/**
 * The avatar hash is shown three ways: raw, as the Long from `().avatarHashToLong`, and as hex.
 * `Long.toString(16)` is signed, so a negative value prints with a leading minus rather than as
 * two's complement.
 */
fun Chat_SetAvatar_Req.toLog(): String {
    // The Long and hex parts follow the raw value with no space before the slash, so a line reads
    // as "avatar=<raw>/ <long>L / <hex>". avatarHashToLong is evaluated twice, once per part.
    return """
        |Chat_SetAvatar_Req:
        |chat_id=$chat_id
        |avatar=$avatar${"/ ${avatar.avatarHashToLong}L / ${avatar.avatarHashToLong.toString(16)}"}
    """.trimMargin()
}

fun Chat_CreateGroup_Req.toLog(): String {
    return """
        |Chat_CreateGroup_Req:
        |name=$name
        |numbers=${numbers.toLog()}
    """.trimMargin()
}

fun Chat_Delete_Req.toLog(): String {
    return """
        |Chat_Delete_Req:
        |chat_id=$chat_id
    """.trimMargin()
}

fun Chat_AddNum_Req.toLog(): String {
    return """
        |Chat_AddNum_Req:
        |chat_id=${chat_id}
        |numbers=${numbers.toLog()}
    """.trimMargin()
}

fun Chat_DelNum_Req.toLog(): String {
    return """
        |Chat_DelNum_Req:
        |chat_id=$chat_id
        |numbers=${numbers.toLog()}
    """.trimMargin()
}

fun Chat_CreatePrivate_Req.toLog(): String {
    return """
        |Chat_CreatePrivate_Req:
        |number=$number
    """.trimMargin()
}

fun Chat_GetInfo_Req.toLog(): String {
    // The trailing "|" line survives trimMargin as an empty last line, so the result ends with a
    // line break. The formatters without it end right after their last field.
    return """
        |Chat_GetInfo_Req:
        |chat_id = $chat_id
        |
    """.trimMargin()
}

fun Chat_NotRead_Req.toLog(): String {
    return """
        |Chat_NotRead_Req:
        |chat_id = $chat_id
        |
    """.trimMargin()
}

fun FS_PutFile_Req.toLog(): String {
    // Shared body for every upload request. It has no label of its own because the typed variants
    // supply their header above it. It prints both bin.size and len, which shows whether the
    // buffer length matches the requested length.
    return """
        |FS_PutFile_Req:
        |hash = $hash (${hash.toHex()})
        |offset = $offset
        |full_size = $full_size
        |bin.size = ${bin.size}
        |offset = $offset
        |len = $len
        |file_ext = "$file_ext"
        |
    """.trimMargin()
}

fun FS_PutAvatar_Req.toLog(): String {
    // The cast is needed because extensions are resolved statically: a bare toLog() here would
    // call this same function again and never end. The embedded block already ends in a newline,
    // so together with the "|" line it leaves a blank line before the end.
    return """
        |FS_PutAvatar_Req:
        |${(this as FS_PutFile_Req).toLog()}
        |
    """.trimMargin()
}

fun FS_PutChatAvatar_Req.toLog(): String {
    return """
        |FS_PutChatAvatar_Req:
        |chat_id = $chat_id
        |${(this as FS_PutFile_Req).toLog()}
        |
    """.trimMargin()
}

fun FS_PutMsgFile_Req.toLog(): String {
    return """
        |FS_PutMsgFile_Req:
        |sm_id = $sm_id
        |${(this as FS_PutFile_Req).toLog()}
        |
    """.trimMargin()
}

fun FS_GetFile_Req.toLog(): String {
    // Shared body for every download request. Like the upload block it starts straight with hash
    // and has no header.
    return """
        |hash = $hash (${hash.toHex()})
        |offset = $offset
        |len = $len
        |thumbnail = $thumbnail
        |
    """.trimMargin()
}

fun FS_GetAvatar_Req.toLog(): String {
    return """
        |FS_GetAvatar_Req:
        |number = $number
        |${(this as FS_GetFile_Req).toLog()}
        |
    """.trimMargin()
}

fun FS_GetChatAvatar_Req.toLog(): String {
    return """
        |FS_GetChatAvatar_Req:
        |chat_id = $chat_id
        |${(this as FS_GetFile_Req).toLog()}
        |
    """.trimMargin()
}

fun FS_GetMsgFile_Req.toLog(): String {
    return """
        |FS_GetMsgFile_Req:
        |sm_id = $sm_id
        |${(this as FS_GetFile_Req).toLog()}
        |
    """.trimMargin()
}

fun FS_GetBackground_Req.toLog(): String {
    return """
        |FS_GetBackground_Req:
        |file_name = $file_name
        |${(this as FS_GetFile_Req).toLog()}
        |
    """.trimMargin()
}

fun Chat_CheckList_Req.toLog(): String {
    return """
        |Chat_CheckList_Req:
        |index = $index
    """.trimMargin()
}

fun Chat_GetList_Req.toLog(): String {
    return """
        |Chat_GetList_Req:
        |index = $index
    """.trimMargin()
}


fun Msg_Req.toLog(): String {
    // Interpolated values pass through trimMargin too. A later line of a multi-line text that
    // begins with optional spaces and "|" loses that prefix, so "hi\n  |x" logs its second line as
    // "x". The quote fields are read from quote.link.
    return """
        |Plib native Msg_Req:
        |chat_id=$chat_id
        |chat_private=${chat_private.toInt()}
        |snum=$snum
        |dnum=$dnum
        |channel=${channel.toInt()}
        |file_type=${file_type.toInt()}
        |file_hash=$file_hash (${file_hash.toHex()})
        |text=$text
        |quote.flag=${quote.link.flag}
        |quote.chat_id=${quote.link.chat_id}
        |quote.msg_index=${quote.link.msg_index}
        |quote.sm_id=${quote.link.sm_id}
    """.trimMargin()
}

fun Msg_Cnf.toLog(): String {
    return """
        |Plib native Msg_Cnf:
        |rsp=$rsp
        |msg_index=$msg_index
        |sm_id=$sm_id
        |chat_id=$chat_id
        |snum=$snum
        |dnum=$dnum
        |
    """.trimMargin()
}

fun Rep_Cnf.toLog(): String {
    return """
        |Plib native Rep_Cnf:
        |snum=$snum
        |dnum=$dnum
        |msg_index=$msg_index
        |chat_id=$chat_id
        |sm_id=$sm_id
        |status=${status.toInt()}
        |
    """.trimMargin()
}

fun CS_GetProfiles_Req.toLog(): String {
    return """
        |Plib native CS_GetProfiles_Req:
        |index=$index
        |
    """.trimMargin()
}

fun CS_PutContacts_Req.toLog(): String {
    // Only the number of contacts is logged, not the entries.
    return """
        |Plib native CS_PutContacts_Req:
        |contacts.size=${contacts.size}
        |
    """.trimMargin()
}

fun CS_GetMe_Req.toLog(): String {
    // The request is logged by name only; no fields are read.
    return "CS_GetMe_Req"
}
