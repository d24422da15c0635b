/*
 * Shows the detailed delivery status of one message by pushing successive states into a single
 * LiveData. The init block starts three subscriptions: the sent timestamp, then delivered and
 * viewed report lists taken from the same report stream. Each emission replaces the previous state
 * value. All subscriptions share one CompositeDisposable that is released in onCleared.
 */
package ru.mivitra.detailedstatus.ui.chigap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope
import ru.mivitra.detailedstatus.domain.interfaces.DetailedStatusContactInteractor
import ru.mivitra.detailedstatus.ui.chigap.mvi.DetailedStatusState
import ru.mivitra.shared.utils.rx.filterItems
import timber.log.Timber

class DetailedStatusViewModel(
    val interactor: DetailedStatusContactInteractor,
    val chatId: Long,
    val messageId: Long
) : ViewModel() {

    val state = MutableLiveData<DetailedStatusState>()

    val disposables = CompositeDisposable()

    init {

        // The timestamp arrives once through onSuccess; it is fetched on the io scheduler and
        // observed on the main thread, since LiveData.value may only be set there.
        interactor.getSentMessageTimeStamp(chatId, messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { state.value = DetailedStatusState.SentMessageTimeStampState(it) }
            )
            .addTo(disposables)


        // Reports pass through filterItems with a DONE status check, and every emitted list
        // becomes a DeliveredListState.
        interactor.getMessageMappedReportsForMessage(chatId, messageId)
            .filterItems { it.status == DomainReportScope.DONE }
            .subscribeBy(onError = { Timber.e(it) }, onNext = { state.value = DetailedStatusState.DeliveredListState(it) })
            .addTo(disposables)

        // This is a second, independent subscription to the same report source, filtered for VIEW
        // status and emitted as ViewedListState.
        interactor.getMessageMappedReportsForMessage(chatId, messageId)
            .filterItems { it.status == DomainReportScope.VIEW }
            .subscribeBy(onError = { Timber.e(it) }, onNext = { state.value = DetailedStatusState.ViewedListState(it) })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing all three subscriptions stops further callbacks from writing to state after
        // the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
