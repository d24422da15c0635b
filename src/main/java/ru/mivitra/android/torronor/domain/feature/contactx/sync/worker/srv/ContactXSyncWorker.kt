/*
 * Runs the contact sync as a WorkManager RxWorker. Each run gets SrvSync from Koin, subscribes to
 * its completable on the I/O scheduler, and logs the start, the end and any error.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Contact sync worker
 */
internal class ContactXSyncWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), KoinComponent {

    /**
     * A failed sync still ends as Result.success(), so WorkManager does not retry it, and the next
     * run comes only when the work is enqueued again.
     */
    override fun createWork(): Single<Result> {
        // SrvSync is resolved on every run, so Koin must provide it before WorkManager starts this
        // worker.
        return get<SrvSync>()
            .syncCompletable()
            .doOnSubscribe { Timber.tag("CONTACTX/WORK").d("createWork<SrvSync>() start") }
            .doFinally { Timber.tag("CONTACTX/WORK").d("createWork<SrvSync>() done") }
            .doOnError { Timber.tag("CONTACTX/WORK").e("createWork<SrvSync>() error: ${it.localizedMessage}") }
            .toSingleDefault(Result.success())
            .onErrorReturnItem(Result.success())
    }

    override fun getBackgroundScheduler(): Scheduler {
        return Schedulers.io()
    }
}
