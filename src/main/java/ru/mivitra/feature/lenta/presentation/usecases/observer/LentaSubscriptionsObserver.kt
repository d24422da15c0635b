/*
 * Contract for watching subscription changes; the callback fires on updates, and disposing the
 * returned handle stops it.
 */
package ru.mivitra.feature.lenta.presentation.usecases.observer

import io.reactivex.disposables.Disposable

interface LentaSubscriptionsObserver {

    fun observer(onContactsUpdated: () -> Unit): Disposable
}
