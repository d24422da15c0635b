/*
 * Koin definition that builds a DeleteAttachmentsInteractor from the FileManager registered in the
 * resolving scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.component.domain.interactor.message.helpers.DeleteAttachmentsInteractor

/**
 * Implementing Function2 lets this object stand in for a Koin definition lambda that takes a scope
 * and parameters.
 */
internal object DeleteAttachmentsInteractorDefinition : Function2<Scope, DefinitionParameters, DeleteAttachmentsInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteAttachmentsInteractor {
        return DeleteAttachmentsInteractor(
            scope.get<FileManager>(),
        )
    }
}
