/*
 * Maps plib wrapper objects to app-side dial and call-history models. Incoming peer and conference
 * indications become IncomingCall values whose Confirm carries the ids needed to answer, tagged
 * with the caller's requestId. A CallVector is read by index into a list of history items that all
 * share the same isDeleted flag.
 */
package ru.mivitra.cmp.plib.core.features.dial

import ru.mivitra.cmp.plib.api.dials.BackendCallHistoryItem
import ru.mivitra.cmp.plib.api.dials.Dial
import ru.mivitra.cmp.plibwrapper.Call
import ru.mivitra.cmp.plibwrapper.CallVector
import ru.mivitra.cmp.plibwrapper.Conf_Ind
import ru.mivitra.cmp.plibwrapper.Dial_Ind

/**
 * Params and Confirm repeat the same call id and numbers; the peer variant carries no chat or
 * conference id.
 */
fun Dial_Ind.toDialIncoming(requestId: Long): Dial.IncomingCall.PeerCall = Dial.IncomingCall.PeerCall(
    params = Dial.Params(
        callId = call_id,
        dstNumber = dnum,
        srcNumber = snum,
        voiceServer = voice_server
    ),
    confirm = Dial.Confirm.Peer(
        srcNumber = snum,
        dstNumber = dnum,
        callId = call_id,
        requestId = requestId
    )
)

/**
 * chat_id is converted to Long the same way for Params and Confirm, so both hold the same chat id.
 */
fun Conf_Ind.toDialIncoming(requestId: Long) = Dial.IncomingCall.ConfCall(
    params = Dial.Params(
        callId = call_id,
        dstNumber = dnum,
        srcNumber = snum,
        chatId = chat_id.toLong(),
        confId = conf_id,
        voiceServer = voice_server
    ),
    confirm = Dial.Confirm.Conf(
        srcNumber = snum,
        dstNumber = dnum,
        callId = call_id,
        chatId = chat_id.toLong(),
        confId = conf_id,
        requestId = requestId
    )
)

/**
 * Returns an empty list for size 0; otherwise it fills a new ArrayList in index order from 0 to
 * size minus 1.
 */
fun CallVector.toAdapterDto(isDeleted: Boolean): List<BackendCallHistoryItem> = this.size.let { vectorSize ->
    if (vectorSize == 0) return emptyList()
    return (0 until vectorSize).mapTo(ArrayList()) { index -> this[index].toAdapterDto(isDeleted) }
}

/**
 * Accepts the result of the Plib API call to request history, returns adapter DTO
 * @see BackendCallHistoryItem
 */
fun Call.toAdapterDto(isDeleted: Boolean) = BackendCallHistoryItem(
    hindex = hindex.toLong(),
    callId = call_id,
    num = num,
    dateTime = date_time,
    isGsm = is_gsm,
    isIncoming = is_incoming,
    isMissed = is_missed,
    isVideo = is_video,
    isDeleted = isDeleted
)
