/*
 * Streams news for the current language into the shared feedState that the base FeedsViewModel
 * holds. The language from getLang() is flat-mapped into promoProvider.observeNews, the work runs
 * on the io scheduler, and every result reaches feedState on the main thread. Each emission
 * replaces the whole state.
 */
package com.symelio.tcell.ui.feeds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import timber.log.Timber

class NewsViewModel(
    private val promoProvider: PromosProvider,
    languageInteractor: LanguageSelectorInteractor
) : FeedsViewModel(languageInteractor) {
    override fun subscribeRequestInternal(): Disposable {
        // An error ends this Rx chain, so after the empty false-flagged state is set no more news
        // arrives until the subscription is made again.
        val disposable = getLang().flatMapObservable { promoProvider.observeNews(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    feedState.value = FeedState(false, emptyList())
                    Timber.tag("FeedsViewModel").e("subscribeRequestInternal(): no newsData: error ${it.localizedMessage}")
                },
                onNext = {
                    val state = FeedState(true, it)
                    Timber.tag("FeedsViewModel").d("subscribeRequestInternal(): $state")
                    feedState.value = state
                })
        return disposable
    }
}
