/*
 * Runs searches and recent-chat loads on the IO scheduler and posts each result to the observable
 * LiveData as a SearchViewState. onSearch first drops the previous request, then either searches
 * or, for a blank query, loads recent chats. searchDisposable points only at the latest request,
 * so a newer query can stop an older one that is still running. Every subscription also sits in
 * one CompositeDisposable, which onCleared clears.
 */
package ru.mivitra.feature.search.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.feature.search.interactors.ChatInteractor
import ru.mivitra.feature.search.interactors.SearchInteractor
import ru.mivitra.feature.search.search.SearchViewState.OnShowRecentChats
import ru.mivitra.feature.search.search.SearchViewState.OnShowResult
import timber.log.Timber

class SearchViewModel(
    application: Application,
    private val searchInteractor: SearchInteractor,
    private val chatInteractor: ChatInteractor
) : AndroidViewModel(application), LifecycleEventObserver {

    /**
     * Holds every request subscription; clearing it in onCleared stops pending requests from
     * posting after the view model is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * The latest search or recent-chats request, and the only one a new query cancels.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Created on first access; it is written with postValue because results arrive on an IO
     * thread.
     */
    val observable: MutableLiveData<SearchViewState> by lazy {
        MutableLiveData<SearchViewState>()
    }

    override fun onCleared() {
        super.onCleared()
        Timber.tag("TAG_SEARCH_MODULE").d("view model (search) -> on cleared")
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.tag("TAG_SEARCH_MODULE").d("view model (search) -> on start")
    }

    fun onSearch(query: String) {
        Timber.tag("TAG_SEARCH_MODULE").d("view model (search) -> on search: query = $query")
        // Removing from a CompositeDisposable also disposes, so typing "ab" right after "a" stops
        // the "a" request before it can post a stale result.
        searchDisposable?.let { disposables.remove(it) }
        searchDisposable = null

        // Empty or whitespace-only input such as "  " shows recent chats instead of searching.
        if (query.isBlank()) {
            Timber.tag("TAG_SEARCH_MODULE").d("view model (search) -> on search: blank request")
            showRecentChats()
            return
        }

        // Errors are only logged and post no state, so the screen keeps whatever it last showed.
        searchDisposable = searchInteractor.search(query, getApplication<Application>().applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = {
                    Timber.tag("TAG_SEARCH_MODULE").d("view model (search) -> on search: result = $it")
                    observable.postValue(OnShowResult(it))
                }
            )
            .addTo(disposables)
    }

    private fun showRecentChats() {
        // Assigned to searchDisposable so that a following non-blank query cancels this load as
        // well.
        searchDisposable = chatInteractor.recentChats(getApplication<Application>().applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = {
                    Timber.tag("TAG_SEARCH_MODULE").d("view model (search) -> on start: recent chats = $it")
                    observable.postValue(OnShowRecentChats(it))
                }
            )
            .addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        //noop
    }

    /**
     * Returns the interactor's Single as is, with no scheduler set; the caller subscribes and
     * picks threads.
     */
    fun isChatExistsForContact(msisdn: String): Single<Long> {
        return chatInteractor.isChatExistsForContact(msisdn)
    }
}
