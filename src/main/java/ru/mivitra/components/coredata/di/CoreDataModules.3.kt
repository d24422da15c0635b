package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.calendar.impl.provider.DbCalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.calllog.api.dao.CallLogDao
import ru.mivitra.android.torronor.core.db.mod.hindex.impl.di.coreDataModsHIndexProviderModule
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao
import ru.mivitra.android.torronor.core.db.mod.notifications.api.dao.NotificationDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.db.ContactXRemoteQueueDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * Every DAO comes from the single PDatabase, and Koin creates each one lazily on its first get().
 * Other modules that call get() for a DAO type depend on this module being loaded.
 */
val coreDataDaoModule = module(createdAtStart = false) {
  single<CallLogDao> { get<PDatabase>().callLogDao() }
  single<ChatInfoDao> { get<PDatabase>().chatInfoDao() }
  single<ContactsDao> { get<PDatabase>().contactsDao() }
  single<ChatDraftDao> { get<PDatabase>().chatDraftDao() }
  single<NotificationDao> { get<PDatabase>().notificationDao() }
  single<MessageReportDao> { get<PDatabase>().messageReportDao() }
  single<ChatSyncDao> { get<PDatabase>().chatSyncDao() }
  // Room-backed components of the contactx feature share the main database
  single<ContactXSrvDbComponent> { ContactXSrvDbComponent.provide(get<PDatabase>()) }
  single<ContactXAcpDbComponent> { ContactXAcpDbComponent.provide(get<PDatabase>()) }
  single<ContactXDCacheDbComponent> { ContactXDCacheDbComponent.provide(get<PDatabase>()) }
  single<ContactXRemoteQueueDbComponent> { ContactXRemoteQueueDbComponent.provide(get<PDatabase>()) }
}

val coreDataDbUserSessionProviderModule = module(createdAtStart = false) {
  single<UserSessionProvider> {
    DbUserSessionProvider(db = get<PDatabase>())
  }
}

val coreDataDbCallLogProviderModule = module {
  single<CallLogProvider> {
    // callLogDao resolves to the CallLogDao single from coreDataDaoModule, so that module must be
    // loaded alongside this one.
    DbCallLogProvider(
      db = get<PDatabase>(),
      callLogDao = get(),
    )
  }
}

val coreDataDbSettingsProviderModule = module {
  single<SettingsProvider> {
    DbSettingsProvider(db = get<PDatabase>())
  }
}

val coreDataDbContactsProviderModule = module {
  single<ContactsProvider> {
    DbContactsProvider(
      appScope = get(),
      contactsDao = get(),
    )
  }
}

val coreDataDbChatInfoProviderModule = module(createdAtStart = false) {
  single<ChatInfoProvider> {
    // The untyped get() calls are inferred from the constructor parameter types. The appScope and
    // appContext bindings must come from another module.
    DbChatInfoProvider(
      appScope = get(),
      appContext = get(),
      chatInfoDao = get(),
      db = get(),
    )
  }
}

val coreDataDbChatSortingProviderModule = module(createdAtStart = false) {
  single<ChatSortingProvider> {
    DbChatSortingProvider(
      chatInfoDao = get(),
    )
  }
}

val coreDataDbMessageProviderModule = module(createdAtStart = false) {
  single<MessageProvider> {
    DbMessageProvider(db = get<PDatabase>())
  }
}

val coreDataDbMessageReportProviderModule = module(createdAtStart = false) {
  single<MessageReportProvider> {
    // The DAO comes straight from PDatabase here rather than through the MessageReportDao single
    // registered above.
    DbMessageReportProvider(dao = get<PDatabase>().messageReportDao())
  }
}

val coreDataDbSmartSearchProviderModule = module(createdAtStart = false) {
  single<SmartSearchProvider> {
    DbSmartSearchProvider(db = get<PDatabase>())
  }
}

val coreDataDbNotificationProviderModule = module {
  single<NotificationProvider> {
    DbNotificationProvider(db = get<PDatabase>())
  }
}

val coreDataDbChatSharedContentProviderModule = module {
  single<ChatSharedContentProvider> {
    DbChatSharedContentProvider(dao = get<PDatabase>().chatSharedContentDao())
  }
}

val coreDataDBCalRecordProviderModule = module {
  single<CalRecordProvider> {
    DbCalRecordProvider(get<PDatabase>())
  }
}

val coreDataPromosProviderModule = module {
  // Without a type argument, this single is bound only to the concrete
  // PromoProfileAvatarReshareService class. Lookups by any supertype will not find it.
  single { PromoProfileAvatarReshareService(context = get(), db = get()) }
  single<PromoProfileAvatarReshareStorage> { PromoProfileAvatarReshareStorage(context = get()) }
  single<PromoSharedContactsStorage> { PromoSharedContactsStorage(context = get()) }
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
