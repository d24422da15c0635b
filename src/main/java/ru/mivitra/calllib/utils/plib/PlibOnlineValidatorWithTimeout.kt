/*
 * Waits on the shared session status stream until it reports Online. It completes at the first
 * Online value and fails if none arrives within the configured timeout, logging either outcome.
 */
package ru.mivitra.calllib.utils.plib

import io.reactivex.Completable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.mivitra.cmp.plib.core.features.session.SessionModel

import timber.log.Timber

class PlibOnlineValidatorWithTimeout(
    private val waitOnlineTimeout: Long,
    private val waitOnlineTimeUnit: TimeUnit,
    private val scheduler: Scheduler
) : PlibOnlineValidator {

    override fun isOnlineAsCompletable(): Completable =
        SessionModel.plibClientStatusSubject
            .subscribeOn(scheduler)
            .filter {
                it == SessionModel.ClientStatus.Online
            }.timeout(
                waitOnlineTimeout,
                waitOnlineTimeUnit
            ).firstOrError()
            .ignoreElement()
            .doOnComplete { Timber.tag(TAG).i("isOnlineAsCompletable(): ONLINE") }
            .doOnError { Timber.tag(TAG).e("isOnlineAsCompletable(): timeout ($waitOnlineTimeout $waitOnlineTimeUnit) reached") }

    private companion object {
        private const val TAG = "SIP_CALL.Network"
    }
}
