/*
 * Declares Koin bindings for the profile domain: a navigator cast from a supplied activity, and
 * singletons of a validator and four interactors.
 */
package ru.mivitra.profile.domain.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.profile.domain.interactors.AvatarInteractor
import ru.mivitra.profile.domain.interactors.LogoutInteractor
import ru.mivitra.profile.domain.interactors.SessionInteractor
import ru.mivitra.profile.domain.interactors.UserInteractor
import ru.mivitra.profile.domain.validators.NickNameValidator
import ru.mivitra.profile.navigation.ProfileNavigator

/**
 * Модуль профиля
 */
val profileDomainModule = module {
    // Created per request from the activity passed as a parameter; the cast throws
    // ClassCastException unless that activity implements ProfileNavigator.
    factory { (activity: AppCompatActivity) ->
        activity as ProfileNavigator
    }

    // Resolution fails unless a definition qualified as NicknameLengthLimit is available.
    single { NickNameValidator(get(named("NicknameLengthLimit"))) }
    single { UserInteractor(get(), get(), get(), get(), get(), get()) }
    single { LogoutInteractor(get(), get(), get()) }
    single { AvatarInteractor(get(), get(), get()) }
    single { SessionInteractor(get(), get()) }
}
