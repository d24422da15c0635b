/*
 * Loads promo banners for the selected language into LiveData, showing cached rows first and then
 * refreshing from the network at most once per skip timeout. Callers observe the LiveData from
 * subscribe() and call request() to start a load. request() runs one chain: it resolves the
 * language, then reads the cache, tries the network, and re-reads the cache. The gate, the network
 * write and the cache reads all share PromosProvider. onCleared() disposes the chain.
 */
package com.symelio.tcell.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symelio.tcell.promos.banners.BannersApiService
import com.symelio.tcell.promos.utils.getCurrentLanguageAsPromoLanguage
import com.symelio.tcell.ui.banner.BannerMainScreenItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.components.coredata.db.promos.entity.Promos
import ru.mivitra.components.coredata.db.promos.provider.api.PromosProvider
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import timber.log.Timber

class BannerSourcesViewModel(
    private val apiService: BannersApiService,
    private val promosProvider: PromosProvider,
    private val languageInteractor: LanguageSelectorInteractor
) : ViewModel() {

    private val bannerState = MutableLiveData<List<BannerMainScreenItem>>()
    /**
     * Handle of the running load, checked under the monitor of this in request() and disposed in
     * onCleared().
     */
    private var requestDisposable: Disposable? = null

    @Synchronized
    fun subscribe(): MutableLiveData<List<BannerMainScreenItem>> {
        return bannerState
    }

    fun request() {
        synchronized(this) {
            // A new chain starts only when none exists or the previous one reports disposed, so
            // repeated calls don't stack parallel loads.
            if (requestDisposable == null || requestDisposable?.isDisposed == true) {
                requestDisposable = subscribeRequestInternal()
            }
        }
    }

    override fun onCleared() {
        requestDisposable?.dispose()
        super.onCleared()
    }

    private fun subscribeRequestInternal(): Disposable {
        // The concat runs its parts in order: a cache snapshot, then the gated network refresh (on
        // any error, a cache snapshot instead), then another snapshot that picks up rows just
        // written. distinctUntilChanged ignores order, so [a,b] then [b,a] posts only once. A
        // language error ends the chain after logging, with nothing posted.
        return getLang()
            .flatMapObservable { lang ->
                Observable.concat(
                    getCachedBanners(lang),
                    requestBanners(lang).onErrorResumeNext(getCachedBanners(lang)),
                    getCachedBanners(lang)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged { old, new ->
                old.size == new.size && old.containsAll(new)
            }
            .subscribeBy(
                onError = {
                    Timber.tag(TAG).e("subscribeRequestInternal(): no bannerState: error ${it.localizedMessage}")
                },
                onNext = {
                    Timber.tag(TAG).d("subscribeRequestInternal(): $it")
                    bannerState.postValue(it)
                }
            )
    }

    private fun getCachedBanners(lc: PromoLanguage): Observable<List<BannerMainScreenItem>> {
        // firstOrError takes one snapshot and completes, which lets the concat move on to its next
        // source.
        return promosProvider.observeBanners(lc)
            .firstOrError()
            .map { list -> list.map { BannerMainScreenItem(it.imageUrl, it.redirectUrl) } }
            .toObservable()
    }

    private fun getLang(): Single<PromoLanguage> {
        val interactorLang = getCurrentLanguageAsPromoLanguage(languageInteractor.getSelectedLang())
        // A null from getCurrentLanguageAsPromoLanguage becomes an error for the whole chain.
        return if (interactorLang != null) {
            Single.just(interactorLang)
        } else {
            // unknown languages are reported as an error
            Single.error(IllegalStateException("unknown lang"))
        }
    }

    private fun requestBanners(lang: PromoLanguage): Observable<List<BannerMainScreenItem>> {
        // If the gate fails, the network call is skipped and the error reaches onErrorResumeNext
        // in subscribeRequestInternal.
        return emitErrorIfSkipTimeoutNotReached(lang)
            .andThen(requestBannersAndCache(lang))
    }

    private fun requestBannersAndCache(lang: PromoLanguage): Observable<List<BannerMainScreenItem>> {
        // The stream ends as a Completable turned into an Observable, so it emits no lists and
        // only completes or fails.
        return apiService.api.getList(lang.langId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { Timber.tag(TAG).e("getList(): response error ${it.localizedMessage}") }
            .doOnSuccess {
                Timber.tag(TAG).d("getList(): [${it.joinToString(";")}]")
            }
            .map { list ->
                list.map {
                    Promos(
                        0L,
                        it.id,
                        lang,
                        true,
                        false,
                        false,
                        it.imageUrl,
                        "",
                        "",
                        System.currentTimeMillis(),
                        it.order,
                        it.redirectUrl,
                    )
                }
            }
            .flatMapCompletable {
                // Saves the fetched rows for this language; the third cache read in the concat
                // then shows them.
                promosProvider.updateBanners(lang, it)
            }
            .toObservable()
    }

    private fun emitErrorIfSkipTimeoutNotReached(lang: PromoLanguage): Completable {
        // The gate uses the date of the first cached row, or 0 when the cache is empty, so an
        // empty cache always passes. With date 1,000,000 it passes only once the current time is
        // past 1,900,000.
        return promosProvider.observeBanners(lang)
            .firstOrError()
            .map { it.firstOrNull()?.date ?: 0L }
            .filter { System.currentTimeMillis() > it + BANNER_SKIP_UPDATE_TIMEOUT }
            .switchIfEmpty(Maybe.error(Throwable("still skipping")))
            .ignoreElement()
    }

    companion object {
        /**
         * 15 * 60 * 1000 = 900,000 milliseconds.
         */
        const val BANNER_SKIP_UPDATE_TIMEOUT = 15 * 60 * 1000 // 15m
        const val TAG = "BannerSourcesViewModel"
    }
}
