package ru.mivitra.android.torronor.core.db.mod.notifications.api.entity

/**
 * Kinds of stored notifications. The name is what the database holds.
 */
enum class NotificationType {
    MISSED_SIP_CALL,
}
