package ru.mivitra.torronor.appbase.core.contacts

import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.core.dto.contact.ContactIdFactory

class TorronorContactIdDefaultFactory : ContactIdFactory {

    /**
     * Strings become numbers with id 0, Long and Int become ids with an empty number, and any
     * other type maps to id 0 and empty number instead of failing.
     */
    override fun acp(id: Any): ContactId = when (id) {
        is ContactXContactId -> id
        is String -> ContactXContactId(coDialerContactId = 0, number = id)
        is Long -> ContactXContactId(coDialerContactId = id, number = "")
        is Int -> ContactXContactId(coDialerContactId = id.toLong(), number = "")
        else -> ContactXContactId(coDialerContactId = 0, number = "")
    }

    /**
     * Argument order does not matter: one numeric id plus an optional String number, e.g. ("123",
     * 5L) gives id 5, number "123". Two numbers or two strings fall to else.
     */
    override fun fromAny2(id1: Any?, id2: Any?): ContactId = when {
        (id1 is Long && (id2 == null || id2 is String)) ->
            ContactXContactId(coDialerContactId = id1, number = "" + (id2 as? String ?: ""))

        (id1 is Int && (id2 == null || id2 is String)) ->
            ContactXContactId(coDialerContactId = id1.toLong(), number = "" + (id2 as? String ?: ""))

        ((id1 == null || id1 is String) && id2 is Long) ->
            ContactXContactId(coDialerContactId = id2, number = "" + (id1 as? String ?: ""))

        ((id1 == null || id1 is String) && id2 is Int) ->
            ContactXContactId(coDialerContactId = id2.toLong(), number = "" + (id1 as? String ?: ""))

        else ->
            ContactXContactId(coDialerContactId = 0, number = "")
    }
}
