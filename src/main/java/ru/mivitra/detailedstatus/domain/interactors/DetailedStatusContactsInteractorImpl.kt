/*
 * Wraps message and report providers to give a detailed-status screen a message's send time and
 * its report lists, either raw or mapped to display items. Both per-message report streams run
 * their provider work on the IO scheduler and deliver on the Android main thread, so subscribers
 * can update views directly. The time-stamp and chat-report calls add no schedulers and run on
 * whatever thread the caller subscribes on.
 */
package ru.mivitra.detailedstatus.domain.interactors

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.detailedstatus.domain.interfaces.DetailedStatusContactInteractor
import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem
import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItemMapper

class DetailedStatusContactsInteractorImpl(
    private val messageProvider: MessageProvider,
    private val messageReportProvider: MessageReportProvider,
    private val contactItemMapper : DetailedStatusContactItemMapper
) : DetailedStatusContactInteractor {

    override fun getSentMessageTimeStamp(
        chatId: Long,
        messageId: Long
    ): Single<Long> = messageProvider.getMessageWithChatMessageId(chatId, messageId)
            .map { it.sentUnixTimestampInMs }

    /**
     * Each emitted list is mapped element by element, so an empty report list yields an empty item
     * list, and the mapping runs on the IO thread before results move to the main thread.
     */
    override fun getMessageMappedReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<DetailedStatusContactItem>> = messageReportProvider
        .getMessageReportsForMessage(chatId, messageId)
        .map { reportList -> reportList.map { contactItemMapper.mapToItem(it) } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    override fun getMessageReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<MessageReportRefDto>> = messageReportProvider
        .getMessageReportsForMessage(chatId, messageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun getMessageReportsForChat(chatId: Long): Single<List<MessageReportRefDto>> =
        messageReportProvider.getMessageReportsForChat(chatId)

}
