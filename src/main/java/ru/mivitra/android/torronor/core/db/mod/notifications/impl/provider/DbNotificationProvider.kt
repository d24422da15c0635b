/*
 * Room-backed NotificationProvider that gets the notification DAO from the database's component
 * once, at construction, and forwards every call to it.
 */
package ru.mivitra.android.torronor.core.db.mod.notifications.impl.provider

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.notifications.api.component.NotificationsDbComponent
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType
import ru.mivitra.android.torronor.core.db.mod.notifications.api.provider.NotificationProvider

class DbNotificationProvider(roomDatabase: RoomDatabase) : NotificationProvider {

    private val dao = NotificationsDbComponent.provide(roomDatabase).notificationDao()

    override fun getNotification(id: Int): Single<NotificationItem> = dao.getNotification(id)

    override fun getNotificationsByType(type: NotificationType): Single<List<NotificationItem>> =
        dao.getNotificationsByType(type)

    /**
     * Reads hand back the DAO's own Single streams. Writes are wrapped in Completable.fromAction,
     * so the DAO's insert or delete runs only when the Completable is subscribed, on whatever
     * thread subscribes.
     */
    override fun insertNotification(notification: NotificationItem): Completable =
        Completable.fromAction { dao.insertNotification(notification) }

    override fun removeNotificationsByType(type: NotificationType): Completable =
        Completable.fromAction { dao.removeNotificationsByType(type) }
}
