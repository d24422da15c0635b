/*
 * Fetches the account balance from the billing service and publishes it to observers as
 * BalanceInfoState through one LiveData. Callers get that LiveData from subscribe() and start a
 * fetch with request(), which runs at most one fetch at a time by keeping its Disposable. Results
 * are delivered on the main thread, either the returned balance text or a failure state with a
 * placeholder value. Clearing the ViewModel disposes any pending fetch.
 */
package com.symelio.tcell.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import timber.log.Timber

class BalanceInfoViewModel(private val billing: TorronorBackend.BillingService, private val fm: FileManager) : ViewModel() {
    companion object {
        const val TAG = "BalanceInfoViewModel"
    }

    /**
     * Null until the first request(); otherwise the subscription of the latest fetch, used both to
     * skip overlapping fetches and to cancel on clear.
     */
    private var requestDisposable: Disposable? = null
    private val balanceInfoState = MutableLiveData<BalanceInfoState>()

    /**
     * Always returns the same LiveData instance, so observers keep receiving every later state.
     */
    @Synchronized
    fun subscribe(): MutableLiveData<BalanceInfoState> = balanceInfoState

    // Loads a fixed set of background images and logs each result.
    private fun bkgTest() {
        // flatMap merges the per-file streams, so results may be logged in a different order from
        // this list.
        Observable.fromArray(
            "json.json",
            "mdpi/ChiGap_bg_pattern_4.png",
            "hdpi/ChiGap_bg_pattern_4.png",
            "xhdpi/ChiGap_bg_pattern_4.png",
            "xxhdpi/ChiGap_bg_pattern_4.png",
            "xxxhdpi/ChiGap_bg_pattern_4.png"
        )
            .flatMap { fm.getBackgroundImage(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { e ->
                    when (e) {
                        is CompositeException -> e.exceptions.forEach { Timber.tag("TEST/BKG").e("error $it") }
                        else -> Timber.tag("TEST/BKG").e("error ${e.localizedMessage}")
                    }
                },
                onComplete = {
                    Timber.tag("TEST/BKG").i("completed ")
                },
                onNext = { file ->
                    Timber.tag("TEST/BKG").d("next $file")
                }
            )
    }

    @Synchronized
    fun request() {
        // A Single subscription made with subscribeBy reports disposed once it succeeds or fails,
        // so a finished fetch can be repeated, while calls made during a fetch still in flight are
        // ignored.
        if (requestDisposable == null || requestDisposable!!.isDisposed) {
            requestDisposable = subscribeRequestInternal()
        }
    }

    override fun onCleared() {
        // Cancels an in-flight fetch so its callbacks cannot write to the LiveData after the
        // ViewModel is gone.
        requestDisposable?.dispose()
        super.onCleared()
    }

    private fun subscribeRequestInternal(): Disposable {
        // The fetch runs on the io scheduler and the result is observed on the main thread, where
        // setting LiveData.value is allowed.
        return billing.accountGetBalance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    balanceInfoState.value = BalanceInfoState(succeed = false, value = "--,--")
                    Timber.tag(TAG).e("subscribeRequestInternal(): no BalanceInfoState: error ${it.localizedMessage}")
                },
                onSuccess = {
                    val newState = BalanceInfoState(succeed = true, value = it)
                    Timber.tag(TAG).d("subscribeRequestInternal(): $newState")
                    balanceInfoState.value = newState
                }
            )
    }
}
