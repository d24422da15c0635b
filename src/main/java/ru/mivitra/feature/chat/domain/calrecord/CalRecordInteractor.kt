/*
 * Declares the calendar-record operations a chat needs: paged message sources for a chat and date
 * range narrowed by a filter, and deletion of a record's messages.
 */
package ru.mivitra.feature.chat.domain.calrecord

import androidx.paging.DataSource
import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface CalRecordInteractor {
  fun getMessagesCalRecForPeriodForIdsAsDataSource(
    chatId: Long,
    firstDate: Long,
    lastDate: Long,
    filter: CalRecFilterOption
  ): DataSource.Factory<Int, Message>

  fun getMessagesCalRecForPeriodAsDataSource(
    chatId: Long,
    firstDate: Long,
    lastDate: Long,
    filter: CalRecFilterOption
  ): DataSource.Factory<Int, Message>

  fun deleteCalRecord(message: Message): Completable
}
