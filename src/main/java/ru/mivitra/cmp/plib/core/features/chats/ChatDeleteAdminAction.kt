/*
 * Asks the chat service to remove the listed admins from one chat, and completes once a matching
 * reply passes its checks. The request model is submitted through plibAdapter. The first event
 * that byTypeAndId accepts is then taken from the shared stream and wrapped as Chat_DelAdmin_Rsp.
 * After the timeout, the error check and the chat id and result validation, the reply's payload is
 * dropped. Each step is an extension on the previous Single, so the order in completable is the
 * order of execution.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.Chat_DelAdmin_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

class ChatDeleteAdminAction(
  private val chatId: Long,
  private val adminList: List<String>,
  requestId: Long,
) : ChatServiceActionHandler(type = TorronorAPI_Ind.Chat_DelAdmin_Rsp, requestId = requestId) {

  fun completable(events: Observable<PlibEvent>): Completable =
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
    get() = RoleBasedGroupChat.Action.DeleteAdmin(chatId, adminList)

  private fun Single<Long>.listen(events: Observable<PlibEvent>): Single<Chat_DelAdmin_Rsp> {
    // The submitted value is ignored, and events is only subscribed after submission succeeds.
    // firstOrError fails the Single with NoSuchElementException if the stream completes before a
    // matching event arrives.
    return flatMap {
      events
        .filter(::byTypeAndId)
        .firstOrError()
        .map { Chat_DelAdmin_Rsp(it.rawObject) }
    }
  }

  private fun Single<Chat_DelAdmin_Rsp>.assertErrors(): Single<Chat_DelAdmin_Rsp> =
    map { response -> response.also { assertErrors(response.rsp) } }

  /**
   * This runs after assertErrors, so only replies that passed it reach these checks. chatId is
   * widened to BigInteger for comparison, so a request for chatId 42 accepts only response.chat_id
   * 42.
   */
  private fun Single<Chat_DelAdmin_Rsp>.validateResponse(): Single<Chat_DelAdmin_Rsp> =
    map { response ->
      if (response.chat_id != BigInteger.valueOf(chatId))
        throw TorronorException.IllegalStateOrData(
            message = "$serviceName: response metadata differs from requested " +
              "chat_id: ${response.chat_id} != ${BigInteger.valueOf(chatId)}"
          ).firstLog()
      // Any code that rspToInd maps to something other than TorronorAPI_Chats_Reslt.ok fails the
      // chain, even when chat_id matched.
      if (!response.isOk())
        throw TorronorException.IllegalStateOrData(
            message = "$serviceName: response error ${response.rsp}"
          ).firstLog()
      response
    }

  private fun Chat_DelAdmin_Rsp.isOk(): Boolean =
    rspToInd(rsp) == TorronorAPI_Chats_Reslt.ok

  /**
   * On success only completion is passed on, because the validated reply carries nothing the
   * caller needs.
   */
  private fun Single<Chat_DelAdmin_Rsp>.processResponse(): Completable =
    ignoreElement()

  override val tag: String
    get() = super.tag
  override val logActionName: String
    get() = "Chat_DelAdmin/ChatDeleteAdminAction"
}
