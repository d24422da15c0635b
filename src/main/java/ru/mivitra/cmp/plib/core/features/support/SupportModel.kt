/*
 * Wraps support requests as PlibFunction values whose toPlibEntity builds the native wrapper
 * object. Confirm answers a trace toggle with the matching confirm type, and SendTrace packs one
 * log line into a trace request.
 */
package ru.mivitra.cmp.plib.core.features.support

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.TraceOff_Cnf
import ru.mivitra.cmp.plibwrapper.TraceOn_Cnf
import ru.mivitra.cmp.plibwrapper.TracePlatform
import ru.mivitra.cmp.plibwrapper.Trace_Req

interface SupportModel {
    sealed interface Action {
        data class Confirm(
            val requestId: Long,
            val toggle: Boolean
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                // The reply type follows toggle and keeps the indication's requestId, e.g.
                // Confirm(7, false) gives TraceOff_Cnf with req_id 7.
                return if (toggle) TraceOn_Cnf().apply {
                    req_id = requestId
                } else TraceOff_Cnf().apply {
                    req_id = requestId
                }
            }
        }

        data class SendTrace(
            val level: Int,
            val source: Int,
            val message: String,
        ) : PlibFunction {
            override fun toPlibEntity(): Function {
                return Trace_Req().apply {
                    // Platform is always the Android enum value; level and source are widened from
                    // Int to Long.
                    platform = TracePlatform.android.swigValue().toShort()
                    this.level = this@SendTrace.level.toLong()
                    this.source = this@SendTrace.source.toLong()
                    this.text = message
                }
            }
        }
    }
}
