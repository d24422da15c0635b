package ru.mivitra.component.domain.interactor.api

import io.reactivex.Completable

/**
 * Creates the contacts that a chat's members need and the contact book lacks.
 */
interface ChatMissingContactsCreator {

    operator fun invoke(msisdns: List<String>): Completable
}
