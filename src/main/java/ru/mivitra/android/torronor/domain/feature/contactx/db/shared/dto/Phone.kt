/*
 * Module-internal holder of a phone number, its normalized form and type.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto

internal data class Phone(
    val normalized: String,
    val number: String,
    val type: String
)
