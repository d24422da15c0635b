/*
 * Fetches the credit amounts for the language captured at construction and publishes the outcome
 * as a PaymentAmountsState in one LiveData. The screen calls subscribe to get that LiveData
 * cleared of any earlier result, then calls request to start the fetch. The result is set on the
 * main thread. requestDisposable keeps at most one fetch running and lets onCleared cancel it.
 */
package com.symelio.tcell.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import timber.log.Timber

class PaymentAmountsViewModel(
    private val billing: TorronorBackend.BillingService,
    languageInteractor: LanguageSelectorInteractor
) : ViewModel() {

    companion object {
        const val TAG = "PaymentAmountsViewModel"
    }

    private var requestDisposable: Disposable? = null
    /**
     * Read only once, so a language switched later applies only to a new ViewModel.
     */
    private val language: String = languageInteractor.getSelectedLang().locale
    private val paymentAmountsState = MutableLiveData<PaymentAmountsState>()

    @Synchronized
    fun subscribe(): MutableLiveData<PaymentAmountsState> {
        // Observers get null instead of a stale result from an earlier fetch.
        paymentAmountsState.value = null
        return paymentAmountsState
    }

    fun request() {
        synchronized(this) {
            // A call made while a fetch is running is ignored. A finished Single leaves its
            // observer disposed, so the next call fetches again.
            if (requestDisposable == null) {
                requestDisposable = subscribeRequestInternal()
            } else if (requestDisposable?.isDisposed == true) {
                requestDisposable = subscribeRequestInternal()
            }
        }
    }

    override fun onCleared() {
        requestDisposable?.dispose()
        super.onCleared()
    }

    private fun subscribeRequestInternal(): Disposable {
        return billing.requestCreditAmounts(language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    paymentAmountsState.value =
                        PaymentAmountsState(false, listOf(), (it as? TorronorException.BillingRequestError)?.message ?: "")
                    Timber.tag(TAG).e("subscribeRequestInternal(): no paymentAmounts: error ${it.message}")
                },
                onSuccess = {
                    PaymentAmountsState(true, it).run {
                        Timber.tag(TAG).d("subscribeRequestInternal(): $this")
                        paymentAmountsState.value = this
                    }
                }
            )
    }
}
