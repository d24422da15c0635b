/*
 * Adds logging side effects to RxJava streams through extension operators that any implementer of
 * this interface can call. Each operator wraps a doOn hook and builds its message only when that
 * event fires. It writes the message to Timber under rxLogTag and mirrors it to Firebase
 * Crashlytics only when logToCrashlytics is true. The operators pass emissions through and return
 * the same stream type, so they can be chained.
 */
package ru.mivitra.component.domain.interactor.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

interface RxLogging {
    /**
     * Tag applied to every Timber call in this interface.
     */
    val rxLogTag: String
    /**
     * Defaults to false, so an implementer must override it before the two logToCrashlytics
     * functions send anything.
     */
    val logToCrashlytics: Boolean
        get() = false

    fun Completable.log(lazyMsg: () -> String): Completable = this.doOnComplete {
        val msg = lazyMsg()
        Timber.tag(rxLogTag).d(msg)
        logToCrashlytics(msg)
    }

    fun <T> Single<T>.log(lazyMsg: (T) -> String): Single<T> = this.doOnSuccess { data ->
        val msg = lazyMsg(data)
        Timber.tag(rxLogTag).d(msg)
        logToCrashlytics(msg)
    }

    fun <T> Observable<T>.log(lazyMsg: (T) -> String): Observable<T> = this.doOnNext { data ->
        val msg = lazyMsg(data)
        Timber.tag(rxLogTag).d(msg)
        logToCrashlytics(msg)
    }

    /**
     * doOnEach sees every notification; onComplete carries neither value nor error, so completion
     * logs nothing.
     */
    fun <T> Flowable<T>.log(lazyMsg: (T?) -> String): Flowable<T> = this.doOnEach { notification ->
        notification.value?.let { data ->
            val msg = lazyMsg(data)
            Timber.tag(rxLogTag).d(msg)
            logToCrashlytics(msg)
        }
        // On error there is no value, so the message is built from null
        notification.error?.let {
            val msg = lazyMsg(null)
            Timber.tag(rxLogTag).e(it, msg)
            logToCrashlytics(it)
        }
    }


    fun Completable.logError(lazyMsg: () -> String): Completable = this.doOnError {
        val msg = lazyMsg()
        // Unlike the Single and Observable versions, the throwable is added to the text instead of
        // passed to Timber, so no stack trace is logged.
        Timber.tag(rxLogTag).e(msg + " (${it.localizedMessage})")
        logToCrashlytics(msg)
        logToCrashlytics(it)
    }

    fun <T> Single<T>.logError(lazyMsg: () -> String): Single<T> = this.doOnError {
        val msg = lazyMsg()
        Timber.tag(rxLogTag).e(it, msg)
        logToCrashlytics(msg)
        logToCrashlytics(it)
    }

    fun <T> Observable<T>.logError(lazyMsg: () -> String): Observable<T> = this.doOnError {
        val msg = lazyMsg()
        Timber.tag(rxLogTag).e(it, msg)
        logToCrashlytics(msg)
        logToCrashlytics(it)
    }


    fun <T> Single<T>.logOnSuccess(lazyMsg: (T) -> String): Single<T> = this.doOnSuccess { data ->
        val msg = lazyMsg(data)
        Timber.tag(rxLogTag).d(msg)
        logToCrashlytics(msg)
    }

    /**
     * Fires when a subscriber subscribes, before any upstream emission.
     */
    fun <T> Single<T>.logOnSubcribe(lazyMsg: () -> String): Single<T> = this.doOnSubscribe {
        val msg = lazyMsg()
        Timber.tag(rxLogTag).d(msg)
        logToCrashlytics(msg)
    }

    fun <T> Observable<T>.logOnSubscribe(lazyMsg: () -> String): Observable<T> = this.doOnSubscribe {
        val msg = lazyMsg()
        Timber.tag(rxLogTag).d(msg)
        logToCrashlytics(msg)
    }

    fun logToCrashlytics(msg: String) {
        if (logToCrashlytics) FirebaseCrashlytics.getInstance().log(msg)
    }

    fun logToCrashlytics(t: Throwable) {
        // Records the exception as a non-fatal report, while the function above adds only a log
        // line.
        if (logToCrashlytics) FirebaseCrashlytics.getInstance().recordException(t)
    }
}
