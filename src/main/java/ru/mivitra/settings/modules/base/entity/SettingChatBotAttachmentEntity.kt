/*
 * Two general-scope setting items for the pinned chat bot flag. They share one name and differ
 * only in value, so a caller picks one by the boolean state.
 */
package ru.mivitra.settings.modules.base.entity

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

object SettingChatBotAttachmentEntity {
    val ENABLED = SettingItem(
        scope = SettingsScope.General,
        name = "ru.mivitra.coredata.PINNED_CHATBOT",
        value = "ENABLED"
    )
    val DISABLED = SettingItem(
        scope = SettingsScope.General,
        name = "ru.mivitra.coredata.PINNED_CHATBOT",
        value = "DISABLED"
    )
}
