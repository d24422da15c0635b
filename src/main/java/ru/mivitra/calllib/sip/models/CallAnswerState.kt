/*
 * Enumerates the four answer states a call can be put in.
 */
package ru.mivitra.calllib.sip.models

enum class CallAnswerState {
    RINGING, BUSY, OK, DECLINE
}
