/*
 * Binds one contact row: it shows the display name, shows or hides the Torronor badge, and loads
 * an avatar. The row click is wired once in init to the position callback the adapter passes in,
 * so bind only refreshes content when the holder is reused.
 */
package ru.mivitra.contactselector.ui.ew.recycler

import android.graphics.Color
import android.view.View
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.contactselector.ui.ew.R
import ru.mivitra.contactselector.ui.ew.databinding.ItemContactselectorBinding
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

internal class ContactViewHolder(
    private val binding: ItemContactselectorBinding,
    onClick: (position: Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Built on first bind and reused on every rebind; the primary background here is only a base
     * value, since bind sets the background again for each contact.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(binding.contactselectorItemAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    init {
        itemView.setSafeOnClickListener(onClick)
    }

    /**
     * The avatar image comes from actualAvatarUri and falls back to acpPhotoThumbUri; the name is
     * also passed as the avatar text.
     */
    fun bind(item: ContactsItem) {
        val name = item.displayName

        binding.contactselectorItemName.text = name

        // GONE rather than INVISIBLE, so a contact that is not a Torronor user leaves no empty gap
        // where the badge would be.
        binding.contactselectorItemTorronor.visibility =
            if (item.isTorronorUser) View.VISIBLE else View.GONE

        // Avatar background alternates between two colors by contact id parity
        avatarLoader.setImageUri(item.actualAvatarUri ?: item.acpPhotoThumbUri)
            .setText(name)
            .setBackgroundColorRes(if (item.id % 2 == 0L) R.color.accent else R.color.torronorSecondaryAccent)
            .load()
    }
}
