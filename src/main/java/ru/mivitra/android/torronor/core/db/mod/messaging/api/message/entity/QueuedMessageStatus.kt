/*
 * Lists the three states a queued message entry can be in.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

enum class QueuedMessageStatus {
    NEW,
    IN_PROCESS,
    ERROR,
}
