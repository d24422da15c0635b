package ru.mivitra.rbgroupchatprofile.navigation

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope

/**
 * The host activity implements this. RbProfileFragment casts its activity to this type, so any
 * other host fails when a row is clicked.
 */
interface RbCommonProfileNavigator {

    /** Открыть экран выбора фона чата */
    fun openRbChatBackgroundSelectorScreen(scope: ProfileScope)

    /** Открыть экран настройки уведомлений */
    fun openRbNotificationsSettingsScreen(scope: ProfileScope)

    /** Открыть экран демонстрации всех файлов переписки */
    fun openRbSharedFilesScreen(scope: ProfileScope)

    /** Открыть экран демонстрации разделяемого контента переписки*/
    fun openRbSharedContentScreen(scope: ProfileScope)
}
