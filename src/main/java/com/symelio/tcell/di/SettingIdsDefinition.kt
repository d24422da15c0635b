/*
 * Koin definition that returns a fresh list of ten SettingId values in a fixed order, from
 * Password to SupportCall, ignoring scope and parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.settings.modules.base.entity.SettingId

internal object SettingIdsDefinition : Function2<Scope, DefinitionParameters, List<SettingId>> {
    override fun invoke(scope: Scope, params: DefinitionParameters): List<SettingId> {
        // listOf keeps the order written here and gives a read-only List, so adding, dropping or
        // reordering a setting means editing this list.
        return listOf(
            SettingId.Password,
            SettingId.Language,
            SettingId.Loading,
            SettingId.Sorting,
            SettingId.DarkTheme,
            SettingId.Blocking,
            SettingId.Font,
            SettingId.SaveToGallery,
            SettingId.RoutingGsm,
            SettingId.SupportCall,
        )
    }
}
