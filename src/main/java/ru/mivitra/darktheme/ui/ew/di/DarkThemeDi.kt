/*
 * Registers a Koin module that builds DarkThemeViewModel from the Android application and an
 * injected settings interactor.
 */
package ru.mivitra.darktheme.ui.ew.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.mivitra.darktheme.ui.ew.presentation.DarkThemeViewModel

val settingsModulesDarkThemeUiEwModule = module {
    viewModel { DarkThemeViewModel(androidApplication(), get()) }
}
