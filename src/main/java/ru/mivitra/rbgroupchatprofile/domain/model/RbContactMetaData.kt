/*
 * Models the kinds of contact detail as a sealed hierarchy, so code handling an entry can match on
 * every subtype; each subtype exposes a string value and an integer type.
 */
package ru.mivitra.rbgroupchatprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemSource

sealed class RbContactMetaData {
    abstract val value: String
    abstract val type: Int

    /**
     * Nested here but not a subclass, so it has no value or type and can never appear in a list of
     * RbContactMetaData entries.
     */
    data class AcpContactDto(
        val id: Long?,
        val lookupKey: String?,
        val name: String,
        val number: String?
    )

    data class NumberDto(
        override val value: String,
        override val type: Int,
        val isTorronorNumber: Boolean,
        val availableForMessage: Boolean,
        val isChatBot: Boolean,
    ) : RbContactMetaData()

    data class EmailDto(
        override val value: String,
        override val type: Int,
    ) : RbContactMetaData()

    data class AddressDto(
        override val value: String,
        override val type: Int
    ) : RbContactMetaData()

    /**
     * Value and type default to an empty string and zero, so an instance can be built from the
     * company fields alone.
     */
    data class OrganizationDto(
        val company: String? = null,
        val department: String? = null,
        val position: String? = null,
        override val value: String = "",
        override val type: Int = 0
    ) : RbContactMetaData()

    data class NamesDto(
        override val value: String = "",
        val source: ContactsExtraItemSource,
        override val type: Int = 0
    ) : RbContactMetaData()

}
