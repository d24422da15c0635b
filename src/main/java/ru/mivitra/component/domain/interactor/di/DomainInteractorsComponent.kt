/*
 * An empty class wraps a nested data class carrying one boolean setting.
 */
package ru.mivitra.component.domain.interactor.di

class DomainInteractorsComponent {

    /**
     * Being a data class, two configs compare equal when their flags match.
     */
    data class Config(
        val messageReplaceEnabled: Boolean,
    )
}
