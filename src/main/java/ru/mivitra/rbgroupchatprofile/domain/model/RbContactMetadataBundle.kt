/*
 * Groups one contact's details by kind and offers a flat, position-indexed view of them, plus a
 * trimmed copy that keeps at most one entry of each kind.
 */
package ru.mivitra.rbgroupchatprofile.domain.model

data class RbContactMetadataBundle(
    val contact: RbContactMetaData.AcpContactDto? = null,
    val numbers: List<RbContactMetaData.NumberDto> = listOf(),
    val emails: List<RbContactMetaData.EmailDto> = listOf(),
    val addresses: List<RbContactMetaData.AddressDto> = listOf(),
    val organization: List<RbContactMetaData.OrganizationDto> = listOf(),
    val names: List<RbContactMetaData.NamesDto> = listOf(),
) {
    /**
     * The order is numbers, emails, addresses, organization, then names, and get indexes by that
     * order; the list is built once, on first access.
     */
    val allMetaData: List<RbContactMetaData> by lazy {
        ArrayList<RbContactMetaData>().apply {
            addAll(numbers)
            addAll(emails)
            addAll(addresses)
            addAll(organization)
            addAll(names)
        }
    }

    // Only numbers, emails and addresses are counted
    val size: Int by lazy {
        numbers.size + emails.size + addresses.size
    }

    fun toShort(): RbContactMetadataBundle = RbContactMetadataBundle(
        contact = contact,
        numbers = numbers.takeFirstAsList(),
        emails = emails.takeFirstAsList(),
        addresses = addresses.takeFirstAsList(),
        organization = organization.takeFirstAsList(),
        names = names.takeFirstAsList()
    )

    /**
     * Throws IndexOutOfBoundsException outside the range of allMetaData, whose length can be
     * greater than size.
     */
    fun get(position: Int): RbContactMetaData = allMetaData[position]

    private companion object {
        private fun <T> Collection<T>.takeFirstAsList(): List<T> =
            if (isEmpty()) emptyList() else take(1)
    }
}
