/*
 * Holds one received push payload as plain strings, leaving parsing of counters, flags and times
 * to whoever reads it.
 */
package ru.mivitra.android.components.notifications.shared.models

/**
 * Only processTimestamp is required; every other field may be null.
 */
data class PushData(
    val processTimestamp: String,
    val ewTime: String?,
    val time: String?,
    val id: String?,
    val notificationText: String?,
    val messageId: String?,
    val sound: String?,
    val messageSender: String?,
    val category: String?,
    val chatId: String?,
    val badgeCounter: String?,
    val clean: String?,
    val type: String?,
    val sipCallId: String?,
    val isVideoCallFlag: String?,
    val from: String?,
    val fcmMessageId: String?,
    val messageType: String?,
    val sentTime: String?,
    val collapseKey: String?
)
