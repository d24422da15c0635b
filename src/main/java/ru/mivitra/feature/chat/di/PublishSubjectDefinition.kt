/*
 * Gives Koin a new, empty Int subject on each call, because chatModule registers this definition
 * as a factory.
 */
package ru.mivitra.feature.chat.di

import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PublishSubjectDefinition : Function2<Scope, DefinitionParameters, PublishSubject<Int>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PublishSubject<Int> {
        // A PublishSubject delivers only items emitted after a subscriber joins.
        return PublishSubject.create<Int>()
    }
}
