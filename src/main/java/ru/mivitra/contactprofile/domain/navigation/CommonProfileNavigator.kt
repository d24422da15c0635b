/*
 * Declares the profile screens shared by contacts and groups; each method opens one screen for the
 * given ProfileScope.
 */
package ru.mivitra.contactprofile.domain.navigation

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope

interface CommonProfileNavigator {
    fun openSharedFilesScreen(scope: ProfileScope)
    fun openSharedContentScreen(scope: ProfileScope)
    fun openNotificationsSettingsScreen(scope: ProfileScope)
    fun openChatBackgroundSelectorScreen(scope: ProfileScope)
}
