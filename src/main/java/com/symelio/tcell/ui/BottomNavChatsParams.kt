/*
 * Supplies Koin definition parameters holding the single value false, passed when
 * BottomNavChatsProvider resolves ChatsListFragment.
 */
package com.symelio.tcell.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal object BottomNavChatsParams : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = parametersOf(false)
}
