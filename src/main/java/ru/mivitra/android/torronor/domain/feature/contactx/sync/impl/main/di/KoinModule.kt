/*
 * Registers the contact sync controller with Koin as an extension property on the controller's
 * companion. The main implementation is assembled from four sync workers and WorkManager, all
 * resolved from the same container.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.impl.main.di

import androidx.work.WorkManager
import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.android.torronor.domain.feature.contactx.sync.impl.main.ContactXSyncControllerMain
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.ContactXAcpSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.api.ContactXAvatarSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.api.ContactXBotSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.ContactXSrvSync

/**
 * This is a getter, so each read builds a new module object; load only one of them into a Koin
 * application.
 */
val ContactXSyncController.Companion.koinModule
    get() = module {
        // This is a single, so one controller is shared per container. Every dependency must be
        // declared in another loaded module, or resolution fails when the controller is first
        // requested.
        single<ContactXSyncController> {
            ContactXSyncControllerMain(
                acpSync = get<ContactXAcpSync>(),
                avatarSync = get<ContactXAvatarSync>(),
                srvSync = get<ContactXSrvSync>(),
                botSync = get<ContactXBotSync>(),
                workManager = get<WorkManager>()
            )
        }
    }
