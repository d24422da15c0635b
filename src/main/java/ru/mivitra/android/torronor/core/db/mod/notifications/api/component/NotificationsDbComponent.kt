/*
 * Exposes the notification DAO through a database component, whose companion object acts as a
 * DbComponent.Provider for this component type.
 */
package ru.mivitra.android.torronor.core.db.mod.notifications.api.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.notifications.api.dao.NotificationDao

interface NotificationsDbComponent : DbComponent {

    fun notificationDao(): NotificationDao

    companion object : DbComponent.Provider<NotificationsDbComponent>
}
