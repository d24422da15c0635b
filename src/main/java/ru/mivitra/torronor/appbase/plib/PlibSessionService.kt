/*
 * Checks that the user session is still valid and, if so, registers the push token and tags
 * Crashlytics with the user's number before running an optional callback. The steps run in order
 * on the io scheduler, and any failure is folded into a logged-in flag. listenOnlineStatuses keeps
 * the registrar's online-status stream subscribed, dropping its items and swallowing its errors.
 */
package ru.mivitra.torronor.appbase.plib

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.core.component.KoinComponent

import ru.mivitra.android.components.fcm.pushes.plib.PushnotifierTokenManager
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor

import timber.log.Timber

class PlibSessionService(
    private val pushnotifierTokenManager: PushnotifierTokenManager,
    private val registrarBackend: TorronorBackend.RegistrarService,
    private val userSessionInteractor: UserSessionInteractor,
) : KoinComponent {

    @Synchronized
    fun ifSessionApproved(action: (() -> Unit)? = null): Completable {
        // An error in any step skips the steps after it. For example, a network error from
        // checkLogin becomes true, so action still runs but no token or Crashlytics setup happens.
        // An Auth error becomes false, and only a warning is logged.
        return checkLogin()
            .andThen(sendToken())
            .andThen(setupCrashlytics())
            .toSingleDefault(true)
            // Only auth and registration errors mean the session is no longer valid
            .onErrorReturn { it !is TorronorException.Auth && it !is TorronorException.RegistrationRequired }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess { isLoggedIn ->
                if (isLoggedIn) {
                    action?.invoke()
                } else {
                    Timber.tag(TAG).w("Looks like session invalidated")
                }
            }
            .ignoreElement()
    }

    fun listenOnlineStatuses(): Completable {
        return registrarBackend
            .observeOnlineStatuses()
            .ignoreElements()
            .onErrorComplete()
    }

    private fun checkLogin(): Completable {
        return userSessionInteractor
            .checkUserSessionWithBackend()
            .ignoreElement()
    }

    private fun sendToken(): Completable {
        return Completable.fromAction {
            pushnotifierTokenManager
                .registerToken()
        }
    }

    private fun setupCrashlytics(): Completable {
        return userSessionInteractor
            .getUserSessionIfExists()
            .onErrorComplete()
            .doOnSuccess { info ->
                FirebaseCrashlytics.getInstance().setUserId(info.msisdn)
            }
            .ignoreElement()
    }

    companion object {
        const val TAG = "PLIB/SESSION_SVC"
    }
}
