/*
 * Keeps one MediaContentState in LiveData and fills it from three interactor streams: the media
 * list, the selected ids and the selection-mode flag. Each stream is consumed on the main thread
 * by an inner observer that stores its Disposable, so a new subscription or onCleared can cancel
 * it. After the initial default, every state write goes through updateState, which copies the
 * current state, so each stream changes only its own fields. The chat id is read once,
 * synchronously, during construction. Selecting, unselecting and downloading are fire-and-forget
 * calls whose errors are dropped, and clearing the view model unselects everything before it
 * disposes the streams.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent.MediaContentState

internal class MediaContentViewModel(
    private val sharedContentInteractor: SharedContentInteractor,
    private val scope: ProfileScope
) : ViewModel() {

    private val _state = MutableLiveData<MediaContentState>()
    val state: LiveData<MediaContentState> = _state

    /**
     * Each field holds the live subscription of one stream. It is set in that observer's
     * onSubscribe and set back to null by the matching dispose helper.
     */
    private var getMediaContentDisposable: Disposable? = null
    private var getSelectedMediaContentIdsDisposable: Disposable? = null
    private var getIsSelectionContentModeOnDisposable: Disposable? = null

    /**
     * initState publishes the default state first. The observers' onSubscribe runs on the
     * subscribing thread, so after init the media status already reads InFlight.
     */
    init {
        initState()
        getMediaContent()
        getSelectedMediaContentIds()
        getIsSelectionContentModeOn()
        getChatId(scope)
    }

    /**
     * The unselect-all call is started but not kept, so it is not cancelled along with the three
     * streams.
     */
    override fun onCleared() {
        unselectAllMediaContent()
        disposeGetMediaContent()
        disposeGetSelectedMediaContentIds()
        disposeGetIsSelectionContentModeOn()
    }

    /**
     * Errors are swallowed and the Disposable is dropped. The state's selected ids change only
     * when the getSelectedContent stream emits.
     */
    fun selectMediaContent(id: Long) {
        sharedContentInteractor.selectMediaContent(id)
            .onErrorComplete()
            .subscribe()
    }

    fun unselectMediaContent(id: Long) {
        sharedContentInteractor.unselectMediaContent(id)
            .onErrorComplete()
            .subscribe()
    }

    fun downloadMediaContent(id: Long) {
        sharedContentInteractor.downloadMediaContent(id)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * This is a plain synchronous call on the caller's thread, and its result goes straight into
     * the state. Because it writes through updateState, it must be called on the main thread.
     */
    fun getChatId(scope: ProfileScope) {
        sharedContentInteractor.getChatId(scope).let { chatId ->
            updateState { mediaContentState ->
                mediaContentState.copy(chatId = chatId)
            }
        }
    }

    private fun initState() {
        _state.value = MediaContentState()
    }

    /**
     * The stream works on the io scheduler and delivers on the main thread, because the observer
     * writes LiveData with setValue.
     */
    private fun getMediaContent() {
        GetMediaContentObserver().also { observer ->
            sharedContentInteractor.getMediaContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    private fun getSelectedMediaContentIds() {
        GetSelectedMediaContentIdsObserver().also { observer ->
            sharedContentInteractor.getSelectedContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    private fun getIsSelectionContentModeOn() {
        GetIsSelectionContentModeOnObserver().also { observer ->
            sharedContentInteractor.isSelectionContentModeOn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    private fun unselectAllMediaContent() {
        sharedContentInteractor.unselectAllMediaContent()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Returns the disposable that was held, or null. Clearing the field makes a second call a
     * no-op.
     */
    private fun disposeGetMediaContent(): Disposable? = getMediaContentDisposable?.also {
        if (!it.isDisposed) it.dispose()
        getMediaContentDisposable = null
    }

    private fun disposeGetSelectedMediaContentIds(): Disposable? = getSelectedMediaContentIdsDisposable?.also {
        if (!it.isDisposed) it.dispose()
        getSelectedMediaContentIdsDisposable = null
    }

    private fun disposeGetIsSelectionContentModeOn(): Disposable? = getIsSelectionContentModeOnDisposable?.also {
        if (!it.isDisposed) it.dispose()
        getIsSelectionContentModeOnDisposable = null
    }

    private fun setGetMediaContentStatusInFlight() {
        updateState { mediaContentState ->
            mediaContentState.copy(getMediaContentStatus = SingleEvent(LceStatus.InFlight()))
        }
    }

    /**
     * Each emission replaces the whole list and wraps Success in a new SingleEvent.
     */
    private fun setGetMediaContentStatusSuccess(mediaContent: List<MediaContent>) {
        updateState { mediaContentState ->
            mediaContentState.copy(
                mediaContent = mediaContent,
                getMediaContentStatus = SingleEvent(LceStatus.Success()),
            )
        }
    }

    /**
     * Only the status changes, so the last successfully loaded list stays in the state.
     */
    private fun setGetMediaContentStatusFailure(throwable: Throwable) {
        updateState { mediaContentState ->
            mediaContentState.copy(getMediaContentStatus = SingleEvent(LceStatus.Failure(throwable)))
        }
    }

    private fun setGetSelectedMediaContentIdsStatusSuccess(selectedMediaContentIds: Set<Long>) {
        updateState { mediaContentState ->
            mediaContentState.copy(selectedMediaContentIds = selectedMediaContentIds)
        }
    }

    /**
     * On failure, the selection is reset to an empty set.
     */
    private fun setGetSelectedMediaContentIdsStatusFailure(throwable: Throwable) {
        updateState { mediaContentState ->
            mediaContentState.copy(selectedMediaContentIds = emptySet())
        }
    }

    private fun setGetIsSelectionContentModeOnStatusSuccess(isModeOn: Boolean) {
        updateState { mediaContentState ->
            mediaContentState.copy(isSelectionContentModeOn = isModeOn)
        }
    }

    /**
     * On failure, selection mode is shown as off.
     */
    private fun setGetIsSelectionContentModeOnStatusFailure(throwable: Throwable) {
        updateState { mediaContentState ->
            mediaContentState.copy(isSelectionContentModeOn = false)
        }
    }

    /**
     * Reads the current value, or a fresh default when it is null, applies the transform and
     * writes the result with setValue. For example, a transform that copies only chatId keeps the
     * list and the selection as they were.
     */
    private fun updateState(getUpdatedState: (MediaContentState) -> MediaContentState) {
        (_state.value ?: MediaContentState()).let { mediaContentState ->
            _state.value = getUpdatedState(mediaContentState)
        }
    }

    /**
     * onSubscribe cancels any earlier subscription, keeps the new one and marks the status
     * InFlight. Every onNext sets Success with the new list, onError sets Failure, and completion
     * changes nothing.
     */
    private inner class GetMediaContentObserver : Observer<List<MediaContent>> {

        override fun onSubscribe(disposable: Disposable) {
            disposeGetMediaContent()
            getMediaContentDisposable = disposable
            setGetMediaContentStatusInFlight()
        }

        override fun onNext(mediaContent: List<MediaContent>) {
            setGetMediaContentStatusSuccess(mediaContent)
        }

        override fun onComplete() {
        }

        override fun onError(throwable: Throwable) {
            setGetMediaContentStatusFailure(throwable)
        }
    }

    /**
     * Only mediaIds is taken from each SelectedContent emission. Unlike the media stream, this one
     * has no InFlight status.
     */
    private inner class GetSelectedMediaContentIdsObserver : Observer<SelectedContent> {

        override fun onSubscribe(disposable: Disposable) {
            disposeGetSelectedMediaContentIds()
            getSelectedMediaContentIdsDisposable = disposable
        }

        override fun onNext(selectedContent: SelectedContent) {
            setGetSelectedMediaContentIdsStatusSuccess(selectedContent.mediaIds)
        }

        override fun onComplete() {
        }

        override fun onError(throwable: Throwable) {
            setGetSelectedMediaContentIdsStatusFailure(throwable)
        }
    }

    /**
     * Mirrors the selected-ids observer, but for the Boolean selection-mode flag.
     */
    private inner class GetIsSelectionContentModeOnObserver : Observer<Boolean> {

        override fun onSubscribe(disposable: Disposable) {
            disposeGetIsSelectionContentModeOn()
            getIsSelectionContentModeOnDisposable = disposable
        }

        override fun onNext(isModeOn: Boolean) {
            setGetIsSelectionContentModeOnStatusSuccess(isModeOn)
        }

        override fun onComplete() {
        }

        override fun onError(throwable: Throwable) {
            setGetIsSelectionContentModeOnStatusFailure(throwable)
        }
    }
}
