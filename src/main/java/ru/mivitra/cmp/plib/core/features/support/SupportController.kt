/*
 * Turns native trace on/off indications into a Boolean stream: events from PlibEventsSource are
 * kept only if they are one of the two trace types, each one is acknowledged through pliba with
 * its request id, SessionModel.traceFlags is updated, and true or false is emitted. sendTrace
 * sends a single log line the other way as a SendTrace action.
 */
package ru.mivitra.cmp.plib.core.features.support

import io.reactivex.Observable
import org.koin.core.component.get
import ru.mivitra.cmp.plib.core.PlibEventsSource
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TraceOn_Ind
import ru.mivitra.shared.android.utils.log.polylog.PolyLog

class SupportController : FeatureController() {

    fun observeTraceToggle(): Observable<Boolean> = get<PlibEventsSource>().traceIndSubject
        .filter { it.rawObjectTypeInd == TorronorAPI_Ind.TraceOn_Ind || it.rawObjectTypeInd == TorronorAPI_Ind.TraceOff_Ind }
        .map {
            val isOn = it.rawObjectTypeInd == TorronorAPI_Ind.TraceOn_Ind
            // The confirmation goes out before the flags change, for both on and off.
            pliba.sendFunction(SupportModel.Action.Confirm(it.requestId, isOn))
            if (isOn) {
                val ind = TraceOn_Ind(it.rawObject)
                PolyLog.i("TRACER") { "flag: ${ind.flag} / ${ind.flag.toInt()} " }
                SessionModel.traceFlags = ind.flag.toInt().toUInt()
            } else {
                SessionModel.traceFlags = 0u
            }
            isOn
        }
        .retry()

    fun sendTrace(level: Int, source: Int, message: String) {
        pliba.sendFunction(SupportModel.Action.SendTrace(level, source, message))
    }
}
