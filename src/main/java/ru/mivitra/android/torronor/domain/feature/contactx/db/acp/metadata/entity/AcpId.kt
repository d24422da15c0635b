package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class AcpId(
    @ColumnInfo(name = "acp_contactId")
    val contactId: Long,
    @Embedded
    val lookupKey: AcpLookupKey = AcpLookupKey()
) {
    constructor(contactId: Long, lookupKey: String) : this(contactId, AcpLookupKey(lookupKey))

    // Identity is the contact id only; the lookup key may change over time.
    override fun hashCode(): Int = contactId.hashCode()

    /**
     * Equality matches the acp_contactId primary key, so ids that differ only in lookup key are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is AcpId) {
            return false
        }
        return contactId == other.contactId
    }
}
