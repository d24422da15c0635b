/*
 * Koin module that registers the chigap call-log implementations against the call-log API types.
 * Each registration is a factory, so every lookup builds a new adapter factory, item mapper or
 * fragment instead of sharing one.
 */
package ru.mivitra.calllog.presentation.recycler.chigap.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.calllog.api.CallLogAdapterFactory
import ru.mivitra.calllog.api.CallLogItemMapper
import ru.mivitra.calllog.api.ui.CallLogFragment
import ru.mivitra.calllog.presentation.recycler.chigap.ChigapCallLogAdapterFactory
import ru.mivitra.calllog.presentation.recycler.chigap.ChigapCallLogFragment
import ru.mivitra.calllog.presentation.recycler.chigap.ChigapCallLogItemMapper
import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper

val chigapUiCallLogModule = module {

    factory<CallLogAdapterFactory> { ChigapCallLogAdapterFactory() }

    // The mapper takes the application context from Koin's androidContext, which must be set when
    // Koin starts, and a LocaleHelper from another module.
    factory<CallLogItemMapper> { ChigapCallLogItemMapper(androidContext(), get<LocaleHelper>()) }

    factory<CallLogFragment> { ChigapCallLogFragment() }
}
