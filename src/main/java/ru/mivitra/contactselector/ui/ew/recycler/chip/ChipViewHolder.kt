/*
 * Binds one chip: it shows the contact's display name and loads its avatar through an AvatarLoader
 * that is built lazily. The click callback is wired once in init.
 */
package ru.mivitra.contactselector.ui.ew.recycler.chip

import android.graphics.Color
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.contactselector.ui.ew.R
import ru.mivitra.contactselector.ui.ew.databinding.ItemChipContactselectorBinding
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

internal class ChipViewHolder(
    private val binding: ItemChipContactselectorBinding,
    onClick: (position: Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Built on first bind and then reused; bind replaces the primary background with a colour
     * chosen per contact.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(binding.itemChipsGridAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    init {
        itemView.setSafeOnClickListener(onClick)
    }

    /**
     * The avatar image comes from actualAvatarUri and falls back to acpPhotoThumbUri; the display
     * name doubles as the avatar text.
     */
    fun bind(item: ContactsItem) {
        val name = item.displayName

        binding.itemChipsGridName.text = name

        // Avatar background alternates between two colors by contact id parity
        avatarLoader.setImageUri(item.actualAvatarUri ?: item.acpPhotoThumbUri)
            .setText(name)
            .setBackgroundColorRes(if (item.id % 2 == 0L) R.color.accent else R.color.torronorSecondaryAccent)
            .load()
    }
}
