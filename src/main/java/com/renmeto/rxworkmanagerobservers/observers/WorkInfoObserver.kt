/*
 * Relays each WorkInfo update of a work to an Observable, and ends the stream right after relaying
 * the first update whose state is finished.
 */
package com.renmeto.rxworkmanagerobservers.observers

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.observers.base.LiveDataObserver
import io.reactivex.Observer

/**
 * Passes each [WorkInfo] on, and completes once the work has finished.
 */
internal class WorkInfoObserver(
    private val observer: Observer<in WorkInfo>,
    liveData: LiveData<WorkInfo>
) : LiveDataObserver<WorkInfo>(liveData) {
    override fun onChangedAndNotDisposed(data: WorkInfo) {
        observer.onNext(data)
        // Failed and cancelled work also count as finished, so they complete rather than error.
        if (data.state.isFinished) {
            removeObserver()
            observer.onComplete()
        }
    }
}
