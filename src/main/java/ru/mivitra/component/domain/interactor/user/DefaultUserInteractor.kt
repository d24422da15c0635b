/*
 * Implements UserInteractor by forwarding to the backend's contact and registrar services and
 * moving each subscription onto the io scheduler; the two status streams resubscribe on failure.
 */
package ru.mivitra.component.domain.interactor.user

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus

class DefaultUserInteractor(
    private val contactService: TorronorBackend.ContactService,
    private val registrarService: TorronorBackend.RegistrarService
) : UserInteractor {

    override fun blockUser(userId: String): Completable {
        return contactService.blacklistAdd(userId).subscribeOn(Schedulers.io())
    }

    override fun unblockUser(userId: String): Completable {
        return contactService.blacklistRemove(userId).subscribeOn(Schedulers.io())
    }

    override fun observeOnlineStatus(msisdn: String): Observable<OnlineStatus> {
        // retry() without a count resubscribes after every error, so subscribers never receive
        // onError and the stream ends only by disposal.
        return registrarService.observeOnlineStatus(msisdn).retry().subscribeOn(Schedulers.io())
    }

    override fun observeStatus(msisdn: String): Observable<UserStatus> {
        return registrarService.observeUserStatus(msisdn).retry().subscribeOn(Schedulers.io())
    }
}
