/*
 * A closed set of sync operations (push, delete, block), each carrying one string payload.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.dto

sealed class SyncTask {
    data class Push(val data: String) : SyncTask()
    data class Delete(val data: String) : SyncTask()
    data class Block(val data: String) : SyncTask()
}
