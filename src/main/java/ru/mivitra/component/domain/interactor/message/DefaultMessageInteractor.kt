/*
 * Keeps a chat's local message store in line with the backend message service. It queues message
 * loads through the queued loader, marks messages read, applies backend replacements and pushes
 * deletions and edits. Backend index values are compared with local ones to work out which
 * messages to load. Writes that change a chat's messages end by updating the chat's sorting
 * timestamp. Local store failures are often swallowed, while backend failures usually reach the
 * caller.
 */
package ru.mivitra.component.domain.interactor.message

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlin.math.min
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageMinMaxIndexDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.di.DomainInteractorsComponent
import ru.mivitra.component.domain.interactor.message.helpers.DeleteAttachmentsInteractor
import ru.mivitra.component.domain.interactor.message.helpers.compress
import ru.mivitra.component.domain.interactor.message.helpers.forCouple
import ru.mivitra.component.domain.interactor.message.helpers.toMentionsScope
import ru.mivitra.component.domain.interactor.message.loader.messages.QueuedMessageLoader
import ru.mivitra.component.domain.interactor.mappers.toLocalMessage
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.switchIf
import timber.log.Timber

internal class DefaultMessageInteractor constructor(
  private val messagesService: TorronorBackend.MessageService,
  private val messageProvider: MessageProvider,
  private val chatInfoProvider: ChatInfoProvider,
  private val chatSortingProvider: ChatSortingProvider,
  private val messageLoader: QueuedMessageLoader,
  private val diConfig: DomainInteractorsComponent.Config,
  private val deleteAttachments: DeleteAttachmentsInteractor,
  private val messageReportProvider: MessageReportProvider,
  private val calRecordProvider: CalRecordProvider,
) : MessageInteractor {

  /**
   * Does nothing with the chat and completes at once.
   */
  override fun syncChatMessagesCounters(chat: Chat): Completable =
    Completable.complete()

  override fun loadLatestUnloadedMessages(
    chatId: Long,
    isPrivateChat: Boolean,
    bkendMsgLastIndex: Long,
  ): Completable = getLatestMessages(chatId, isPrivateChat, bkendMsgLastIndex)
    .doOnSubscribe { Timber.tag(TAG).d("Subscribe to loadUnloadedMessages chatId: $chatId, msgLastIndex: $bkendMsgLastIndex ") }

  /**
   * Offset is the backend's last index minus the local maximum, capped at 20 and negated. For
   * example, local max 95 and backend 120 give offset 25, so loading starts at 120 with offset
   * -20. An empty local store counts as -1, so a new chat also loads at most 20. A zero or
   * negative offset queues nothing.
   */
  private fun getLatestMessages(
    chatId: Long,
    isPrivateChat: Boolean,
    msgLastIndex: Long,
  ): Completable =
    messageProvider
      .getMaxBackendMessageIndex(chatId)
      .doOnSuccess { Timber.tag(TAG).d("getLatestMessages: Max BackendMessageIndex : $it") }
      .defaultIfEmpty(-1L)
      .map { msgLastIndex - it }
      .doOnSuccess { Timber.tag(TAG).d("getLatestMessages: offset : $it") }
      .flatMapCompletable { offset ->
        if (offset > 0) messageLoader.enqueue(
          chatId = chatId,
          isPrivateChat = isPrivateChat,
          start = msgLastIndex,
          offset = min(offset, 20L).toInt() * -1,
        ) // at most 20 messages back from the last index
        Completable.complete()
      }

  /*
    Enqueue loading batches of messages between local min and max indexes
   */
  override fun enqueueMissedMessagesSync(chatId: Long, isPrivateChat: Boolean): Completable =
    Completable.fromCallable {
      // Runs synchronously on the subscribing thread, because the provider lookups below block.
      Timber.tag(TAG).d("syncMissedMessages($chatId, $isPrivateChat)")

      // If there is no min/max result, the fallback pair (0, 0) makes min < max false, so nothing
      // is queued.
      messageProvider
        .getMinMaxIndex(chatId)
        .blockingGet(MessageMinMaxIndexDto(0, 0, chatId))
        .let { (min, max) ->
          if (min < max) {
            Timber.tag(TAG).d("syncMissedMessages: range $min to $max in chat $chatId")
            // The missing ids within [min, max] are compressed into start/offset pairs, and each
            // pair becomes one loader request.
            messageProvider
              .getMissedMessageIdsInRange(chatId, min, max)
              .compress()
              .also { ids -> Timber.tag(TAG).d("ids to load (start/offset pairs): $ids") }
              .forCouple { msgLastIndex, offsetMsgCount ->
                Timber.tag(TAG).d("syncMissedMessages: Syncing missing message from #$msgLastIndex len $offsetMsgCount in chat #$chatId")
                // The loader gets the offset exactly as the pair gives it, with no cap like the
                // one in getLatestMessages.
                messageLoader.enqueue(chatId, isPrivateChat, msgLastIndex, offsetMsgCount.toInt())
              }
          } else {
            Timber.tag(TAG).d("syncMissedMessages: nothing to sync")
          }
        }
    }

  /**
   * The cached unread count comes first, and a zero result is the case that brings in the message
   * provider's count. Nothing is done when the count is not positive. Only positive chat ids are
   * reported to the backend; other ids are updated locally only. Any error, from the backend or
   * locally, is swallowed.
   */
  override fun markAllMessagesAsRead(chatId: Long): Completable =
    chatInfoProvider.getChatInfo(chatId)
      .map { it.unreadMessagesCount }
      .switchIf(messageProvider.getUnreadMessagesCount(chatId)) { it == 0L }
      .filter { it > 0L }
      .flatMapCompletable {
        (if (chatId > 0) messagesService.messageSetAllRead(chatId, null) else Completable.complete())
          .andThen(messageProvider.setAllMessagesStatusRead(chatId).ignoreElement())
          .andThen(chatInfoProvider.updateChatCounterInfoByCache(chatId))
      }
      .onErrorComplete()

  /**
   * Only non-service messages that have a backend index are reported, which is why the later !! on
   * messageIndex holds. The report call for chats with a positive id runs on the io scheduler,
   * before the local read status is set.
   */
  override fun markMessageAsRead(message: Message, chatType: ChatType): Completable =
    if (message.messageIndex != null && message.serviceMessageId == ServiceMessageType.NOT_SERVICE) {
      (if (message.chatId > 0) messagesService.messageReport(message.toPlibStatusReadReport(chatType))
      else Completable.complete())
        .subscribeOn(Schedulers.io())
        .andThen(messageProvider.setStatusRead(chatId = message.chatId, messageId = message.messageIndex!!))
        .ignoreElement()
    } else {
      Completable.complete()
    }

  /**
   * The replace list is fetched from the stored hindex. The stored hindex is then moved to the
   * list's maxReplacedHindex, and only after that are messages and their reports written. Each
   * mapped pair holds the message first and its report lists second; the report lists are
   * flattened into one update.
   */
  override fun syncChatMessagesReplaces(chatId: Long): Completable =
    when {
      // When replacement is turned off in config, no backend or local work is done.
      !diConfig.messageReplaceEnabled -> Completable.complete()
      else -> chatInfoProvider
        .getReplaceHindex(chatId)
        .flatMap { messagesService.messagesGetReplacedListByHindex(chatId, it, 0) }
        .actOnSuccess { chatInfoProvider.setReplaceHindex(chatId, it.maxReplacedHindex) }
        .map { dto -> dto.list.map { it.toLocalMessage() } }
        .actOnSuccess { messageProvider.updateMessages(it.map { it.first }) }
        .actOnSuccess { messageReportProvider.updateMessageReports(it.map { it.second }.flatten()) }
        .flatMapCompletable { chatSortingProvider.updateSortingTimestamp(chatId) }
    }

  /**
   * If the backend delete fails, the error reaches the caller and the local copy is kept. A local
   * deletion failure is only logged, and the sorting timestamp is still updated.
   */
  override fun deleteMessageFromChat(chatId: Long, messageIndex: Long, smsCenterMessageId: Long, target: Int): Completable =
    messagesService.messageDelete(chatId, messageIndex, smsCenterMessageId, target)
      .doOnError { Timber.tag(TAG).d("error in plib messageDelete: $it") }
      .andThen(
        messageProvider.deleteMessageFromList(chatId, messageIndex)
          .ignoreElement()
          .doOnError { Timber.tag(TAG).d("error in deleteMessageFromList: $it") }
          .onErrorComplete()
      )
      .andThen(chatSortingProvider.updateSortingTimestamp(chatId))

  /**
   * Removes the message locally only, by its local id, and ignores any failure.
   */
  override fun removeAndDequeueOutgoingMessage(messageLocalId: Long): Completable =
    messageProvider.removeMessageFromList(messageLocalId)
      .ignoreElement()
      .onErrorComplete()

  override fun deleteAttachments(message: Message): Completable = deleteAttachments.byMessage(message)

  override fun updateMessage(message: Message): Completable =
    when {
      // This guard means the !! reads below cannot meet null.
      message.cannotBeUpdated -> Completable.complete()
      else -> messagesService.messageReplace(
        chatId = message.chatId,
        messageId = message.messageIndex!!,
        smsCenterMessageId = message.smscMessageId!!,
        text = message.body!!,
        mentionsScope = message.domainMentionsScope.toMentionsScope()
      )
        .doOnError { Timber.tag(TAG).d("error in plib updateMessage: $it") }
        .andThen(
          messageProvider.updateMessage(message)
            .ignoreElement()
            .doOnError { Timber.tag(TAG).d("error in updateMessage: $it") }
            .onErrorComplete()
        )
        .andThen(chatSortingProvider.updateSortingTimestamp(message.chatId))
    }

  /**
   * A message with no backend index, no SMS center id or no body cannot be sent as a replacement.
   */
  private val Message.cannotBeUpdated
    get() = messageIndex == null
      || smscMessageId == null
      || body == null

  companion object {

    /**
     * This is the Timber tag for every log line in this class.
     */
    private const val TAG = "Domain.msgsInteractor"
  }
}
