/*
 * Registers Koin bindings for the detailed-status domain: the contact interactor, wired from
 * providers and a mapper taken from the container, and the contact item mapper, built with the
 * Android context and a locale helper.
 */
package ru.mivitra.detailedstatus.domain.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.detailedstatus.domain.interactors.DetailedStatusContactsInteractorImpl
import ru.mivitra.detailedstatus.domain.interfaces.DetailedStatusContactInteractor
import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItemMapper

val detailedStatusDomainModule = module {
    // As a single, one interactor is created, so it keeps the one mapper it received for the
    // container's lifetime.
    single <DetailedStatusContactInteractor> {
        DetailedStatusContactsInteractorImpl(
            messageProvider = get(),
            messageReportProvider = get(),
            contactItemMapper = get()
        )
    }
    // Declared as factory, so each get() builds a new mapper.
    factory { DetailedStatusContactItemMapper(
        context = androidContext(),
        localeHelper = get()
    ) }
}
