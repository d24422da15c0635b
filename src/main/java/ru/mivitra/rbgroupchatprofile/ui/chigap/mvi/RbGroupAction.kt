/*
 * Defines the closed set of actions for the group profile screen, so a when over them can be
 * exhaustive. Singleton objects carry no data. Classes carry a payload: a loaded group,
 * participants, a text value, a flag or a Throwable. Several operations come in pairs, with a
 * success case and a matching failed case that holds the error.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.mvi

import ru.mivitra.rbgroupchatprofile.domain.model.RbDetailedGroup
import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant

sealed class RbGroupAction {
    object GroupLoadingStarted : RbGroupAction()
    class GroupLoadingSucceed(val detailedGroup: RbDetailedGroup) : RbGroupAction()
    class GroupLoadingFailed(val error: Throwable) : RbGroupAction()
    class UsersAddedToGroup(val users: List<RbGroupParticipant>) : RbGroupAction()
    class UsersAddedToGroupFailed(val error: Throwable) : RbGroupAction()
    /**
     * The Boolean outcome travels here, while a thrown error goes through RightsProvidedFailed
     * instead.
     */
    class RightsProvided(val provided: Boolean) : RbGroupAction()
    class RightsProvidedFailed(val error: Throwable) : RbGroupAction()
    object GroupEditing : RbGroupAction()
    object GroupCanceled : RbGroupAction()
    class AcceptGroupFailed(val error: Throwable) : RbGroupAction()
    class GroupAccepted(val detailedGroup: RbDetailedGroup) : RbGroupAction()
    object GroupLeft : RbGroupAction()
    class GroupNameChanged(val name: String) : RbGroupAction()
    class GroupDescriptionChanged(val description: String) : RbGroupAction()
    /**
     * avatar is nullable, so this action can carry no image, unlike the non-null imageUrl of the
     * ChangeGroupAvatar intent.
     */
    class GroupAvatarChanged(val avatar: String?) : RbGroupAction()
    class SearchParticipantsMode(val isModeActive: Boolean) : RbGroupAction()
    class GroupNameInputFocused(val isFocusedGroupName: Boolean) : RbGroupAction()
    class GroupDescriptionInputFocused(val isFocusedGroupDescription: Boolean) : RbGroupAction()
    /**
     * Holds one msisdn string, whereas the ChangeOwner intent carries a list of contacts.
     */
    class OwnerChanged(val ownerMsisdn: String) : RbGroupAction()
    class UserKickedFromGroup(val user: RbGroupParticipant) : RbGroupAction()
    class UserKickedFromGroupFailed(val error: Throwable) : RbGroupAction()
    object ErrorHided : RbGroupAction()
    object GroupNameBlankToastShowed : RbGroupAction()
    object GroupNameFailedToastShowed : RbGroupAction()
    object GroupNameBlankChanged : RbGroupAction()
    object GroupNameChangeRequested : RbGroupAction()
    /**
     * The lower-case names onResumed and onPaused are used as they stand, so matching code must
     * spell them the same way.
     */
    object onResumed : RbGroupAction()
    object onPaused : RbGroupAction()
}
