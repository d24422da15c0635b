/*
 * Logs each OnErrorNotImplementedException that reaches the RxJava uncaught-error consumer and
 * records it in Crashlytics. It then claims the error, so the consumer neither tries further
 * handlers nor rethrows it.
 */
package ru.mivitra.torronor.appbase.common.errorhandling

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.OnErrorNotImplementedException
import timber.log.Timber

class OnErrorNotImplementedLogger : RxErrorsCustomHandler {

    override fun canHandle(t: Throwable): Boolean {
        // isRelease is not overridden here, so it keeps the interface default of true and the type
        // check alone decides.
        return isRelease &&
                t is OnErrorNotImplementedException
    }

    override fun handle(t: Throwable): Boolean {
        if (canHandle(t)) {
            Timber.tag(RxUncaughtErrorsConsumer.LOG_TAG).e(t, "onError not implemented")
            FirebaseCrashlytics.getInstance().recordException(t)
            return true
        }
        return false
    }
}
