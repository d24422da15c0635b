/*
 * Holds a group member's number, optional name and photo; title uses msisdn when the name is null
 * or blank.
 */
package ru.mivitra.contactprofile.domain.model

data class GroupParticipant(
    val msisdn: String,
    val displayName: String? = null,
    val photoUri: String? = null
) {
    val title: String get() = displayName?.takeIf { it.isNotBlank() } ?: msisdn
}
