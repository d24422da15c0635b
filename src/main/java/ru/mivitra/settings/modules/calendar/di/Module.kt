/*
 * Koin bindings for the calendar settings screen. The view model receives the application and the
 * injected interactor.
 */
package ru.mivitra.settings.modules.calendar.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.calendar.interactors.CalendarInteractor
import ru.mivitra.settings.modules.calendar.ui.CalendarViewModel

val settingsModulesCalendarModule = module {
    viewModel { CalendarViewModel(androidApplication(), get()) }
    // With single, every injection gets the same instance, so unsubscribe clears subscriptions for
    // all callers.
    single { CalendarInteractor(settingProvider = get()) }
}
