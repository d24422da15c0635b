/*
 * Wires the dialer feature into Koin, giving the view model a caching verifier built from the
 * named local and remote verifiers, plus a shared action processor, a fragment factory and a
 * number check.
 */
package ru.mivitra.torronor.dialer.di

import androidx.fragment.app.Fragment
import io.reactivex.Maybe
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.core.qualifier.named
import ru.mivitra.torronor.dialer.api.DialRoutes
import ru.mivitra.torronor.dialer.api.DialRoutesVerifier
import ru.mivitra.torronor.dialer.api.IsNumberDialable
import ru.mivitra.torronor.dialer.dialroutes.MemCachingDialRoutesVerifier
import ru.mivitra.torronor.dialer.dialroutes.RemoteDialRoutesVerifier
import ru.mivitra.torronor.dialer.presentation.DialActionProcessor
import ru.mivitra.torronor.dialer.presentation.DialerViewModel
import ru.mivitra.torronor.dialer.ui.DialerFragment

val dialerModule = module {
    // The qualifier strings here must match the factory names below, or resolution fails when the
    // view model is created.
    viewModel { DialerViewModel(get(), get(), get(), get(), MemCachingDialRoutesVerifier(get<DialRoutesVerifier>(named("DialRoutesVerifier:Local")), get<DialRoutesVerifier>(named("DialRoutesVerifier:Remote")))) }
    // Local verifier never resolves routes on its own
    factory<DialRoutesVerifier>(named("DialRoutesVerifier:Local")) {
        object : DialRoutesVerifier {
        override fun verify(number: String, normalizedNumber: String): Maybe<DialRoutes> = Maybe.empty()
    }}
    factory<DialRoutesVerifier>(named("DialRoutesVerifier:Remote")) { RemoteDialRoutesVerifier(get()) }
    // The single scope means every view model this module creates shares one DialActionProcessor.
    single { DialActionProcessor(get(), get()) }
    factory<Fragment>(named("dialerFragment")) { DialerFragment.newInstance() }
    factory {
        // An optional leading plus and then 3 to 13 digits, with nothing else, pass: "+123"
        // matches, while "12" and "12-34" fail.
        IsNumberDialable { number -> Pattern.compile("^[+]?[0-9]{3,13}\$").matcher(number).find() }
    }
}
