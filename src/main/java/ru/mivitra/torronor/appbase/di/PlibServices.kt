/*
 * Registers plib session, messaging, chat and call services in a Koin module; every binding is a
 * lazily created singleton except SipServiceInteractor, which is rebuilt on each request.
 * Constructor dependencies are resolved from the Koin graph by type through get(), so each
 * requested type needs one matching definition by the time it is first resolved.
 */
package ru.mivitra.torronor.appbase.di

import android.content.Context
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.TorronorBackendUrl
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync
import ru.mivitra.torronor.appbase.core.EndpointUrlProviderByPrefs
import ru.mivitra.torronor.appbase.plib.PlibSessionService
import ru.mivitra.torronor.appbase.plib.call.CallCleaner
import ru.mivitra.torronor.appbase.plib.call.DialObserve
import ru.mivitra.torronor.appbase.plib.call.RxDialObserve
import ru.mivitra.torronor.appbase.plib.call.SipServiceInteractor
import ru.mivitra.torronor.appbase.plib.chat.ChatObserver
import ru.mivitra.torronor.appbase.plib.chat.ChatRefresher
import ru.mivitra.torronor.appbase.plib.message.HandleStatusEventIgnoringStrategy
import ru.mivitra.torronor.appbase.plib.message.HandleStatusEventStrategy
import ru.mivitra.torronor.appbase.plib.message.MessageConfirmationSender
import ru.mivitra.torronor.appbase.plib.message.MessageConfirmationSimpleSender
import ru.mivitra.torronor.appbase.plib.message.MessageObserver

val plibServices: Module = module {

    single<EndpointUrlProvider> {
        // The endpoint is kept in a private preferences file named endpoint_url, and the injected
        // TorronorBackendUrl is passed as the fallback.
        val sp = androidContext().getSharedPreferences("endpoint_url", Context.MODE_PRIVATE)
        val defUrl = get<TorronorBackendUrl>()
        EndpointUrlProviderByPrefs(sp, defUrl)
    }

    single {
        PlibSessionService(get(), get(), get())
    }

    single {
        MessageObserver(get(), get(), get(), get(), get(), get(), get())
    }

    single {
        ChatObserver(androidContext(), get(), get(), get())
    }

    // Chat sync callbacks are served by the shared ChatObserver instance
    single<ChatSync.Callbacks>(override = true) { get<ChatObserver>() }

    single { ChatRefresher(get()) }

    single<HandleStatusEventStrategy> {
        HandleStatusEventIgnoringStrategy(get())
    }

    single<MessageConfirmationSender> { MessageConfirmationSimpleSender(get()) }

    // The dependency is looked up under the CALLS qualifier, so an unqualified binding of the same
    // type does not satisfy it.
    single<CallCleaner> { CallCleaner(get(named("CALLS"))) }

    // Both scheduler arguments are the shared IO scheduler rather than values taken from the
    // graph.
    single<DialObserve> { RxDialObserve(get(), get(), Schedulers.io(), Schedulers.io(), get()) }

    // Declared as a factory, so every injection gets a fresh instance built with the Koin Android
    // context.
    factory { SipServiceInteractor(androidContext()) }
}
