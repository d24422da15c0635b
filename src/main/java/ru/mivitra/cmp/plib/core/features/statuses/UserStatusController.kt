/*
 * Keeps a msisdn-keyed cache of user statuses and publishes updates to subscribers. Updates come
 * from status events mapped by observeInternal, which subscribeInternalObserver connects lazily
 * from each observe or request entry point. Every update goes through cacheAndPublish, which
 * caches it and emits it on userStatusSubject. The account's own non-calling status is saved to
 * SharedPreferences so restoreAccountStatus can reapply it after a restart. dispose tears down the
 * subscriptions and then arms a one-minute reconnect timer.
 */
package ru.mivitra.cmp.plib.core.features.statuses

import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.koin.core.component.inject
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.PlibRxAdapter
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.ContactUserStatus_Ind
import ru.mivitra.cmp.plibwrapper.GetStatus_Rsp
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber

/**
 * Most entry points check the user-status feature toggle and fall back to DISABLED or placeholder
 * statuses when it is off.
 */
class UserStatusController(private val sharedPreferences: SharedPreferences) :
    FeatureController() {

    val plibConfig: PLibComponent.Config by inject()

    companion object {
        const val SHARED_PREFS = "account_user_status_prefs"
    }

    /**
     * Read once on first use, so a later change to the toggle is not seen by this instance.
     */
    private val userStatusEnabled by lazy { plibConfig.plibFeatureSupportToggles.userStatus.enabled }

    /**
     * Holds the subscription to observeInternal, and is kept apart from disposables so
     * subscribeInternalObserver can tell whether it is still live.
     */
    private var disposable: Disposable? = null
    /**
     * Holds request subscriptions and the reconnect timeout; clear() disposes them but leaves the
     * container usable.
     */
    private val disposables = CompositeDisposable()

    private val userStatusCache = ConcurrentHashMap<String, UserStatus>()
    /**
     * cacheAndPublish resets the cache once it holds more than this many entries.
     */
    private val userStatusCacheCapacityLimit = 1024

    // fake statuses
    private val emptyUserStatus =
        UserStatus(
            msisdn = "",
            status = UserStatusValue.DISABLED,
            timestamp = 0
        )

    /**
     * Resolved lazily from the root Koin scope on the first GetStatus_Rsp.
     */
    private val onlineStatusController by lazy { getKoin().scopeRegistry.rootScope.get<PlibRxAdapter>().onlineStatusController }

    /**
     * A PublishSubject does not replay, so observers get earlier values from the cache instead.
     */
    private val userStatusSubject: PublishSubject<UserStatus> = PublishSubject.create()
    private val observeInternal = plibStatusEventsSource
        .filter { it is ContactUserStatus_Ind || it is GetStatus_Rsp }
        .map {
            when (it) {
                is ContactUserStatus_Ind -> {
                    Timber.tag("PLIB/RX/STATUS").d(it.toLog())
                    UserStatus(
                        msisdn = it.num.orEmpty(),
                        status = UserStatusValue.fromInt(it.user_status),
                        timestamp = TimeUtils.parse(
                            it.user_status_data_time,
                            "yyyy-MM-dd HH:mm:ss Z",
                            TimeUnit.MILLISECONDS
                        )
                    )
                }

                is GetStatus_Rsp -> {
                    // GetStatus_Rsp carries both the account's online flag and its user status;
                    // the online part goes to the online status controller before the user status
                    // is returned for caching.
                    val status = OnlineStatus(
                        msisdn = SessionModel.userMsisdn,
                        online = it.status.toInt() == 1,
                        timestamp = TimeUtils.parse(it.status_data_time, "yyyy-MM-dd HH:mm:ss Z", TimeUnit.MILLISECONDS)
                    )

                    onlineStatusController.cacheAndPublish(status)

                    UserStatus(
                        msisdn = SessionModel.userMsisdn,
                        status = UserStatusValue.fromInt(it.user_status),
                        timestamp = TimeUtils.parse(
                            it.user_status_data_time,
                            "yyyy-MM-dd HH:mm:ss Z",
                            TimeUnit.MILLISECONDS
                        )
                    )
                }

                else -> {
                    Timber.tag("PLIB/RX/STATUS").d("User statuses cache cleared")
                    reset()
                    emptyUserStatus
                }

            }
        }
        .filter { it.msisdn.isNotEmpty() }

    /**
     * Emits a snapshot of every cached status, then live updates; concat subscribes to the subject
     * only after the snapshot completes.
     */
    fun observeAll(): Observable<UserStatus> {
        subscribeInternalObserver()

        return Observable.concat(
            Observable.fromIterable(userStatusCache.values),
            userStatusSubject
        )
    }

    /**
     * Empties the cache and asks the server again, so the account's own status is filled back in.
     */
    fun reset() {
        clear()
        requestAccountStatus()
    }

    fun clear() =
        userStatusCache.clear()

    /**
     * The filter also lets through the marker status from dropAllStatusesOffWithTimeout (empty
     * msisdn, timestamp 0), so per-number observers receive it.
     */
    fun observeByMsisdn(msisdn: String): Observable<UserStatus> {
        subscribeInternalObserver()

        val msisdnLastStatus = getMsisdnLastStatus(msisdn)
        return Observable.concat(
            msisdnLastStatus,
            userStatusSubject.filter { (it.msisdn == msisdn) || (it.msisdn.isEmpty() && it.timestamp == 0L) }
        )
    }

    /**
     * Fire-and-forget: errors are logged and then swallowed, and the subscription is kept in
     * disposables so dispose can cancel it.
     */
    fun setAccountStatus(status: UserStatusValue) {
        if (!userStatusEnabled) return

        pliba.submitRequest(UserStatusModel.Action.SetUserStatus(status))
            .doOnSubscribe { Timber.tag("PLIB/RX/STATUS").d("setAccountStatus($status)") }
            .doOnSuccess { Timber.tag("PLIB/RX/STATUS").d("setAccountStatus($status) succeed") }
            .doOnError { Timber.tag("PLIB/RX/STATUS").e("setAccountStatus($status) error: ${it.localizedMessage}") }
            .doOnDispose { Timber.tag("PLIB/RX/STATUS").e("setAccountStatus($status) disposed") }
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables)
    }

    /**
     * The stored int defaults to 0 when nothing was saved. The status is cached with the current
     * time and then sent to the server again.
     */
    fun restoreAccountStatus() {
        if (!userStatusEnabled) return

        sharedPreferences.getInt("ACCOUNT_USER_STATUS", 0).toShort()
            .let { UserStatusValue.fromInt(it) }
            .let {
                userStatusCache[SessionModel.userMsisdn] = UserStatus(
                    msisdn = SessionModel.userMsisdn,
                    status = it,
                    timestamp = System.currentTimeMillis()
                )
                setAccountStatus(it)
            }
    }

    /**
     * Returns emptyUserStatus when the feature is off or the account's number has no cache entry.
     */
    val accountStatus get() =
        if (userStatusEnabled) {
            userStatusCache[SessionModel.userMsisdn] ?: emptyUserStatus
        } else {
            emptyUserStatus
        }

    /**
     * For a number that is not cached, this gives a placeholder with timestamp 0. Its status is
     * UNKNOWN if the toggle is on and DISABLED if it is off.
     */
    private fun getMsisdnLastStatus(msisdn: String): Observable<UserStatus> {
        subscribeInternalObserver()

        return userStatusCache[msisdn]?.let { Observable.just(it) } ?: Observable.just(
            emptyUserStatus.copy(
                msisdn = msisdn,
                status = if (plibConfig.plibFeatureSupportToggles.userStatus.enabled) UserStatusValue.UNKNOWN else UserStatusValue.DISABLED
            )
        )
    }

    /**
     * This guard reads the toggle through SessionModel rather than through the lazily cached
     * userStatusEnabled.
     */
    fun requestAccountStatus() {
        if (SessionModel.plibConfig.plibFeatureSupportToggles.userStatus.notEnabled) return

        subscribeInternalObserver()

        pliba.submitRequest(UserStatusModel.Action.GetStatus)
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Statuses with an empty msisdn are dropped. With the feature off, the status is still cached
     * and published, but with DISABLED as its value.
     */
    fun cacheAndPublish(userStatus: UserStatus) {
        if (userStatus.isInvalid()) return

        if (!userStatusEnabled) {
            userStatusCache[userStatus.msisdn] = userStatus.copy(status = UserStatusValue.DISABLED)

            if (userStatusSubject.hasObservers()) {
                Timber.tag("PLIB/RX/STATUS").d("publish fake status ${userStatus.copy(status = UserStatusValue.DISABLED)}")
                userStatusSubject.onNext(userStatus.copy(status = UserStatusValue.DISABLED))
            }

            return
        } else {
            Timber.tag("PLIB/RX/STATUS").d("UserStatus: ${userStatus.msisdn} is ${userStatus.status}")
        }

        // With 1025 entries, the next update calls reset(), so only this update stays until the
        // GetStatus reply arrives.
        if (userStatusCache.size > userStatusCacheCapacityLimit) {
            reset()
        }

        // The previous value is read before it is overwritten, so the backup step can skip writes
        // when the status has not changed.
        val lastKnownStatus = userStatusCache[userStatus.msisdn]
        userStatusCache[userStatus.msisdn] = userStatus

        if (userStatus.msisdn == SessionModel.userMsisdn) {
            backupNonCallingAccountStatusInPreferences(lastKnownStatus, userStatus)
        }

        if (userStatusSubject.hasObservers()) {
            Timber.tag("PLIB/RX/STATUS").d("userStatusSubject.hasObservers()")
            userStatusSubject.onNext(userStatus)
        }
    }

    private fun UserStatus.isInvalid() = msisdn.isEmpty()

    /**
     * CALLING is never saved, so a restore never brings back a call-in-progress state.
     */
    private fun backupNonCallingAccountStatusInPreferences(
        prevStatus: UserStatus?,
        newStatus: UserStatus
    ) {
        if (newStatus.status == UserStatusValue.CALLING) return
        if (prevStatus?.status == newStatus.status) return

        sharedPreferences.edit {
            putInt("ACCOUNT_USER_STATUS", newStatus.status.plibValue.toInt())
            putLong("ACCOUNT_USER_STATUS_TIMESTAMP", newStatus.timestamp)
        }
    }

    /**
     * Synchronized with subscribeInternalObserver, so teardown and resubscription cannot
     * interleave.
     */
    @Synchronized
    fun dispose() {
        clear()

        disposable?.dispose()
        disposable = null
        disposables.clear()

        // The timer is added to disposables after they are cleared, so it outlives this dispose.
        dropAllStatusesOffWithTimeout()
    }

    @Synchronized
    fun subscribeInternalObserver() {
        // Subscribes again when no subscription exists or the old one reports disposed, so
        // repeated calls share one subscription.
        if (disposable == null || disposable?.isDisposed != false) {
            disposable = observeInternal.subscribeBy(
                onError = { Timber.tag("PLIB/RX/STATUS").e("UserStatusController error ${it.localizedMessage}") },
                onNext = { cacheAndPublish(it) }
            )
        }
    }

    /**
     * If no Online client status arrives within one minute, the error branch emits the marker
     * straight to the subject. The marker skips the cache, and observeByMsisdn observers receive
     * it.
     */
    private fun dropAllStatusesOffWithTimeout() {
        // If the client does not come back online within a minute, emit a marker status to all observers
        Onliner.clientStatusSubject
            .filter { it == SessionModel.ClientStatus.Online }
            .timeout(1, TimeUnit.MINUTES, Schedulers.io())
            .firstOrError()
            .subscribeBy(
                onError = { userStatusSubject.onNext(UserStatus("", UserStatusValue.ONLINE, 0)) },
                onSuccess = {}
            )
            .addTo(disposables)
    }
}
