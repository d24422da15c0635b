/*
 * Registers the CalDAV helpers with Koin. Finders and calendars get a new instance per request,
 * while the interactor, parser, observer and sync are shared singletons. The observer singleton
 * also answers requests for sync callbacks.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.di

import at.bitfire.dav4jvm.DavCalendar
import okhttp3.HttpUrl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.torronor.shared.android.caldav.utils.CalendarFinder
import ru.mivitra.torronor.shared.android.caldav.utils.RRuleParser
import ru.mivitra.torronor.shared.android.caldav.utils.interactors.CalDavInteractor
import ru.mivitra.torronor.shared.android.caldav.utils.synchronization.CalendarObserver
import ru.mivitra.torronor.shared.android.caldav.utils.synchronization.CalendarSync
import ru.mivitra.torronor.shared.android.caldav.utils.synchronization.CalendarSynchronization

val caldavModule = module {
    factory { CalendarFinder(androidContext(), get(), get(), get()) }
    // The caller must supply the URL as a parameter, for example through parametersOf, so each
    // DavCalendar is bound to one collection URL.
    factory { (url: HttpUrl) -> DavCalendar(get(), url) }
    single { CalDavInteractor(get(), get(), get(), get(), get(), get()) }
    single { RRuleParser() }

    single { CalendarObserver(get()) }
    single<CalendarSync> { CalendarSynchronization(get()) }
    // Returns the existing CalendarObserver instead of a new one. Because createdAtStart is set,
    // the observer is built as soon as Koin starts, not on first use.
    single<CalendarSync.Callbacks>(createdAtStart = true) { get<CalendarObserver>() }
}
