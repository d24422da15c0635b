/*
 * Submits a message status report through PlibAdapter and completes once the matching Rep_Rsp
 * event carries an ok result. The request id returned by the submit call is stored first, and then
 * the event source is filtered for the first matching event under an adapter timeout.
 */
package ru.mivitra.cmp.plib.core.features.messages

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

import org.koin.core.component.get

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Msg_Result
import ru.mivitra.cmp.plibwrapper.Rep_Rsp

import timber.log.Timber

internal class SendReportActionHandler(private val messageReport: ChatMessage.StatusReport):
    MessageServiceActionHandler(TorronorAPI_Ind.Rep_Rsp) {

    fun complete(plibEventsSource: PublishSubject<PlibEvent>): Completable {
        
        return get<PlibAdapter>()
            .submitRequest(messageReport)
            .doOnSuccess { requestId = it }
            .flatMap {
                plibEventsSource
                    .filter { byTypeAndId(it) }
                    .firstOrError()
                    .adapterTimeout { requestId }
            }
            .map { event -> Rep_Rsp(event.rawObject) }
            .flatMapCompletable { rsp ->
                assertErrors(rsp.rsp)
                val result = TorronorAPI_Msg_Result.swigToEnum(rsp.rsp)
                Timber.tag("PLIB/RX").d("Message report sent, response code received: $result")
                // A code that gets through assertErrors but is not ok still fails the Completable,
                // with a RequestError that names the report and the result.
                if (result == TorronorAPI_Msg_Result.ok)
                    Completable.complete()
                else
                    Completable.error(TorronorException.RequestError("Message report [$messageReport] sending error [$result].").firstLog())
            }
    }
}
