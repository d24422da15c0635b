/*
 * Turns loosely typed ids into a ContactXContactId, which holds a numeric acp id and a string srv
 * id. Any part that is missing or of an unknown type becomes 0 or an empty string.
 */
package ru.mivitra.torronor.appbase.core.contacts

import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.core.dto.contact.ContactIdFactory

class TorronorContactIdDefaultFactory : ContactIdFactory {

    /**
     * A String fills the srv id and a Long or Int fills the acp id; an existing ContactXContactId
     * is returned unchanged.
     */
    override fun acp(id: Any): ContactId = when (id) {
        is ContactXContactId -> id
        is String -> ContactXContactId(acpContactId = 0, srvContactId = id)
        is Long -> ContactXContactId(acpContactId = id, srvContactId = "")
        is Int -> ContactXContactId(acpContactId = id.toLong(), srvContactId = "")
        else -> ContactXContactId(acpContactId = 0, srvContactId = "")
    }

    /**
     * The arguments may come in either order, but one must be a Long or Int and the other a String
     * or null. For example, ("abc", 5) gives acp 5 and srv "abc", while two Strings give (0, "").
     */
    override fun fromAny(id1: Any?, id2: Any?): ContactId = when {
        (id1 is Long && (id2 == null || id2 is String)) ->
            ContactXContactId(acpContactId = id1, srvContactId = "" + (id2 as? String ?: ""))

        (id1 is Int && (id2 == null || id2 is String)) ->
            ContactXContactId(acpContactId = id1.toLong(), srvContactId = "" + (id2 as? String ?: ""))

        ((id1 == null || id1 is String) && id2 is Long) ->
            ContactXContactId(acpContactId = id2, srvContactId = "" + (id1 as? String ?: ""))

        ((id1 == null || id1 is String) && id2 is Int) ->
            ContactXContactId(acpContactId = id2.toLong(), srvContactId = "" + (id1 as? String ?: ""))

        else ->
            ContactXContactId(acpContactId = 0, srvContactId = "")
    }
}
