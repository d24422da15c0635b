package ru.mivitra.android.torronor.core.db.mod.notifications.api.entity

/**
 * A system notification shown for a contact, with the number of unread events it stands for.
 * @property id id of the Android notification.
 * @property msisdn msisdn of the contact the notification is about.
 * @property type kind of the notification.
 * @property counterUnread number of events the notification counts.
 */
data class NotificationItem(
    val id: Int,
    val msisdn: String,
    val type: NotificationType,
    val counterUnread: Int,
)
