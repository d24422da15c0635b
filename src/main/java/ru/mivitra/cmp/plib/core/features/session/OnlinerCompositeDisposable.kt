/*
 * Wraps a CompositeDisposable in an inline value class whose dispose() only clears it. One holder
 * can therefore be disposed and refilled repeatedly.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@JvmInline
internal value class OnlinerCompositeDisposable(val disposables: CompositeDisposable) : Disposable {

    fun add(d: Disposable): Boolean {
        // Returns false if the wrapped composite was already disposed; in that case RxJava
        // disposes d immediately.
        return disposables.add(d)
    }

    operator fun plusAssign(d: Disposable) {
        add(d)
    }

    fun clear() {
        disposables.clear()
    }

    // Только очищает: контейнер остаётся пригодным для добавления новых подписок
    override fun dispose() {
        clear()
    }

    /**
     * Reflects only the wrapped composite. dispose() here never disposes it, so this stays false
     * unless that composite is disposed directly.
     */
    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }
}
