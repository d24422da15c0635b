package ru.mivitra.contactprofile.domain.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.contactprofile.domain.ContactProfileInteractor
import ru.mivitra.contactprofile.domain.GroupProfileInteractor
import ru.mivitra.contactprofile.domain.helpers.ContactHelper

/**
 * Koin module that registers both profile interactors and the contact helper as singletons, each
 * resolving its constructor arguments from the container.
 */
val contactProfileDomainModule = module {
    single {
        ContactProfileInteractor(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // androidApplication() needs the Android context to be registered with Koin before this
    // singleton is resolved.
    single { GroupProfileInteractor(get(), get(), get(), get(), get(), get(), get(), androidApplication()) }
    single { ContactHelper(get()) }
}
