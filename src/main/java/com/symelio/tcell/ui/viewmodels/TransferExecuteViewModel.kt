/*
 * Sends a money transfer of sumTotal to a recipient MSISDN through the billing service, in the
 * language captured at construction, and publishes the BillingResponse through one LiveData. The
 * screen calls subscribe to clear any earlier response, then calls request. A success response, or
 * a failure response built here, is set on the main thread. requestDisposable keeps at most one
 * transfer in flight and is disposed in onCleared.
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

class TransferExecuteViewModel(
    private val billing: TorronorBackend.BillingService,
    languageInteractor: LanguageSelectorInteractor
) : ViewModel() {

    companion object {
        const val TAG = "TransferExecuteViewModel"
    }

    private var requestDisposable: Disposable? = null
    /**
     * Read only once, so a later language change applies only to a new ViewModel.
     */
    private val language: String = languageInteractor.getSelectedLang().locale
    private val transferExecuteState = MutableLiveData<BillingResponse>()

    @Synchronized
    fun subscribe(): MutableLiveData<BillingResponse> {
        transferExecuteState.value = null
        return transferExecuteState
    }

    /**
     * While a transfer is running, further calls are ignored along with their sum and recipient,
     * so a second tap during a transfer sends nothing. After the transfer ends, the next call
     * sends again.
     */
    fun request(sumTotal: Int, recepientMsisdn: String) {
        synchronized(this) {
            if (requestDisposable == null) {
                requestDisposable = subscribeRequestInternal(sumTotal, recepientMsisdn)
            } else if (requestDisposable?.isDisposed == true) {
                requestDisposable = subscribeRequestInternal(sumTotal, recepientMsisdn)
            }
        }
    }

    override fun onCleared() {
        requestDisposable?.dispose()
        super.onCleared()
    }

    private fun subscribeRequestInternal(sumTotal: Int, recipientMsisdn: String): Disposable {
        return billing.transferMoney(sumTotal, recipientMsisdn, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    transferExecuteState.value =
                        BillingResponse(false, (it as? TorronorException.BillingRequestError)?.message ?: "")
                    Timber.tag(TAG).e("subscribeRequestInternal(): no transferExecute: error ${it.localizedMessage}")
                },
                onSuccess = {
                    Timber.tag(TAG).d("subscribeRequestInternal(): $it")
                    transferExecuteState.value = it
                }
            )
    }
}
