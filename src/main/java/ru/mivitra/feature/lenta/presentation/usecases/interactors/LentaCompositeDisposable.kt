/*
 * Wraps a CompositeDisposable without a runtime object, delegating dispose and isDisposed to it
 * and letting += add disposables.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmInline

@JvmInline
value class LentaCompositeDisposable(val disposables: CompositeDisposable) : Disposable by disposables {
    fun add(d: Disposable) = disposables.add(d)
    operator fun plusAssign(d: Disposable) {
        add(d)
    }
}
