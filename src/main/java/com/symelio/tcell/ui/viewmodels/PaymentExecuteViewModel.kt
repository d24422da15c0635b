/*
 * Submits a credit request for a given request code, in the language captured at construction, and
 * publishes the BillingResponse through one LiveData. The screen calls subscribe to clear any
 * earlier response, then calls request. The server's response, or a failure response built here,
 * is set on the main thread. requestDisposable keeps at most one submission in flight and lets
 * onCleared cancel it.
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
import ru.mivitra.cmp.plib.api.billing.BillingResponse
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import timber.log.Timber

class PaymentExecuteViewModel(
    private val billing: TorronorBackend.BillingService,
    languageInteractor: LanguageSelectorInteractor
) : ViewModel() {

    companion object {
        const val TAG = "PaymentExecuteViewModel"
    }

    private var requestDisposable: Disposable? = null
    private val language: String = languageInteractor.getSelectedLang().locale
    private val paymentExecuteState = MutableLiveData<BillingResponse>()

    @Synchronized
    fun subscribe(): MutableLiveData<BillingResponse> {
        paymentExecuteState.value = null
        return paymentExecuteState
    }

    /**
     * While a submission is running, further calls are ignored, along with their requestCode. Once
     * it has ended, the next call submits again.
     */
    fun request(requestCode: String) {
        synchronized(this) {
            if (requestDisposable == null) {
                requestDisposable = subscribeRequestInternal(requestCode)
            } else if (requestDisposable?.isDisposed == true) {
                requestDisposable = subscribeRequestInternal(requestCode)
            }
        }
    }

    override fun onCleared() {
        // Disposing stops the callbacks from writing to the LiveData after the ViewModel is
        // cleared.
        requestDisposable?.dispose()
        super.onCleared()
    }

    private fun subscribeRequestInternal(requestCode: String): Disposable {
        return billing.requestCredit(requestCode, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    paymentExecuteState.value =
                        BillingResponse(false, (it as? TorronorException.BillingRequestError)?.message ?: "")
                    Timber.tag(TAG).e("subscribeRequestInternal(): no paymentExecute: error ${it.message}")
                },
                onSuccess = {
                    Timber.tag(TAG).d("subscribeRequestInternal(): $it")
                    paymentExecuteState.value = it
                }
            )
    }
}
