/*
 * Draws one contact row and adapts it to the selector type. bind does a full redraw and ends by
 * calling bindSelected and bindStatusIfNeed, the same two methods the adapter calls on their own
 * for partial updates. CONTACT and ADMINISTRATOR rows show a status in place of the role, and
 * OWNER and ADMINISTRATOR rows get the admin check icon and may show a divider.
 */
package ru.mivitra.rbcontactselector.ui.chigap.recycler

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbcontactselector.ui.chigap.R
import ru.mivitra.rbcontactselector.ui.chigap.databinding.ItemRbcontactselectorBinding
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.shared.android.utils.getDrawableCompat

class RbContactViewHolder(
    private val binding: ItemRbcontactselectorBinding,
    onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Built once, on first use, with white text and fading; the background color set here is
     * replaced on every bind by the choice based on id parity.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(binding.rbcontactselectorItemAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    init {
        // The adapter uses the Int handed to onClick as an index into its current items.
        binding.root.setSafeOnClickListener(onClick)
    }

    fun bind(item: ContactsItemModel, isSelected: Boolean, isDividerVisibile: Boolean, type: RbTypeSelector) {
        binding.apply {
            rbcontactselectorItemName.text = item.displayName
            rbcontactselectorItemDivider.visibility = getDividerVisibility(isDividerVisibile, type)
            rbcontactselectorItemChecked.background = getCheckedDrawable(type)
            rbcontactselectorItemRole.isVisible = !ifStatusNeed(type)
            rbcontactselectorItemRole.text = item.getRoleString()
            // The avatar uri falls back to acpPhotoThumbUri when actualAvatarUri is null; by
            // parity, id 4 gets accent, while id 7 or -3 gets torronorSecondaryAccent.
            avatarLoader
                .setImageUri(item.actualAvatarUri ?: item.acpPhotoThumbUri)
                .setText(item.displayName)
                // Alternate avatar background by contact id parity
                .setBackgroundColorRes(
                    if (item.id % 2 == 0L) R.color.accent
                    else R.color.torronorSecondaryAccent
                )
                .load()
        }
        bindSelected(isSelected)
        bindStatusIfNeed(item, type)
    }

    fun bindSelected(isSelected: Boolean) {
        binding.rbcontactselectorItemChecked.isSelected = isSelected
    }

    fun bindStatusIfNeed(item: ContactsItemModel, type: RbTypeSelector) {
        // Other types leave the status views untouched. An online contact gets statusText in the
        // online view and the plain view is hidden; an offline contact gets the reverse. The
        // hidden view keeps its older text.
        if (ifStatusNeed(type)) {
            if (item.isOnline) binding.rbcontactselectorItemOnlineStatus.text = item.statusText
            else binding.rbcontactselectorItemStatus.text = item.statusText
            binding.rbcontactselectorItemOnlineStatus.isVisible = item.isOnline
            binding.rbcontactselectorItemStatus.isVisible = !item.isOnline
        }
    }

    private fun ifStatusNeed(type: RbTypeSelector) =
        type == RbTypeSelector.CONTACT || type == RbTypeSelector.ADMINISTRATOR

    private fun getCheckedDrawable(type: RbTypeSelector) = when (type) {
        RbTypeSelector.OWNER, RbTypeSelector.ADMINISTRATOR -> {
            resources.getDrawableCompat(R.drawable.ic_rbselector_admin_owner)
        }
        else -> {
            resources.getDrawableCompat(R.drawable.ic_rbselector)
        }
    }

    /**
     * Owner takes precedence over admin, so a contact flagged as both reads as owner; a contact
     * with neither flag gets an empty role.
     */
    private fun ContactsItemModel.getRoleString(): CharSequence {
        return if (isOwner)
            resources.getText(R.string.rbgroupchat_role_full_owner)
        else if (isAdmin)
            resources.getText(R.string.rbgroupchat_role_full_administrator)
        else
            ""
    }

    /**
     * INVISIBLE rather than GONE keeps the divider's space in every row; only OWNER and
     * ADMINISTRATOR rows with the flag set, that is every row but the last, draw it.
     */
    private fun getDividerVisibility(isDividerVisibile: Boolean, type: RbTypeSelector) =
        when {
            isDividerVisibile -> {
                when (type) {
                    RbTypeSelector.OWNER, RbTypeSelector.ADMINISTRATOR -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }
            else -> View.INVISIBLE
        }
}
