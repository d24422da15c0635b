/*
 * Binds one group participant row: name, avatar, divider, online or offline status text and a
 * delete button. The click callbacks receive an Int that the adapter maps back to a participant.
 * bindStatus and bindDelete are public so a partial rebind can refresh only those parts without
 * reloading the avatar.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.recycler

import android.view.View

import androidx.core.view.isVisible

import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant
import ru.mivitra.rbgroupchatprofile.ui.chigap.R
import ru.mivitra.rbgroupchatprofile.ui.chigap.databinding.ItemGroupparticipantRbcontactprofileBinding
import ru.mivitra.shared.android.utils.getResourceFromAttribute

class RbGroupParticipantViewHolder(
    private val binding: ItemGroupparticipantRbcontactprofileBinding,
    onParticipantClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Built once per holder on first use and reused as the row is recycled. Each bind only swaps
     * the image URI and the fallback text.
     */
    private val avatarLoader by lazy {
        AvatarLoader(binding.contactprofileItemParticipantImage)
            .setTextColor(resources.getColor(R.color.clearWhite))
            .setBackgroundColor(context.getResourceFromAttribute(R.attr.colorOnSecondaryLighter))
            .setFadeEnabled(true)
    }

    init {
        binding.root.setSafeOnClickListener(onParticipantClick)
        binding.contactprofileItemDelete.setSafeOnClickListener(onDeleteClick)
    }

    fun bind(
        groupParticipant: RbGroupParticipant,
        isDividerVisible: Boolean,
        isEditing: Boolean
    ) = binding.run {
        // INVISIBLE rather than GONE keeps the divider's space, so a row without a divider keeps
        // the same height as the others.
        divider.visibility = if (isDividerVisible) View.VISIBLE else View.INVISIBLE
        contactprofileItemParticipantName.text = groupParticipant.title
        avatarLoader
            .setImageUri(groupParticipant.photoUri)
            .setText(groupParticipant.title)
            .load()
        bindStatus(groupParticipant)
        bindDelete(groupParticipant, isEditing)
    }

    /**
     * Editing shows the delete button; owners, admins and the current user cannot be removed.
     */
    fun bindDelete(item: RbGroupParticipant, isEditing: Boolean) {
        binding.contactprofileItemDelete.isVisible =
            isEditing && !(item.isOwner || item.isAdministrator || item.isCurrentUser)
    }

    fun bindStatus(item: RbGroupParticipant) {
        // Only the view that will be shown gets the new text. The hidden one keeps whatever an
        // earlier bind left in it.
        if (item.isOnline)
            binding.contactprofileItemOnlineStatus.text =  item.statusText
        else
            binding.contactprofileItemStatus.text = item.statusText
        binding.contactprofileItemOnlineStatus.isVisible = item.isOnline
        binding.contactprofileItemStatus.isVisible = !item.isOnline
    }
}
