/*
 * Serves calendar-record queries by choosing a message- or calendar-provider call for each filter
 * option. One path looks up record IDs first and then asks for their messages. The other path asks
 * the message provider for the period directly.
 */
package ru.mivitra.feature.chat.domain.calrecord

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider

class DefaultCalRecordInteractor(
  private val messageProvider: MessageProvider,
  private val calRecordProvider: CalRecordProvider
) :
  CalRecordInteractor {
  override fun getMessagesCalRecForPeriodForIdsAsDataSource(
    chatId: Long,
    firstDate: Long,
    lastDate: Long,
    filter: CalRecFilterOption
  ): DataSource.Factory<Int, Message> {
    // The record query is picked by filter, and its reactive result is mapped below.
    val calRecords = when (filter) {
      CalRecFilterOption.ALL -> calRecordProvider.getCalRecordsFromChatForPeriod(
        chatId,
        firstDate,
        lastDate
      )
      CalRecFilterOption.PLANNED -> calRecordProvider.getPlannedCalRecordsFromChatForPeriod(
        chatId, firstDate, lastDate
      )
      CalRecFilterOption.HAPPENED -> calRecordProvider.getHappenedCalRecordsFromChatForPeriod(
        chatId, firstDate, lastDate
      )
    }
    // Gathers each record's ID in order; an empty record list gives an empty ID list. blockingGet
    // holds the calling thread until the records arrive.
    return calRecords.map { calRecs ->
      val ids = mutableListOf<Long>()
      calRecs.forEach { calRec ->
        ids.add(calRec.id!!)
      }
      return@map messageProvider.getMessagesWithCalRecAsDataSource(chatId, ids)
    }.blockingGet()
  }

  override fun getMessagesCalRecForPeriodAsDataSource(
    chatId: Long,
    firstDate: Long,
    lastDate: Long,
    filter: CalRecFilterOption
  ): DataSource.Factory<Int, Message> {
    // Unlike the method above, this method makes no record lookup and does not block.
    return when (filter) {
      CalRecFilterOption.ALL -> messageProvider.getAllMessagesWithCalRecForPeriodAsDataSource(
        chatId,
        firstDate,
        lastDate
      )
      CalRecFilterOption.PLANNED -> messageProvider.getPlannedMessagesWithCalRecForPeriodAsDataSource(
        chatId,
        firstDate,
        lastDate
      )
      CalRecFilterOption.HAPPENED -> messageProvider.getHapennedMessagesWithCalRecForPeriodAsDataSource(
        chatId,
        firstDate,
        lastDate
      )
    }
  }

  override fun deleteCalRecord(message: Message): Completable {
    // Without both fields nothing is deleted, and an already-completed Completable is returned.
    return if (message.calRecord != null && message.localId != null) {
      // Emits each message sharing this calendar record and deletes it by local ID; this completes
      // once every deletion completes.
      messageProvider.getMessagesWithCalRecAsSingle(message.calRecord!!)
        .flatMapObservable {
          return@flatMapObservable Observable.fromIterable(it)
        }
        .flatMapCompletable { msg ->
          return@flatMapCompletable messageProvider.deleteMessageFromListByLocalId(msg.localId!!)
        }
    } else {
      Completable.complete()
    }
  }
}
