/*
 * Renders the native wrapper entities (chats, messages, numbers, contacts, reports, calls and
 * BL_Get_Rsp responses) as strings for logging. Each vector formatter reads its size, fetches
 * elements by index and hands each one to the matching element formatter, so a Chat's text nests
 * its number and message lists. Only the chat and message list formatters catch
 * IndexOutOfBoundsException; they keep the text built so far and append a marker line instead of
 * throwing.
 */
package ru.mivitra.cmp.plib.helpers.logging

import ru.mivitra.cmp.plib.core.features.contacts.toList
import ru.mivitra.cmp.plibwrapper.BL_Get_Rsp
import ru.mivitra.cmp.plibwrapper.Call
import ru.mivitra.cmp.plibwrapper.CallVector
import ru.mivitra.cmp.plibwrapper.Chat
import ru.mivitra.cmp.plibwrapper.ChatVector
import ru.mivitra.cmp.plibwrapper.Contact
import ru.mivitra.cmp.plibwrapper.ContactVector
import ru.mivitra.cmp.plibwrapper.Msg
import ru.mivitra.cmp.plibwrapper.MsgVector
import ru.mivitra.cmp.plibwrapper.Number
import ru.mivitra.cmp.plibwrapper.NumberVector
import ru.mivitra.cmp.plibwrapper.PhoneVector
import ru.mivitra.cmp.plibwrapper.Report
import ru.mivitra.cmp.plibwrapper.ReportVector
import ru.mivitra.cmp.plibwrapper.StringVector

/** ********** CHAT ********** */
fun Chat.toLog(): String = """Plib native Chat:
    |chat_id=$chat_id
    |chat_orig_id=$chat_orig_id
    |hindex=$hindex
    |name=$name
    |description=$description
    |mute=${mute.toInt()}
    |not_viewed=$not_viewed
    |owner=$owner
    |del=$del
    |state=${state.toInt()}
    |avatar=$avatar
    |chat_private=${chat_private.toInt()}
    |msg_index_last=$msg_index_last
    |start_msg_index=$start_msg_index
    |msg_first_unread_index=$msg_first_unread_index
    |rep_final_index=$rep_final_index
    |rep_read_index=$rep_read_index
    |del_index=$del_index
    |msg_replace_index=$msg_replace_index
    |msgs_rep_final=$msgs_rep_final
    |msgs_rep_read=$msgs_rep_read
    |msgs_del=$msgs_del
    |msgs_count=$msgs_count
    |nums=${nums.toLog()}
    |msgs=${msgs.toLog()}
    """.trimMargin()

/**
 * An empty vector gives "Chats (total=0):\n" followed by none, and otherwise each chat's block is
 * followed by a newline.
 */
fun ChatVector.toLog(): String = StringBuilder().apply {
    append("Chats (total=${this@toLog.size}):\n")
    // An IndexOutOfBoundsException raised while indexing ends the listing early, and the chats
    // already appended stay in the result ahead of the marker.
    try {
        if (this@toLog.size > 0) {
            val size = this@toLog.size
            for (i in 0 until size) {
                val chat = this@toLog[i]
                append("${chat.toLog()}\n")
            }
        } else append("none")
    } catch (e: IndexOutOfBoundsException) {
        append("\n**** IndexOutOfBoundsException caught\n")
    }
}.toString()

/**
 * Every entry is quoted and followed by a comma, including the last one. Two entries give
 * Numbers:["100#+","200$-",] and an empty vector gives Numbers:[].
 */
fun NumberVector.toLog(): String = StringBuilder().apply {
    append("Numbers:[")
    val size = this@toLog.size
    for (i in 0 until size) {
        val number = this@toLog[i]
        append("\"${number.toLog()}\",")
    }
    append("]")
}.toString()

fun Number.toLog(): String {
    // The suffixes encode flags: # for admin and $ otherwise, then - if deleted and + otherwise.
    // For example, number 100 as an admin that is not deleted gives 100#+.
    val role: String = if (admin) "#" else "$"
    val deletion = if (del) "-" else "+"
    return "$num$role$deletion"
}

fun StringVector.toLog(): String = StringBuilder().apply {
    // This uses the same Numbers: label and quoting as NumberVector.toLog, but prints each string
    // as is, with no flag suffixes.
    append("Numbers:[")
    val size = this@toLog.size
    for (i in 0 until size) {
        append("\"${this@toLog[i]}\",")
    }
    append("]")
}.toString()

/**
 * Each message is framed by pipes on its own line, and the empty case and exception handling
 * follow ChatVector.toLog.
 */
