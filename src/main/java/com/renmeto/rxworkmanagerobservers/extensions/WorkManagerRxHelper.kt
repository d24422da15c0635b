package com.renmeto.rxworkmanagerobservers.extensions

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmeto.rxworkmanagerobservers.WorkInfoObservable
import io.reactivex.Observable
import java.util.UUID

/** The [WorkInfo] of the work with [id], each time it changes; subscribe on the main thread. */
fun WorkManager.getWorkInfoByIdObservable(id: UUID): Observable<WorkInfo> =
    WorkInfoObservable(getWorkInfoByIdLiveData(id))

object WorkManagerRxHelper {
    @JvmStatic
    fun getWorkInfoByIdObservable(workManager: WorkManager, id: UUID): Observable<WorkInfo> =
        workManager.getWorkInfoByIdObservable(id)
}
