/*
 * Pushes each paged list of messages into the view model's calRecords holder, replacing whatever
 * list it held before.
 */
package ru.mivitra.feature.chat.chat

import androidx.paging.PagedList
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

internal class CalRecordsUpdater(private val viewModel: ChatViewModel) :
    (PagedList<Message>) -> Unit {
    override fun invoke(list: PagedList<Message>) {
        viewModel.calRecords.value = list
    }
}
