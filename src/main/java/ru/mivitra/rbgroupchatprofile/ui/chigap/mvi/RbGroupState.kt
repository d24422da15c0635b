/*
 * Immutable state for a group chat profile screen, combining edit, hint, toast and per-operation
 * error flags with the loaded group.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.mvi

import ru.mivitra.rbgroupchatprofile.domain.di.RbProfileState
import ru.mivitra.rbgroupchatprofile.domain.model.RbDetailedGroup

/**
 * Defaults describe an idle, non-editing screen with an empty group; rightsProvided is nullable,
 * so null stays distinct from false.
 */
data class RbGroupState(
    override val isLoading: Boolean = false,
    val isVisibleGroupNameHint: Boolean = false,
    val isEditedGroupName: Boolean = false,
    val isShowedGroupNameBlankToast: Boolean = false,
    val changeNameError: Throwable? = null,
    val changeUserError: Throwable? = null,
    val acceptGroupError: Throwable? = null,
    val isEditing: Boolean = false,
    val detailedGroup: RbDetailedGroup = RbDetailedGroup(),
    val rightsProvided: Boolean? = null,
    val isVisibleGroupDescriptionHint: Boolean = false,
    val isEditedGroupDescription: Boolean = false,
    val avatarChanged: Boolean = false,
    val searchParticipantMode: Boolean = false
) : RbProfileState {
    /**
     * Property initializers run in the constructor, so each copy with a new detailedGroup
     * recomputes these three values.
     */
    override val sharedFilesCount = detailedGroup.sharedFilesCount
    override val chatBackground = detailedGroup.chatBackground
    override val isEnabledNotifications = detailedGroup.isEnabledNotifications

}
