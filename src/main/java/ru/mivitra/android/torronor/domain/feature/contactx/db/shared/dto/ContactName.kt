package ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto

/**
 * Every part defaults to an empty string, so fields are never null.
 */
data class ContactName(
    val displayName: String = "",
    val firstName: String = "",
    val lastName: String = ""
)
