/*
 * Runs chat-scoped message searches through the injected SmartSearchProvider and publishes the
 * outcome as SearchInputViewState on a LiveData. Each onSearch call cancels the previous search,
 * so only the latest request can post a result. onCleared cancels whatever is running.
 */
package ru.mivitra.feature.chat.chat.search.input

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.provider.SmartSearchProvider
import timber.log.Timber

class SearchInputViewModel(private val chatId: Long) : KoinComponent {

    val observable: MutableLiveData<SearchInputViewState> by lazy { MutableLiveData<SearchInputViewState>() }

    private val smartSearchProvider: SmartSearchProvider by inject()

    private val disposables = CompositeDisposable()

    private var searchDisposable: Disposable? = null

    fun onCleared() {
        disposables.clear()
    }

    fun onSearch(request: String) {
        Timber.tag("TAG_CHAT_SEARCH").d("view model (search) -> on search: $request")
        // remove() also disposes the earlier search, so a slower older request cannot overwrite
        // newer results.
        searchDisposable?.let { disposables.remove(it) }
        if (isNotValidRequest(request)) {
            observable.postValue(SearchInputViewState.OnHideResult)
            return
        }
        // Results are reversed from provider order. A provider error becomes an empty list, which
        // is shown as OnShowResult with no items.
        searchDisposable = smartSearchProvider.getMatchingMessagesForChat(chatId, request)
            .map { it.reversed() }
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { searchResult ->
                    observable.postValue(SearchInputViewState.OnShowResult(searchResult, request))
                },
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }

    /**
     * Only the empty string is invalid; a query of spaces is still searched.
     */
    private fun isNotValidRequest(request: String) = request.isEmpty()
}
