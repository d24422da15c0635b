package ru.mivitra.android.components.notifications.shared.models

import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect

/**
 * Модель хранения настроек уведомлений в устройстве
 * */
data class PushSettings(
    val enabled: Boolean = true,
    val vibrate: Boolean = true,

    val callSound: String = SettingTypeSoundSelect.DEFAULT.name,
    val messageSound: String = SettingTypeSoundSelect.DEFAULT.name,
    val dndMode: Boolean = false
)
