/*
 * Registers the notification settings domain classes as Koin singletons and exposes that module
 * through a getter. The interactor built from SettingsProvider is passed to
 * NotificationsSettingsHelper, and ContactHelper takes ContactsProvider.
 */
package ru.mivitra.notificationssettings.di

import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.helpers.ContactHelper
import ru.mivitra.notificationssettings.domain.helpers.NotificationsSettingsHelper

private val settingsModulesNotificationsDomainModule = module {
    // SettingsProvider and ContactsProvider must be declared in another module loaded into the
    // same Koin context.
    single { NotificationsSettingsInteractor(get<SettingsProvider>()) }
    single { NotificationsSettingsHelper(get<NotificationsSettingsInteractor>()) }
    single { ContactHelper(get<ContactsProvider>()) }
}

/**
 * Returns the same module instance on every call.
 */
fun getSettingsModulesNotificationsDomainModule() = settingsModulesNotificationsDomainModule
