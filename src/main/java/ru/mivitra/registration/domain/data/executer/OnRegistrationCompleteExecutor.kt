/*
 * Contract for one action that reports a Boolean outcome through an RxJava Single.
 */
package ru.mivitra.registration.domain.data.executer

import io.reactivex.Single

interface OnRegistrationCompleteExecutor {
    fun onRegistrationCompleteExecute(): Single<Boolean>
}
