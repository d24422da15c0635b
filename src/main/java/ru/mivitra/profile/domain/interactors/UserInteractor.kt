/*
 * Loads and edits the signed-in user's profile data with RxJava chains and reports each result
 * through the success and error callbacks the caller passes in. Most methods start from the stored
 * session from userSessionProvider, then combine it with backend services, the contact profile
 * interactor or the status observer. Every subscription goes into one shared CompositeDisposable,
 * which unsubscribe clears. Account, name and balance callbacks run on an io thread, while
 * corporate and status callbacks run on the Android main thread.
 */
package ru.mivitra.profile.domain.interactors

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.contactprofile.domain.ContactProfileInteractor
import ru.mivitra.contactprofile.domain.model.DetailedContact
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver
import timber.log.Timber

internal class UserInteractor(
    private val sessionInteractor: SessionInteractor,
    private val contactService: TorronorBackend.ContactService,
    private val billingService: TorronorBackend.BillingService,
    private val userSessionProvider: UserSessionProvider,
    private val contactProfileInteractor: ContactProfileInteractor,
    private val statusTextWithIconObserver: TextWithIconStatusObserver
) {
    /**
     * Holds the subscriptions of all five request methods; clear() disposes them but leaves the
     * container usable, so requests can start again after unsubscribe.
     */
    private val disposables = CompositeDisposable()

    /**
     * onSuccessAction can run twice here, both times on an io thread: first with the stored values
     * and an empty position, then with the refreshed result.
     */
    fun getAccountInfo(
        onSuccessAction: (AccountInfo) -> Unit,
        onErrorAction: ((Throwable) -> Unit)
    ) {
        Timber.d("getAccountInfo()")
        userSessionProvider
                .getSessionInfo()
                .toSingle()
                .flatMap { sessionInfo ->
                    Timber.d("getAccountInfo() -> userSessionProvider.getSessionInfo(${sessionInfo.msisdn}, ${sessionInfo.userTitle()})")
                    // Emit the locally stored info first, then refresh it from the backend
                    onSuccessAction.invoke(AccountInfo(sessionInfo.sessionId, sessionInfo.msisdn, sessionInfo.userTitle(), ""))
                    // Replaces the chain's value with a pair whose first item is read as the
                    // stored session and whose second is read as the backend profile.
                    sessionInteractor.requestSessionInfo()
                }
                .flatMap { pair ->
                    Timber.d("getAccountInfo() -> zipWith()")

                    val sessionId = pair.first.sessionId
                    val msisdn = pair.first.msisdn
                    val localName = pair.first.userTitle()
                    val backendName = pair.second.username
                    // Falls back to an empty string when either organization or its position is
                    // null, the same value the first, local emission uses.
                    val position = pair.second.organization?.position ?: ""

                    Timber.d("getAccountInfo() -> zipWith(msisdn:$msisdn localName:$localName backendName:$backendName)")

                    // Example: local "Ann" and backend "Anna" stores and returns "Anna"; a backend
                    // name of null or "" keeps "Ann".
                    if (isChangedUserName(localName, backendName)) {
                        Timber.d("getAccountInfo() -> isChangedUserName(true)")
                        // blockingAwait holds the io thread until the name is stored, and
                        // onErrorComplete drops any storage error, so the result still carries the
                        // backend name even if saving it failed.
                        userSessionProvider
                                .updateUserName(backendName)
                                .ignoreElement()
                                .onErrorComplete()
                                .blockingAwait()

                        Single.just(AccountInfo(sessionId, msisdn, backendName, position))
                    } else {
                        Timber.d("getAccountInfo() -> isChangedUserName(false)")
                        Single.just(AccountInfo(sessionId, msisdn, localName, position))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { onErrorAction.invoke(it) },
                        onSuccess = { onSuccessAction.invoke(it) }
                )
                .addTo(disposables)
    }

    fun getCorporateInfo(
        onSuccessAction: (DetailedContact) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        userSessionProvider
                .getSessionInfo()
                .toSingle()
                .flatMapObservable { sessionInfo ->
                    contactProfileInteractor.getDetailedContact(ProfileScope.Contact(0L, sessionInfo.msisdn))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = { onErrorAction.invoke(it) },
                        onComplete = {},
                        onNext = { onSuccessAction.invoke(it) }
                )
                .addTo(disposables)
    }

    fun getUserStatus(
        onSuccessAction: (Pair<Int, String>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        userSessionProvider
                .getSessionInfo()
                .toSingle()
                .flatMapObservable {
                    // Each status pair is passed to onSuccessAction on the main thread until the
                    // source completes or the subscription is cleared.
                    statusTextWithIconObserver.observeOnMsisdn(it.msisdn)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = { onErrorAction.invoke(it) },
                        onComplete = {},
                        onNext = { onSuccessAction.invoke(it) }
                )
                .addTo(disposables)
    }

    fun changeName(
        newName: String,
        onSuccessAction: (SessionInfo) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("changeName()")

        // The backend is updated first; the stored name changes only after that call completes, so
        // a backend failure leaves local data untouched. toSingleDefault(true) turns the
        // Completable into a Single so flatMap can follow.
        contactService
                .accountSetUsername(newName)
                .toSingleDefault(true)
                .flatMap {
                    Timber.d("changeName() -> userSessionProvider.updateUserName($newName)")
                    userSessionProvider.updateUserName(newName)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { onErrorAction.invoke(it) },
                        onSuccess = { onSuccessAction.invoke(it) }
                )
                .addTo(disposables)
    }

    fun requestBalance(
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("requestBalance()")
        // The balance string is passed on unchanged, with the callback running on an io thread.
        billingService
                .accountGetBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { onErrorAction.invoke(it) },
                        onSuccess = { onSuccessAction.invoke(it) }
                )
                .addTo(disposables)
    }

    /**
     * Call when the owner is done; after clear no pending chain invokes its callbacks.
     */
    fun unsubscribe() {
        Timber.d("unsubscribe()")
        disposables.clear()
    }

    /**
     * Example: ("Ann", "Bob") gives true; ("Ann", null), ("Ann", "") and ("Ann", "Ann") give
     * false.
     */
    private fun isChangedUserName(localName: String?, backendName: String?): Boolean =
            localName != backendName && !backendName.isNullOrEmpty()
}
