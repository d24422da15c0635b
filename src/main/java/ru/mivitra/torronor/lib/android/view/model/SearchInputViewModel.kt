/*
 * Forwards search queries to an observer through LiveData, and observe keeps at most one observer
 * of its own by removing the previous one first.
 */
package ru.mivitra.torronor.lib.android.view.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class SearchInputViewModel : ViewModel() {

    private val searchQuery = MutableLiveData<String>()
    private var lastObserver: Observer<String>? = null

    fun post(query: String) {
        searchQuery.postValue(query)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<String>) {
        disposeLastObserver()
        lastObserver = observer
        searchQuery.observe(owner, observer)
    }

    /**
     * Detaches all observers tied to owner, including ones not held in lastObserver, while the
     * field keeps its reference until the next observe or onCleared.
     */
    fun cancel(owner: LifecycleOwner) {
        searchQuery.removeObservers(owner)
    }

    override fun onCleared() {
        disposeLastObserver()
        super.onCleared()
    }

    private fun disposeLastObserver() {
        lastObserver?.let(searchQuery::removeObserver)
        lastObserver = null
    }
}
