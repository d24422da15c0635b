package ru.mivitra.android.components.notifications.interactors

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType
import ru.mivitra.android.torronor.core.db.mod.notifications.api.provider.NotificationProvider

class DatabaseInteractor(
        private val notificationProvider: NotificationProvider
) {

    fun getAllMissedSipCallNotifications(): Single<List<NotificationItem>> {
        return notificationProvider.getNotificationsByType(NotificationType.MISSED_SIP_CALL)
                .subscribeOn(Schedulers.io())
    }

    fun removeAllMissedSipCallNotifications(): Completable {
        return notificationProvider.removeNotificationsByType(NotificationType.MISSED_SIP_CALL)
                .subscribeOn(Schedulers.io())
    }

    fun updateNotificationAndGetCounterUnread(notificationId: Int, msisdn: String, type: NotificationType): Single<Int> {
        return notificationProvider
                .getNotification(notificationId)
                .onErrorResumeNext { Single.just(generateNewNotificationModel(notificationId, msisdn, type)) }
                .map(::updateNotificationModel)
                .flatMap { saveNotification(it).toSingleDefault(it) }
                .map { it.counterUnread }
                .subscribeOn(Schedulers.io())
    }

    private fun saveNotification(notification: NotificationItem): Completable {
        return notificationProvider.insertNotification(notification)
                .subscribeOn(Schedulers.io())
    }

    private fun generateNewNotificationModel(notificationId: Int, msisdn: String, type: NotificationType): NotificationItem {
        return NotificationItem(notificationId, msisdn, type, 0)
    }

    private fun updateNotificationModel(notification: NotificationItem): NotificationItem {
        return notification.copy(counterUnread = increaseCounterUnread(notification.counterUnread))
    }

    private fun increaseCounterUnread(counter: Int): Int {
        return counter.inc()
    }
}
