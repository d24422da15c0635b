/*
 * Contract for a parameterless action that runs as an RxJava Completable.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable

interface ImplicitContactsUseCase {
    operator fun invoke(): Completable
}
