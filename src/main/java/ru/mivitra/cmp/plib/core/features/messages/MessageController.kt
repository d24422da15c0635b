/*
 * Wraps the torronor message service for the rest of the library as Rx streams. observeEvents
 * turns raw message and report indications from plibMsgEventsSource into ChatMessage events. Each
 * other request method builds a fresh action handler and lets it read its answer from that same
 * events source. getMessagesList and sendConfirmation instead submit through pliba themselves. The
 * report-support flag is read from the injected config whenever a request is built.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.cmp.plib.helpers.assert
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Msg_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.Rep_Ind
import ru.mivitra.shared.feature.toggles.FeatureFlag
import timber.log.Timber

internal class MessageController : FeatureController(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens only inside getReportEnabled.
     */
    val plibConfig: PLibComponent.Config by inject()

    /**
     * Keeps only Msg_Ind and Rep_Ind indications, wraps each raw object in its typed class, and
     * logs it. It checks the object with assert and converts it with the event's requestId, so the
     * emitted status or message carries the id of its request. retry() resubscribes upstream on
     * any error, including a throw from assert or a conversion, so subscribers never see the
     * stream end with an error.
     */
    fun observeEvents(): Observable<ChatMessage.Event> {
        return plibMsgEventsSource.filter {
            it.isOfType(TorronorAPI_Ind.Msg_Ind) ||
                    it.isOfType(TorronorAPI_Ind.Rep_Ind)
        }.map {
            when (it.rawObjectTypeInd) {
                TorronorAPI_Ind.Rep_Ind -> {
                    val ind = Rep_Ind(it.rawObject)
                    Timber.tag("PLIB/RX").v(ind.toLog())
                    val status = ind.assert().toUpdatedStatus(it.requestId)
                    // Logs the confirm embedded in the converted status.
                    Timber.tag("PLIB/RX").v(status.confirm.toPlibEntity().toLog())
                    status
                }
                TorronorAPI_Ind.Msg_Ind -> {
                    val ind = Msg_Ind(it.rawObject)
                    Timber.tag("PLIB/RX").v(ind.toLog())
                    val message = ind.assert().toIncomingMessage(it.requestId)
                    Timber.tag("PLIB/RX").v(message.confirm.toPlibEntity().toLog())
                    message
                }
                else -> throw TorronorException.IllegalStateOrData(
                    "MessageService: Unexpected indicator " +
                            "[${it.rawObjectTypeInd}] received"
                ).firstLog()
            }
        }.retry()
    }

    /**
     * The request is submitted first because the requestId it yields is what the handler needs to
     * find its answer among the events.
     */
    fun getMessagesList(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Single<List<ChatMessage.Content>> {
        // Short-circuits without a request: for example count = 0, or messageId = -1, gives an
        // empty list at once.
        if (count == 0 || messageId < 0L) {
            return Single.just(emptyList())
        }
        return pliba.submitRequest(
            MessageAction.GetMessages(
                chatId,
                messageId,
                count,
                getReportEnabled
            )
        )
            .flatMap { requestId ->
                GetMessagesActionHandler(chatId, messageId, count, requestId).single(
                    plibMsgEventsSource
                )
            }
    }

    /**
     * The observe/single method pairs use the same handler type with the same arguments, and
     * differ only in whether results are streamed one by one or returned as one list.
     */
    fun observeDeletedMessages(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Observable<ChatMessage.Content> =
        GetDeletedMessagesActionHandler(chatId, messageId, count).observe(plibMsgEventsSource)

    fun getDeletedMessagesList(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Single<List<ChatMessage.Content>> =
        GetDeletedMessagesActionHandler(chatId, messageId, count).single(plibMsgEventsSource)

    fun observeReadMessages(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Observable<ChatMessage.Content> =
        GetReadMessagesActionHandler(chatId, messageId, count).observe(plibMsgEventsSource)

    fun getReadMessagesList(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Single<List<ChatMessage.Content>> =
        GetReadMessagesActionHandler(chatId, messageId, count).single(plibMsgEventsSource)

    fun observeFinalMessages(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Observable<ChatMessage.Content> =
        GetFinalMessagesActionHandler(chatId, messageId, count).observe(plibMsgEventsSource)

    fun getFinalMessagesList(
        chatId: Long,
        messageId: Long,
        count: Int,
    ): Single<List<ChatMessage.Content>> =
        GetFinalMessagesActionHandler(chatId, messageId, count).single(plibMsgEventsSource)

    /**
     * The caller supplies requestId and the retry flag, and both are handed unchanged to a new
     * handler for each call.
     */
    fun sendMessage(
        chatMessage: ChatMessage.Outgoing,
        requestId: Long,
        retry: Boolean,
    ): Single<ChatMessage.Sent> =
        SendMessageActionHandler(chatMessage, requestId, retry).subscribe(plibMsgEventsSource)

    fun sendReport(report: ChatMessage.StatusReport): Completable =
        SendReportActionHandler(report).complete(plibMsgEventsSource)

    fun setAllMessagesRead(chatId: Long, messageId: Long?): Completable =
        SetAllMessagesReadAction(chatId, messageId).complete(plibMsgEventsSource)

    /**
     * Submitted under the confirm's own requestId. ignoreElement drops the submission result, so
     * this completes once submission succeeds and waits for no event.
     */
    fun sendConfirmation(confirm: ChatMessage.Confirm): Completable {
        return pliba
            .submitRequest(confirm, confirm.requestId)
            .ignoreElement()
    }

    fun deleteMessage(
        chatId: Long,
        messageIndex: Long,
        smsCenterMessageId: Long,
        type: Int,
        requestId: Long,
    ): Completable =
        DeleteMessageAction(chatId, messageIndex, smsCenterMessageId, type, requestId)
            .complete(plibMsgEventsSource)

    fun replaceMessage(
        chatId: Long,
        messageIndex: Long,
        smsCenterMessageId: Long,
        text: String,
        mentionsScope: MentionsScope,
        requestId: Long,
    ): Completable =
        ReplaceMessageAction(
            chatId,
            messageIndex,
            smsCenterMessageId,
            text,
            mentionsScope,
            requestId
        ).complete(plibMsgEventsSource)

    /**
     * The hindex queries take the caller's requestId. The read and final variants also pass the
     * current report flag. The deleted and replaced variants do not.
     */
    fun getReadMessagesByHindex(
        chatId: Long,
        hindex: Long,
        count: Int,
        loadFullMessages: Boolean,
        requestId: Long,
    ): Single<ReadMessagesList> =
        GetReadMessagesExAction(
            chatId,
            hindex,
            count,
            loadFullMessages,
            requestId,
            getReportEnabled
        ).single(plibMsgEventsSource)

    fun getFinalMessagesByHindex(
        chatId: Long,
        hindex: Long,
        count: Int,
        loadFullMessages: Boolean,
        requestId: Long,
    ): Single<FinalMessagesList> =
        GetFinalMessagesExAction(
            chatId,
            hindex,
            count,
            loadFullMessages,
            requestId,
            getReportEnabled
        ).single(plibMsgEventsSource)

    fun getDeletedMessagesByHindex(
        chatId: Long,
        hindex: Long,
        count: Int,
        requestId: Long,
    ): Single<DeletedMessagesList> =
        GetDeletedMessagesExAction(chatId, hindex, count, requestId).single(
            plibMsgEventsSource
        )

    fun getReplacedMessagesByHindex(
        chatId: Long,
        hindex: Long,
        count: Int,
        requestId: Long,
    ): Single<ReplacedMessagesList> =
        GetReplacedMessagesAction(chatId, hindex, count, requestId).single(
            plibMsgEventsSource
        )

    /**
     * A getter rather than a stored value, so a change to the toggle applies from the next request
     * built.
     */
    private val getReportEnabled
        get() = plibConfig.plibFeatureSupportToggles.getReports == FeatureFlag.ENABLED
}
