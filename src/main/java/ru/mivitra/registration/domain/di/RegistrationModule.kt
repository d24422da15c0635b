/*
 * Binds the registration domain's interactors, session uid generator, cache and timer manager to
 * their interfaces as Koin singletons, so each is built once, on first request. Constructor
 * arguments come from get(), which Koin resolves by type from the loaded modules. The cache needs
 * the Android context, and the timer manager also needs two Long values found by name.
 */
package ru.mivitra.registration.domain.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.registration.domain.data.cache.Cache
import ru.mivitra.registration.domain.data.cache.RegistrationCache
import ru.mivitra.registration.domain.data.session.RegistrationSessionUidGenerator
import ru.mivitra.registration.domain.data.session.SessionUidGenerator
import ru.mivitra.registration.domain.interactors.AuthInteractor
import ru.mivitra.registration.domain.interactors.PasswordAuthInteractor
import ru.mivitra.registration.domain.interactors.ProfileInteractor
import ru.mivitra.registration.domain.interactors.RegistrationAuthInteractor
import ru.mivitra.registration.domain.interactors.RegistrationPasswordAuthInteractor
import ru.mivitra.registration.domain.interactors.RegistrationProfileInteractor
import ru.mivitra.registration.domain.interactors.RegistrationSessionInteractor
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.registration.domain.timer.TimerManager

/**
 * Модуль, в котором описаны зависимости [AuthInteractor],[ProfileInteractor], [SessionInteractor], [PasswordAuthInteractor]
 */
val registrationModule = module {
    single<AuthInteractor> { RegistrationAuthInteractor(get()) }
    single<ProfileInteractor> { RegistrationProfileInteractor(get()) }
    // The four get() calls are resolved from the constructor's parameter types, and any
    // unresolvable one fails when this singleton is first requested.
    single<SessionInteractor> { RegistrationSessionInteractor(get(), get(), get(), get()) }
    single<PasswordAuthInteractor> { RegistrationPasswordAuthInteractor(get()) }
    single<SessionUidGenerator> { RegistrationSessionUidGenerator() }
    // androidContext() works only if a context was supplied when Koin was started.
    single<Cache> { RegistrationCache(androidContext()) }
    single<TimerManager> {
        val cache: Cache = get()
        // Both Longs are resolved by qualifier string as well as type, so the names must match
        // their declarations exactly.
        val minTime: Long = get(named("IntervalVerificationTimer"))
        val timerDuration: Long = get(named("PeriodVerificationTimer"))
        TimerManager(cache, minTime, timerDuration)
    }
}
