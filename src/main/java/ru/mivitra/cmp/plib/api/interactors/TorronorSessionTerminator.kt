/*
 * Base class whose open hooks all default to no-ops: both completables finish at once, and the
 * revocation callback returns Unit.
 */
package ru.mivitra.cmp.plib.api.interactors

import io.reactivex.Completable

abstract class TorronorSessionTerminator {
    open fun onSessionUnregistered(): Completable = Completable.defer { Completable.complete() }
    open fun completeClearTasks(fullClear: Boolean = true): Completable = Completable.complete()

    open fun onClientRegistrationRevoked(revokeInitiatorIp: String, eventTimestamp: Long) = Unit
}
