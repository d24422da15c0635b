/*
 * Models contact entries as a sealed hierarchy, so an exhaustive `when` over a Contact must handle
 * exactly Regular and Profile. Each subclass overrides every base property and forwards those
 * values to the base constructor. Organization is nested here but is not a Contact; Profile only
 * holds one as an optional field.
 */
package ru.mivitra.cmp.plib.api.contacts

/**
 * A contact entry, either a regular contact or a profile.
 */
sealed class Contact(
    open val msisdn: String,
    open val historyIndex: Long,
    open val username: String = "",
    open val firstName: String = "",
    open val lastName: String = "",
    open val isDeleted: Boolean = false,
    open val implicit: Boolean
) {
    /**
     * Only msisdn is required; every other field has a default, such as historyIndex 0 and
     * implicit false.
     */
    data class Regular(
        override val msisdn: String,
    override val historyIndex: Long = 0,
    override val username: String = "",
        override val firstName: String = "",
        override val lastName: String = "",
        override val isDeleted: Boolean = false,
        override val implicit: Boolean = false,
    ) : Contact(msisdn, historyIndex, username, firstName, lastName, isDeleted, implicit)

    /**
     * Unlike Regular, extraPhones and emails have no defaults and must be passed, even as empty
     * lists, while organization may be null.
     */
    data class Profile(
    val avatarImageId: Long = 0,
        override val username: String = "",
        override val firstName: String = "",
        override val lastName: String = "",
        override val msisdn: String,
        override val isDeleted: Boolean = false,
        val extraPhones: List<Pair<String, String>>,
    val organization: ru.mivitra.cmp.plib.api.contacts.Contact.Organization? = null,
    val emails: List<String>,
        override val historyIndex: Long = 0,
        override val implicit: Boolean = false,
    ) : Contact(msisdn, historyIndex, username, firstName, lastName, isDeleted, implicit)

    data class Organization(
        val company: String,
        val department: String,
        val position: String
    )
}
