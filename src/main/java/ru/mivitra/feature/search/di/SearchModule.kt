/*
 * Registers the search feature with Koin: the activity passed as a parameter doubles as the
 * navigator, the search fragment resolves by name, and the two interactors get new instances per
 * request.
 */
@file:JvmName("SearchModuleKt")

package ru.mivitra.feature.search.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.feature.search.interactors.ChatInteractor
import ru.mivitra.feature.search.interactors.SearchInteractor
import ru.mivitra.feature.search.navigation.SearchNavigator
import ru.mivitra.feature.search.search.SearchFragment
import ru.mivitra.feature.search.search.SearchViewModel

/**
 * @property smartSearchDefaultModule Модуль смарт поиска с фабричными реализациями
 */
val smartSearchDefaultModule = module {

    // The caller must supply the activity as a parameter, and it must implement SearchNavigator or
    // the cast throws.
    factory<SearchNavigator> { (appCompatActivity: AppCompatActivity) ->
        appCompatActivity as SearchNavigator
    }

    factory<Fragment>(named("SEARCH_FRAGMENT")) { SearchFragment() }

    viewModel { SearchViewModel(androidApplication(), get(), get()) }

    // One shared value of 5, read by ChatInteractor through the same qualifier below.
    single(named("countRecentChats")) { 5 }

    factory {
        SearchInteractor(
            get(), get()
        )
    }

    factory {
        ChatInteractor(
            get(named("countRecentChats")),
            get()
        )
    }

}
