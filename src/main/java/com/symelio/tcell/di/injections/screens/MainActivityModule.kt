/*
 * Declares the Koin bindings for the main screen: one user-info interactor and the view models its
 * screens request. Each get() is resolved by parameter type when the object is created, so every
 * type it asks for must be bound in a module loaded together with this one.
 */
package com.symelio.tcell.di.injections.screens

import com.symelio.tcell.di.ContentUrlByPrefs
import com.symelio.tcell.domain.ChigapUserInfoInteractor
import com.symelio.tcell.promos.banners.BannersApi
import com.symelio.tcell.promos.banners.BannersApiService
import com.symelio.tcell.ui.feeds.NewsViewModel
import com.symelio.tcell.ui.feeds.PromosViewModel
import com.symelio.tcell.ui.viewmodels.BalanceInfoViewModel
import com.symelio.tcell.ui.viewmodels.BannerSourcesViewModel
import com.symelio.tcell.ui.viewmodels.PaymentAmountsViewModel
import com.symelio.tcell.ui.viewmodels.PaymentExecuteViewModel
import com.symelio.tcell.ui.viewmodels.TransferAmountsViewModel
import com.symelio.tcell.ui.viewmodels.TransferExecuteViewModel
import com.symelio.tcell.ui.viewmodels.UserInfoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.torronor.core.repo.contact.UserInfoInteractor

val mainActivityModule = module {
    // A factory builds a new ChigapUserInfoInteractor on each request and registers it under the
    // UserInfoInteractor type.
    factory<UserInfoInteractor> {
        ChigapUserInfoInteractor(
            userSessionProvider = get(),
            fileManager = get()
        )
    }
    viewModel { UserInfoViewModel(get()) }
    viewModel { BalanceInfoViewModel(get(), get()) }
    // The banner service's base URL is looked up under BANNERS_URL_CHOSEN, with
    // BannersApi.BASE_URL passed as the default, each time this view model is built.
    // androidContext() only works if a context was supplied when Koin started.
    viewModel { BannerSourcesViewModel(
        apiService = BannersApiService.getInstance(
            get(),
            ContentUrlByPrefs.getChosenOrDefault(androidContext(), ContentUrlByPrefs.BANNERS_URL_CHOSEN, BannersApi.BASE_URL)
        ),
        promosProvider = get(),
        languageInteractor = get()
    ) }
    viewModel { PaymentAmountsViewModel(get(), get()) }
    viewModel { PaymentExecuteViewModel(get(), get()) }
    // Takes no injected dependencies.
    viewModel { TransferAmountsViewModel() }
    viewModel { TransferExecuteViewModel(get(), get()) }
    viewModel { NewsViewModel(get(), get()) }
    viewModel { PromosViewModel(get(), get()) }
}
