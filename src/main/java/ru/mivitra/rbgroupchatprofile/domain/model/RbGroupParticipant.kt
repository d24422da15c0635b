/*
 * Immutable group member record whose title falls back to the phone number when no usable display
 * name is set.
 */
package ru.mivitra.rbgroupchatprofile.domain.model

data class RbGroupParticipant(
        val msisdn: String,
        val displayName: String? = null,
        val photoUri: String? = null,
        val isAdministrator: Boolean = false,
        val isOwner: Boolean = false,
        val isCurrentUser: Boolean = false,
        val statusText: String? = null,
        val isOnline: Boolean = false
) {
    /**
     * A null, empty or whitespace-only displayName yields msisdn instead.
     */
    val title: String?
        get() = if (displayName.isNullOrBlank()) msisdn else displayName
}
