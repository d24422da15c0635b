package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.calendar.api.component.CalendarDbComponent
import ru.mivitra.android.torronor.core.db.mod.calllog.api.component.CallLogDbComponent
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao
import ru.mivitra.android.torronor.core.db.mod.contacts.api.component.ContactsDbComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsDao
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.PhonesDao
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.SyncAvatarsDao
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.core.session.dao.SessionInfoDao
import ru.mivitra.android.torronor.core.db.mod.hindex.api.component.HindexDbComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.HIndexDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao
import ru.mivitra.android.torronor.core.db.mod.notifications.api.component.NotificationsDbComponent
import ru.mivitra.android.torronor.core.db.mod.notifications.api.dao.NotificationDao
import ru.mivitra.android.torronor.core.db.mod.settings.api.component.SettingsDbComponent
import ru.mivitra.android.torronor.core.db.mod.settings.api.dao.SettingsDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.component.SmartSearchDbComponent
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.db.ContactXBlackListDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.db.ContactXRemoteQueueDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.DbUserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider.DbMessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.notifications.api.provider.NotificationProvider
import ru.mivitra.android.torronor.core.db.mod.notifications.impl.provider.DbNotificationProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.provider.SmartSearchProvider
import ru.mivitra.android.torronor.core.db.mod.smartsearch.impl.provider.DbSmartSearchProvider
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider
import ru.mivitra.components.coredata.db.promos.provider.impl.DbPromosProvider
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.calendar.impl.provider.DbCalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.hindex.impl.di.coreDataModsHIndexProviderModule

/**
 * Each definition here is a lazy single. Nothing is built until first requested, and the same
 * instance is then returned for the life of the Koin container, so the order of declarations does
 * not matter.
 */
val coreDataDaoModule = module {

    // Parameters passed with the request reach the definition only on the first resolution. Later
    // requests get the cached instance and their parameters are ignored. The explicit type
    // argument binds the instance under that type, so callers must ask for CallLogDao rather than
    // an implementing class.
    single<CallLogDao> { callLogDaoDefinition(get(), params = it) }

    single<SessionInfoDao> { sessionInfoDaoDefinition(get(), params = it) }

    single<SettingsDao> { settingsDaoDefinition(get(), params = it) }

    single<ContactsDao> { contactsDaoDefinition(get(), params = it) }

    single<PhonesDao> { phonesDaoDefinition(get(), params = it) }

    single<HIndexDao> { hIndexDaoDefinition(get(), params = it) }

    single<SmartSearchDao> { smartSearchDaoDefinition(get(), params = it) }

    single<Fts4TriggersHelperDao> { fts4TriggersHelperDaoDefinition(get(), params = it) }

    single<SyncAvatarsDao> { syncAvatarsDaoDefinition(get(), params = it) }

    single<NotificationDao> { notificationDaoDefinition(get(), params = it) }

    single<MessageReportDao> { messageReportDaoDefinition(get(), params = it) }

    single<ChatSyncDao> { chatSyncDaoDefinition(get(), params = it) }

    // Database components are bound next to the DAOs. If another loaded module binds the same type
    // again, Koin either overrides this binding or rejects it, depending on the container's
    // override setting.
    single<ContactXSrvDbComponent> { contactXSrvDbComponentDefinition(get(), params = it) }

    single<ContactXAcpDbComponent> { contactXAcpDbComponentDefinition(get(), params = it) }

    single<ContactXDCacheDbComponent> { contactXDCacheDbComponentDefinition(get(), params = it) }

    single<ContactXRemoteQueueDbComponent> { contactXRemoteQueueDbComponentDefinition(get(), params = it) }

    single<ContactXBlackListDbComponent> { contactXBlackListDbComponentDefinition(get(), params = it) }

    single<ContactXDCacheDao> { contactXDCacheDaoDefinition(get(), params = it) }

    single<BlackListDao> { blackListDaoDefinition(get(), params = it) }

    // The single get() resolves one dependency whose type comes from the definition function's
    // first parameter. It fails at first use if nothing of that type is registered.
    single<CoreDbComponent> { coreDbComponentDefinition(get(), params = it) }

    single<MessagingDbComponent> { messagingDbComponentDefinition(get(), params = it) }

    single<HindexDbComponent> { hindexDbComponentDefinition(get(), params = it) }

    single<NotificationsDbComponent> { notificationsDbComponentDefinition(get(), params = it) }

    single<CalendarDbComponent> { calendarDbComponentDefinition(get(), params = it) }

    single<CallLogDbComponent> { callLogDbComponentDefinition(get(), params = it) }

    single<SettingsDbComponent> { settingsDbComponentDefinition(get(), params = it) }

    single<SmartSearchDbComponent> { smartSearchDbComponentDefinition(get(), params = it) }

    single<ContactsDbComponent> { contactsDbComponentDefinition(get(), params = it) }

}

internal val coreDataDbMessageReportProviderModule = module {
    // createdAtStart = false delays construction until first request, so a missing dependency
    // fails then, not at Koin startup. single shares one instance per Koin application.
    single<MessageReportProvider>(createdAtStart = false) {
        // This provider takes MessageReportDao directly, so a loaded module must declare that DAO
        // as well as PDatabase.
        DbMessageReportProvider(get<MessageReportDao>())
    }
}

internal val coreDataDbNotificationProviderModule = module {
    single<NotificationProvider>(createdAtStart = false) {
        // Resolves the shared PDatabase definition rather than opening a database here.
        DbNotificationProvider(get<PDatabase>())
    }
}

internal val coreDataDbSettingsProviderModule = module {
    single<SettingsProvider>(createdAtStart = false) {
        DbSettingsProvider(get<PDatabase>())
    }
}

internal val coreDataDbSmartSearchProviderModule = module {
    single<SmartSearchProvider>(createdAtStart = false) {
        // Both DAOs are resolved when SmartSearchProvider is first requested; if either has no
        // definition, that request fails.
        DbSmartSearchProvider(get<SmartSearchDao>(), get<Fts4TriggersHelperDao>())
    }
}

internal val coreDataDbUserSessionProviderModule = module {
    single<UserSessionProvider>(createdAtStart = false) {
        DbUserSessionProvider(get<PDatabase>())
    }
}

internal val coreDataPromosProviderModule = module {
    single<PromosProvider>(createdAtStart = false) {
        DbPromosProvider(get<PDatabase>())
    }
}

val coreDataDBCalRecordProviderModule = module {
  single<CalRecordProvider> {
    DbCalRecordProvider(get<PDatabase>())
  }
}

/**
 * Koin resolves definitions lazily, so the order of this list need not follow dependencies. Every
 * type requested through get() must still be bound by some module loaded into the same container,
 * or the first lookup throws.
 */
val chigapCoreDataModules = listOf(
  coreDataDaoModule,
  coreDataDbUserSessionProviderModule,
  coreDataDbSettingsProviderModule,
  coreDataDbContactsProviderModule,
  coreDataDbCallLogProviderModule,
  coreDataModsHIndexProviderModule,
  coreDataDbChatInfoProviderModule,
  coreDataDbMessageProviderModule,
  coreDataDbSmartSearchProviderModule,
  coreDataDbNotificationProviderModule,
  coreDataDbMessageReportProviderModule,
  coreDataDbChatSortingProviderModule,
  coreDataDbChatSharedContentProviderModule,
  coreDataDBCalRecordProviderModule,
  coreDataPromosProviderModule,
)
