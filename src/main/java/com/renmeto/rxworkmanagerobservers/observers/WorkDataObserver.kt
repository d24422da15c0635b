/*
 * Turns a work's WorkInfo LiveData into one Single result: unfinished updates are ignored, and the
 * first finished one ends observation and emits its output Data.
 */
package com.renmeto.rxworkmanagerobservers.observers

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.observers.base.LiveDataObserver
import io.reactivex.SingleObserver

/**
 * Emits the output [Data] of the work once it has finished.
 */
internal class WorkDataObserver(
    private val observer: SingleObserver<in Data>,
    liveData: LiveData<WorkInfo>
) : LiveDataObserver<WorkInfo>(liveData) {
    override fun onChangedAndNotDisposed(data: WorkInfo) {
        // Failed and cancelled work also count as finished, so they emit too.
        if (data.state.isFinished) {
            removeObserver()
            observer.onSuccess(data.outputData)
        }
    }
}
