package ru.mivitra.notificationssettings.ui.ew.presentation.recycler

import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.ui.ew.R
import ru.mivitra.notificationssettings.ui.ew.databinding.ItemNotificationsBinding
import ru.mivitra.notificationssettings.ui.chigap.utils.getRingtoneTitle
import ru.mivitra.notificationssettings.ui.chigap.utils.getTitleRes
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

class SettingViewHolder(
    private val binding: ItemNotificationsBinding,
    onClick: (position: Int) -> Unit
) : BaseViewHolder(binding.root) {

    init {
        itemView.setSafeOnClickListener(onClick)
    }

    fun bind(item: NotificationsSettingItem) {
        binding.notificationssettingsItemTitle.setText(item.name.getTitleRes())
        // TorronorSound and CustomSound are SettingValueSoundSelect cases, so they must stay
        // above the general branch or they would show the type title. A custom sound with no title
        // shows empty text. A value type not listed here throws, so each new type needs its own
        // branch.
        binding.notificationssettingsItemValue.text = when (val value = item.value) {
            is SettingValueSoundSelect.TorronorSound -> context.getString(R.string.notifications_value_torronor)
            is SettingValueSoundSelect.CustomSound -> context.getRingtoneTitle(value.filePath).orEmpty()
            is SettingValueSoundSelect -> context.getString(value.type.getTitleRes())
            is SettingTypeSwitchable -> context.getString(value.getTitleRes())
            else -> throw IllegalArgumentException(
                "Unexpected 'Setting.value' type. Specify it in the 'when' block inside 'SettingViewHolder'."
            )
        }
    }

}
