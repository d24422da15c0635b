/*
 * Turns sorting choices and the stored-choice lookup into SortingViewState values on one LiveData.
 * Each action posts LoadingState and then calls the interactor, whose callbacks post the outcome.
 * All writes use postValue, which may be called from any thread.
 */
package ru.mivitra.settings.modules.sorting.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.settings.modules.sorting.interactors.SettingSortingInteractor
import timber.log.Timber

class SortingViewModel(
    application: Application,
    private val sortingInteractor: SettingSortingInteractor
) : AndroidViewModel(application) {

    /**
     * postValue keeps only the latest pending value: if LoadingState and a result are both posted
     * before the main thread runs, only the result is delivered.
     */
    val states by lazy { MutableLiveData<SortingViewState>() }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        // onCleared runs once, when the owner is finished for good rather than on rotation, so the
        // interactor is unsubscribed only then.
        sortingInteractor.unsubscribe()
    }

    fun onLatinSelected() {
        Timber.d("onLatinSelected()")
        states.postValue(SortingViewState.LoadingState())
        // Success posts SortingSelectedState, which the fragment answers with router.goBack();
        // failure posts the exception message, keeping the user on this screen.
        sortingInteractor.setSortingByLatin(
            onCompleteAction = {
                Timber.d("setSortingByLatin() -> onSuccess: Unit")
                states.postValue(SortingViewState.SortingSelectedState())
            },
            onErrorAction = {
                Timber.d("setSortingByLatin() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(SortingViewState.ErrorMessageState(it.message))
            })
    }

    fun onCyrillicSelected() {
        Timber.d("onCyrillicSelected()")
        states.postValue(SortingViewState.LoadingState())
        sortingInteractor.setSortingByCyrillic(
            onCompleteAction = {
                Timber.d("setSortingByCyrillic() -> onSuccess: Unit")
                states.postValue(SortingViewState.SortingSelectedState())
            },
            onErrorAction = {
                Timber.d("setSortingByCyrillic() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(SortingViewState.ErrorMessageState(it.message))
            })
    }

    fun loadCurrentSorting() {
        Timber.d("loadCurrentSorting()")
        states.postValue(SortingViewState.LoadingState())
        // A value becomes CurrentSortingLoadedState, completion without a value becomes
        // CurrentSortingLoadedNoneState, and an error becomes ErrorMessageState with a possibly
        // null message.
        sortingInteractor.getCurrentSorting(
            onCompleteAction = {
                Timber.d("loadCurrentSorting() -> onComplete: Unit")
                states.postValue(SortingViewState.CurrentSortingLoadedNoneState())
            },
            onErrorAction = {
                Timber.d("loadCurrentSorting() -> onError: ${it.javaClass.simpleName}, \n${it.message}")
                states.postValue(SortingViewState.ErrorMessageState(it.message))
            },
            onSuccess = {
                Timber.d("loadCurrentSorting() -> onSuccess: ${it.value}")
                states.postValue(SortingViewState.CurrentSortingLoadedState(it))
            }
        )
    }
}
