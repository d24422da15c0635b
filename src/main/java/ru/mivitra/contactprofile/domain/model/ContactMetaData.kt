/*
 * Describes the slots of a contact profile as a sealed hierarchy whose subclasses all expose a
 * numeric type and a string value. The subclasses cover names, numbers, emails, addresses and
 * organizations, and as data classes they compare by all their fields.
 */
package ru.mivitra.contactprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsExtraItemSource

/**
 * Класс из запечатанной иерархии, который описывает отдельный слот контакта
 */
sealed class ContactMetaData {
    abstract val type: Int
    abstract val value: String

    data class NamesDto(
        override val value: String = "",
        val source: ContactsExtraItemSource,
        override val type: Int = 0,
    ) : ContactMetaData()

    /**
     * Number, email and address slots have no defaults, so every field must be passed.
     */
    data class NumberDto(
        override val value: String,
        override val type: Int,
        val numberFormatted: String,
        val isTorronorNumber: Boolean,
        val availableForMessage: Boolean,
        val isChatBot: Boolean
    ) : ContactMetaData()

    data class EmailDto(
        override val value: String,
        override val type: Int
    ) : ContactMetaData()


    data class AddressDto(
        override val value: String,
        override val type: Int
    ) : ContactMetaData()


    data class OrganizationDto(
        val company: String? = null,
        val department: String? = null,
        val position: String? = null,
        override val value: String = "",
        override val type: Int = 0,
    ) : ContactMetaData()

    /**
     * Nested but not a subclass, so it has no type or value.
     */
    data class AcpContactDto(
        val id: Long?,
        val lookupKey: String?,
        val name: String,
        val number: String?
    )
}
