package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.DbUserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider.DbMessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.notifications.api.provider.NotificationProvider
import ru.mivitra.android.torronor.core.db.mod.notifications.impl.provider.DbNotificationProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.provider.SmartSearchProvider
import ru.mivitra.android.torronor.core.db.mod.smartsearch.impl.provider.DbSmartSearchProvider
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider
import ru.mivitra.components.coredata.db.promos.provider.impl.DbPromosProvider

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
