/*
 * Registers a Koin module for the call log feature. The interactor is built from the call log
 * provider, DAO, item mapper, call update interactor and icon status observer. The action
 * processor receives that interactor, and the view model receives the action processor and an
 * adapter factory, so each lookup resolves this chain.
 */
@file:JvmName("CallLogModulesKt")

package ru.mivitra.calllog.main.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.calllog.api.CallLogAdapterFactory
import ru.mivitra.calllog.api.CallLogItemMapper
import ru.mivitra.calllog.api.Interactor
import ru.mivitra.calllog.api.di.CallLogApiComponent
import ru.mivitra.calllog.api.presentation.CallLogActionProcessor
import ru.mivitra.calllog.api.ui.CallLogViewModel
import ru.mivitra.calllog.main.domain.CallLogInteractor
import ru.mivitra.component.domain.interactor.call.CallUpdateInteractor
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver

val callLogModule: Module = module {

    // The cast makes Koin register this definition under Interactor, which is the type the action
    // processor below requests.
    factory {
        CallLogInteractor(
            source = get<CallLogProvider>(),
            callLog = get<CallLogDao>(),
            callLogItemMapper = get<CallLogItemMapper>(),
            callUpdateInteractor = get<CallUpdateInteractor>(),
            iconStatusObservable = get<IconStatusObserver>()
        ) as Interactor
    }

    factory {
        CallLogActionProcessor(
            interactor = get<Interactor>()
        )
    }

    // Koin ties this instance to the Android ViewModel lifecycle, so it outlives configuration
    // changes.
    viewModel {
        CallLogViewModel(
            actionProcessor = get<CallLogActionProcessor>(),
            callLogAdapterFactory = get<CallLogAdapterFactory>()
        )
    }

    factory {
        CallLogApiComponent.Config()
    }
}
