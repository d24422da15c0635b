/*
 * Supplies the missed-call callback, the same literal as appInfoModel's intentCallbackMissedCall.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val missedCallCallback: Scope.(DefinitionParameters) -> String = {
    "com.symelio.tcell.callback.MISSED_CALL"
}
