/*
 * Defines the closed set of intents the group profile screen can send, as sealed subclasses so a
 * handler can match every case. Requests without input are singleton objects. The rest carry what
 * they need, such as edited text, a focus flag, picked contacts or a participant.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.mvi

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant

sealed class RbGroupIntent {
    object LoadProfileData : RbGroupIntent()
    object CheckRights : RbGroupIntent()
    object LeaveGroup : RbGroupIntent()
    object HideError : RbGroupIntent()
    object EditGroup : RbGroupIntent()
    object CancelGroup : RbGroupIntent()
    object AcceptGroup : RbGroupIntent()
    class GroupNameChange(val name: String) : RbGroupIntent()
    class GroupDescriptionChange(val description: String) : RbGroupIntent()
    /**
     * Contacts arrive as ContactsItemModel, while the UsersAddedToGroup action holds
     * RbGroupParticipant values. The loadRecentMessages flag is passed along with them.
     */
    class AddUsersToGroup(
        val participants: List<ContactsItemModel>,
        val loadRecentMessages: Boolean
    ) : RbGroupIntent()

    class KickUserFromGroup(val participant: RbGroupParticipant) : RbGroupIntent()
    object ShowedGroupNameBlankToast : RbGroupIntent()
    object ShowedGroupNameFailedToast : RbGroupIntent()
    class SearchParticipantsIntentMode(val isModeActive: Boolean) : RbGroupIntent()
    class ChangeGroupAvatar(val imageUrl: String) : RbGroupIntent()
    class FocusGroupNameInput(val isGroupNameFocused: Boolean) : RbGroupIntent()
    class FocusGroupDescriptionInput(val isFocusedChatDescription: Boolean) : RbGroupIntent()
    /**
     * Takes a list of contacts, while the OwnerChanged action holds a single msisdn string.
     */
    class ChangeOwner(val owners: List<ContactsItemModel>) : RbGroupIntent()
    object RequestGroupNameChange : RbGroupIntent()
    object onResume : RbGroupIntent()
    object onPause : RbGroupIntent()
}
