package ru.mivitra.component.domain.interactor.utils.plib

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import timber.log.Timber

/**
 * Валидатор для определения, находится ли PLib SDK в статусе [SessionModel.ClientStatus.Online] с указанием таймаута,
 * время ожидания перехода в ONLINE
 *
 * @param waitOnlineTimeout Время ожидания перехода в ONLINE
 * @param waitOnlineTimeUnit Единицы времени для таймаута
 * @param scheduler Шедулер, на котором производится работа
 */
class PlibOnlineValidatorWithTimeout(
        private val waitOnlineTimeout: Long,
        private val waitOnlineTimeUnit: TimeUnit,
        private val scheduler: Scheduler,
) : PlibOnlineValidator {

    private companion object {
        private const val TAG = "Domain.Utils"
    }

    override fun isOnline(): Boolean {
        // Blocks the calling thread for up to waitOnlineTimeout while waiting for Online.
        return isOnlineAsSingle().blockingGet()
    }

    /**
     * Emits true once the status subject delivers Online within the timeout. Timeout, completion
     * without Online, or any upstream error all map to false, so subscribers never get an error.
     */
    override fun isOnlineAsSingle(): Single<Boolean> {
        return SessionModel.plibClientStatusSubject
                .subscribeOn(scheduler)
                .doOnSubscribe { Timber.tag(TAG).i("isOnlineAsSingle(): subscribed") }
                .filter { it == SessionModel.ClientStatus.Online }
                .firstOrError()
                .timeout(waitOnlineTimeout, waitOnlineTimeUnit)
                .map { true }
                .onErrorReturn { false }
                .doOnSuccess { Timber.tag(TAG).i("isOnlineAsSingle(): ONLINE") }
                .doOnError { Timber.tag(TAG).e("isOnlineAsSingle(): timeout ($waitOnlineTimeout $waitOnlineTimeUnit) reached") }
    }
}
