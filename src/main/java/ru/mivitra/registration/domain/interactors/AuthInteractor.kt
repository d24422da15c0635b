/*
 * Declares login with a number, uid and device id, and verification of a code that yields a
 * Boolean.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single

interface AuthInteractor {

    fun login(
        number: String,
        uid: String,
        devId: String,
        migration: Boolean = false
    ): Completable

    fun verifyCode(code: String): Single<Boolean>

}
