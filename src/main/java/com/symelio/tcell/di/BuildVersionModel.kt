/*
 * Supplies the BuildVersion parsed from the fixed version name, throwing RuntimeException if
 * createModel returns null.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.torronor.appbase.data.models.BuildVersion

val buildVersionModel: Scope.(DefinitionParameters) -> BuildVersion = {
    BuildVersion.createModel("2.0.9")
        ?: throw RuntimeException("Illegal version name 2.0.9")
}
