/*
 * Holds the latest smart-search query with its results and broadcasts each update. Subscribers to
 * the observable get only updates made after they subscribe, while the Single hands back the last
 * stored pair.
 */
package ru.mivitra.feature.chat.chat.search.monitor

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto

class SearchMonitor {
    private val source = PublishSubject.create<Pair<String, List<SmartSearchResultDto>>>()

    private var searchRequest: String = ""
    private var searchResult: List<SmartSearchResultDto> = emptyList()

    fun updateSearchRequest(request: String, result: List<SmartSearchResultDto>) {
        // Emission comes before the fields are stored, so a subscriber that reads the Single
        // during onNext still sees the previous pair.
        source.onNext(request to result)
        searchRequest = request
        searchResult = result
    }

    /**
     * The pair is captured when this method is called, not on subscription; subscribeOn only moves
     * subscribing onto the io scheduler.
     */
    fun getSearchRequestAsSingle(): Single<Pair<String, List<SmartSearchResultDto>>> {
        return Single.just(searchRequest to searchResult).subscribeOn(Schedulers.io())
    }

    fun getSearchRequestAsObservable(): Observable<Pair<String, List<SmartSearchResultDto>>> {
        return source
    }

}
