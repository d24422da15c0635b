/*
 * Builds the Koin module for bot syncing, which binds ContactXBotSync to a DefaultContactXBotSync
 * that takes its WorkManager from the container.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.BotSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.DefaultContactXBotSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.api.ContactXBotSync

internal fun ContactXBotSync.Companion.getKoinModule(): Module = module {
    single<ContactXBotSync> {
        DefaultContactXBotSync(
            workManager = get(),
        )
    }
    // A factory creates a new BotSync on every lookup, unlike the single above, which is created
    // once and shared.
    factory {
        BotSync(
            srv = get(),
            botConfig = get(),
        )
    }
}
