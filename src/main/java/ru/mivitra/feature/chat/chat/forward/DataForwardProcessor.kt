/*
 * Forwards stored chat messages on behalf of a ChatFragment. A forward action looks up each source
 * message through MessageProvider on the io scheduler and rebuilds it with
 * generateForwardedNewMessage. It then switches to the UI thread and passes a SendForwardMessage
 * or SendForwardMessages action back to the fragment's processAction, along with the recipient
 * chat list. Lookup and build failures never reach the fragment as actions; they end in a log
 * entry and a long toast. Each subscription is added to the shared disposables container.
 */
package ru.mivitra.feature.chat.chat.forward

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.common.runOnUi
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.shared.utils.rx.zipWith
import timber.log.Timber

internal class DataForwardProcessor(
    private val fragment: ChatFragment
) : ChatActionProcessor, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so the lookup methods are the first to need it.
     */
    private val messageProvider: MessageProvider by inject()

    /**
     * Collects the subscription from every forward request; nothing in this class clears or
     * disposes it.
     */
    private val disposables = CompositeDisposable()

    override fun processAction(action: ChatAction) {
        // Only the two forward actions are handled; any other ChatAction throws
        // NotImplementedError, so callers must route other actions elsewhere.
        when (action) {
            is ChatAction.ProcessForwardIntent -> processForwardIntent(action)
            is ChatAction.ProcessForwardMultiMessagesIntent -> processForwardMultiMessagesIntent(action)
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * The lookup is keyed by chat id and message index only; forwardMessageId is carried by the
     * action but not read here.
     */
    private fun processForwardIntent(action: ChatAction.ProcessForwardIntent) {
        // If the lookup fails, the error is logged and shown, and nothing is sent.
        messageProvider.getMessageWithChatMessageId(action.forwardMessageChatId, action.forwardMessageIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    fragment.showLongToast(R.string.chat_shared_data_processing_error)
                },
                onSuccess = { forwardMessage(action, it) }
            )
            .addTo(disposables)
    }

    private fun processForwardMultiMessagesIntent(action: ChatAction.ProcessForwardMultiMessagesIntent) {
        // Every lookup must finish before anything is sent. A missing messageIndex or one failed
        // lookup fails the whole batch, which is then logged and shown. The batch is sorted by
        // messageIndex, so send order follows the source index, not the order of
        // forwardMessagesList.
        action.forwardMessagesList.toObservable()
            .zipWith { inputMessage ->
                val messageIndex = requireNotNull(inputMessage.messageIndex) {
                    "No messageIndex specified for message to be forwarded"
                }
                // The pair of input entry and stored message lets the next step take spannedBody
                // from the input while the content comes from the store.
                messageProvider.getMessageWithChatMessageId(inputMessage.chatId, messageIndex).toObservable()
            }
            .map { (inputMessage, message) -> generateForwardedNewMessage(message, inputMessage.spannedBody) }
            .toList()
            .map { it.sortedBy { message -> message.messageIndex } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    fragment.showLongToast(R.string.chat_shared_data_processing_error)
                },
                onSuccess = { messages -> forwardMessages(action.chatList, messages) }
            )
            .addTo(disposables)
    }

    private fun forwardMessage(
        action: ChatAction.ProcessForwardIntent,
        message: Message
    ) {
        // The single-message path builds the copy here after the lookup succeeds, whereas the
        // multi-message path builds inside the Rx chain.
        val newForwardedMessage = generateForwardedNewMessage(message, action.forwardMessageBody)
        // The subscription observes on the io scheduler, so the fragment is only called after
        // hopping to the UI thread.
        runOnUi {
            processActionUpstream(ChatAction.SendForwardMessage(action.chatList, newForwardedMessage))
        }
    }

    /**
     * messagesList arrives already ordered by messageIndex, for example source indexes 7 then 3
     * are sent as 3, 7.
     */
    private fun forwardMessages(
        recipientChats: ArrayList<ChatInfoDto>?,
        messagesList: List<Message>
    ) {
        runOnUi {
            processActionUpstream(ChatAction.SendForwardMessages(recipientChats, messagesList))
        }
    }

    /**
     * The copy keeps the source chatId and messageIndex; recipients are given separately through
     * the chat list in the Send action.
     */
    private fun generateForwardedNewMessage(
        message: Message,
        spannedBody: String?
    ): Message {
        // Building from MessageUtils.empty() means only the listed fields come from the source
        // message.
        return MessageUtils.empty().copy(
            messageIndex = message.messageIndex,
            serviceMessageId = message.serviceMessageId,
            senderUserMsisdn = message.senderUserMsisdn,
            channel = message.channel,
            body = message.body,
            fileType = message.fileType,
            fileId = message.fileId,
            fileName = message.fileName,
            fileSize = message.fileSize,
            fileUri = message.fileUri,
            fileLocalPath = message.fileLocalPath,
            filePreviewId = message.filePreviewId,
            filePreviewUri = message.filePreviewUri,
            filePreviewLocalPath = message.filePreviewLocalPath,
            sentUnixTimestampInMs = message.sentUnixTimestampInMs,
            deliveredUnixTimestampInMs = message.deliveredUnixTimestampInMs,
            bodyView = message.bodyView,
            chatId = message.chatId,
            smscMessageId = message.smscMessageId,
            domainMentionsScope = message.domainMentionsScope
        )
    }

    /**
     * Results go back through the fragment's own action handling rather than to a sender held
     * here.
     */
    private fun processActionUpstream(action: ChatAction) {
        fragment.processAction(action)
    }

    private fun runOnUi(task: () -> Unit) {
        fragment.runOnUi(task)
    }

}
