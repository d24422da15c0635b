/*
 * Loads the blocked-user list and unblocks numbers by combining the backend contact service with
 * the local blacklist repository. The callback methods subscribe on the io scheduler and also
 * observe there, so callbacks run off the main thread. Their subscriptions share one
 * CompositeDisposable, and unsubscribe() must be called to cancel them; clear() leaves it
 * reusable. Unblocking calls the backend first and touches the repository only after that
 * completes.
 */
package ru.mivitra.settings.modules.blocking.domain.interactors

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.BlackListRepo
import ru.mivitra.shared.utils.common.normalizeMsisdn

/**
 * Класс интерактора, который обеспечивает работу логики модуля
 */
class BlockingChatInteractor(
    private val contactService: TorronorBackend.ContactService,
    private val blackListRepo: BlackListRepo
) {

    /**
     * Набор дизоезов для связки rx подписок
     */
    private val disposables = CompositeDisposable()

    /**
     * Стрим, на котором будет листаться список заблокированных пользователей
     */
    fun getBlockedUsers(): Observable<List<BriefContactDto>> = blackListRepo.observeBlackList()
        .flatMap { list: List<BriefContactDto> ->
            blackListRepo.requestAndUpdateBlackList()
                    .map {
                        // Each stored-list emission starts a new refresh, and every refresh
                        // emission re-sends that earlier list while the refresh result itself is
                        // dropped.
                        list
                    }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

    /**
     * Подписка на список заблокированных пользователей с запросом его обновления
     */
    fun getBlockedUsers(
        onSuccessAction: (List<BriefContactDto>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        blackListRepo.observeBlackList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = onSuccessAction,
                onError = onErrorAction
            )
            .addTo(disposables)

        // Refresh errors are swallowed; new data reaches the caller only through the observed list
        // above.
        blackListRepo.requestAndUpdateBlackList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {},
                onError = {}
            )
            .addTo(disposables)
    }

    fun removeUserFromBlackList(
        id: Long,
        msisdn: String,
        onCompleteAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // The backend gets the normalized number, while the repository receives the raw one.
        contactService.blacklistRemove(
            msisdn.normalizeMsisdn()
        )
            .andThen(blackListRepo.unblockMsisdn(msisdn))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onComplete = onCompleteAction,
                onError = onErrorAction
            )
            .addTo(disposables)
    }

    fun unsubscribe() {
        disposables.clear()
    }
}
