/*
 * Builds one shared-content config from the app config, copying its shared-content flag and
 * backend message-deletion setting.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.di.ChiGapAppConfig
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentComponent

val injectInSharedContent: Module = module {
    single<SharedContentComponent.Config> {
        // ChiGapAppConfig must already be bound in Koin, or resolving this Config fails.
        get<ChiGapAppConfig>().let { config ->
            SharedContentComponent.Config(
                enabled = config.sharedContent,
                enableDeleteMessageWithBackend = config.enableDeleteMessageWithBackend
            )
        }
    }
}
