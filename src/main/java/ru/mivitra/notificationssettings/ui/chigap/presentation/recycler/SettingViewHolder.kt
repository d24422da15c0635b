/*
 * Fills one settings row. The title comes from the setting's name, and the value text is chosen by
 * the runtime type of the setting's value. Clicks are forwarded to the position-based callback
 * supplied by the adapter.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation.recycler

import androidx.core.view.isVisible
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.ui.chigap.databinding.ItemNotificationsBinding
import ru.mivitra.notificationssettings.ui.chigap.R
import ru.mivitra.notificationssettings.ui.chigap.utils.getRingtoneTitle
import ru.mivitra.notificationssettings.ui.chigap.utils.getTitleRes
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

internal class SettingViewHolder(
    private val binding: ItemNotificationsBinding,
    onClick: (position: Int) -> Unit
) : BaseViewHolder(binding.root) {
    
    init {
        // Registered once for each holder, so binding the holder to another item adds no further
        // listeners.
        itemView.setSafeOnClickListener(onClick)
    }
    
    fun bind(item: NotificationsSettingItem) {
        // The first row has no divider above it, and every later row shows one.
        binding.divider.isVisible = bindingAdapterPosition != 0
        
        binding.notificationssettingsItemTitle.setText(item.name.getTitleRes())
        // Branch order matters, because the general SettingValueSoundSelect branch would otherwise
        // catch TorronorSound and CustomSound first. A custom sound whose ringtone cannot be
        // resolved shows an empty text, and any value type not listed here throws.
        binding.notificationssettingsItemValue.text = when (val value = item.value) {
            is SettingValueSoundSelect.TorronorSound ->
                context.getString(R.string.chigap_notifications_value_torronor)
            
            is SettingValueSoundSelect.CustomSound ->
                context.getRingtoneTitle(value.filePath).orEmpty()
            
            is SettingValueSoundSelect ->
                context.getString(value.type.getTitleRes())
            
            is SettingTypeSwitchable ->
                context.getString(value.getTitleRes())
            
            else -> throw IllegalArgumentException("Unexpected 'Setting.value' type. Specify it in the 'when' block inside 'SettingViewHolder'.")
        }
    }
}
