/*
 * Mirrors pjsip invite session states as a Kotlin enum, and fromPjsip converts each named pjsip
 * state to its counterpart.
 */
package ru.mivitra.calllib.sip.models

import org.pjsip.pjsua2.pjsip_inv_state

enum class CallInviteState {
    NULL,
    CALLING,
    INCOMING,
    EARLY,
    CONNECTING,
    CONFIRMED,
    DISCONNECTED;

    companion object {
        /**
         * PJSIP_INV_STATE_NULL and any state not listed here fall through to NULL.
         */
        fun fromPjsip(pjState: pjsip_inv_state): CallInviteState = when (pjState) {
            pjsip_inv_state.PJSIP_INV_STATE_CALLING -> CALLING
            pjsip_inv_state.PJSIP_INV_STATE_INCOMING -> INCOMING
            pjsip_inv_state.PJSIP_INV_STATE_EARLY -> EARLY
            pjsip_inv_state.PJSIP_INV_STATE_CONNECTING -> CONNECTING
            pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED -> CONFIRMED
            pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED -> DISCONNECTED
            else -> NULL
        }
    }
}
