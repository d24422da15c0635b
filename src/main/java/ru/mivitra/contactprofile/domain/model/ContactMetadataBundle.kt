/*
 * Bundles one contact's metadata lists into an immutable value that can be read as one flattened,
 * position-indexed list or shrunk to a short copy.
 */
package ru.mivitra.contactprofile.domain.model

data class ContactMetadataBundle(
    val contact: ContactMetaData.AcpContactDto? = null,
    val numbers: List<ContactMetaData.NumberDto> = emptyList(),
    val emails: List<ContactMetaData.EmailDto> = emptyList(),
    val addresses: List<ContactMetaData.AddressDto> = emptyList(),
    val organization: List<ContactMetaData.OrganizationDto> = emptyList(),
    val names: List<ContactMetaData.NamesDto> = emptyList()
) {
    /**
     * Built once on first access, in the order numbers, emails, addresses, organization, names;
     * contact is left out.
     */
    val allMetaData: List<ContactMetaData> by lazy {
        ArrayList<ContactMetaData>().apply {
            addAll(numbers)
            addAll(emails)
            addAll(addresses)
            addAll(organization)
            addAll(names)
        }
    }
    val size by lazy { numbers.size + emails.size + addresses.size }

    /**
     * Keeps contact and at most the first entry of each list.
     */
    fun toShort(): ContactMetadataBundle =
        ContactMetadataBundle(
            contact = contact,
            numbers = numbers.takeFirstAsList(),
            emails = emails.takeFirstAsList(),
            addresses = addresses.takeFirstAsList(),
            organization = organization.takeFirstAsList(),
            names = names.takeFirstAsList()
        )

    /**
     * With 2 numbers and 1 email, position 2 returns that email; out-of-range positions throw.
     */
    operator fun get(position: Int): ContactMetaData {
        return allMetaData[position]
    }

    private fun <T> Collection<T>.takeFirstAsList(): List<T> {
        return if (isEmpty()) emptyList() else take(1)
    }
}
