/*
 * Module-internal plain holder of display, first and last name strings.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto

internal data class Name(
    val displayName: String,
    val firstName: String,
    val lastName: String
)
