/*
 * Participant record: only msisdn is required, other fields default to null or false.
 */
package ru.mivitra.rbparticipants.domain.model

data class RbParticipant(
    val msisdn: String,
    val displayName: String? = null,
    val photoUri: String? = null,
    val isOwner: Boolean = false,
    val isAdmin: Boolean = false,
    val isCurrentUser: Boolean = false,
    val statusText: String? = null,
    val isOnline: Boolean = false,
) {
    /**
     * A blank displayName, e.g. "  ", yields msisdn.
     */
    val title: String
        get() = if (!displayName.isNullOrBlank()) displayName else msisdn
}
