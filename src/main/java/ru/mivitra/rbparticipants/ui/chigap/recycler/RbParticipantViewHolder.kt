/*
 * Renders one participant row: the name, a role label for owners and admins, a delete button, a
 * divider, an avatar whose background alternates by position, and an online or offline status
 * line. The constructor attaches the row and delete click handlers once. bind fills the whole row,
 * while bindStatus can be called on its own to refresh only the status views, as the adapter does
 * for status-only changes.
 */
package ru.mivitra.rbparticipants.ui.chigap.recycler

import android.graphics.Color
import android.view.View
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbparticipants.domain.model.RbParticipant
import ru.mivitra.rbparticipants.ui.chigap.R
import ru.mivitra.rbparticipants.ui.chigap.databinding.ItemRbparticipantsBinding

class RbParticipantViewHolder(
    private val binding: ItemRbparticipantsBinding,
    onAdministratorClick: (Int) -> Unit,
    onAdministratorDeleteClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Built on first use, so the text color, default background and fade are set once per holder
     * and reused on every bind.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(binding.rbparticipantsItemAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    /**
     * Attached once per holder rather than on each bind; the callbacks receive an Int that the
     * adapter uses as an index into its list.
     */
    init {
        binding.root.setSafeOnClickListener(onAdministratorClick)
        binding.rbparticipantsItemDelete.setSafeOnClickListener(onAdministratorDeleteClick)
    }

    fun bind(item: RbParticipant, isDividerVisible: Boolean) {
        val participantName = item.displayName
        binding.rbparticipantsItemName.text = participantName
        binding.rbparticipantsItemDelete.visibility = getDeleteVisibility(item)
        binding.rbparticipantsItemRole.visibility = getRoleVisibility(item)
        binding.rbparticipantsItemDivider.visibility = getDividerVisibility(isDividerVisible)
        // Plain members get empty role text, and their role view is INVISIBLE.
        binding.rbparticipantsItemRole.text = getRole(item)
        // The background alternates by adapter position and replaces the primary color set when
        // the loader was built: even rows use accent and odd rows use torronorSecondaryAccent, so
        // position 3 gets torronorSecondaryAccent.
        avatarLoader
            .setImageUri(item.photoUri)
            .setText(participantName)
            .setBackgroundColorRes(if (adapterPosition % 2 == 0) R.color.accent else R.color.torronorSecondaryAccent)
            .load()
        bindStatus(item)
    }

    private fun getRole(item: RbParticipant): CharSequence =
        when {
            item.isOwner -> resources.getText(R.string.rbgroupchat_role_owner)
            item.isAdmin -> resources.getText(R.string.rbgroupchat_role_administrator)
            else -> ""
        }

    // Owners, admins and the current user cannot be removed
    private fun getDeleteVisibility(item: RbParticipant) =
        if (!(item.isOwner || item.isAdmin || item.isCurrentUser)) View.VISIBLE else View.INVISIBLE

    /**
     * INVISIBLE rather than GONE keeps the role view's layout space in rows without a role.
     */
    private fun getRoleVisibility(item: RbParticipant) =
        if (item.isOwner || item.isAdmin) View.VISIBLE else View.INVISIBLE

    private fun getDividerVisibility(isDividerVisible: Boolean) =
        if (isDividerVisible) View.VISIBLE else View.INVISIBLE

    /**
     * Only the view that will be shown gets the new text; the other keeps its old text and is
     * hidden with GONE.
     */
    fun bindStatus(item: RbParticipant) {
        if (item.isOnline) {
            binding.rbparticipantsItemOnlineStatus.text = item.statusText
        } else {
            binding.rbparticipantsItemStatus.text = item.statusText
        }
        binding.rbparticipantsItemOnlineStatus.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        binding.rbparticipantsItemStatus.visibility = if (item.isOnline) View.GONE else View.VISIBLE
    }

}
