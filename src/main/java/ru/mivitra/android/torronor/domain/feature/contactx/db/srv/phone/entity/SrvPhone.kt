/*
 * One phone number of a server contact, with two flags that both default to false.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity

data class SrvPhone(
    val srvContactId: String,
    val msisdn: String,
    val isTorronor: Boolean = false,
    val isChatBot: Boolean = false
) {
    companion object {
        /**
         * Has no members of its own; the builder functions are added to it as extensions.
         */
        object SrvPhoneFactory
    }
}
