/*
 * Extracts the raw string value from a settings item, so a stream of SettingItem can be mapped to
 * String.
 */
package ru.mivitra.feature.chat.chat

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem

internal object TryShowingAHintValueSelector:(SettingItem)->String {
    override fun invoke(item: SettingItem): String {
        return item.value
    }

}
