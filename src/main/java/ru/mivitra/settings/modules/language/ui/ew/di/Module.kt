/*
 * Registers a Koin module that builds LanguageViewModel from the Android application plus two more
 * dependencies that the container resolves by type.
 */
package ru.mivitra.settings.modules.language.ui.ew.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.language.ui.ew.ui.LanguageViewModel

val settingsModulesLanguageUiEwModule =
    module {
        viewModel {
            LanguageViewModel(
                androidApplication(),
                get(),
                get(),
            )
        }
    }
