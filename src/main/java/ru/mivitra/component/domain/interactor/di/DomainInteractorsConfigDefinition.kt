package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition

/**
 * Message replacement is switched on unconditionally here; the graph has no say.
 */
internal val DomainInteractorsConfigDefinition: Definition<DomainInteractorsComponent.Config> = {
    DomainInteractorsComponent.Config(
        messageReplaceEnabled = true,
    )
}
