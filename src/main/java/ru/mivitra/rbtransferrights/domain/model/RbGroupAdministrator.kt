/*
 * Holds one group administrator's number, optional name and photo, and an owner flag.
 */
package ru.mivitra.rbtransferrights.domain.model

data class RbGroupAdministrator(
    val msisdn: String,
    val displayName: String? = null,
    val photoUri: String? = null,
    val isOwner: Boolean = false,
) {
    /**
     * A null, empty or whitespace-only displayName falls back to msisdn.
     */
    val title: String
        get() = if (displayName.isNullOrBlank()) msisdn else displayName
}
