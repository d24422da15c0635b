/*
 * SipEvent extensions: one reads the raw text of the message received in a transaction-state
 * event, and the other checks that the transaction change came from a received message.
 */
package ru.mivitra.calllib.sip.utils

import org.pjsip.pjsua2.SipEvent
import org.pjsip.pjsua2.pjsip_event_id_e

val SipEvent.msgWithReason: String?
    get() = this.body?.tsxState?.src?.rdata?.wholeMsg

val SipEvent.containsMsgWithReason: Boolean
    get() {
        return if (this.type == pjsip_event_id_e.PJSIP_EVENT_TSX_STATE) {
            this.body?.tsxState?.type == pjsip_event_id_e.PJSIP_EVENT_RX_MSG
        } else {
            false
        }
    }
