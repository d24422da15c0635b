package ru.mivitra.rbgroupchat.domain.model

import java.io.Serializable

/**
 * Контакт на экранах групповых чатов: поля [ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem],
 * статус в сети и роль в чате.
 */
data class ContactsItemModel(
    val id: Long = 0L,
    val hInd: Long = 0L,
    val msisdn: String? = null,
    val displayName: String,
    val isChatBot: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val backendAvatarId: Long? = null,
    val actualAvatarUri: String? = null,
    val isTorronorUser: Boolean = false,
    val isBlackListed: Boolean = false,
    val acpContactId: Long? = null,
    val acpVersion: Int? = null,
    val acpLastUpdateTs: Long? = null,
    val acpLookupKey: String? = null,
    val acpPhotoUri: String? = null,
    val acpPhotoThumbUri: String? = null,
    val statusText: String? = null,
    val isOnline: Boolean = false,
    val isAdmin: Boolean = false,
    val isOwner: Boolean = false
) : Serializable
