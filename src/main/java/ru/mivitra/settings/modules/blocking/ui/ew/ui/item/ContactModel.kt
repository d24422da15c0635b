/*
 * Holds the fields shown for one contact; msisdn and avatarUri may be null.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui.item

class ContactModel(
    val id: Long,
    val displayName: String,
    val msisdn: String?,
    val avatarUri: String?
)
