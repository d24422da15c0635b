/*
 * Base for feed view models: subclasses start a load in subscribeRequestInternal and post results
 * to feedState, which screens observe through subscribe.
 */
package com.symelio.tcell.ui.feeds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symelio.tcell.promos.utils.getCurrentLanguageAsPromoLanguage
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.mivitra.components.coredata.db.promos.entity.PromoLanguage
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor

abstract class FeedsViewModel(
    private val languageInteractor: LanguageSelectorInteractor
) : ViewModel() {

    private var requestDisposable: Disposable? = null

    protected val feedState: MutableLiveData<FeedState> = MutableLiveData()

    @Synchronized
    fun subscribe(): MutableLiveData<FeedState> {
        return feedState
    }

    abstract fun subscribeRequestInternal(): Disposable


    @Synchronized
    fun request() {
        // A new load starts only when there is no subscription or the last one is disposed, so
        // repeated calls while one is active do nothing.
        if (requestDisposable == null || requestDisposable?.isDisposed == true) {
            requestDisposable = subscribeRequestInternal()
        }
    }

    override fun onCleared() {
        // Disposing here ends a pending load when the view model is cleared.
        requestDisposable?.dispose()
        super.onCleared()
    }

    fun getLang(): Single<PromoLanguage>{
        val curLang = getCurrentLanguageAsPromoLanguage(languageInteractor.getSelectedLang())
        // A selected language with no promo equivalent yields an error Single instead of a value.
        return when{
            curLang == null -> Single.error(IllegalStateException("unknown lang"))
            else -> Single.just(curLang)
        }
    }

    companion object {
        const val TAG = "FeedsViewModel"
    }
}
