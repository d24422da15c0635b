/*
 * Runs AcpSync as a WorkManager job on the io scheduler and logs its start, its end and any error
 * under one tag. A failure is logged and then reported as success, so WorkManager never receives a
 * failure or retry result from this worker.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import timber.log.Timber

class ContactXAcpSyncWorker(appContext: Context, workerParams: WorkerParameters):
    KoinComponent, RxWorker(appContext, workerParams) {

    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()

    /**
     * AcpSync is resolved from Koin on every run. doFinally logs the end after both success and
     * error.
     */
    override fun createWork(): Single<Result> = get<AcpSync>()
        .syncCompletable()
        .doOnSubscribe {
            Timber.tag("CONTACTX/WORK").d("createWork<AcpSync>() start")
        }
        .doFinally {
            Timber.tag("CONTACTX/WORK").d("createWork<AcpSync>() done")
        }
        .doOnError { e ->
            Timber.tag("CONTACTX/WORK").e("createWork<AcpSync>() error: ${e.localizedMessage}")
        }
        .toSingleDefault(Result.success())
        .onErrorReturnItem(Result.success()) // ошибка тоже завершает работу успешно
}
