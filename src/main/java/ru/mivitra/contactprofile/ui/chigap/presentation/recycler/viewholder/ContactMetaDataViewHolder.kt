/*
 * Binds one contact detail, such as a number, address or email, into a row with a value, a type
 * label, a main icon, an optional action icon and a divider. bind first resets the views that
 * render may turn on, fills in the shared text and visibility, then picks icons by the detail's
 * subtype. Numbers also swap in formatted text and set the Torronor badge. Taps on the action icon
 * go to their own callback, and every other tappable view in the row goes to the shared one.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.recycler.viewholder

import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.mivitra.contactprofile.domain.model.ContactMetaData
import ru.mivitra.contactprofile.domain.util.getTypeLabel
import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.contactprofile.ui.chigap.databinding.ItemMetadataContactprofileBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

internal class ContactMetaDataViewHolder(
    private val binding: ItemMetadataContactprofileBinding,
    onClick: (Int) -> Unit,
    onActionClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    init {
        // Listeners are set once per holder, not on each bind. The row, main icon, value and type
        // all call onClick, so the whole row reacts the same way.
        binding.contactprofileItemMetadataRoot.setSafeOnClickListener(onClick)
        binding.contactprofileItemMetadataMainicon.setSafeOnClickListener(onClick)
        binding.contactprofileItemMetadataValue.setSafeOnClickListener(onClick)
        binding.contactprofileItemMetadataType.setSafeOnClickListener(onClick)
        binding.contactprofileItemMetadataActionicon.setSafeOnClickListener(onActionClick)
    }

    fun bind(newItem: ContactMetaData, showMainIcon: Boolean, showDivider: Boolean) {
        // Holders are reused and render only ever shows the action icon. Without this reset, a
        // previous item's action icon or Torronor badge would stay visible.
        clearLayout()
        binding.contactprofileItemMetadataValue.text = newItem.value
        binding.contactprofileItemMetadataType.text = newItem.getTypeLabel(resources)
        // isInvisible keeps the view's space in the layout, so rows without a main icon or divider
        // keep the same alignment.
        binding.contactprofileItemMetadataMainicon.isInvisible = !showMainIcon
        binding.contactprofileItemMetadataDivider.isInvisible = !showDivider

        if (newItem is ContactMetaData.NumberDto) {
            with(newItem) {
                // A blank formatted number falls back to the raw value.
                binding.contactprofileItemMetadataValue.text = numberFormatted.ifBlank { null } ?: value
                render(
                    mainIconResource = R.drawable.contacts_dial_selected,
                    actionIconResource = if (availableForMessage) R.drawable.contacts_chat_selected else 0
                )
                binding.contactprofileItemMetadataTorronor.isVisible = isTorronorNumber
            }
        } else if (newItem is ContactMetaData.AddressDto) {
            render(mainIconResource = R.drawable.ic_map_mark, actionIconResource = R.drawable.ic_route)
        } else if (newItem is ContactMetaData.EmailDto) {
            render(mainIconResource = R.drawable.ic_email)
        }
    }

    private fun clearLayout() {
        binding.contactprofileItemMetadataActionicon.isVisible = false
        binding.contactprofileItemMetadataTorronor.isVisible = false
    }

    // An action icon resource of 0 leaves the action icon hidden
    private fun render(@DrawableRes mainIconResource: Int, @DrawableRes actionIconResource: Int = 0) {
        if (actionIconResource != 0) {
            binding.contactprofileItemMetadataActionicon.isVisible = true
            binding.contactprofileItemMetadataActionicon.setImageResource(actionIconResource)
        }
        binding.contactprofileItemMetadataMainicon.setImageResource(mainIconResource)
    }
}
