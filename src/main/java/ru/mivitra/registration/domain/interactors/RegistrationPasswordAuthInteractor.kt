/*
 * Implements PasswordAuthInteractor on top of the registrar service, authenticating with the
 * password method and forwarding password setting and reset.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.cmp.plib.api.TorronorBackend

internal class RegistrationPasswordAuthInteractor(
    private val registrarService: TorronorBackend.RegistrarService
) : PasswordAuthInteractor {

    override fun login(msisdn: String, password: String, sessionId: String, deviceId: String): Single<Boolean> {
        // A completed authentication becomes true, and a failed one arrives as an error rather
        // than false.
        return registrarService.accountAuthenticate(AuthMethod.Password(password)).toSingleDefault(true).subscribeOn(Schedulers.io())
    }

    override fun setPassword(msisdn: String, password: String): Single<Boolean> {
        // The service already returns a Single<Boolean>, so its value passes through unchanged and
        // is only moved to the io scheduler.
        return registrarService.setPassword(password).subscribeOn(Schedulers.io())
    }

    override fun resetPassword(): Completable {
        return registrarService.resetPassword()
    }

}
