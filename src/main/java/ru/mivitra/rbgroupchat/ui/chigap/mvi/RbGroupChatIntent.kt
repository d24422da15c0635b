/*
 * User requests sent to the group chat screen. Text, avatar and focus edits carry the new value,
 * and participant intents add a list or remove a single contact. InitChat supplies the starting
 * participants, and two payload-free objects acknowledge the error toast or ask to create the
 * chat.
 */
package ru.mivitra.rbgroupchat.ui.chigap.mvi

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

/**
 * * Интенция пользователя к чату
 */
sealed class RbGroupChatIntent {
    class ChangeChatName(val name: String) : RbGroupChatIntent()
    class ChangeChatDescription(val description: String) : RbGroupChatIntent()
    class ChangeChatAvatar(val photoUri: String) : RbGroupChatIntent()
    class ChangeFocusChatName(val isFocusedChatName: Boolean) : RbGroupChatIntent()
    class ChangeFocusChatDescription(val isFocusedChatDescription: Boolean) : RbGroupChatIntent()
    class AddParticipants(val participants: List<ContactsItemModel>) : RbGroupChatIntent()
    class RemoveParticipant(val participant: ContactsItemModel) : RbGroupChatIntent()
    class InitChat(val participants: List<ContactsItemModel>) : RbGroupChatIntent()
    object ShowedErrorToast : RbGroupChatIntent()
    object CreateChat : RbGroupChatIntent()
}
