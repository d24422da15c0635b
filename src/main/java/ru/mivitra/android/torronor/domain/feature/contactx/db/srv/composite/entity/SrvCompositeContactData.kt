/*
 * Groups one contact's metadata, name, avatar, organization, phones and emails so that
 * SrvCompositeContactDataDao can write them in one transaction.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.composite.entity

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity.SrvEmail
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone

/**
 * Organization is not nullable; an empty srvContactId inside it marks a contact without an
 * organization.
 */
data class SrvCompositeContactData (
    val metaData : SrvMetaData,
    val phones : List<SrvPhone>,
    val name : SrvName,
    val avatar : SrvAvatar,
    val organization : SrvOrganization,
    val emails: List<SrvEmail>
)
