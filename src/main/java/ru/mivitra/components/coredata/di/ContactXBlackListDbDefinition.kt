/*
 * Koin definition returning the whole blacklist database component rather than only its DAO, built
 * from the scoped PDatabase.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.db.ContactXBlackListDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [ContactXBlackListDbComponent] definition
 */
internal object ContactXBlackListDbDefinition : (Scope, DefinitionParameters) -> ContactXBlackListDbComponent {
    /**
     * Same provide call that BlackListDaoDefinition uses, minus the blackListDao() step.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactXBlackListDbComponent =
        ContactXBlackListDbComponent.provide(scope.get<PDatabase>())
}
