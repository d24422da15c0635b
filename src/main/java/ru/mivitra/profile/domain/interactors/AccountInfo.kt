/*
 * Holds one account's uid, msisdn, name and position as an immutable value.
 */
package ru.mivitra.profile.domain.interactors

internal data class AccountInfo(
    val uid: String,
    val msisdn: String,
    val name: String,
    val position: String
)
