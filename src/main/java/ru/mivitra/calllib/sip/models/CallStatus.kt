/*
 * Classifies pjsip status codes into four call outcomes. fromPjsip maps the busy, decline and
 * request-terminated codes, and every other code becomes UNEXPECTED.
 */
package ru.mivitra.calllib.sip.models

import org.pjsip.pjsua2.pjsip_status_code

// Статус вызова
enum class CallStatus {

    UNEXPECTED, BUSY, DECLINED, TERMINATED;

    fun isBusyOrDeclined() = this == DECLINED || this == BUSY

    companion object {
        fun fromPjsip(statusCode: pjsip_status_code) = when (statusCode) {
            pjsip_status_code.PJSIP_SC_BUSY_HERE -> BUSY
            pjsip_status_code.PJSIP_SC_DECLINE -> DECLINED
            pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED -> TERMINATED
            else -> UNEXPECTED
        }
    }
}
