/*
 * Builds contact status streams from the registrar service's user-status and online-status
 * streams. observeBaseCombo merges the two global streams, and observe and observeCombo pass the
 * merged stream through the injected transformers to get maps keyed by string. watch asks the
 * registrar for a contact's online status, and observeComboOnMsisdn pairs one contact's two
 * streams directly.
 */
package ru.mivitra.torronor.lib.android.status.observer.domain

import io.reactivex.Observable
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.observer.api.UserStatusFilteringObserver

class UserStatusFilteringObserverWithSingletonTransformers(
    private val registrarService: TorronorBackend.RegistrarService,
    private val transformToComboStatusMap: ComboObservableTransformer,
    private val transformToUserStatusMap: ComboToUserObservableTransformer
) : UserStatusFilteringObserver {

    /**
     * Holds the msisdns already requested, so watch calls requestOnlineStatus only once for each
     * contact.
     */
    private val watchedContacts = mutableSetOf<String>()

    override fun watch(msisdn: String) {
        if (!watchedContacts.contains(msisdn)) {
            watchedContacts.add(msisdn)
            registrarService.requestOnlineStatus(msisdn)
        }
    }

    override fun observe(): Observable<Map<String, UserStatus>> {
        return observeBaseCombo().compose(transformToUserStatusMap.invoke())
    }

    override fun observeCombo(): Observable<Map<String, ComboStatus>> {
        return observeBaseCombo()
            .compose(transformToComboStatusMap.invoke())
            .startWith(transformToComboStatusMap.startWith())
    }

    override fun observeComboOnMsisdn(msisdn: String): Observable<ComboStatus> {
        val userStatusObservable = registrarService.observeUserStatus(msisdn)
        val onlineStatusObservable = registrarService.observeOnlineStatus(msisdn)
        // combineLatest emits only after both streams have emitted once, and then on each change
        // of either; the startWith seed covers the time before that.
        return Observable.combineLatest(userStatusObservable, onlineStatusObservable) { userStatus: UserStatus, status: OnlineStatus -> ComboStatus(status, userStatus) }
            .startWith(ComboStatus(OnlineStatus(msisdn, false, 0)))
    }

    /**
     * Each ComboStatus here sets only the side it came from, so this merged stream never pairs one
     * contact's user and online status.
     */
    private fun observeBaseCombo(): Observable<ComboStatus> {
        return Observable.merge(
            registrarService.observeUserStatuses().map { userStatus -> ComboStatus(userStatus = userStatus) },
            registrarService.observeOnlineStatuses().map { onlineStatus -> ComboStatus(onlineStatus = onlineStatus) }
        )
    }
}
