/*
 * Logs each UndeliverableException passed on by the uncaught-error consumer and records it in
 * Crashlytics. RxJava raises this when it cannot deliver an error to a subscriber.
 */
package ru.mivitra.torronor.appbase.common.errorhandling

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.UndeliverableException
import timber.log.Timber

class UndeliverableExceptionsReleaseLogger : RxErrorsCustomHandler {

    override fun canHandle(t: Throwable): Boolean
            = isRelease && t is UndeliverableException

    override fun handle(t: Throwable): Boolean {
        if (canHandle(t)) {
            Timber.tag(RxUncaughtErrorsConsumer.LOG_TAG).e(t, "Downstream error handler terminated for some reason")
            FirebaseCrashlytics.getInstance().recordException(t)
            // Returning true stops RxUncaughtErrorsConsumer from trying later handlers or
            // rethrowing the error.
            return true
        }
        return false
    }
}
