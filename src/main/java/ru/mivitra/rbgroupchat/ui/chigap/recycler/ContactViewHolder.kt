/*
 * Renders one group participant row: name, avatar and a delete button that is hidden for the
 * owner, with click listeners wired once at creation and content refreshed on each bind call from
 * the adapter.
 */
package ru.mivitra.rbgroupchat.ui.chigap.recycler

import android.graphics.Color
import androidx.core.view.isVisible

import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.ui.chigap.R
import ru.mivitra.rbgroupchat.ui.chigap.databinding.ItemGroupparticipantRbgroupchatBinding

internal class ContactViewHolder(
    private val binding: ItemGroupparticipantRbgroupchatBinding,
    onClick: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Built on first bind and then reused by every later bind of this holder, so its color and
     * fade settings are applied only once.
     */
    private val avatarLoader by lazy {
        AvatarLoader(binding.groupparticipantItemAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    init {
        // Listeners are set once per holder rather than on each bind, so the clicked item is
        // resolved from the position at click time, not captured here.
        binding.root.setSafeOnClickListener(onClick)
        binding.groupparticipantItemDelete.setSafeOnClickListener(onDeleteClick)
    }

    fun bind(
        item: ContactsItemModel,
        owner: List<ContactsItemModel>,
        administrators: List<ContactsItemModel>,
        position: Int
    ) {
        val displayName = item.displayName

        binding.groupparticipantItemName.text = displayName

        // The owner cannot be removed from the group
        binding.groupparticipantItemDelete.isVisible =
            item.msisdn != owner.firstOrNull()?.msisdn

        // Only the row at position 0 shows the divider.
        binding.groupparticipantItemDivider.isVisible = position == 0
        avatarLoader.apply {
            // The actual avatar is preferred; the thumbnail is used only when it is null.
            setImageUri(item.actualAvatarUri ?: item.acpPhotoThumbUri)
                .setText(displayName)
                .load()
        }
    }
}
