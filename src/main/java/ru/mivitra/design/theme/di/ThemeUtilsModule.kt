/*
 * Registers Koin factories that build a ThemeUtils from the settings provider and a theme selector
 * backed by the supported theme references; each lookup creates a new instance.
 */
package ru.mivitra.design.theme.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.design.theme.ThemeUtilsBySettings
import ru.mivitra.design.theme.api.SupportedThemeRefs
import ru.mivitra.design.theme.api.ThemeUtils
import ru.mivitra.design.theme.usecase.ThemeSelectByRefsUseCase
import ru.mivitra.design.theme.usecase.ThemeSelectUseCase

val themeUtilsModule: Module = module {

    factory<ThemeSelectUseCase> {
        ThemeSelectByRefsUseCase(
            supportedThemeRefs = get<SupportedThemeRefs>()
        )
    }

    // Resolves ThemeSelectUseCase through the factory above, so each ThemeUtils gets its own
    // selector.
    factory<ThemeUtils> {
        ThemeUtilsBySettings(
            get<SettingsProvider>(),
            get<ThemeSelectUseCase>()
        )
    }
}
