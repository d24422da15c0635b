/*
 * Contract for stored notifications: look one up by Android notification id, list all of one type,
 * insert one item, or delete every item of a type. Reads return Single values and writes return
 * Completable ones.
 */
package ru.mivitra.android.torronor.core.db.mod.notifications.api.provider

import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType

/**
 * Stored system notifications. Nothing runs until subscription.
 */
interface NotificationProvider {

    fun getNotification(id: Int): Single<NotificationItem>

    fun getNotificationsByType(type: NotificationType): Single<List<NotificationItem>>

    fun insertNotification(notification: NotificationItem): Completable

    fun removeNotificationsByType(type: NotificationType): Completable
}
