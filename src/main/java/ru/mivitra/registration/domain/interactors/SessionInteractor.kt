/*
 * Contract for starting a user session after registration, emitting a Boolean.
 */
package ru.mivitra.registration.domain.interactors

import io.reactivex.Single

interface SessionInteractor {
    fun initSession(number: String, uid: String, devId: String, language:String): Single<Boolean>
}
