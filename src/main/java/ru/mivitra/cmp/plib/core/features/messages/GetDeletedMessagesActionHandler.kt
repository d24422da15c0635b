/*
 * Requests deleted messages of a chat through PlibAdapter and turns the matching
 * Chat_GetMsgsDel_Rsp event into message contents. Both single and observe go through action,
 * which submits the request, records its request id and filters the supplied events. Only the
 * first matching event is used, and its result code decides between converted messages and a
 * RequestError.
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
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsDel_Rsp
import ru.mivitra.cmp.plibwrapper.MsgVector
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

class GetDeletedMessagesActionHandler(
	private val chatId: Long,
	private val messageId: Long,
	private val count: Int,
) : MessageServiceActionHandler(TorronorAPI_Ind.Chat_GetMsgsDel_Rsp) {

	override val serviceName get() = "ChatService"

	override val plibRspMaxValue: Int
		get() = TorronorAPI_Chats_Reslt.Max.ordinal

	/**
	 * The request is submitted only on subscription, and its id is stored in requestId before
	 * events is subscribed and filtered.
	 */
	private fun action(events: Observable<PlibEvent>): Observable<PlibEvent> =
		get<PlibAdapter>()
			.submitRequest(MessageAction.GetDeletedMessages(chatId, messageId, count))
			.flatMapObservable {
				this.requestId = it
				events
			}
			.filter(::byTypeAndId)

	fun single(events: Observable<PlibEvent>): Single<List<ChatMessage.Content>> {
		// A zero count yields an empty list without submitting anything; otherwise firstOrError
		// fails if events completes before a match.
		return if (count == 0) Single.just(emptyList())
		else action(events)
			.firstOrError()
			.map { Chat_GetMsgsDel_Rsp(it.rawObject) }
			.flatMap { processResponseAsList(it) }
	}

	fun observe(events: Observable<PlibEvent>): Observable<ChatMessage.Content> {
		// Unlike single, take(1) completes quietly when no matching event arrives.
		return if (count == 0) Observable.empty<ChatMessage.Content>()
		else action(events)
			.take(1)
			.map { Chat_GetMsgsDel_Rsp(it.rawObject) }
			.flatMap { processResponse(it) }
	}

	/**
	 * assertErrors runs first; any result other than ok becomes an error whose exception is built
	 * lazily by the supplier.
	 */
	private fun processResponse(rsp: Chat_GetMsgsDel_Rsp): Observable<ChatMessage.Content> {
		assertErrors(rsp.rsp)
		val chatId = rsp.chat_id
		val msgs = rsp.msgs
		val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
		Timber
			.tag("PLIB/RX")
			.d("$serviceName: Chat_GetMsgsDel_Rsp result \"$reslt\" (${rsp.rsp})")
		return if (reslt == TorronorAPI_Chats_Reslt.ok)
			processMessagesVector(msgs, chatId)
		else
			Observable.error { TorronorException.RequestError("$serviceName: Error \"$reslt\" (${rsp.rsp}) on Chat_GetMsgsDel_Rsp action. chatId=$chatId, msgs_count=${msgs.size}") }
	}

	private fun processResponseAsList(rsp: Chat_GetMsgsDel_Rsp): Single<List<ChatMessage.Content>> {
		assertErrors(rsp.rsp)
		val chatId = rsp.chat_id
		val msgs = rsp.msgs
		val reslt = TorronorAPI_Chats_Reslt.swigToEnum(rsp.rsp)
		Timber
			.tag("PLIB/RX")
			.d("$serviceName: Chat_GetMsgsDel_Rsp result \"$reslt\" (${rsp.rsp})")
		return if (reslt == TorronorAPI_Chats_Reslt.ok)
			// Capacity matches the vector size, and messages keep their vector order.
			ArrayList<ChatMessage.Content>(msgs.size).apply {
				for (i in 0 until msgs.size) {
					msgs[i].let { m ->
						this.add(m.toChatMessageContent(chatId))
					}
				}
			}.let { Single.just(it) }
		else
			Single.error(TorronorException.RequestError("Error ($reslt) on get_messages action. chatId=$chatId, msgs_count=${msgs.size}"))
	}

	/**
	 * For size 3 the range emits 0, 1, 2, and each message is read and converted as its index is
	 * emitted.
	 */
	private fun processMessagesVector(msgs: MsgVector, chatId: BigInteger): Observable<ChatMessage.Content> =
		Observable.range(0, msgs.size)
			.map { i -> msgs[i] }
			.map { msg -> msg.toChatMessageContent(chatId) }

}
