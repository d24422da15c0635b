/*
 * Registers the database access layer with Koin: DAO and database-component singletons, then
 * provider singletons that wrap them, all gathered into one module list. Every instance here
 * traces back to a PDatabase singleton, which must be registered in the same Koin application or
 * any get<PDatabase>() fails. Nothing is built when the modules load; each single is created on
 * its first get and then cached, so a request for a provider pulls in its DAO, which pulls in the
 * database. Some bindings call PDatabase accessors directly, while others delegate to definition
 * objects that receive the scope and the call's parameters.
 */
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
 * Binds each DAO or database-component type to one cached instance. Koin keys singles by type, so
 * each of these types must stay unique across all loaded modules.
 */
val coreDataDaoModule = module {

    // The DAO comes straight from the database accessor, and the first request for CallLogDao also
    // forces creation of the PDatabase single.
    single<CallLogDao> { get<PDatabase>().callLogDao() }

    // Here it is the ParametersHolder passed to get(). Forwarding it lets the definition object
    // read call-time parameters alongside the scope.
    single<SessionInfoDao> { SessionInfoDaoDefinition(this, it) }

    single<SettingsDao> { SettingsDaoDefinition(this, it) }

    single<ContactsDao> { ContactsDaoDefinition(this, it) }

    single<PhonesDao> { PhonesDaoDefinition(this, it) }

    single<HIndexDao> { HIndexDaoDefinition(this, it) }

    single<SmartSearchDao> { SmartSearchDaoDefinition(this, it) }

    single<Fts4TriggersHelperDao> { Fts4TriggersHelperDaoDefinition(this, it) }

    single<SyncAvatarsDao> { SyncAvatarsDaoDefinition(this, it) }

    single<NotificationDao> { get<PDatabase>().notificationDao() }

    single<MessageReportDao> { get<PDatabase>().messageReportDao() }

    single<ChatSyncDao> { get<PDatabase>().chatSyncDao() }

    // The ContactX components are built by their own provide factories. Because PDatabase is a
    // single, they all wrap the same database instance that the direct DAO bindings use.
    single<ContactXSrvDbComponent> { ContactXSrvDbComponent.provide(get<PDatabase>()) }

    single<ContactXAcpDbComponent> { ContactXAcpDbComponent.provide(get<PDatabase>()) }

    single<ContactXDCacheDbComponent> { ContactXDCacheDbComponent.provide(get<PDatabase>()) }

    single<ContactXRemoteQueueDbComponent> { ContactXRemoteQueueDbComponent.provide(get<PDatabase>()) }

    // Unlike the four ContactX components above, the blacklist component goes through a definition
    // object. So do the ContactX cache DAO and BlackListDao below.
    single<ContactXBlackListDbComponent> { ContactXBlackListDbDefinition(this, it) }

    single<ContactXDCacheDao> { ContactXDCacheDaoDefinition(this, it) }

    single<BlackListDao> { BlackListDaoDefinition(this, it) }

    // Each definition object resolves what it needs from this scope. It fails at first use if
    // nothing of that type is registered.
    single<CoreDbComponent> { CoreDbComponentDefinition(this, it) }

    single<MessagingDbComponent> { MessagingDbComponentDefinition(this, it) }

    single<HindexDbComponent> { HindexDbComponentDefinition(this, it) }

    single<NotificationsDbComponent> { NotificationsDbComponentDefinition(this, it) }

    single<CalendarDbComponent> { CalendarDbComponentDefinition(this, it) }

    single<CallLogDbComponent> { CallLogDbComponentDefinition(this, it) }

    single<SettingsDbComponent> { SettingsDbComponentDefinition(this, it) }

    single<SmartSearchDbComponent> { SmartSearchDbComponentDefinition(this, it) }

    single<ContactsDbComponent> { ContactsDbComponentDefinition(this, it) }

}

/**
 * This provider sits on a DAO rather than on the database. Resolving it goes through
 * MessageReportDao from coreDataDaoModule and then PDatabase, and createdAtStart = false defers
 * all of this to the first get.
 */
internal val coreDataDbMessageReportProviderModule = module {
    single<MessageReportProvider>(createdAtStart = false) {
        DbMessageReportProvider(get<MessageReportDao>())
    }
}

/**
 * The notification, settings, session and promos providers each take the whole PDatabase rather
 * than a single DAO.
 */
internal val coreDataDbNotificationProviderModule = module {
    single<NotificationProvider>(createdAtStart = false) {
        DbNotificationProvider(get<PDatabase>())
    }
}

internal val coreDataDbSettingsProviderModule = module {
    single<SettingsProvider>(createdAtStart = false) {
        DbSettingsProvider(get<PDatabase>())
    }
}

/**
 * Needs both search DAOs from coreDataDaoModule. If either of their definition objects fails,
 * creating this provider fails with it.
 */
internal val coreDataDbSmartSearchProviderModule = module {
    single<SmartSearchProvider>(createdAtStart = false) {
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

/**
 * This module is public, unlike the internal provider modules, and passes no createdAtStart
 * argument. Koin's default for single is lazy creation as well, so it is also built on first get.
 */
val coreDataDBCalRecordProviderModule = module {
  single<CalRecordProvider> {
    DbCalRecordProvider(get<PDatabase>())
  }
}

/**
 * These modules are meant to be loaded together. Their order does not affect resolution, because
 * singles resolve on first get. Loading a provider module without coreDataDaoModule and a
 * PDatabase binding still loads, but fails on the first get of that provider.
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
