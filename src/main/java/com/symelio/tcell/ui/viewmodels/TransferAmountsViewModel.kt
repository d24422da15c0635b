/*
 * Publishes a fixed list of transfer amounts and a fee as an AmountsAndFeeTransferState. It uses
 * the same subscribe-then-request flow as the other ViewModels here but makes no backend call. The
 * constant TransferData is wrapped in a Single, so the value still reaches the LiveData on the
 * main thread. requestDisposable keeps one emission at a time and is disposed in onCleared.
 */
package com.symelio.tcell.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TransferAmountsViewModel(): ViewModel() {

    companion object {
        const val TAG = "TransferAmountsVm"
    }

    data class TransferData(val amounts: List<Float>, val fee: Float)

    private var requestDisposable: Disposable? = null
    private val paymentAmountsState = MutableLiveData<AmountsAndFeeTransferState>()
    /**
     * Ten amounts and one fee, fixed in code; every request publishes this same value.
     */
    private val data = TransferData(listOf(0.8f, 1.8f, 2.8f, 3.8f, 4.8f, 5.8f, 6.8f, 7.8f, 8.8f, 9.8f), 0.2f)

    @Synchronized
    fun subscribe(): MutableLiveData<AmountsAndFeeTransferState> {
        paymentAmountsState.value = null
        return paymentAmountsState
    }

    /**
     * Once an emission has finished, a repeated call publishes the same data again.
     */
    fun request() {
        synchronized(this) {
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
        return Single.just(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    // errors are ignored
                },
                onSuccess = {
                    AmountsAndFeeTransferState(true, it.amounts, it.fee).run {
                        Timber.tag(TAG).d("subscribeRequestInternal(): $this")
                        paymentAmountsState.value = this
                    }
                }
            )
    }
}
