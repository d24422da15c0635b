/*
 * Koin module for the chat background selector: each binding is a single, created on first request
 * and then reused, and the interactor takes the other two plus a SettingsProvider bound elsewhere.
 */
package ru.mivitra.chatbackgroundselector.domain.di

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.chatbackgroundselector.domain.ChatBackgroundSelectorInteractor
import ru.mivitra.chatbackgroundselector.domain.data.RestChatBackgroundsDataSource
import ru.mivitra.chatbackgroundselector.domain.data.rest.RestProvider
import ru.mivitra.chatbackgroundselector.domain.data.rest.retrofit.RetrofitBuilder
import ru.mivitra.chatbackgroundselector.domain.data.rest.retrofit.RetrofitImpl
import ru.mivitra.chatbackgroundselector.domain.provider.ChatBackgroundsProvider

val chatBackgroundSelectorDomainModule: Module = module {
    single {
        ChatBackgroundSelectorInteractor(
            get<ChatBackgroundsProvider>(),
            get<SettingsProvider>(),
            get<RestProvider>()
        )
    }
    single<ChatBackgroundsProvider> {
        // Needs an Android Context in the Koin graph.
        RestChatBackgroundsDataSource(
            get<Context>()
        )
    }
    single<RestProvider> {
        // A fresh OkHttp builder, so interceptors and timeouts from RetrofitBuilder are not added
        // to a shared builder.
        val api = RetrofitBuilder.buildRestApi(OkHttpClient.Builder())
        RetrofitImpl(api)
    }
}
