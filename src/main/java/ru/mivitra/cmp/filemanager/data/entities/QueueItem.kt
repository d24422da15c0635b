/*
 * Room row for one queued file transfer: its direction, owning service, optional identifiers
 * locating the file, and remote and local byte counts. A taskId of 0 lets Room generate the key on
 * insert.
 */
package ru.mivitra.cmp.filemanager.data.entities

import androidx.room.PrimaryKey
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService

data class QueueItem(
    @PrimaryKey(autoGenerate = true)
    val taskId: Long = 0,
    val direction: Direction,
    val sourceService: FileSourceService,
    val fileId: Long? = null,
    val chatId: Long? = null,
    val profileId: String? = null,
    val smsCenterMessageId: Long? = null,
    var cachePath: String? = null,
    var remoteSize: Long = 0,
    var localSize: Long = 0,
    var timeCreated: Long = System.currentTimeMillis()
)
