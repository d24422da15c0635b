/*
 * Waits for the response to a create-private-chat request and turns it into a chat id; the code
 * here does not send the request. observe keeps events accepted by byTypeAndId, wraps each one as
 * Chat_CreatePrivate_Rsp, logs it and runs assertErrors, then maps the result code. Both ok and
 * chat_exists yield chat_id, and any other code yields an error. firstOrError takes the first of
 * these outcomes. On success, validateNumbers checks the returned numbers against the session user
 * and partner, but a mismatch only logs a warning through noteIf.
 */
package ru.mivitra.cmp.plib.core.features.chats

import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.Chat_CreatePrivate_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Chats_Reslt
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.StringVector

import timber.log.Timber

/**
 * Creates a private chat between user and given [partnerMsisdn].
 */
class CreatePrivateChat(
    private val partnerMsisdn: String,
    requestId: Long,
) : ChatServiceActionHandler(TorronorAPI_Ind.Chat_CreatePrivate_Rsp, requestId) {
    /**
     * userMsisdn is read on each validation, so the value used is the one current when the
     * response arrives.
     */
    private val sessionModel = SessionModel

    /**
     * Starts listening for service events.
     */
    fun observe(
        events: Observable<PlibEvent>
    ): Single<Long> = events
        .filter(::byTypeAndId)
        .map { Chat_CreatePrivate_Rsp(it.rawObject) }
        .doOnNext { Timber.tag("PLIB/CHAT").v(it.toLog()) }
        .doOnNext { assertErrors(it.rsp) }
        .flatMapSingle {
            when (TorronorAPI_Chats_Reslt.swigToEnum(it.rsp)) {
                TorronorAPI_Chats_Reslt.ok -> {
                    Timber.tag("PLIB/CHAT")
                        .d("$serviceName: New private chat with $partnerMsisdn created; returned chat_id=${it.chat_id}.")
                    // A failed number check only logs a warning; the chat id is still returned.
                    Timber.tag("PLIB/CHAT").noteIf(!validateNumbers(it.numbers),
                        "$serviceName: Response validation failed while creating private chat with $partnerMsisdn.")
                    Single.just(it.chat_id.toLong())
                }

                // A chat that already exists counts as success and returns its chat_id, just as ok
                // does.
                TorronorAPI_Chats_Reslt.chat_exists -> {
                    Timber.tag("PLIB/CHAT")
                        .d("$serviceName: Chat with $partnerMsisdn exists already; returned chat_id=${it.chat_id}.")
                    Timber.tag("PLIB/CHAT").noteIf(!validateNumbers(it.numbers),
                        "$serviceName: Response validation failed while creating private chat with $partnerMsisdn.")
                    Single.just(it.chat_id.toLong())
                }

                else -> {
                    // This error ends the stream, and firstOrError passes it on to the subscriber.
                    Single.error(
                        TorronorException.RequestError(
                            "$serviceName: Error creating private chat with $partnerMsisdn"
                        )
                    )
                }

            }
        }
        .firstOrError()

    /**
     * Order does not matter. With user "111" and partner "222", ["222","111"] passes,
     * ["111","333"] fails the partner check, and a list of three entries fails the size check.
     */
    private fun validateNumbers(
        numbers: StringVector,
    ): Boolean {
        if (numbers.size != 2) return false
        val userMsisdn = sessionModel.userMsisdn
        if (userMsisdn != numbers[0] && userMsisdn != numbers[1]) return false
        if (partnerMsisdn != numbers[0] && partnerMsisdn != numbers[1]) return false

        return true
    }
}
