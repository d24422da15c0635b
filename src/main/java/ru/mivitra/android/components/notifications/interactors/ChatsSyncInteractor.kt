/*
 * Logs the user back in to the backend while the client is offline, so message chats can sync.
 * executeSync reads the stored session and logs in with its msisdn, session id and device id on
 * the io scheduler. It only logs the outcome.
 */
package ru.mivitra.android.components.notifications.interactors

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import timber.log.Timber

/**
 * Interactor that is used to sync message chats
 *
 * @param userSessionProvider user session provider
 * @param plibRegistration registration library
 */
class ChatsSyncInteractor(
    private val userSessionProvider: UserSessionProvider,
    private val plibRegistration: TorronorBackend.RegistrarService
) {

    /**
     * Starts sync. Will relogin to the core in case when user is offline
     */
    fun executeSync() {
        if (SessionModel.clientStatus != SessionModel.ClientStatus.Offline) {
            return
        }

        // This runs fire-and-forget: executeSync returns before the login finishes, and the
        // Disposable is dropped, so a caller cannot wait for the login or cancel it.
        login(userSessionProvider.getSessionInfo())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.tag("Notifications").e(it, "Unable to login to sync chats")
                },
                onSuccess = {
                    Timber.tag("Notifications").d("Logged in to sync chats")
                }
            )
    }

    @Suppress("MoveLambdaOutsideParentheses")
    private fun login(sessionInfos: Maybe<SessionInfo>): Single<Boolean> {
        // If no session is stored and the Maybe completes empty, flatMapSingle fails with
        // NoSuchElementException, which reaches the onError log.
        return sessionInfos.flatMapSingle {
            // The Completable login becomes a Single with toSingleDefault(true), so success always
            // emits true.
            plibRegistration.accountLogin(
                it.msisdn,
                it.sessionId,
                it.deviceId
            ).toSingleDefault(true)
        }
    }
}
