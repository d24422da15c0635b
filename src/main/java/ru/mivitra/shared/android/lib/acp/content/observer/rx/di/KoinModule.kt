/*
 * Koin wiring, reached as an extension on the observer's companion.
 */
package ru.mivitra.shared.android.lib.acp.content.observer.rx.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.shared.android.lib.acp.content.observer.rx.ACPChangedEventBuffer
import ru.mivitra.shared.android.lib.acp.content.observer.rx.ContactsContentObserverRx
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.ContactsContentObserver
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.EventBuffer

val ContactsContentObserver.Companion.koinModule: Module
  get() = module {
    // One shared buffer, so every observer the factory builds feeds the same throttled stream.
    single<EventBuffer<Boolean>> { ACPChangedEventBuffer() }
    // Builds a new observer on each request; get() injects the shared single buffer registered
    // above.
    factory<ContactsContentObserver> { ContactsContentObserverRx(get()) }
  }
