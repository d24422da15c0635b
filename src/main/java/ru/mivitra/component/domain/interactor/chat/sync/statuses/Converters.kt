/*
 * Maps StatusSyncDto fields to and from WorkManager Data under four shared string keys.
 */
package ru.mivitra.component.domain.interactor.chat.sync.statuses

import androidx.work.Data
import ru.mivitra.component.domain.interactor.message.StatusSyncDto

/**
 * Absent keys read as -1L, and the function returns null when isValid() rejects the result.
 */
fun Data.toStatusSyncDto(): StatusSyncDto? =
    StatusSyncDto(
        getLong("StatusSyncDto.chatId", -1L),
        getLong("StatusSyncDto.readHindex", -1L),
        getLong("StatusSyncDto.finalHindex", -1L),
        getLong("StatusSyncDto.deletedHindex", -1L)
    ).takeIf { it.isValid() }

/**
 * These key names must stay identical to the ones read above.
 */
val StatusSyncDto.toMap: Map<String, Long>
    get() = mapOf(
        "StatusSyncDto.chatId" to this.chatId,
        "StatusSyncDto.readHindex" to this.readHindex,
        "StatusSyncDto.finalHindex" to this.finalHindex,
        "StatusSyncDto.deletedHindex" to this.deletedHindex
    )
