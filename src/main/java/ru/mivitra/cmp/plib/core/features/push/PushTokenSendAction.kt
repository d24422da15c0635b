/*
 * Waits on an event stream for the first push-token response whose type and request id match, and
 * turns its result code into completion or an error. When no id is passed, it takes the next id
 * from the provider.
 */
package ru.mivitra.cmp.plib.core.features.push

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.core.abstractions.ActionHandler
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.cmp.plibwrapper.PushToken_Rsp
import timber.log.Timber

class PushTokenSendAction(
    requestId: Long = RequestIdProvider.next
) : ActionHandler(TorronorAPI_Ind.PushToken_Rsp, requestId) {

    override val serviceName: String
        get() = "PushService"

    fun observe(events: Observable<PlibEvent>): Completable =
        events.filter(::byTypeAndId)
            .firstOrError()
            .map { PushToken_Rsp(it.rawObject) }
            .map {
                // assertErrors checks the code first. The response itself is passed on unchanged
                // so that processResponse can still read it.
                assertErrors(it.rsp)
                it
            }
            .flatMapCompletable(::processResponse)

    private fun processResponse(response: PushToken_Rsp): Completable {
        Timber.tag("PLIB/RX").d("")

        // This enum value is used only to name the result in the error message.
        val plibResultType: TorronorAPI_Result = TorronorAPI_Result.swigToEnum(response.rsp)

        // Zero counts as success. Any non-zero code, for example 1, fails with that code's enum
        // name in the message.
        return if (response.rsp != 0) {
            Completable.error(
                TorronorException.RequestError(
                        "$serviceName: push token not sent, response [$plibResultType]"
                    ).firstLog()
            )
        } else {
            Completable.complete()
        }
    }
}
