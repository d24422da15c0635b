/*
 * Runs the avatar sync as a WorkManager job. It reads the QUICK flag from the input data, resolves
 * AvatarSynchronizationX from the Koin root scope and runs that sync with the flag.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent

import timber.log.Timber

internal class ContactXAvatarSyncWorker(
    appContext: Context, workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), KoinComponent {

    override fun createWork(): Single<Result> {
        return Single.fromCallable { inputData.getBoolean("QUICK", false) }
            .doOnSuccess { quickSync ->
                Timber.tag("CONTACTX/WORK").d("createWork<AvatarSynchronizationX>() start(quickSync=$quickSync)")
            }.doOnError { error ->
                Timber.tag("CONTACTX/WORK").e("createWork<AvatarSynchronizationX>() error: ${error.localizedMessage}")
            }.doFinally {
                // These hooks sit on the Single that reads the flag, not on the sync, so the outer
                // error log only sees failures to read input, while the inner doOnError logs sync
                // errors.
                Timber.tag("CONTACTX/WORK").d("createWork<AvatarSynchronizationX>() done")
            }.flatMapCompletable { quickSync ->
                getKoin().scopeRegistry.rootScope.get<AvatarSynchronizationX>()
                    .syncCompletable(quickSync = quickSync)
                    .doOnError { error ->
                        Timber.tag("CONTACTX/WORK").e("createWork<AvatarSynchronizationX>() error: ${error.localizedMessage}")
                    }
            // Errors are only logged; the work always reports success
            }.toSingleDefault(Result.success()).onErrorReturnItem(Result.success())
    }

    /**
     * RxWorker subscribes the work on this scheduler, so reading the flag and the Koin lookup run
     * on the IO pool.
     */
    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()

}
