/*
 * Group profile screen. Every tap, text change and focus change becomes an RbGroupIntent sent with
 * postIntent, and render redraws the screen from RbGroupState after the base class's own render.
 * The view model is resolved with the fragment's scope, whose id is also passed to each picker the
 * navigator opens. Results from the participants, owner, rights and avatar pickers come back
 * through the listener callbacks, which reload the profile or post the matching change intent.
 * Lists for the pickers are built by msisdns from the current state's participants.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.group

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.R
import ru.mivitra.rbgroupchatprofile.navigation.RbGroupProfileNavigator
import ru.mivitra.rbgroupchatprofile.navigation.listener.RbAvatarSelectorListener
import ru.mivitra.rbgroupchatprofile.ui.chigap.RbProfileFragment
import ru.mivitra.rbgroupchatprofile.ui.chigap.mvi.RbGroupIntent
import ru.mivitra.rbgroupchatprofile.ui.chigap.mvi.RbGroupState
import ru.mivitra.rbgroupchatprofile.ui.chigap.recycler.RbGroupParticipantsAdapter
import ru.mivitra.rbparticipants.navigation.RbParticipantsListener
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener
import ru.mivitra.shared.android.utils.init
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.toast
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader

/**
 * The group's profile: name, description, avatar and participants, with editing, participants,
 * rights and leaving for those allowed. The host activity is the [RbGroupProfileNavigator].
 */
