/*
 * Supplies Koin with one fixed maximum file size for sent messages, whatever the scope and
 * parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MaxFileSizeToSendMessageDefinition : Function2<Scope, DefinitionParameters, Long> {
    /**
     * 20 × 1024 × 1024 = 20_971_520; Long operands keep the product a Long.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): Long = 20L * 1024L * 1024L
}
