/*
 * Ends and checks the user's session. When the backend reports that registration was revoked or
 * the session was unregistered, it runs a set of cleanup jobs and then starts an activity with a
 * fresh task so that older screens are gone. completeClearTasks is the shared cleanup: it runs the
 * scheduler, WorkManager, client, storage, notification and token cleanups side by side. The check
 * methods read the stored session from UserSessionProvider and report a missing session as false
 * rather than as an error.
 */
package ru.mivitra.torronor.appbase.interactors

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK

import androidx.work.WorkManager

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import org.koin.core.component.KoinComponent

import ru.mivitra.android.components.fcm.pushes.plib.PushnotifierTokenManager
import ru.mivitra.android.components.notifications.shared.external.PushnotifierMonitor
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.core.features.session.SessionModel.ClientStatus
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.shared.rx.periodicTask.TaskScheduler

import timber.log.Timber

class UserSessionInteractor(
    private val userSessionProvider: UserSessionProvider,
    private val plibRegistration: TorronorBackend.RegistrarService,
    private val plibSession: TorronorBackend.SessionService,
    private val pushnotifierTokenManager: PushnotifierTokenManager,
    private val pushnotifierMonitor: PushnotifierMonitor,
    private val context: Context,
    private val cleaningTasks: CleaningTasks<Completable>,
    private val mainActivityIntent: Intent
) : TorronorSessionTerminator(),
    KoinComponent {

    /**
     * clearRegistrationData blocks the calling thread until cleanup finishes or fails. The
     * revoked-registration screen therefore opens only after cleanup has run.
     */
    override fun onClientRegistrationRevoked(revokeInitiatorIp: String, eventTimestamp: Long) {
        super.onClientRegistrationRevoked(revokeInitiatorIp, eventTimestamp)
        Timber.tag("PLIB/SESSION").i("onClientRegistrationRevoked(revokeInitiatorIp = $revokeInitiatorIp)")
        clearRegistrationData()
        navigateToMainScreen(revokeInitiatorIp, eventTimestamp)
    }

    private fun clearRegistrationData() {
        // Passing false makes cleanup call clearRegistrationData instead of destroySession.
        // onErrorComplete swallows any cleanup failure, so blockingAwait does not throw on that
        // path.
        completeClearTasks(false)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .blockingAwait()
    }

    private fun navigateToMainScreen(IP: String, timestamp: Long) {
        // The injected mainActivityIntent is changed in place. Its flags, action and extras
        // replace whatever was set before and stay on the object after the activity starts.
        mainActivityIntent.apply {
            // Очищаем бэкстек.
            flags = FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP
            action = "ru.mivitra.torronor.ACTION_CLIENT_REGISTRATION_REVOKED"
            putExtra("ru.mivitra.torronor.EXTRA_REVOKE_INITIATOR_IP", IP)
            putExtra("ru.mivitra.torronor.EXTRA_REVOKE_TIMESTAMP", timestamp)
        }
        context.startActivity(mainActivityIntent)
    }

    /**
     * The base class Completable runs first. finishSession is subscribed only if it completes.
     */
    override fun onSessionUnregistered(): Completable {
        Timber.tag("PLIB/SESSION").i("onSessionUnregistered()")
        return super.onSessionUnregistered()
            .andThen(finishSession())
    }

    /**
     * onErrorComplete means this Completable does not fail. That includes the deliberate "no
     * session" error, so the language selector opens only when clearing and the adapter reset both
     * succeed.
     */
    fun finishSession(): Completable {
        return clearExistingSession()
            .doOnComplete {
                Timber.tag("PLIB/SESSION").i("Going on start screen")
                navigateToLanguageSelectorScreen()
            }
            .onErrorComplete()
    }

    private fun navigateToLanguageSelectorScreen() {
        Intent(context, LanguageSelectorActivity::class.java)
            .apply {
                flags = FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP
            }
            .let {
                context.startActivity(it)
            }
    }

    private fun clearExistingSession(): Completable {
        // Maps the Maybe to a flag. A stored session gives true. An empty result gives false
        // through toSingle(false), and a read error also gives false through onErrorReturnItem.
        return userSessionProvider.getSessionInfo() // без subscribeOn()
            .map { true }
            .toSingle(false)
            .onErrorReturnItem(false)
            .flatMapCompletable {
                // Example: there is no session and the status is not Revoked, so an error is
                // emitted. andThen then skips plibAdapterReset, and finishSession turns the error
                // into completion without navigating. If the status is Revoked, cleanup runs even
                // when there is no session.
                if (!it && (SessionModel.clientStatus != ClientStatus.Revoked)) {
                    Timber.tag("PLIB/SESSION").i("Sessions is not exists. Do nothing.")
                    Completable.error(Throwable("Sessions is not exists. Do nothing."))
                }
                else {
                    Timber.tag("PLIB/SESSION").i("Clearing session")
                    // Cleanup failures are swallowed here so that plibAdapterReset still runs
                    // after this branch.
                    completeClearTasks(fullClear = false).onErrorComplete()
                }
            }
            .andThen(plibSession.plibAdapterReset())
    }


    /**
     * mergeArrayDelayError subscribes to every cleanup at once, so one failure does not cancel the
     * others. Any errors are reported only after all of them have finished. fullClear chooses
     * between destroySession and clearRegistrationData.
     */
    override fun completeClearTasks(fullClear: Boolean): Completable =
        Completable.fromAction {
            Timber.tag("PLIB/SESSION").i("Clear ALL session data executed")
        }
            .subscribeOn(Schedulers.io())
            .andThen(Completable.mergeArrayDelayError(
                // cleanup шедуляторов и прочего
                Completable.fromAction {
                    TaskScheduler.unscheduleAll()
                },
                Completable.fromAction {
                    // WorkManager is looked up from Koin each time this action runs. cancelAllWork
                    // comes before pruneWork, so the cancelled work can be pruned as finished.
                    getKoin().get<WorkManager>()
                        .apply {
                            cancelAllWork()
                            pruneWork()
                        }
                },
                // отключаем клиент
                plibSession.goOffline(),
                // стираем всех данные сессии
                if (fullClear)
                    userSessionProvider.destroySession()
                else
                    userSessionProvider.clearRegistrationData(),
                // удаляем нотификации
                pushnotifierMonitor.clear(),
                pushnotifierTokenManager.unregisterToken(),
                cleaningTasks.invoke()
            ).subscribeOn(Schedulers.io()))


    /**
     * An empty Maybe becomes NoSuchElementException at toSingle, and that exception is mapped to
     * false. Any other read error is passed to the subscriber.
     */
    fun checkUserSessionInDB(): Single<Boolean> =
        userSessionProvider.getSessionInfo()
            .subscribeOn(Schedulers.io())
            .toSingle()
            .map { true }
            .onErrorResumeNext { error ->
                if (error is NoSuchElementException)
                    Single.just(false)
                else
                    Single.error(error)
            }


    /**
     * Проверка сессии в базе и на сервере,
     * бэк инициализируется её данными при проверке.
     * При отсутствии сессии и статусе Revoked возвращает ошибку REGISTRATION_REVOKED.
     * @return если сессия не найдена, вернёт false,
     * если найдена и бэк её принял - true,
     * при ошибке авторизации сессия удаляется и возвращается false,
     * либо ошибку
     */
    fun checkUserSessionWithBackend(): Single<Boolean> =
        userSessionProvider.getSessionInfo()
            .subscribeOn(Schedulers.io())
            .toSingle()
            .flatMap {
                // The login Completable becomes true when it completes. The session's msisdn,
                // sessionId and deviceId are used as stored.
                plibRegistration.accountLogin(it.msisdn, it.sessionId, it.deviceId)
                    .toSingleDefault(true)
            }
            .subscribeOn(Schedulers.io())
            .map { true }
            .onErrorResumeNext { throwable ->
                val noSuchElement = throwable is NoSuchElementException
                val authError = throwable is TorronorException.Auth
                when {
                    // This case must come before the plain noSuchElement case. Otherwise a revoked
                    // client with no session would get false instead of RegistrationRevoked.
                    noSuchElement && SessionModel.clientStatus is ClientStatus.Revoked ->
                        Single.error(
                            TorronorException.RegistrationRevoked("checkUserSessionWithBackend(): no session & clientStatus is Revoked")
                        )

                    noSuchElement ->
                        Single.just(false)

                    // On an auth error the stored session is deleted and the result is false. If
                    // deletion fails, its error is emitted instead.
                    authError ->
                        userSessionProvider.destroySession()
                            .toSingleDefault(false)

                    else ->
                        Single.error(throwable)
                }
            }

    /**
     * Completes empty when no session is stored, and emits the SessionInfo otherwise.
     */
    fun getUserSessionIfExists(): Maybe<SessionInfo> =
        userSessionProvider
            .getSessionInfo()
            .subscribeOn(Schedulers.io())



}
