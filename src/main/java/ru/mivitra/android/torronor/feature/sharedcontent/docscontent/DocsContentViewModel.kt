/*
 * Builds the screen state for a documents list out of three interactor streams: the documents, the
 * ids of the selected documents, and whether selection mode is on. Construction seeds a default
 * state, then subscribes to each stream on the io scheduler and receives results on the main
 * thread. There, an inner observer folds each emission into the state through updateState. Each
 * observer keeps its subscription in its own field so onCleared can cancel it. The public commands
 * for download and selection discard their subscriptions and swallow errors.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent.DocsContentState

internal class DocsContentViewModel(
    private val sharedContentInteractor: SharedContentInteractor,
) : ViewModel() {

    /**
     * LiveData setValue must run on the main thread, which is why every stream calls
     * observeOn(AndroidSchedulers.mainThread()) before its observer writes here.
     */
    private val _state = MutableLiveData<DocsContentState>()
    val state: LiveData<DocsContentState> = _state

    /**
     * Each field is null until its observer's onSubscribe runs, and null again after the matching
     * dispose helper.
     */
    private var getDocsContentDisposable: Disposable? = null
    private var getSelectedDocsContentIdsDisposable: Disposable? = null
    private var getIsSelectionContentModeOnDisposable: Disposable? = null

    /**
     * initState runs first so the state is non-null before any observer copies it.
     */
    init {
        initState()
        getDocsContent()
        getSelectedDocsContentIds()
        getIsSelectionContentModeOn()
    }

    override fun onCleared() {
        // The unselect request comes before the disposals, and its own subscription is never
        // stored, so the dispose calls below do not cancel it.
        unselectAllDocsContent()

        disposeGetDocsContent()
        disposeGetSelectedDocsContentIds()
        disposeGetIsSelectionContentModeOn()
    }

    /**
     * The returned Disposable is discarded and errors become completion, so a failed request
     * leaves no trace in the state.
     */
    fun startOrResumeDownloadDocContent(id: Long) {
        sharedContentInteractor.startOrResumeDownloadDocContent(id)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * The state is not changed here; selected ids reach the state only through
     * GetSelectedDocsContentIdsObserver.
     */
    fun selectDocContent(id: Long) {
        sharedContentInteractor.selectDocContent(id)
            .onErrorComplete()
            .subscribe()
    }

    fun unselectDocContent(id: Long) {
        sharedContentInteractor.unselectDocContent(id)
            .onErrorComplete()
            .subscribe()
    }

    private fun initState() {
        _state.value = DocsContentState()
    }

    /**
     * subscribe(observer) returns nothing, so the observer itself records the Disposable in
     * onSubscribe.
     */
    private fun getDocsContent() {
        val observer = GetDocsContentObserver()

        sharedContentInteractor.getDocsContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun getSelectedDocsContentIds() {
        val observer = GetSelectedDocsContentIdsObserver()

        sharedContentInteractor.getSelectedContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun getIsSelectionContentModeOn() {
        val observer = GetIsSelectionContentModeOnObserver()

        sharedContentInteractor.isSelectionContentModeOn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun unselectAllDocsContent() {
        sharedContentInteractor.unselectAllDocsContent()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Returns the disposable it cleared, or null; nulling the field makes a second call a no-op.
     */
    private fun disposeGetDocsContent(): Disposable? = getDocsContentDisposable?.let { disposable ->
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        getDocsContentDisposable = null
        disposable
    }

    private fun disposeGetSelectedDocsContentIds(): Disposable? = getSelectedDocsContentIdsDisposable?.let { disposable ->
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        getSelectedDocsContentIdsDisposable = null
        disposable
    }

    private fun disposeGetIsSelectionContentModeOn(): Disposable? = getIsSelectionContentModeOnDisposable?.let { disposable ->
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        getIsSelectionContentModeOnDisposable = null
        disposable
    }

    private fun setGetDocsContentStatusInFlight() {
        updateState { currentState ->
            currentState.copy(
                getDocsContentStatus = SingleEvent(LceStatus.InFlight()),
            )
        }
    }

    /**
     * Each emission replaces the whole list and marks Success in the same copy, so the list and
     * its status never disagree.
     */
    private fun setGetDocsContentStatusSuccess(docsContent: List<DocsContent>) {
        updateState { currentState ->
            currentState.copy(
                docsContent = docsContent,
                getDocsContentStatus = SingleEvent(LceStatus.Success())
            )
        }
    }

    /**
     * docsContent is left as it was, so the last loaded list stays alongside the Failure status.
     */
    private fun setGetDocsContentStatusFailure(throwable: Throwable) {
        updateState { currentState ->
            currentState.copy(
                getDocsContentStatus = SingleEvent(LceStatus.Failure(throwable))
            )
        }
    }

    private fun setGetSelectedDocsContentIdsStatusSuccess(selectedDocsContentIds: Set<Long>) {
        updateState { currentState ->
            currentState.copy(
                selectedDocsContentIds = selectedDocsContentIds,
            )
        }
    }

    /**
     * The throwable is dropped and the selection resets to empty; after onError the stream sends
     * nothing more.
     */
    private fun setGetSelectedDocsContentIdsStatusFailure(throwable: Throwable) {
        updateState { currentState ->
            currentState.copy(
                selectedDocsContentIds = emptySet(),
            )
        }
    }

    private fun setGetIsSelectionContentModeOnStatusSuccess(isModeOn: Boolean) {
        updateState { currentState ->
            currentState.copy(
                isSelectionContentModeOn = isModeOn,
            )
        }
    }

    /**
     * On error the mode falls back to false, and no later emission can turn it back on.
     */
    private fun setGetIsSelectionContentModeOnStatusFailure(throwable: Throwable) {
        updateState { currentState ->
            currentState.copy(
                isSelectionContentModeOn = false,
            )
        }
    }

    /**
     * This is a read, copy and write; because all callers run on the main thread, updates from the
     * three streams cannot overwrite each other.
     */
    private fun updateState(getUpdatedState: (DocsContentState) -> DocsContentState) {
        val currentState = _state.value ?: DocsContentState()
        val updatedState = getUpdatedState(currentState)
        _state.value = updatedState
    }

    private inner class GetDocsContentObserver : Observer<List<DocsContent>> {
        override fun onSubscribe(disposable: Disposable) {
            // Any earlier subscription is cancelled before the new one is stored. InFlight is set
            // before any onNext, so loading shows first.
            disposeGetDocsContent()
            getDocsContentDisposable = disposable
            setGetDocsContentStatusInFlight()
        }

        override fun onNext(docsContent: List<DocsContent>) {
            setGetDocsContentStatusSuccess(docsContent)
        }

        override fun onError(throwable: Throwable) {
            setGetDocsContentStatusFailure(throwable)
        }

        /**
         * Status stays as last set; a stream that completes without items leaves it InFlight.
         */
        override fun onComplete() {
            /* do nothing */
        }

    }

    private inner class GetSelectedDocsContentIdsObserver : Observer<SelectedContent> {
        /**
         * Unlike the documents stream, this one publishes no in-flight status; ids appear only on
         * onNext.
         */
        override fun onSubscribe(disposable: Disposable) {
            disposeGetSelectedDocsContentIds()
            getSelectedDocsContentIdsDisposable = disposable
        }

        override fun onNext(selectedContent: SelectedContent) {
            setGetSelectedDocsContentIdsStatusSuccess(selectedDocsContentIds = selectedContent.docIds)
        }

        override fun onError(throwable: Throwable) {
            setGetSelectedDocsContentIdsStatusFailure(throwable)
        }

        override fun onComplete() {
            /* do nothing */
        }
    }

    private inner class GetIsSelectionContentModeOnObserver : Observer<Boolean> {
        override fun onSubscribe(disposable: Disposable) {
            disposeGetIsSelectionContentModeOn()
            getIsSelectionContentModeOnDisposable = disposable
        }

        override fun onNext(isModeOn: Boolean) {
            setGetIsSelectionContentModeOnStatusSuccess(isModeOn)
        }

        override fun onError(throwable: Throwable) {
            setGetIsSelectionContentModeOnStatusFailure(throwable)
        }

        override fun onComplete() {
            /* do nothing */
        }
    }
}
