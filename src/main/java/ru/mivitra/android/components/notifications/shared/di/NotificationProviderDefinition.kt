package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.interactors.DatabaseInteractor
import ru.mivitra.android.components.notifications.notification.contact.ContactBuilderProvider
import ru.mivitra.android.components.notifications.notification.message.MessageBuilderProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipBuilderProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.cmp.plib.api.TorronorBackend

/**
 * Wires NotificationProvider from the Android context and six registered collaborators.
 */
internal object NotificationProviderDefinition :
    Function2<Scope, DefinitionParameters, NotificationProvider> {
    /**
     * androidContext() throws if Koin was started without an Android context. Each get() throws
     * when its type has no definition, including TorronorBackend.RegistrarService. Resolution
     * follows argument order, so the first missing binding is the one reported.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): NotificationProvider = NotificationProvider(
        context = scope.androidContext(),
        contactBuilderProvider = scope.get<ContactBuilderProvider>(),
        messageBuilderProvider = scope.get<MessageBuilderProvider>(),
        missedSipBuilderProvider = scope.get<MissedSipBuilderProvider>(),
        databaseInteractor = scope.get<DatabaseInteractor>(),
        pushSettingsInteractor = scope.get<PushSettingsInteractor>(),
        registrarService = scope.get<TorronorBackend.RegistrarService>()

    )
}
