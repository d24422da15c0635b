/*
 * Fetches the admin numbers of one chat from the chat service and emits them as a list of strings.
 * The request model is submitted through plibAdapter. The first event that byTypeAndId accepts is
 * taken from the shared stream and wrapped as Chat_GetAdmin_Rsp. The reply then goes through the
 * timeout, the error check and the chat id and result validation before its numbers are converted.
 * A failure at any step ends the Single with that error instead of a list.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.features.contacts.toList
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_GetAdmin_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

internal class ChatGetAdminAction(
  private val chatId: Long,
  requestId: Long,
) : ChatServiceActionHandler(type = TorronorAPI_Ind.Chat_GetAdmin_Rsp, requestId = requestId) {

  /**
   * Emits a single list, or an error if no matching reply arrives or any check rejects the reply.
   */
  fun single(events: Observable<PlibEvent>): Single<List<String>> =
    requestModel
      .sendRequest()
      .listen(events)
      .adapterTimeout { requestId }
      .assertErrors()
      .validateResponse()
      .processResponse()
      .logLifecycle()

  private fun PlibFunction.sendRequest(): Single<Long> =
    plibAdapter.submitRequest(this.toPlibEntity(), requestId)

  private val requestModel: PlibFunction
    get() = RoleBasedGroupChat.Action.GetAdmin(chatId)

  private fun Single<Long>.listen(events: Observable<PlibEvent>): Single<Chat_GetAdmin_Rsp> {
    // The request id emitted by sendRequest is not used here. The filter relies on the type and
    // requestId given to the base class, and firstOrError errors if the stream completes without a
    // match.
    return flatMap {
      events
        .filter(::byTypeAndId)
        .firstOrError()
        .map { Chat_GetAdmin_Rsp(it.rawObject) }
    }
  }

  private fun Single<Chat_GetAdmin_Rsp>.assertErrors(): Single<Chat_GetAdmin_Rsp> =
    map { response -> response.also { assertErrors(response.rsp) } }

  /**
   * The chat_id comparison goes through BigInteger, so chatId 7 is accepted only when
   * response.chat_id equals BigInteger 7. A non-ok result code is rejected next.
   */
  private fun Single<Chat_GetAdmin_Rsp>.validateResponse(): Single<Chat_GetAdmin_Rsp> = map { response ->
    if (response.chat_id != BigInteger.valueOf(chatId))
      throw TorronorException.IllegalStateOrData(
          message = "$serviceName: response metadata differs from requested " +
            "chat_id: ${response.chat_id} != ${BigInteger.valueOf(chatId)}"
        ).firstLog()
    if (!response.isOk())
      throw TorronorException.IllegalStateOrData(
          message = "$serviceName: response error ${response.rsp}"
        ).firstLog()
    response
  }

  private fun Chat_GetAdmin_Rsp.isOk(): Boolean =
    rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

  /**
   * The reply's numbers are converted with the contacts toList helper, and this list becomes the
   * Single's value.
   */
  private fun Single<Chat_GetAdmin_Rsp>.processResponse(): Single<List<String>> =
    map { response ->
      response.numbers.toList()
    }

  override val tag: String
    get() = super.tag
  override val logActionName: String
    get() = "Chat_GetAdmin/ChatGetAdminAction"
}
