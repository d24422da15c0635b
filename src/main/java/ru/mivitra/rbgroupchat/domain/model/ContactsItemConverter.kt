/*
 * Converts contact database entities into the group chat's ContactsItemModel and back.
 * entityToModel copies every shared field one to one and adds chat-specific data: the caller
 * supplies the status text and online flag, and the admin and owner flags come from an optional
 * ChatInfo by matching msisdn. The list conversion passes only defaults, so its models have null
 * status, isOnline false and no admin or owner flag. modelToEntity drops those chat-specific
 * fields, so a round trip through both directions loses them.
 */
package ru.mivitra.rbgroupchat.domain.model

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo

/**
 * Конвертер для [ContactsItem]
 *
 */
object ContactsItemConverter {

    /**
     * Преобразование списка [ContactsItem] to List [ContactsItemModel]
     */
    fun contactsItemListToContactsItemModelList(
        contactsItemList: List<ContactsItem>
    ): List<ContactsItemModel> = contactsItemList.map {
        // Each item goes through entityToModel with default arguments, so chatInfo is null and
        // both isAdmin and isOwner come out false.
        entityToModel(it)
    }

    /**
     * Преобразование [ContactsItem] to [ContactsItemModel]
     */
    fun entityToModel(
        contactsItem: ContactsItem,
        statusText: String? = null,
        isOnline: Boolean = false,
        chatInfo: ChatInfo? = null
    ) = ContactsItemModel(
        id = contactsItem.id,
        hInd = contactsItem.hInd,
        msisdn = contactsItem.msisdn,
        displayName = contactsItem.displayName,
        isChatBot = contactsItem.isChatBot,
        firstName = contactsItem.firstName,
        lastName = contactsItem.lastName,
        backendAvatarId = contactsItem.backendAvatarId,
        actualAvatarUri = contactsItem.actualAvatarUri,
        isTorronorUser = contactsItem.isTorronorUser,
        isBlackListed = contactsItem.isBlackListed,
        acpContactId = contactsItem.acpContactId,
        acpVersion = contactsItem.acpVersion,
        acpLastUpdateTs = contactsItem.acpLastUpdateTs,
        acpLookupKey = contactsItem.acpLookupKey,
        acpPhotoUri = contactsItem.acpPhotoUri,
        acpPhotoThumbUri = contactsItem.acpPhotoThumbUri,
        statusText = statusText,
        isOnline = isOnline,
        isAdmin = isAdmin(contactsItem, chatInfo),
        isOwner = isOwner(contactsItem, chatInfo)
    )

    /**
     * Проверка является ли [contactsItem] администратором
     *
     * @return если [contactsItem] администратор - true.
     */
    private fun isAdmin(contactsItem: ContactsItem, chatInfo: ChatInfo?): Boolean {
        // When chatInfo is null the safe call yields null here, and the elvis on the next line
        // turns that into false.
        val administratorsMsisdn = chatInfo?.administratorsMsisdn
        // Membership is plain equality on the msisdn string, so a number stored in a different
        // textual form than in the administrators list is not matched.
        return administratorsMsisdn?.contains(contactsItem.msisdn) ?: false
    }

    /**
     * Проверка является ли [contactsItem] владельцем
     *
     * @return если [contactsItem] это владельцем чата - true.
     */
    private fun isOwner(contactsItem: ContactsItem, chatInfo: ChatInfo?): Boolean =
        chatInfo?.ownerMsisdn == contactsItem.msisdn

    /**
     * Преобразование [ContactsItemModel] to [ContactsItem]
     */
    fun modelToEntity(
        contactsItemModel: ContactsItemModel
    ) = ContactsItem(
        id = contactsItemModel.id,
        hInd = contactsItemModel.hInd,
        msisdn = contactsItemModel.msisdn,
        displayName = contactsItemModel.displayName,
        isChatBot = contactsItemModel.isChatBot,
        firstName = contactsItemModel.firstName,
        lastName = contactsItemModel.lastName,
        backendAvatarId = contactsItemModel.backendAvatarId,
        actualAvatarUri = contactsItemModel.actualAvatarUri,
        isTorronorUser = contactsItemModel.isTorronorUser,
        isBlackListed = contactsItemModel.isBlackListed,
        acpContactId = contactsItemModel.acpContactId,
        acpVersion = contactsItemModel.acpVersion,
        acpLastUpdateTs = contactsItemModel.acpLastUpdateTs,
        acpLookupKey = contactsItemModel.acpLookupKey,
        acpPhotoUri = contactsItemModel.acpPhotoUri,
        acpPhotoThumbUri = contactsItemModel.acpPhotoThumbUri
    )
}
