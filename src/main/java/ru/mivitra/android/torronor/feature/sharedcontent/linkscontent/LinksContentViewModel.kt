/*
 * Keeps a LiveData snapshot of the links list, the selected link ids and the selection-mode flag,
 * each fed by its own interactor stream. The three streams are subscribed in init, run on the io
 * scheduler and are delivered on the main thread. Each observer folds its values into the current
 * state through updateState with copy, so one stream never resets the fields of another. Each
 * observer stores its Disposable, and onCleared releases all three after unselecting every link.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.linkscontent.LinksContentState

internal class LinksContentViewModel(
    private val sharedContentInteractor: SharedContentInteractor
) : ViewModel() {

    private val _state = MutableLiveData<LinksContentState>()
    val state: LiveData<LinksContentState> = _state

    private var getLinksContentDisposable: Disposable? = null
    private var getSelectedLinksContentIdsDisposable: Disposable? = null
    private var getIsSelectionContentModeOnDisposable: Disposable? = null

    /**
     * initState runs first so that the streams' callbacks start from a default LinksContentState.
     * updateState would also fall back to a default if it did not.
     */
    init {
        initState()
        getLinksContent()
        getSelectedLinksContentIds()
        getIsSelectionContentModeOn()
    }

    /**
     * Unselecting runs before the streams are disposed. Its subscription is not kept, so disposing
     * here does not cancel it.
     */
    override fun onCleared() {
        unselectAllLinksContent()
        disposeGetLinksContent()
        disposeGetSelectedLinksContentIds()
        disposeGetIsSelectionContentModeOn()
    }

    /**
     * The selection is only written through the interactor. The selected ids in the state change
     * only when the getSelectedContent stream emits again. Errors are turned into completion, so a
     * failed select is silently dropped.
     */
    fun selectLinkContent(id: Long) {
        sharedContentInteractor.selectLinkContent(id = id)
            .onErrorComplete()
            .subscribe()
    }

    fun unselectLinkContent(id: Long) {
        sharedContentInteractor.unselectLinkContent(id = id)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * The assignment uses LiveData.value, which must be set on the main thread.
     */
    private fun initState() {
        _state.value = LinksContentState()
    }

    private fun getLinksContent() {

        val observer = GetLinksContentObserver()

        sharedContentInteractor.getLinksContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun getSelectedLinksContentIds() {

        val observer = GetSelectedLinksContentIdsObserver()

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

    /**
     * Errors are swallowed with onErrorComplete, the same way as in the public select and unselect
     * methods.
     */
    private fun unselectAllLinksContent() {
        sharedContentInteractor.unselectAllLinksContent()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Nulls the field after disposing, so a second call finds null and does nothing. The returned
     * Disposable is ignored by every caller shown here.
     */
    private fun disposeGetLinksContent(): Disposable? {
        return getLinksContentDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            getLinksContentDisposable = null
        }
    }

    private fun disposeGetSelectedLinksContentIds(): Disposable? {
        return getSelectedLinksContentIdsDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            getSelectedLinksContentIdsDisposable = null
        }
    }

    private fun disposeGetIsSelectionContentModeOn(): Disposable? {
        return getIsSelectionContentModeOnDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            getIsSelectionContentModeOnDisposable = null
        }
    }

    /**
     * This status and the two below are wrapped in a new SingleEvent on each change, so each
     * status update is a distinct event.
     */
    private fun setGetLinksContentStatusInFlight() {
        updateState {
            it.copy(getLinksContentStatus = SingleEvent(LceStatus.InFlight()))
        }
    }

    private fun setGetLinksContentStatusSuccess(linksContent: List<LinksContent>) {
        updateState {
            it.copy(
                linksContent = linksContent,
                getLinksContentStatus = SingleEvent(LceStatus.Success()),
            )
        }
    }

    private fun setGetLinksContentStatusFailure(throwable: Throwable) {
        updateState {
            it.copy(getLinksContentStatus = SingleEvent(LceStatus.Failure(throwable)))
        }
    }

    private fun setGetSelectedLinksContentIdsStatusSuccess(
        selectedLinksContentIds: Set<Long>
    ) {
        updateState {
            it.copy(selectedLinksContentIds = selectedLinksContentIds)
        }
    }

    /**
     * On failure the selection falls back to an empty set rather than keeping the last known ids.
     * The throwable is not stored.
     */
    private fun setGetSelectedLinksContentIdsStatusFailure(throwable: Throwable) {
        updateState {
            it.copy(selectedLinksContentIds = emptySet())
        }
    }

    private fun setGetIsSelectionContentModeOnStatusSuccess(isModeOn: Boolean) {
        updateState {
            it.copy(isSelectionContentModeOn = isModeOn)
        }
    }

    /**
     * A failed stream is treated as selection mode off.
     */
    private fun setGetIsSelectionContentModeOnStatusFailure(throwable: Throwable) {
        updateState {
            it.copy(isSelectionContentModeOn = false)
        }
    }

    /**
     * Reads the current value, or a default if it is null, and applies the transform. For example,
     * a state holding ids {1, 2} that receives a mode value of true keeps its list and ids and
     * changes only the flag. This must be called on the main thread, which observeOn(mainThread)
     * ensures for stream values.
     */
    private fun updateState(getUpdatedState: (LinksContentState) -> LinksContentState) {
        val state = _state.value ?: LinksContentState()
        _state.value = getUpdatedState(state)
    }

    /**
     * Marks the status InFlight as soon as the subscription is made, before any list arrives. Any
     * earlier subscription is disposed before the new one is stored.
     */
    private inner class GetLinksContentObserver : Observer<List<LinksContent>> {

        override fun onSubscribe(disposable: Disposable) {
            disposeGetLinksContent()
            getLinksContentDisposable = disposable
            setGetLinksContentStatusInFlight()
        }

        /**
         * Every emission replaces the whole list and sets Success again, so a stream that emits
         * several times overwrites the list each time.
         */
        override fun onNext(linksContent: List<LinksContent>) {
            setGetLinksContentStatusSuccess(linksContent)
        }

        override fun onError(throwable: Throwable) {
            setGetLinksContentStatusFailure(throwable)
        }

        /**
         * Completion leaves the last list and status unchanged.
         */
        override fun onComplete() { /* Do nothing */
        }
    }

    /**
     * Uses only linkIds from each SelectedContent emission. Unlike the links observer, it sets no
     * in-flight status.
     */
    private inner class GetSelectedLinksContentIdsObserver :
        Observer<SelectedContent> {

        override fun onSubscribe(disposable: Disposable) {
            disposeGetSelectedLinksContentIds()
            getSelectedLinksContentIdsDisposable = disposable
        }

        override fun onNext(selectedContent: SelectedContent) {
            setGetSelectedLinksContentIdsStatusSuccess(selectedContent.linkIds)
        }

        override fun onError(throwable: Throwable) {
            setGetSelectedLinksContentIdsStatusFailure(throwable)
        }

        override fun onComplete() { /* Do nothing */
        }
    }

    /**
     * Every emitted flag overwrites the previous one. An error sets the flag to off.
     */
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

        override fun onComplete() { /* Do nothing */
        }
    }
}
