/*
 * Declares blocking, unblocking and status observation for a user, as Rx types that do nothing
 * until the caller subscribes.
 */
package ru.mivitra.component.domain.interactor.user

import io.reactivex.Completable
import io.reactivex.Observable

import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus

interface UserInteractor {
    fun blockUser(userId: String): Completable
    fun unblockUser(userId: String): Completable
    fun observeOnlineStatus(msisdn: String): Observable<OnlineStatus>
    fun observeStatus(msisdn: String): Observable<UserStatus>
}
