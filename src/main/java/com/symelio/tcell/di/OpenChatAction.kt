/*
 * Supplies the open-chat action, the same literal as appInfoModel's intentActionOpenChat.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val openChatAction: Scope.(DefinitionParameters) -> String = {
    "com.symelio.tcell.action.OPEN_CHAT"
}
