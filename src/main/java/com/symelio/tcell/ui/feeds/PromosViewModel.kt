/*
 * Streams promos for the current language into the shared feedState held by FeedsViewModel. The
 * language from getLang() is flat-mapped into promoProvider.observePromos, the work runs on the io
 * scheduler, and every emitted list reaches feedState on the main thread. Each emission replaces
 * the whole state.
 */
package com.symelio.tcell.ui.feeds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import timber.log.Timber

class PromosViewModel(
    private val promoProvider: PromosProvider,
    languageInteractor: LanguageSelectorInteractor
) : FeedsViewModel(languageInteractor) {
    override fun subscribeRequestInternal(): Disposable {
        // Rx stops the stream after onError, so the empty false-flagged state stays until a new
        // subscription is made and the caller disposes it.
        val disposable = getLang().flatMapObservable { promoProvider.observePromos(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    feedState.value = FeedState(false, emptyList())
                    Timber.tag("FeedsViewModel").e("subscribeRequestInternal(): no promosData: error ${it.localizedMessage}")
                },
                onNext = {
                    val state = FeedState(true, it)
                    Timber.tag("FeedsViewModel").d("subscribeRequestInternal(): $state")
                    feedState.value = state
                })
        return disposable
    }
}