fun MsgVector.toLog(): String = StringBuilder().apply {
    append("Messages (total=${this@toLog.size}):\n")
    try {
        if (this@toLog.size > 0) {
            val size = this@toLog.size
            for (i in 0 until size) {
                val msg = this@toLog[i]
                append("|${msg.toLog()}|\n")
            }
        } else append("none")
    } catch (e: IndexOutOfBoundsException) {
        append("\n**** IndexOutOfBoundsException caught\n")
    }
}.toString()

/** ******** Msg ********** */
fun Msg.toLog(): String {
    // This builds one comma-separated line. file_hash appears twice, first raw and then through
    // toHex, and the quote and forward parts read fields of their nested link objects.
    return "Plib native Msg: " +
            "msg_index=" + this.msg_index +
            ", sm_id=" + this.sm_id +
            ", sour_num=${this.sour_num}" +
            ", dest_num=" + this.dest_num +
            ", submit_date_time=" + this.submit_date_time +
            ", view_date_time=" + this.view_date_time +
            ", done_date_time=" + this.done_date_time +
            ", status=" + this.status.toInt() +
            ", channel=" + this.channel.toInt() +
            ", text=" + this.text +
            ", state=" + this.state.toInt() +
            ", type=" + this.type.toInt() +
            ", file_hash=" + this.file_hash +
            " (" + this.file_hash.toHex() + ")" +
            ", file_type=" + this.file_type.toInt() +
            ", service=" + this.service.toInt() +
            ", quote.flag=" + this.quote.link.flag +
            ", quote.chat_id=" + this.quote.link.chat_id +
            ", quote.msg_index=" + this.quote.link.msg_index +
            ", quote.sm_id=" + this.quote.link.sm_id +
            ", forward.snum=" + this.forward.snum +
            ", forward.link.flag=" + this.forward.link.flag +
            ", forward.link.chat_id=" + this.forward.link.chat_id +
            ", forward.link.msg_index=" + this.forward.link.msg_index +
            " mention=" + this.mention.toInt()
}

/**
 * email and phones are converted by the imported toList before being printed.
 */
fun Contact.toLog(): String {
    return "$name," +
            "num = $num," +
            "del = $del," +
            "implicit = $implicit," +
            "lname = $lname" +
            " fname = $fname," +
            "avatar = $avatar," +
            "torronor = $torronor," +
            "email = ${email.toList()}," +
            "organization.position = ${organization.position}," +
            "user_id = $user_id," +
            "phones = ${phones.toList()}," +
            "hindex = $hindex"
}

/**
 * The fields are separated by commas and end in a space, which is the only thing between reports
 * when ReportVector.toLog appends them.
 */
fun Report.toLog(): String {
    return "$num," +
            "$done_date_time," +
            "$view_date_time "
}

/**
 * The newline after the header is written only when there are contacts, so an empty vector gives
 * Contacts (total=0):none on one line.
 */
fun ContactVector.toLog(): String = StringBuilder().apply {
    append("Contacts (total=${this@toLog.size}):")
    if (this@toLog.size > 0) {
        append("\n")
        val size = this@toLog.size
        for (i in 0 until size) {
            val contact = this@toLog[i]
            append("|${contact.toLog()}|\n")
        }
    } else append("none")
}.toString()

fun ReportVector.toLog(): String = StringBuilder().apply {
    append("Reports (total=${this@toLog.size}):")
    if (this@toLog.size > 0) {
        append("\n")
        val size = this@toLog.size
        for (i in 0 until size) {
            val report = this@toLog[i]
            append(report.toLog())
        }
    } else append("none")
}.toString()

/**
 * Call.toLog ends without a separator, so consecutive calls are appended directly after one
 * another.
 */
fun CallVector.toLog(): String = StringBuilder().apply {
    append("Calls (total=${this@toLog.size}):")
    if (this@toLog.size > 0) {
        append("\n")
        val size = this@toLog.size
        for (i in 0 until size) {
            val call = this@toLog[i]
            append(call.toLog())
        }
    } else append("none")
}.toString()

fun Call.toLog(): String {
    return "hindex=" + hindex + 
    ",call_id=" + call_id +
    ",num=" + num +
    ",date_time=" + date_time +
    " is_gsm="+ is_gsm +
    ",is_incoming=" + is_incoming + 
    ",is_missed=" + is_missed + 
    ",is_video=" + is_video
}

/**
 * A null or empty list yields "BL_Get_Rsp: <rsp>: list is empty". Otherwise a size line is
 * followed by each element's toString, each with a trailing comma.
 */
fun BL_Get_Rsp.toLog() : String {
    return StringBuilder().apply {
        append("BL_Get_Rsp: " + rsp + ": ");
        if (!(list == null || list.isEmpty())) {
            append("list size is " + list.size + "\n");
            val size = list.size
            for (i in 0 until size) {
                append("${list[i]},");
            }

        } else append("list is empty");
    }.toString()
}

fun PhoneVector.toLog(): String = ""
