/*
 * Base for WorkManager-backed syncs, holding the WorkManager and a shared CompositeDisposable for
 * subscriptions, while subclasses supply the worker constraints.
 */
package ru.mivitra.component.domain.interactor.chat.sync

import androidx.work.Constraints
import androidx.work.WorkManager
import io.reactivex.disposables.CompositeDisposable

abstract class WorkerBasedSync(protected val workManager: WorkManager) {
    /**
     * Контейнер для реактивных подписок.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()

    protected abstract val workerConstraints: Constraints
}
