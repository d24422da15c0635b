/*
 * Bundles one contact with its phones, names, postal addresses, emails and organizations in one
 * value.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class FullContactDTO(
    val contact: ContactsItem,
    val phones: List<PhonesItem>,
    val names: List<NamesDTO>,
    val postalList: List<PostalDTO>,
    val emailList: List<EmailDTO>,
    val organizationsList: List<OrganizationDTO>,
)