internal class RbGroupProfileFragment :
    RbProfileFragment<RbGroupIntent, RbGroupState, RbGroupSubscription>(RbGroupIntent.LoadProfileData),
    RbParticipantsListener, RbTransferRightsListener, RbContactSelectorListener, RbAvatarSelectorListener {

    /**
     * Cast on every use, so the host activity must implement RbGroupProfileNavigator.
     */
    private val groupNavigator get() = activity as RbGroupProfileNavigator

    /**
     * Tapping a participant does nothing. Only delete posts an intent, carrying the tapped
     * participant.
     */
    private val adapter by lazy {
        RbGroupParticipantsAdapter(
            onParticipantClick = {},
            onParticipantDeleteClick = { postIntent(RbGroupIntent.KickUserFromGroup(it)) }
        )
    }

    /**
     * Koin passes scope to the view model definition as its first positional parameter.
     */
    override fun provideViewModel(): RbGroupProfileViewModel = getViewModel { parametersOf(scope) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            contactprofileLayoutGroupchatParticipants.init(adapter)
            // Also fires on programmatic setText, so filling the name when editing starts posts
            // GroupNameChange too.
            contactprofileLayoutNameEdit.doAfterTextChanged { postIntent(RbGroupIntent.GroupNameChange(it.toString())) }
            contactprofileLayoutDescriptionEdit.doAfterTextChanged {
                postIntent(RbGroupIntent.GroupDescriptionChange(it.toString()))
            }
            contactprofileLayoutNameEdit.setOnFocusChangeListener { _, hasFocus ->
                postIntent(RbGroupIntent.FocusGroupNameInput(hasFocus))
            }
            contactprofileLayoutDescriptionEdit.setOnFocusChangeListener { _, hasFocus ->
                postIntent(RbGroupIntent.FocusGroupDescriptionInput(hasFocus))
            }
            contactprofileLayoutName.setOnClick { postIntent(RbGroupIntent.EditGroup) }
            // The back arrow only posts CancelGroup; it does not close the screen itself.
            contactprofileLayoutToolbarBackarrow.setOnClick { postIntent(RbGroupIntent.CancelGroup) }
            contactprofileLayoutToolbarAccept.setOnClick { postIntent(RbGroupIntent.AcceptGroup) }
            contactprofileLayoutFabAccept.setOnClick { postIntent(RbGroupIntent.AcceptGroup) }
            contactprofileLayoutAvatarEdit.setOnClick { groupNavigator.openSelectAvatarScreen(this@RbGroupProfileFragment) }
            contactprofileLayoutParticipantsLl.setOnClick { openParticipants() }
            contactprofileLayoutParticipantsConsistEdit.setOnClick {
                // Adds contacts. It passes the msisdns of all current participants with the
                // CONTACT type, and the pick returns to onRbContactsSelected as AddUsersToGroup.
                groupNavigator.openSelectContactsScreen(false, this@RbGroupProfileFragment, RbTypeSelector.CONTACT, msisdns { true }, scope.id)
            }
            contactprofileLayoutTransferrightsLl.setOnClick {
                // Picks a new owner. The current owner's msisdn is left out and the OWNER type is
                // used, which onRbContactsSelected turns into ChangeOwner.
                groupNavigator.openSelectContactsScreen(true, this@RbGroupProfileFragment, RbTypeSelector.OWNER, msisdns { !it.isOwner }, scope.id)
            }
            // The administrators row opens the transfer rights screen, with the same lists as
            // openParticipants.
            contactprofileLayoutAdministratorsLl.setOnClick { openTransferRights() }
            contactprofileLayoutDeleteLeaveGroupLl.setOnClick { postIntent(RbGroupIntent.LeaveGroup) }
            contactprofilePrtcpntsTitleSearchBtn.setOnClick { postIntent(RbGroupIntent.SearchParticipantsIntentMode(true)) }
            contactprofileSearchPrtcpntsCloseBtn.setOnClick { postIntent(RbGroupIntent.SearchParticipantsIntentMode(false)) }
            // Clears only the query text and stays in search mode; the close button is what leaves
            // it.
            contactprofileSearchPrtcpntsClearBtn.setOnClick { contactprofileSearchPrtcpntsSearchEt.setText("") }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted after super.onResume, while onPause posts before super.onPause, so the base
        // class's own resume and pause work sits between the two intents.
        postIntent(RbGroupIntent.onResume)
    }

    override fun onPause() {
        postIntent(RbGroupIntent.onPause)
        super.onPause()
    }

    override fun render(state: RbGroupState) {
        super.render(state)
        val group = state.detailedGroup
        with(binding) {
            // A null chatTitle falls back to groupChat.chatTitle; the edit field and the avatar
            // text use the same fallback.
            contactprofileLayoutName.text = group.chatTitle ?: group.groupChat.chatTitle
            contactprofileLayoutDescription.text = group.chatDescription.orEmpty()
            // Hidden outside editing when the description is null, empty or blank, for example "
            // ".
            contactprofileLayoutDescriptionContainer.isVisible = !group.chatDescription.isNullOrBlank() || state.isEditing
            if (state.isEditing && !contactprofileLayoutEdit.isVisible) {
                // Filled on entering editing only, so no later render resets what the user types. A set
                // posts its change, so an empty field is left alone for a group with no description.
                contactprofileLayoutNameEdit.setText(group.chatTitle ?: group.groupChat.chatTitle)
                if (contactprofileLayoutDescriptionEdit.text.toString() != group.chatDescription.orEmpty()) contactprofileLayoutDescriptionEdit.setText(group.chatDescription)
            }
            // Must stay after the fill check above, which reads this visibility as the previous
            // render left it in order to detect the switch into editing.
            contactprofileLayoutEdit.isVisible = state.isEditing
            contactprofileLayoutToolbarEdit.isVisible = state.isEditing
            contactprofileLayoutFabAccept.isVisible = state.isEditing
            contactprofileLayoutNameHintEdit.isVisible = state.isVisibleGroupNameHint
            contactprofileLayoutDescriptionHintEdit.isVisible = state.isVisibleGroupDescriptionHint
            contactprofileLayoutAvatarEdit.isVisible = state.isEditing
            // Only the owner sees rights transfer and administrators, while both the owner and an
            // admin can add participants.
            contactprofileLayoutTransferrightsLl.isVisible = group.isCurrentUserOwner
            contactprofileLayoutAdministratorsLl.isVisible = group.isCurrentUserOwner
            contactprofileLayoutParticipantsConsistEdit.isVisible = group.isCurrentUserOwner || group.isCurrentUserAdmin
            contactprofileSearchPrtcpntsPanel.isVisible = state.searchParticipantMode
            contactprofilePrtcpntsTitlePanel.isVisible = !state.searchParticipantMode
            contactprofileLayoutGroupchatParticipantsCount.text = group.participants.size.toString()
            contactprofileLayoutParticipantsCount.text = group.participants.size.toString()
            // Three participants with one administrator show 3 in both counters above and 1 here.
            contactprofileLayoutAdministratorsCount.text = group.participants.count { it.isAdministrator }.toString()
            // A null shared content count is shown as 0.
            contactprofileLayoutSharedContentCount.text = (group.sharedContentCount ?: 0).toString()
            AvatarLoader(contactprofileLayoutPhoto)
                .setImageUri(group.avatarUri ?: group.groupChat.avatarUri)
                .setText(group.chatTitle ?: group.groupChat.chatTitle)
                .load()
        }
        adapter.updateList(group.participants, state.isEditing)
        // Toasts once, then reports the toast with ShowedGroupNameBlankToast.
        if (state.isShowedGroupNameBlankToast) {
            toast(R.string.rbgroupchat_name_blank)
            postIntent(RbGroupIntent.ShowedGroupNameBlankToast)
        }
        (state.changeNameError ?: state.changeUserError ?: state.acceptGroupError)?.let {
            // Only the first non-null error is toasted, checked in the order name, user, accept. A
            // null message uses the generic string, and HideError follows.
            toast(it.message ?: getString(R.string.rbgroupchat_change_failed))
            postIntent(RbGroupIntent.HideError)
        }
    }

    override fun onSubscriptionReceived(subscription: RbGroupSubscription) {
        when (subscription) {
            // GroupLeft hands control to the navigator.
            RbGroupSubscription.GroupLeft -> groupNavigator.doDeleteGroupAndLeft()
        }
    }

    /**
     * Returning from the participants, owner change or rights screen reloads the profile.
     */
    override fun onRbParticipantsAccepted() = postIntent(RbGroupIntent.LoadProfileData)

    override fun onRbOwnerChanged() = postIntent(RbGroupIntent.LoadProfileData)

    override fun onRbTransferRightsAccepted() = postIntent(RbGroupIntent.LoadProfileData)

    override fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector) =
        when (type) {
            RbTypeSelector.OWNER -> postIntent(RbGroupIntent.ChangeOwner(contacts))
            else -> postIntent(RbGroupIntent.AddUsersToGroup(contacts, false))
        }

    override fun onAvatarSelected(imageUri: String) = postIntent(RbGroupIntent.ChangeGroupAvatar(imageUri))

    private fun msisdns(predicate: (ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant) -> Boolean) =
        currentState?.detailedGroup?.participants.orEmpty().filter(predicate).map { it.msisdn }

    private fun openParticipants() = groupNavigator.openRbParticipantsScreen(
        scope.id, msisdns { it.isOwner }, msisdns { it.isAdministrator }, msisdns { true }, this
    )

    private fun openTransferRights() = groupNavigator.openTransferRightsScreen(
        scope.id, msisdns { it.isOwner }, msisdns { it.isAdministrator }, msisdns { true }, this
    )
}
