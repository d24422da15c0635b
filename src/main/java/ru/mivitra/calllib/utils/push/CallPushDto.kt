/*
 * A call push whose equality and hash use only callId, so sets keep one push per call and match
 * pushes by call.
 */
package ru.mivitra.calllib.utils.push

data class CallPushDto(val isIncoming: Boolean, val callId: String, val callerMsisdn: String?, val chatId: Long? = null) {

    override fun equals(other: Any?) =
            if (other !is CallPushDto)
                false
            else
                callId == other.callId

    override fun hashCode(): Int {
        return callId.hashCode()
    }
}
