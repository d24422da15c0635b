/*
 * Supplies a fixed TorronorBackendUrl built from a host string, the number 5080 and the https
 * scheme.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.cmp.plib.api.session.TorronorBackendUrl

val ewBackendUrl: Scope.(DefinitionParameters) -> TorronorBackendUrl = {
    TorronorBackendUrl("messenger-backend.example", 5080, "https")
}
