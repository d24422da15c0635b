/*
 * WorkManager worker that resolves BotSync from Koin's root scope and runs its insert on the IO
 * scheduler, logging start, finish and errors.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import timber.log.Timber

class ContactXBotSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams), KoinComponent {

    /**
     * Errors are logged and then turned into success. Because of that, this worker never asks
     * WorkManager for a retry, and the backoff on its request never takes effect.
     */
    override fun createWork(): Single<Result> = getKoin()
        .scopeRegistry
        .rootScope
        .get<BotSync>()
        .syncCompletable()
        .doOnSubscribe { Timber.tag("CONTACTX/WORK").d("createWork<BotSync>() start") }
        .doFinally { Timber.tag("CONTACTX/WORK").d("createWork<BotSync>() done") }
        .doOnError { Timber.tag("CONTACTX/WORK").e("createWork<BotSync>() error: ${it.localizedMessage}") }
        .toSingleDefault(Result.success())
        .onErrorReturnItem(Result.success())

    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()
}
