/*
 * On its first invocation, resolves the contact service lazily from the Koin root scope, then
 * returns a completed Completable. The SYNCHRONIZED lazy makes concurrent first calls resolve it a
 * single time.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable

import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

import org.koin.core.component.KoinComponent

import ru.mivitra.cmp.plib.api.TorronorBackend

class LifeImplicitContactsUseCase(
    private val msisdns: List<String>,
) : ImplicitContactsUseCase, KoinComponent {

    private val contactService: TorronorBackend.ContactService by lazy(SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(TorronorBackend.ContactService::class)
    }

    override operator fun invoke(): Completable {
        // Resolves the service without using it
        contactService
        return Completable.complete()
    }
}
