/*
 * Declares password login and password setting, each emitting a Boolean, plus a password reset
 * that emits no value.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single

interface PasswordAuthInteractor {

    fun login(msisdn: String, password: String, sessionId: String, deviceId: String): Single<Boolean>

    fun setPassword(msisdn: String, password: String): Single<Boolean>

    fun resetPassword(): Completable

}
