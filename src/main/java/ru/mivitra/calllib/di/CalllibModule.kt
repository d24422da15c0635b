/*
 * Koin module that wires the call library's SIP account configs, call state, DNS resolution, call
 * logging, call source, wake locks, ringtones, online validation and conference calls. Singles
 * share one instance for the whole app, while factories build a new object on each request.
 * Dependencies resolved with get() that are not declared here must come from other modules loaded
 * alongside this one.
 */
package ru.mivitra.calllib.di

import java.util.concurrent.TimeUnit

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import ru.mivitra.calllib.CallInteractor
import ru.mivitra.calllib.api.callstate.SipCallStateHolder
import ru.mivitra.calllib.api.callstate.SipCallStateMonitor
import ru.mivitra.calllib.calllog.CallLogWriter
import ru.mivitra.calllib.conf.ConfCallInteractor
import ru.mivitra.calllib.conf.MvpConfCallInteractor
import ru.mivitra.calllib.dns.SocketCachedResolver
import ru.mivitra.calllib.interactors.RingtoneInteractor
import ru.mivitra.calllib.interactors.WakeLockInteractor
import ru.mivitra.calllib.sip.TorronorAccConfig
import ru.mivitra.calllib.source.SipCallSource
import ru.mivitra.calllib.utils.plib.PlibOnlineValidator
import ru.mivitra.calllib.utils.plib.PlibOnlineValidatorWithTimeout

val calllibModule = module {
    // Callers pass number, password and domain as parameters in this order, and each request
    // yields a new config with digest auth and the sips scheme.
    factory { (numberSubNumber: String, password: String, domain: String) ->
        TorronorAccConfig(
            username = numberSubNumber,
            password = password,
            host = domain,
            auth = "digest",
            scheme = "sips"
        )
    }
    single {
        SipCallStateHolder()
    }
    // Resolves the holder singleton above rather than creating another, so the monitor interface
    // and the holder are one shared state object.
    single<SipCallStateMonitor> {
        get<SipCallStateHolder>()
    }
    single {
        SocketCachedResolver(
            dnsResolver = get()
        )
    }
    single {
        CallLogWriter(
            callLogProvider = get(),
            contactsProvider = get(),
            contactsService = get()
        )
    }
    single<CallInteractor> {
        SipCallSource(
            context = get(),
            callWriter = get()
        )
    }
    single {
        WakeLockInteractor(androidApplication())
    }
    factory {
        RingtoneInteractor(
            context = androidContext(),
            contactsProvider = get(),
            notificationsSettingsInteractor = get(),
            registrarService = get(),
            config = get()
        )
    }
    // Each injection gets a new validator that waits up to 20 seconds for online state on the IO
    // scheduler.
    factory<PlibOnlineValidator> {
        PlibOnlineValidatorWithTimeout(
            waitOnlineTimeout = 20,
            waitOnlineTimeUnit = TimeUnit.SECONDS,
            scheduler = Schedulers.io()
        )
    }
    factory<ConfCallInteractor> {
        MvpConfCallInteractor(
            callInteractor = get(),
            pSipService = get(),
            chatInfoProvider = get(),
            sessionProvider = get()
        )
    }
}
