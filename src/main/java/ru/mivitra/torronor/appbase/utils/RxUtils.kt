/*
 * Runs Completables without keeping their result, either dropping or logging errors, and disposes
 * Disposables only when still active.
 */
package ru.mivitra.torronor.appbase.utils

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Errors become completion, and the returned Disposable is discarded, so this cannot be cancelled.
 */
fun Completable.justDo() {
    this.onErrorComplete().subscribe()
}

fun Completable.justLog(tag: String, message: String) {
    this.subscribeBy(
        onError = { Timber.tag(tag).e(it, "Error: $message") },
        onComplete = { Timber.tag(tag).d("Completed: $message") }
    )
}

fun Disposable.safeDispose() {
    if (this.isDisposed) return
    this.dispose()
}
