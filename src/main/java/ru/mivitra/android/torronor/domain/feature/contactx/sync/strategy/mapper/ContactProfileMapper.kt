/*
 * Converts a backend contact profile into the composite data stored in the server contact
 * database. Every part is tied to the profile's msisdn: organization and emails pass it as
 * srvContactId, and the other parts take it as their first argument.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.mapper

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity.SrvCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity.SrvEmail
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone
import ru.mivitra.cmp.plib.api.contacts.Contact

/**
 * The phone list always starts with the msisdn itself, flagged true in its third argument,
 * followed by the extra phones. For example, two extra phones give three SrvPhone entries. A
 * missing organization, or any missing field in it, is stored as an empty string.
 */
fun Contact.Profile.toSrvComposite(isImplicit: Boolean) = SrvCompositeContactData(
    metaData = SrvMetaData(msisdn, historyIndex, isImplicit),
    phones = listOf(
        SrvPhone(msisdn, msisdn, true, false)
    ) + extraPhones.map {
        // Only `first` of each extraPhones element is kept.
        SrvPhone(msisdn, it.first, false, false)
    },
    name = SrvName(msisdn, username, firstName, lastName),
    avatar = SrvAvatar(
        msisdn,
        avatarImageId,
        null,
        null
    ),
    organization = SrvOrganization(
        srvContactId = msisdn,
        company = organization?.company ?: "",
        department = organization?.department ?: "",
        position = organization?.position ?: ""
    ),
    emails = emails.map { s ->
        SrvEmail(
            srvContactId = msisdn,
            email = s
        )
    }
)
