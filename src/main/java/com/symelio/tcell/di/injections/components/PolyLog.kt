/*
 * Registers the logging setup in Koin. Resolving the Timber tree adds the engineer logger and the
 * plib tracer to PolyLog according to the settings flags, then returns a bridge from Timber to
 * PolyLog. The engineer logger writes through a cache writer under the app cache directory, which
 * hands events to a CSV event logger.
 */
package com.symelio.tcell.di.injections.components

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.cmp.plib.core.features.support.PolyLogPlibTracer
import ru.mivitra.feature.logging.domain.AppEngineerLogger
import ru.mivitra.feature.logging.domain.EngineerLogCacheWriter
import ru.mivitra.feature.logging.domain.EngineerLogWriter
import ru.mivitra.feature.logging.domain.EngineerLogger
import ru.mivitra.feature.logging.domain.EventLogWriter
import ru.mivitra.feature.logging.domain.FileLoggerFilter
import ru.mivitra.feature.logging.domain.FileLoggerRules
import ru.mivitra.feature.logging.domain.LogScopes
import ru.mivitra.torronor.appbase.common.TorronorLogDataSecurer
import ru.mivitra.torronor.appbase.timber.OpenCsvEventLogger
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import timber.log.Timber

val injectPolyLog = module {
    // Koin builds a single once, on first resolution, so the PolyLog registrations run once and
    // only when something first asks for a Timber.Tree.
    single<Timber.Tree> {
        with(get<SettingsFeature.Config>()) {
            if (this.engineerLogger) {
                PolyLog.addLogger(get<AppEngineerLogger>())
            }
            if (this.plibRemoteLogger) {
                PolyLog.addLogger(PolyLogPlibTracer())
            }
        }
        TimberToPolyLogBridge()
    }

    // Resolves to the same AppEngineerLogger singleton, so both types share one instance and one
    // writer.
    single<EngineerLogger> { get<AppEngineerLogger>() }

    single<AppEngineerLogger> {
        AppEngineerLogger(
            logWriter = get(),
            context = get(),
            scopes = LogScopes.provide(),
            contentSecurer = TorronorLogDataSecurer(),
            filter = FileLoggerFilter(
                FileLoggerRules(
                    tags = emptySet(),
                    level = PolyLog.Level.DEBUG
                )
            ),
        )
    }

    single<EngineerLogWriter> {
        EngineerLogCacheWriter(
            path = "${androidApplication().cacheDir}/logs",
            instanceEnvironment = get(),
            logEventWriter = get()
        )
    }

    single<EventLogWriter> {
        OpenCsvEventLogger()
    }
}
