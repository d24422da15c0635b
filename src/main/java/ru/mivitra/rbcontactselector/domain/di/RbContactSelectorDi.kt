/*
 * Koin module registering one shared RbContactSelectorInteractor, built from the Android
 * application plus seven dependencies that get() resolves by type.
 */
@file:JvmName("RbContactSelectorDiKt")

package ru.mivitra.rbcontactselector.domain.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.rbcontactselector.domain.RbContactSelectorInteractor

val rbContactSelectorDomainModule = module {
    single {
        RbContactSelectorInteractor(
            androidApplication(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
