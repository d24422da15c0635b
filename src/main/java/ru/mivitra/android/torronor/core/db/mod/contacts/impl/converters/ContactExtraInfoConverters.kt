/*
 * Room type converters for contact extra items. Source and type enums are stored as their string
 * tag and read back through fromString. The entity-to-DTO converters turn a ContactsExtraItems row
 * into a postal, organization or email DTO through extension functions, and they only work in that
 * one direction.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemSource
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemType
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItems
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.EmailDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.OrganizationDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PostalDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toEmailDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toOrganizationDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.toPostalDTO

class ContactExtraInfoConverters {

    /**
     * sourceFromDatabase and sourceToDatabase form a round trip: whatever tag is written must be
     * accepted by fromString when read. Changing a tag value therefore changes how rows that are
     * already stored get read.
     */
    @TypeConverter
    fun sourceFromDatabase(value: String): ContactsExtraItemSource =
        ContactsExtraItemSource.fromString(value)

    @TypeConverter
    fun sourceToDatabase(value: ContactsExtraItemSource): String = value.tag

    @TypeConverter
    fun typeFromDatabase(value: String): ContactsExtraItemType =
        ContactsExtraItemType.fromString(value)

    @TypeConverter
    fun typeToDatabase(value: ContactsExtraItemType): String = value.tag

    /**
     * These three converters share ContactsExtraItems as input, so the declared return type is
     * what lets Room choose one of them.
     */
    @TypeConverter
    fun extraItemToPostalDto(entity: ContactsExtraItems): PostalDTO =
        entity.toPostalDTO()

    @TypeConverter
    fun extraItemToOrganizationDto(entity: ContactsExtraItems): OrganizationDTO =
        entity.toOrganizationDTO()

    @TypeConverter
    fun extraItemToEmailDto(entity: ContactsExtraItems): EmailDTO =
        entity.toEmailDTO()
}
