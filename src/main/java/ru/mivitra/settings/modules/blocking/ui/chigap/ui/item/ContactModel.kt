/*
 * Display state for one contact row; only id, displayName, msisdn, avatarUri and isOnline must be
 * given, and the rest default to null or false.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui.item

class ContactModel(
    val id: Long,
    val displayName: String,
    val msisdn: String?,
    val avatarUri: String?,
    val isOnline: Boolean,
    val lastOnlineTimeStamp: Long? = null,
    val statusIconResId: Int? = null,
    val statusText: String? = null,
    val isTorronor: Boolean = false,
    val isImplicit: Boolean = false
)
