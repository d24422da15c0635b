/*
 * Supplies the contact intent action, the same literal as appInfoModel's intentActionContact.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val contactAction: Scope.(DefinitionParameters) -> String = {
    "com.symelio.tcell.action.CONTACT"
}
