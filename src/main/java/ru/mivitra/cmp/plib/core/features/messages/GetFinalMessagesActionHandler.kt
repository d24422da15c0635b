/*
 * Requests a page of chat messages through the adapter and turns the matching response into
 * message content, either as one list (single) or as a stream (observe). action submits the
 * request, stores the returned request id, then filters the shared event stream by this handler's
 * response type and that id, under a timeout keyed by the id. Both public paths skip the request
 * when count is zero and use only the first matching event. That event is wrapped as a response,
 * its result code is checked, and each vector entry is mapped to content. A non-ok result becomes
 * a RequestError.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepFinal_Rsp
import ru.mivitra.cmp.plibwrapper.MsgVector
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class GetFinalMessagesActionHandler(
  private val chatId: Long,
  private val messageId: Long,
  private val count: Int
) : MessageServiceActionHandler(
  TorronorAPI_Ind.Chat_GetMsgsRepFinal_Rsp
) {

  override val plibRspMaxValue: Int
    get() = TorronorAPI_Chats_Reslt.Max.ordinal

  private fun action(
    events: Observable<PlibEvent>
  ): Observable<PlibEvent> {
    return get<PlibAdapter>().submitRequest(
      MessageAction.GetFinalMessages(
        chatId = chatId, messageIndex = messageId, requestedCount = count
      )
    )
      .flatMapObservable {
        // requestId is assigned before any event reaches the filter, since byTypeAndId and the
        // timeout read it once the submission has succeeded.
        requestId = it
        events
      }
      .filter(::byTypeAndId)
      .adapterTimeout { requestId }
  }

  fun single(
    events: Observable<PlibEvent>
  ): Single<List<ChatMessage.Content>> {
    // A zero count returns an empty list without submitting any request to the adapter.
    return if (count == 0) {
      Single.just(listOf())
    } else {
      action(events)
        .firstOrError()
        .map {
          Chat_GetMsgsRepFinal_Rsp(it.rawObject)
        }
        .flatMap { processResponseAsList(it) }
    }
  }

  fun observe(
    events: Observable<PlibEvent>
  ): Observable<ChatMessage.Content> {
    return if (count == 0) {
      Observable.empty()
    } else {
      // take(1) ends the stream after the first matching response, so later events with the same
      // id are ignored.
      action(events)
        .take(1)
        .map {
          Chat_GetMsgsRepFinal_Rsp(it.rawObject)
        }
        .flatMap { processResponse(it) }
    }
  }

  fun processResponse(rsp: Chat_GetMsgsRepFinal_Rsp): Observable<ChatMessage.Content> {
    assertErrors(rsp.rsp)
    val responseChatId = rsp.chat_id
    val msgs = rsp.msgs
    val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
    Timber.tag("PLIB/RX").d("$serviceName: Chat_GetMsgsRepFinal_Rsp result \"$reslt\" (${rsp.rsp})")
    Timber.tag("PLIB/RX")
      .d("$serviceName: Chat_GetMsgsRepFinal_Rsp ${rsp.chat_id}")
    Timber.tag("PLIB/RX")
      .d("$serviceName: Chat_GetMsgsRepFinal_Rsp ${rsp.msgs.logEntries()}")
    return if (reslt == TorronorAPI_Chats_Reslt.ok) {
      processMessagesVector(msgs, responseChatId)
    } else {
      Observable.error {
        TorronorException.RequestError(message = "$serviceName: Error \"$reslt\" (${rsp.rsp}) on Chat_GetMsgsRepFinal_Rsp action. chatId=$responseChatId, msgs_count=${msgs.size}")
      }
    }
  }

  /**
   * Logs each entry on its own line and always returns an empty string, so the calling debug line
   * ends with nothing. An IndexOutOfBoundsException stops the logging at the failing index.
   */
  fun MsgVector.logEntries(): String {
    try {
      if (size > 0)
        (0 until size).forEach { index ->
          Timber.tag("PLIB/RX").d("Chat_GetMsgsRepFinal_Rsp $index: ${get(index).toLog()}")
        }
    } catch (ex: IndexOutOfBoundsException) {
      /** в плибе бывает что size не соответствует размеру массива elementAt */
    }
    return ""
  }

  fun processResponseAsList(rsp: Chat_GetMsgsRepFinal_Rsp): Single<List<ChatMessage.Content>> {
    assertErrors(rsp.rsp)
    val responseChatId = rsp.chat_id
    val msgs = rsp.msgs
    val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
    Timber.tag("PLIB/RX").d("$serviceName: Chat_GetMsgsRepFinal_Rsp result \"$reslt\" (${rsp.rsp})")
    return if (reslt == TorronorAPI_Chats_Reslt.ok) {
      // Builds the list eagerly, using the chat id from the response rather than the constructor's
      // chatId. For example, size 3 converts entries 0, 1 and 2.
      val list = MutableList(msgs.size) {
        msgs[it].toChatMessageContent(responseChatId)
      }
      Single.just(list)
    } else {
      Single.error(TorronorException.RequestError(message = "Error ($reslt) on get final messages action. chatId=$responseChatId, msgs_count=${msgs.size}"))
    }
  }

  private fun processMessagesVector(
    msgs: MsgVector,
    chatId: BigInteger
  ): Observable<ChatMessage.Content> {
    // Emits indices 0 to size-1 and converts each one only when it is emitted; a size of 0 gives a
    // stream that completes at once.
    return Observable.range(0, msgs.size)
      .map { msgs[it] }
      .map { it.toChatMessageContent(chatId) }
  }

  override val serviceName: String
    get() = "ChatService"
}
