/*
 * Koin module declaring CallScreenViewModel, whose one constructor argument Koin resolves through
 * get().
 */
package ru.mivitra.incall.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.mivitra.incall.presentation.CallScreenViewModel

val callScreenModule = module {
    viewModel { CallScreenViewModel(get()) }
}
