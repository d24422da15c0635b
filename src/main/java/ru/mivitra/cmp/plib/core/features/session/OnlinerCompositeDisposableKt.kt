/*
 * Adds a chaining helper that puts a Disposable into an OnlinerCompositeDisposable.
 */
@file:JvmName("OnlinerCompositeDisposableKt")

package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.disposables.Disposable

/**
 * Returns the receiver so the call can be used inline. The Boolean result from add is discarded.
 */
internal fun Disposable.addTo(onlinerCompositeDisposable: OnlinerCompositeDisposable): Disposable {
    onlinerCompositeDisposable.add(this)
    return this
}
