/*
 * Builds the Koin module that wires the library's backend services, adapters, session monitoring
 * and DNS-aware networking. Each backend service interface is bound to a singleton built from one
 * injected dependency. Networking pieces are factories, so every request for a client or transport
 * builds a new instance. DNS resolution and caching rest on singletons instead. Definitions are
 * keyed by type plus an optional qualifier, and singles are created lazily on first lookup, so the
 * order of definitions inside the block does not matter.
 */
package ru.mivitra.cmp.plib.di

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibAdapterBridge
import ru.mivitra.cmp.plib.api.PlibTorronorBackend
import ru.mivitra.cmp.plib.api.PlibTorronorBackendFileService
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.core.LentaEvents
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.PlibAdapterBridgeCompat
import ru.mivitra.cmp.plib.core.PlibEventsSource
import ru.mivitra.cmp.plib.core.PlibRxAdapter
import ru.mivitra.cmp.plib.core.abstractions.PlibTransportProxy
import ru.mivitra.cmp.plib.core.features.session.OnlinerCompositeDisposable
import ru.mivitra.cmp.plib.core.features.session.SessionModeMonitor
import ru.mivitra.cmp.plib.networking.OkHttpClient.Companion.getOkHttpClient
import ru.mivitra.cmp.plib.networking.OkHttpWebSocketTransport
import ru.mivitra.torronor.lib.android.networking.dns.core.CachingDnsResolver
import ru.mivitra.torronor.lib.android.networking.dns.core.InternalDnsCache
import ru.mivitra.torronor.lib.android.networking.dns.core.TorronorDnsResolver
import ru.mivitra.torronor.lib.android.networking.dns.core.PublicDnsResolver
import ru.mivitra.torronor.lib.android.networking.dns.core.PublicIpv4NameServers
import ru.mivitra.torronor.lib.android.networking.dns.core.PublicIpv6NameServers
import ru.mivitra.torronor.lib.android.networking.dns.core.SerialInternalDnsPrefsCache

/**
 * KOIN module definitions
 */
val plibModule = module {
    //Services
    single<TorronorBackend> { PlibTorronorBackend(get()) }
    // Each service constructor's single argument is inferred from its parameter type. This means
    // every binding here fails at first lookup if no definition of that type is registered.
    single<TorronorBackend.FileServiceLowLevel> { PlibTorronorBackendFileService(get()) }
    single<TorronorBackend.ChatService> { PlibTorronorBackend.ChatService(get()) }
    single<TorronorBackend.ContactService> { PlibTorronorBackend.ContactService(get()) }
    single<TorronorBackend.MessageService> { PlibTorronorBackend.MessageService(get()) }
    single<TorronorBackend.SipService> { PlibTorronorBackend.SipService(get()) }
    single<TorronorBackend.BillingService> { PlibTorronorBackend.BillingService(get()) }
    single<TorronorBackend.RegistrarService> { PlibTorronorBackend.RegistrarService(get()) }
    single<TorronorBackend.SupportService> { PlibTorronorBackend.SupportService(get()) }
    single<TorronorBackend.PushService> { PlibTorronorBackend.PushService(get()) }
    single<TorronorBackend.SessionService> { PlibTorronorBackend.SessionService(get()) }

    single<PlibRxAdapter> { PlibRxAdapter() }
    single<PlibAdapter> { PlibAdapter(get(), get()) }
    single<PlibAdapterBridge> { PlibAdapterBridgeCompat() }
    single<PlibEventsSource> { PlibEventsSource(get()) }
    // Reads plibSubject from the single PlibEventsSource when LentaEvents is first created. Both
    // then hold a reference to the same subject object.
    single<LentaEvents> { LentaEvents(get<PlibEventsSource>().plibSubject) }

    // The fourth argument names its type explicitly and resolves to the OnlinerCompositeDisposable
    // singleton below. The other four are inferred from the constructor's parameter types.
    single<SessionModeMonitor> {
        SessionModeMonitor(
            get(),
            get(),
            get(),
            get<OnlinerCompositeDisposable>(),
            get()
        )
    }
    // Being a single, the wrapped CompositeDisposable is created once and shared by every
    // consumer, including SessionModeMonitor.
    single<OnlinerCompositeDisposable> { OnlinerCompositeDisposable(CompositeDisposable()) }

    // poly-dns
    factory<OkHttpClient.Builder>(named("UNSAFE")) {
        // A new builder per request keeps settings applied for one client from carrying over into
        // another.
        OkHttpClient.Builder()
    }
    factory<OkHttpClient> {
        // As a factory, every injection point receives its own client, built from a fresh "UNSAFE"
        // builder.
        getOkHttpClient(get(qualifier = named("UNSAFE")), get())
    }
    factory<PlibTransportProxy> {
        // This named lookup resolves to whichever "torronor_dns_cache" definition matches the
        // constructor parameter's type.
        OkHttpWebSocketTransport(get(), get(qualifier = named("torronor_dns_cache")))
    }

    factory<Dns> { CachingDnsResolver(get(qualifier = named("torronor_dns_cache")), get()) }

    // The resolver is a single, so the name-server lists from the two factories below are built
    // once, when it is first created, and then kept.
    single<TorronorDnsResolver> { PublicDnsResolver(get<PublicIpv4NameServers>(), get<PublicIpv6NameServers>()) }
    factory<PublicIpv4NameServers> { PublicIpv4NameServers(emptyList()) }
    factory<PublicIpv6NameServers> { PublicIpv6NameServers(emptyList()) }

    single<SharedPreferences> (qualifier = named("torronor_dns_cache")) {
        // MODE_PRIVATE limits the preferences file to the calling app. The single keeps one
        // instance per Koin context.
        androidContext().getSharedPreferences("torronor_dns_cache", Context.MODE_PRIVATE)
    }

    single<SharedPreferences> (qualifier = named("account_user_status_prefs")) {
        androidContext().getSharedPreferences("account_user_status_prefs", Context.MODE_PRIVATE)
    }

    // This shares the "torronor_dns_cache" qualifier with the SharedPreferences definition. Koin
    // keys definitions by type and qualifier, so each get() with that name returns whichever of
    // the two types the caller asks for.
    single<InternalDnsCache> (qualifier = named("torronor_dns_cache")) {
        SerialInternalDnsPrefsCache(get(qualifier = named("torronor_dns_cache")))
    }
}
