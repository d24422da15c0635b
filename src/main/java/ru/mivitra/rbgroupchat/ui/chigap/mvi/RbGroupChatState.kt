package ru.mivitra.rbgroupchat.ui.chigap.mvi

import ru.mivitra.rbgroupchat.domain.di.RbBaseGroupChatState
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

/**
 * @param chatName Название группового чата
 * @param chatDescription Описание группового чата
 * @param isFocusedChatName Находится ли фокус на вводе имени чата
 * @param isFocusedChatDescription Находится ли фокус на вводе описания чата
 * @param chatAvatarUri Uri с аватаром чата
 * @param participants Список участников группового чата
 */
data class RbGroupChatState(
    val chatName: String = "",
    val chatDescription: String = "",
    val isFocusedChatName: Boolean = false,
    val chatAvatarUri: String? = null,
    val participants: List<ContactsItemModel> = listOf(),

    val isChatCreating: Boolean = false,
    val isChatEditing: Boolean = false,
    val owner: List<ContactsItemModel> = listOf(),
    val administrators: List<ContactsItemModel> = listOf(),
    val error : Throwable? = null,
    override val isFocusedChatDescription: Boolean = false,
) : RbBaseGroupChatState
