/*
 * Forwards log lines to the backend support service as plib traces, and keeps the rules that
 * choose those lines in step with the session's trace flags. During construction, the filter is
 * reset from the current SessionModel.traceFlags. It is reset again on each value that
 * traceFlagsSubject emits. accept asks the filter whether a tag and level pass, answering SECURED
 * or DROP. print turns the level and the tag's source into plib's TraceLevel and TraceScope and
 * calls sendTrace with their swig values.
 */
package ru.mivitra.cmp.plib.core.features.support

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.TraceLevel
import ru.mivitra.cmp.plibwrapper.TraceScope
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.PolyLogFilter
import ru.mivitra.shared.android.utils.log.polylog.filter.rules.PolyLogRules

internal class PolyLogPlibTracer : PolyLog(), KoinComponent {

    private val support: TorronorBackend.SupportService by inject()
    /**
     * init resets this filter with rules built from the current flags before the constructor
     * returns.
     */
    private val filter: PolyLogFilter = PlibTracerFilter(
        PlibTracerRules(
            level = Level.DEBUG,
            scopes = setOf(TraceFlags.LogSource.SIP_CLIENT, TraceFlags.LogSource.SIP_PJSIP, TraceFlags.LogSource.NETWORKING),
        )
    )
    private val observer: Disposable

    init {
        filter.reset(buildRulesByTraceFlags(SessionModel.traceFlags))
        // Errors and completion are ignored; after either one, the last rules applied stay in
        // force.
        observer = SessionModel.traceFlagsSubject.subscribeBy(
            onError = {},
            onComplete = {},
            onNext = {
                val rules = buildRulesByTraceFlags(it)
                filter.reset(rules)
            }
        )
    }

    /**
     * The scope comes from the tag alone, not from the selected scopes. For example, tag "NET"
     * passes under NETWORKING because "/NET" contains it, yet tagToLogSource("NET") returns
     * GENERAL.
     */
    override fun print(level: Level, tag: String, msg: String) {
        val plibLevel = traceFlagsToPlib(level)
        val scope = traceFlagsToPlib(PlibTracerRules.tagToLogSource(tag))
        support.sendTrace(plibLevel.swigValue(), scope.swigValue(), msg)
    }

    override fun accept(level: Level, tag: String): Accept {
        return if (filter.pass(tag, level)) Accept.SECURED else Accept.DROP
    }

    private fun buildRulesByTraceFlags(traceFlags: UInt): PolyLogRules {
        // трассировка в plib включается только при установленном флаге FLAG_UPLOAD_LOG
        val enabled = FLAG_UPLOAD_LOG and traceFlags != 0u
        if (!enabled) return PlibTracerRulesIgnored()

        // Any result other than the five listed levels yields null and therefore the ignoring
        // rules.
        val level = TraceFlags.LogLevel.levelFromTraceFlag(traceFlags).let {
            when (it) {
                TraceFlags.LogLevel.TRACE_LEVEL_ERROR -> Level.ERROR
                TraceFlags.LogLevel.TRACE_LEVEL_WARNING -> Level.WARNING
                TraceFlags.LogLevel.TRACE_LEVEL_INFO -> Level.INFO
                TraceFlags.LogLevel.TRACE_LEVEL_DEBUG -> Level.DEBUG
                TraceFlags.LogLevel.TRACE_LEVEL_VERBOSE -> Level.VERBOSE
                else -> null
            }
        }

        if (level == null) return PlibTracerRulesIgnored()

        // Selects each LogSource whose flag bit is set. With the upload bit and a level set but no
        // source bits, the list is empty, the result is null, and nothing is traced.
        val scopes = TraceFlags.LogSource.values().mapNotNull {
            if (traceFlags and it.flag != 0u) it
            else null
        }.takeIf { it.isNotEmpty() }

        val rules = if (scopes != null) PlibTracerRules(level, scopes.toSet())
        else PlibTracerRulesIgnored()

        // Runs only for rules built past the early returns, so switching tracing off is not logged
        // here.
        PolyLog.i(TAG) { "applied rules $rules" }
        return rules
    }

    /**
     * The when is exhaustive over Level, so any new level needs a branch here.
     */
    private fun traceFlagsToPlib(level: Level): TraceLevel {
        return when (level) {
            Level.ERROR -> TraceLevel.error
            Level.WARNING -> TraceLevel.warning
            Level.INFO -> TraceLevel.info
            Level.DEBUG -> TraceLevel.debug
            Level.VERBOSE -> TraceLevel.verbose
        }
    }

    private fun traceFlagsToPlib(level: TraceFlags.LogSource): TraceScope {
        return when (level) {
            TraceFlags.LogSource.PLIB_NATIVE -> TraceScope.plib
            TraceFlags.LogSource.GENERAL -> TraceScope.general
            TraceFlags.LogSource.SIP_PJSIP -> TraceScope.sip_pjsip
            TraceFlags.LogSource.SIP_CLIENT -> TraceScope.sip_client
            TraceFlags.LogSource.MESSAGING -> TraceScope.messaging
            TraceFlags.LogSource.CONTACTS -> TraceScope.contacts
            TraceFlags.LogSource.NETWORKING -> TraceScope.networking
            TraceFlags.LogSource.UI_AND_NAVIGATION -> TraceScope.ui_and_navigation
            TraceFlags.LogSource.FILE_SERVICE -> TraceScope.file_service
            TraceFlags.LogSource.PUSHES_AND_NOTIFICATIONS -> TraceScope.pushes_and_notifications
            TraceFlags.LogSource.POWER_AND_SLEEP -> TraceScope.power_and_sleep
            TraceFlags.LogSource.APP_SETTINGS_AND_PERMISSIONS -> TraceScope.app_settings_and_permissions
            TraceFlags.LogSource.USER_AND_ONLINE_STATUSES -> TraceScope.user_and_online_statuses
        }
    }

    companion object {
        private const val TAG = "TRACER"
        /**
         * buildRulesByTraceFlags tests this bit before it reads any level or source bits.
         */
        private const val FLAG_UPLOAD_LOG = 0x4000000u
    }

}
