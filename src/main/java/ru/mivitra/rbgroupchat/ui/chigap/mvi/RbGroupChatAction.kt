/*
 * Closed set of result events: chat creation and chat editing each have a payload-free Started
 * object, a Succeed variant carrying the chat id and a Failed variant carrying the Throwable. The
 * other variants each carry one edited field, a focus flag, validation errors or the initial owner
 * and participant lists.
 */
package ru.mivitra.rbgroupchat.ui.chigap.mvi

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

/**
 * * Отвечает за обновление state в ответ на [RbGroupChatIntent]
 */
sealed class RbGroupChatAction {
    object ChatCreationStarted : RbGroupChatAction()
    class ChatCreationSucceed(
        val chatId: Long,
    ) : RbGroupChatAction()

    class ChatCreationFailed(
        val error: Throwable,
    ) : RbGroupChatAction()

    class ChatEditingSucceed(
        val chatId: Long,
    ) : RbGroupChatAction()

    object ChatEditingStarted : RbGroupChatAction()
    class ChatEditingFailed(
        val error: Throwable,
    ) : RbGroupChatAction()

    /**
     * Holds a list, so several validation errors can be reported in one action.
     */
    class UserProvidedWrongInput(
        val errors: List<RbGroupChatUserInputError>,
    ) : RbGroupChatAction()

    class ChatNameChanged(val name: String) : RbGroupChatAction()
    class ChatDescriptionChanged(val description: String) : RbGroupChatAction()
    class ChatAvatarChanged(val photoUri: String) : RbGroupChatAction()
    class ParticipantsAdded(val participants: List<ContactsItemModel>) : RbGroupChatAction()
    class ParticipantRemoved(val participant: ContactsItemModel) : RbGroupChatAction()
    class FocusChatNameChanged(val isFocusedChatName: Boolean) : RbGroupChatAction()
    class FocusChatDescriptionChanged(val isFocusedChatDescription: Boolean) : RbGroupChatAction()
    /**
     * The owner comes as a list, matching the list-typed owner field of RbGroupChatState.
     */
    class ChatInited(
        val owner: List<ContactsItemModel>,
        val participants: List<ContactsItemModel>,
    ) : RbGroupChatAction()

    /**
     * Has no payload and only signals that the error toast was shown.
     */
    object ErrorToastShowed : RbGroupChatAction()
}
