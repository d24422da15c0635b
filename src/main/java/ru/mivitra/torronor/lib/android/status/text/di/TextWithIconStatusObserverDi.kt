/*
 * Koin module that registers one shared TextWithIconStatusObserver, built from the Android context
 * and the IconStatusObserver already in the graph.
 */
package ru.mivitra.torronor.lib.android.status.text.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver

val userTextWithIconStatusObserverModule = module {
    single {
        TextWithIconStatusObserver(androidContext(), get<IconStatusObserver>())
    }
}
