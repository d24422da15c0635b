/*
 * Models the three kinds of detailed-status update the screen can receive: a send timestamp that
 * may be null, the delivered contacts and the viewed contacts.
 */
package ru.mivitra.detailedstatus.ui.chigap.mvi

import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem

sealed class DetailedStatusState {
    class SentMessageTimeStampState(val sentTimeStamp: Long?) : DetailedStatusState()
    class DeliveredListState(val deliveredList: List<DetailedStatusContactItem>): DetailedStatusState()
    class ViewedListState(val viewedList: List<DetailedStatusContactItem>): DetailedStatusState()
}
