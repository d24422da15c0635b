/*
 * Names the states a message can have, each paired with a lowercase text tag that converts the
 * state to and from a string.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

enum class MessageStatus(val tag: String) {
    UNKNOWN("unknown"),
    OUTGOING("outgoing"),
    SEND_ERROR("send_error"),
    SENT("sent"),
    DELIVERY_ERROR("delivery_error"),
    DELIVERED("delivered"),
    READ("read");

    companion object {
        fun fromString(str: String): MessageStatus {
            MessageStatus.values().forEach {
                // The input is lowercased before comparing, so "READ" matches READ, and text that
                // matches no tag falls through to UNKNOWN.
                if (it.tag == str.toLowerCase()) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
