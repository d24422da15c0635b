/*
 * Shows one selected contact as a chip: its name as text, and an avatar taken from a photo URI
 * with the name and an id-based color as backup. Clicks go to the constructor's callback as an
 * Int.
 */
package ru.mivitra.rbcontactselector.ui.chigap.recycler.chip

import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbcontactselector.ui.chigap.R
import ru.mivitra.rbcontactselector.ui.chigap.databinding.ItemChipRbcontactselectorBinding
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.shared.android.utils.getResourceFromAttribute

class RbChipViewHolder(
    private val binding: ItemChipRbcontactselectorBinding,
    onClick: (Int) -> Unit,
) : BaseViewHolder(binding.root
) {

    /**
     * Built on the first bind and reused for every later bind of this holder, so the settings
     * chained here are made once.
     */
    private val avatarLoader by lazy {
        AvatarLoader(binding.itemChipsRbcontactselectorAvatar)
            .setTextColor(resources.getColor(R.color.clearWhite))
            .setBackgroundColor(context.getResourceFromAttribute(R.attr.colorSecondary))
            .setFadeEnabled(true)
    }

    init {
        // The adapter reads this Int as items[it], so it must be this holder's index in the
        // adapter's current list.
        binding.root.setSafeOnClickListener(onClick)
    }

    fun bind(item: ContactsItemModel) {
        val displayName = item.displayName
        binding.itemChipsRbcontactselectorName.text = displayName

        // Background alternates between two colors depending on the contact id parity
        avatarLoader
            .setImageUri(item.actualAvatarUri ?: item.acpPhotoThumbUri)
            .setText(displayName)
            .setBackgroundColorRes(
                if (item.id % 2 == 0L) {
                    R.color.violet
                } else {
                    // A nonzero remainder lands here, for example 7, or -7 whose remainder is -1.
                    // An id of 4 or 0 gets violet.
                    R.color.daisyBush
                },
            )
            .load()
    }
}
