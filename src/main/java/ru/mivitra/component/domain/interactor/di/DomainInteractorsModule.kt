package ru.mivitra.component.domain.interactor.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.settings.MediaTransferSettingsInteractor
import ru.mivitra.component.domain.interactor.settings.SettingsInteractor
import ru.mivitra.component.domain.interactor.settings.interactors.SettingLoadingInteractor
import ru.mivitra.component.domain.interactor.user.DefaultUserInteractor
import ru.mivitra.component.domain.interactor.user.UserInteractor

val domainInteractorsSettingsInteractorModule = module {
    // Binds the interface to whatever the SettingsInteractorImpl definition yields, so that type
    // must be resolvable in the same Koin graph or the first lookup fails.
    single<SettingsInteractor> { get<SettingsInteractorImpl>() }
    // Same rule as above: MediaTransferSettingsInteractorImpl must be defined elsewhere in the
    // graph.
    single<MediaTransferSettingsInteractor> { get<MediaTransferSettingsInteractorImpl>() }
    single { SettingLoadingInteractor(get<SettingsProvider>()) }
}

val domainInteractorsUserInteractorModule = module {
    // One shared instance that needs both backend services to be registered.
    single<UserInteractor> {
        DefaultUserInteractor(
            get<TorronorBackend.ContactService>(),
            get<TorronorBackend.RegistrarService>()
        )
    }
}
