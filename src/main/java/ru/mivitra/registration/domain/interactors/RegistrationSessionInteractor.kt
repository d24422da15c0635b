/*
 * Sets up the user session after registration as one RxJava chain started on the IO scheduler. It
 * sets the account language, loads the server profile or falls back to
 * profileInteractor.buildProfile, and passes the profile through rebuildProfileIfNeed. It then
 * stores number, uid, devId, name and avatar in UserSessionProvider and runs the completion
 * executor. Each flatMap starts only after the previous step emits, so the steps always run in
 * this order.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.registration.domain.data.executer.OnRegistrationCompleteExecutor
import timber.log.Timber

/**
 * Holds no mutable state, so each subscription to the returned Single repeats every step.
 */
class RegistrationSessionInteractor(
    private val profileInteractor: ProfileInteractor,
    private val registrarService: TorronorBackend.RegistrarService,
    private val userSessionProvider: UserSessionProvider,
    private val executor: OnRegistrationCompleteExecutor
) : SessionInteractor {

    override fun initSession(
        number: String,
        uid: String,
        devId: String,
        language: String
    ): Single<Boolean> {

        Timber.tag(TAG_REGISTRATION)
            .d(
                "interactor (Session) -> init session (" +
                        "number = $number, " +
                        "uid = $uid, " +
                        "devId = $devId, " +
                        "language = $language)"
            )

        Timber.tag(TAG_REGISTRATION)
            .d(
                "interactor (Session) -> " +
                        "profileInteractor = $profileInteractor " +
                        "registrarService = $registrarService " +
                        " userSessionProvider = $userSessionProvider " +
                        "executor = $executor"
            )

        // A language failure is logged and turned into false so it never stops the chain; the next
        // flatMap ignores that Boolean anyway.
        return registrarService
            .accountSetLanguage(language)
            .toSingleDefault(true)
            .onErrorResumeNext { throwable ->
                Timber.tag(TAG_REGISTRATION).e(
                    throwable,
                    "interactor (Session) -> registrarService.accountSetLanguage(language = $language)"
                )
                Single.just(false)
            }
            .flatMap {
                Timber.tag(TAG_REGISTRATION)
                    .d("interactor (Session) -> registrarService.accountGetProfile()")
                registrarService
                    .accountGetProfile()
            }
            .onErrorResumeNext { throwable ->
                Timber.tag(TAG_REGISTRATION).e(
                    throwable,
                    "interactor (Session) -> " +
                            "profileInteractor.buildProfile(number = $number)"
                )
                // Only accountGetProfile errors reach this fallback, because language errors were
                // already turned into false; the profile is built from the number alone.
                profileInteractor.buildProfile(number)
            }
            .flatMap { profile ->
                Timber.tag(TAG_REGISTRATION)
                    .d(
                        "interactor (Session) -> " +
                                "profileInteractor.rebuildProfileIfNeed" +
                                "(profile = $profile, number = $number)"
                    )

                profileInteractor.rebuildProfileIfNeed(profile, number)
            }.flatMap { profile ->

                Timber.tag(TAG_REGISTRATION).d(
                    "interactor (Session) -> userSessionProvider: " +
                            "createSession($number, $uid,$devId) and update(name=${profile.username}, " +
                            "avatar=${profile.avatarFileId})"
                )

                // Name and avatar are written only after createSession succeeds, and their results
                // are discarded.
                userSessionProvider.createSession(number, uid, devId).flatMap {
                    userSessionProvider.updateUserName(profile.username)
                }.flatMap {
                    userSessionProvider.updateUserAvatar(profile.avatarFileId)
                }
            }
            .flatMap { Timber.tag(TAG_REGISTRATION)
                .d("interactor (Session) -> executor.onRegistrationCompleteExecute()")
                // The executor's Boolean becomes the result of initSession; errors from the
                // rebuild, session or executor steps are not caught and reach the subscriber.
                executor.onRegistrationCompleteExecute()
            }.subscribeOn(Schedulers.io())
    }

    private companion object {
        /**
         * Tag shared by every log call here.
         */
        const val TAG_REGISTRATION = "TAG_REGISTRATION"
    }
}
