/*
 * Koin definition that builds TorronorClientParams from two fixed string literals passed
 * positionally, so their order must match the constructor; scope and parameters go unused.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.cmp.plib.api.session.TorronorClientParams

internal object TorronorClientParamsDefinition :
    Function2<Scope, DefinitionParameters, TorronorClientParams> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TorronorClientParams = TorronorClientParams(
        "Mivitra Torronor",
        "ru",
    )
}
