/*
 * Implements AuthInteractor by passing each call to the injected registrar service and subscribing
 * on the RxJava io scheduler.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.cmp.plib.api.TorronorBackend
import timber.log.Timber

internal class RegistrationAuthInteractor(
    private val registrarService: TorronorBackend.RegistrarService
) : AuthInteractor {

    override fun login(
        number: String,
        uid: String,
        devId: String,
        migration: Boolean
    ): Completable {
        Timber.tag("TAG_REGISTRATION").d("interactor (Auth) -> login (number = $number, uid = $uid, devId = $devId, migration = $migration)")
        // The migration flag picks the backend call: true uses the migration login, and false the
        // regular login with its fourth argument fixed at false.
        return if (migration)
            registrarService.accountLoginByMigration(number, uid, devId).subscribeOn(Schedulers.io())
        else
            registrarService.accountLogin(number, uid, devId, false).subscribeOn(Schedulers.io())
    }

    override fun verifyCode(code: String): Single<Boolean> {
        Timber.tag("TAG_REGISTRATION").d("interactor (Auth) -> verify code")
        // toSingleDefault makes the authentication emit true once it completes, so a failed check
        // reaches the subscriber as an error, never as false.
        return registrarService.accountAuthenticate(AuthMethod.Kodik(code)).toSingleDefault(true).subscribeOn(Schedulers.io())
    }

}
