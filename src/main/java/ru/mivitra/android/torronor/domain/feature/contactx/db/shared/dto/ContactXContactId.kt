/*
 * Pairs a Long acpContactId with a String srvContactId, which defaults to empty, and exposes both
 * through ContactId.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto

import ru.mivitra.torronor.core.dto.contact.ContactId

data class ContactXContactId(
    val acpContactId: Long,
    val srvContactId: String = ""
): ContactId {

    override val acpId: Long
        get() = acpContactId

    override val srvId: String
        get() = srvContactId
}
