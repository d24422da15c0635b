/*
 * Wraps a contact lookup key and compares two keys by prefix to rank them as same, newer, older or
 * unrelated.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity

import androidx.room.ColumnInfo

data class AcpLookupKey(
    @ColumnInfo(name = "acp_lookupKey", defaultValue = "")
    val lookupKey: String = ""
) {
    enum class Versus {SAME, NEWER, OLDER, OTHER}

    fun vs(other: AcpLookupKey): Versus {
        // Exactly one empty key is unrelated; two empty keys fall through and compare SAME.
        if (lookupKey.isEmpty() xor other.lookupKey.isEmpty()) {
            return Versus.OTHER
        }
        if (this == other) {
            return Versus.SAME
        }
        // Example: "ab" vs "abc" gives OLDER, while "abc" vs "ab" gives NEWER.
        if (lookupKey.length < other.lookupKey.length && other.lookupKey.startsWith(lookupKey)) {
            return Versus.OLDER
        }
        if (lookupKey.length > other.lookupKey.length && lookupKey.startsWith(other.lookupKey)) {
            return Versus.NEWER
        }
        return Versus.OTHER
    }
}
