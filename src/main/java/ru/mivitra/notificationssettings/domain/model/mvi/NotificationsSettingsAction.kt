/*
 * Results of loading settings: loading started, it failed with an error, or it succeeded with the
 * loaded items.
 */
package ru.mivitra.notificationssettings.domain.model.mvi

import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem

sealed class NotificationsSettingsAction {
    object SettingsLoadingStarted : NotificationsSettingsAction()
    class SettingsLoadingFailed(val error: Throwable) : NotificationsSettingsAction()
    class SettingsLoadingSucceed(val payload: List<NotificationsSettingItem>) :
        NotificationsSettingsAction()
}
