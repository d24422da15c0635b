/*
 * Adapts a SharedContentInteractor to one LiveData state for a shared-content screen. On
 * construction it subscribes to the shared-content-info and selected-content streams on the io
 * scheduler, with results delivered on the main thread. Inner observers write every result into
 * the state through updateState, which copies the current state. Selection, search and page
 * commands go straight to the interactor. Forward, share and delete run as Singles whose
 * Disposables sit in fields; a new subscription of the same kind disposes the previous one first,
 * and onCleared tears down the info, selection, forward and share subscriptions.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SharedContentInfo
import ru.mivitra.android.torronor.feature.sharedcontent.common.SharedContentType
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.LceStatus
import ru.mivitra.android.torronor.feature.sharedcontent.domain.common.SingleEvent
import ru.mivitra.android.torronor.feature.sharedcontent.domain.sharedcontent.SharedContentState
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

internal class SharedContentViewModel(private val sharedContentInteractor: SharedContentInteractor) :
    ViewModel() {

    /**
     * Property initializers run before the init block below, so the state already holds a default
     * SharedContentState when the first observer calls updateState.
     */
    private val _state = MutableLiveData<SharedContentState>().apply {
        initState()
    }

    val state: LiveData<SharedContentState> = _state

    /**
     * Each field holds the latest subscription of one kind. The matching observer's onSubscribe
     * disposes the old one and stores the new one, so at most one of each kind stays live.
     */
    private var getSharedContentInfoDisposable: Disposable? = null
    private var getSelectedContentDisposable: Disposable? = null
    private var getForwardMessagesDisposable: Disposable? = null
    private var getShareMessagesDisposable: Disposable? = null
    private var getDeleteMessagesDisposable: Disposable? = null

    /**
     * With subscribeOn and observeOn, onSubscribe still runs during subscribe on the calling
     * thread, so the InFlight status for the info stream is set while the ViewModel is being
     * constructed.
     */
    init {
        getSharedContentInfo()
        getSelectedContent()
    }

    /**
     * The selection is cleared before the streams are disposed. Fire-and-forget Completables such
     * as this one keep no Disposable, so nothing here cancels them.
     */
    override fun onCleared() {
        unselectAllContent()
        disposeGetSharedContentInfo()
        disposeGetSelectedContent()
        disposeGetForwardMessages()
        disposeGetShareMessages()
    }

    /**
     * onErrorComplete drops any failure. There is no subscribeOn, so the work starts on the
     * caller's thread unless the interactor schedules it itself.
     */
    fun unselectAllContent() {
        sharedContentInteractor
            .unSelectCurrentSharedContent()
            .onErrorComplete()
            .subscribe()
    }

    fun onCloseSelectionMode() {
        sharedContentInteractor
            .closeSelectionMode()
            .onErrorComplete()
            .subscribe()
    }

    fun onOpenSelectionMode() {
        sharedContentInteractor
            .openSelectionMode()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Search is passed through synchronously. Any change to the results reaches the screen through
     * the content streams subscribed in init.
     */
    fun onSearch(searchQuery: String) {
        sharedContentInteractor.search(searchQuery)
    }

    fun onSelectAll() {
        sharedContentInteractor
            .selectCurrentSharedContent()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * The check runs synchronously. The Boolean is wrapped in a SingleEvent, so the view shows the
     * confirmation dialog once per request and learns whether incoming messages are among the
     * selection.
     */
    fun requestDeleteSelectedSharedContent() {
        val selectedContentContainsIncomingMessages =
            sharedContentInteractor.isSelectedContentContainsIncomingMessages()
        updateState {
            it.copy(
                showDeleteMessagesDialog = SingleEvent(
                    selectedContentContainsIncomingMessages
                )
            )
        }
    }

    fun setSharedContentPage(position: Int) {
        sharedContentInteractor.setSharedContentPage(position)
    }

    /**
     * An error becomes false, so the observer sees a failed delete and the selection stays. There
     * is no scheduler switch, so onSuccess runs on whatever thread the interactor's Single emits
     * on.
     */
    fun deleteSelectedSharedContent(target: Int) {
        val getDeleteMessagesObserver = GetDeleteMessagesObserver()
        sharedContentInteractor
            .deleteSelectedSharedContent(target)
            .onErrorReturn { false }
            .subscribe(getDeleteMessagesObserver)
    }

    /**
     * An upstream error turns into an empty list, so the observer still gets onSuccess and the
     * state receives an empty forward event rather than no event.
     */
    fun forwardSelectedSharedContent() {
        val getForwardMessagesObserver = GetForwardMessagesObserver()
        sharedContentInteractor
            .forwardSelectedSharedContent()
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getForwardMessagesObserver)
    }

    /**
     * On failure the state receives the pair (SharedContentType.UNKNOWN, empty list), so the view
     * still gets one share event.
     */
    fun shareSelectedSharedContent() {
        val getShareMessagesObserver = GetShareMessagesObserver()
        sharedContentInteractor
            .shareSelectedSharedContent()
            .onErrorReturn { SharedContentType.UNKNOWN to emptyList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getShareMessagesObserver)
    }

    private fun MutableLiveData<SharedContentState>.initState() {
        value = SharedContentState()
    }

    private fun getSharedContentInfo() {
        val getSharedContentInfoObserver = GetSharedContentInfoObserver()
        sharedContentInteractor
            .getSharedContentInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getSharedContentInfoObserver)
    }

    private fun getSelectedContent() {
        val getSelectedContentObserver = GetSelectedContentObserver()
        sharedContentInteractor
            .getSelectedContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getSelectedContentObserver)
    }

    /**
     * Disposes only if not already disposed, then nulls the field. The chain returns the old
     * Disposable, or null when none was stored, and in that case neither block runs.
     */
    private fun disposeGetSharedContentInfo(): Disposable? = getSharedContentInfoDisposable
        ?.apply {
            if (!isDisposed) dispose()
        }
        ?.also { getSharedContentInfoDisposable = null }

    private fun disposeGetSelectedContent(): Disposable? = getSelectedContentDisposable
        ?.apply {
            if (!isDisposed) dispose()
        }
        ?.also { getSelectedContentDisposable = null }

    private fun disposeGetForwardMessages(): Disposable? = getForwardMessagesDisposable
        ?.apply {
            if (!isDisposed) dispose()
        }
        ?.also { getForwardMessagesDisposable = null }

    private fun disposeGetShareMessages(): Disposable? = getShareMessagesDisposable
        ?.apply {
            if (!isDisposed) dispose()
        }
        ?.also { getShareMessagesDisposable = null }

    private fun disposeGetDeleteMessages(): Disposable? = getDeleteMessagesDisposable
        ?.apply {
            if (!isDisposed) dispose()
        }
        ?.also { getDeleteMessagesDisposable = null }

    /**
     * The status is a SingleEvent, so each transition is handled once by the observer of state.
     */
    private fun setGetSharedContentInfoStatusInFlight() = updateState {
        it.copy(getSharedContentInfoStatus = SingleEvent(LceStatus.InFlight()))
    }

    private fun setGetSharedContentInfoStatusSuccess(sharedContentInfo: SharedContentInfo) =
        updateState {
            it.copy(
                sharedContentInfo = sharedContentInfo,
                getSharedContentInfoStatus = SingleEvent(LceStatus.Success())
            )
        }

    private fun setGetSharedContentInfoStatusFailure(throwable: Throwable) = updateState {
        it.copy(getSharedContentInfoStatus = SingleEvent(LceStatus.Failure(throwable)))
    }

    /**
     * There is no InFlight or Success status for selection. Each emitted SelectedContent just
     * replaces the previous one.
     */
    private fun setGetSelectedContentStatusSuccess(selectedContent: SelectedContent) = updateState {
        it.copy(selectedContent = selectedContent)
    }

    private fun setGetForwardMessagesSuccess(forwardingMessages: List<ForwardingMessageContentDto>) =
        updateState { it.copy(forwardMessages = SingleEvent(forwardingMessages)) }

    private fun setGetShareMessagesSuccess(shareMessages: Pair<SharedContentType, List<Message>>) =
        updateState { it.copy(shareMessages = SingleEvent(shareMessages)) }

    /**
     * The throwable is not kept. A failed selection stream only clears selectedContent to null.
     */
    private fun setGetSelectedContentStatusFailure(throwable: Throwable) = updateState {
        it.copy(selectedContent = null)
    }

    /**
     * Takes the current value, or a fresh default if the value is null, applies the transform and
     * writes the result back. LiveData.setValue must run on the main thread, which the observeOn
     * calls ensure for the streams.
     */
    private fun updateState(
        getUpdatedState: (state: SharedContentState) -> SharedContentState
    ) {
        _state.value = getUpdatedState(_state.value ?: SharedContentState())
    }

    /**
     * Sets InFlight on subscribe and Success with the data on every onNext. Failure is set on
     * error, which also ends the stream, so later info changes are not observed.
     */
    private inner class GetSharedContentInfoObserver : Observer<SharedContentInfo> {

        override fun onSubscribe(d: Disposable) {
            disposeGetSharedContentInfo()
            getSharedContentInfoDisposable = d
            setGetSharedContentInfoStatusInFlight()
        }

        override fun onError(e: Throwable) {
            setGetSharedContentInfoStatusFailure(e)
        }

        override fun onNext(sharedContentInfo: SharedContentInfo) {
            setGetSharedContentInfoStatusSuccess(sharedContentInfo)
        }

        override fun onComplete() {}
    }

    /**
     * Unlike the info observer, this one sets no loading status. It records the Disposable and
     * mirrors each emission into the state.
     */
    private inner class GetSelectedContentObserver : Observer<SelectedContent> {

        override fun onSubscribe(d: Disposable) {
            disposeGetSelectedContent()
            getSelectedContentDisposable = d
        }

        override fun onError(e: Throwable) {
            setGetSelectedContentStatusFailure(e)
        }

        override fun onNext(selectedContent: SelectedContent) {
            setGetSelectedContentStatusSuccess(selectedContent)
        }

        override fun onComplete() {}
    }

    /**
     * onError stays empty because the upstream chain already maps errors to an empty list.
     */
    private inner class GetForwardMessagesObserver :
        SingleObserver<List<ForwardingMessageContentDto>> {

        override fun onSubscribe(d: Disposable) {
            disposeGetForwardMessages()
            getForwardMessagesDisposable = d
        }

        override fun onError(e: Throwable) {}

        override fun onSuccess(forwardingMessages: List<ForwardingMessageContentDto>) {
            setGetForwardMessagesSuccess(forwardingMessages)
        }
    }

    /**
     * onError stays empty because onErrorReturn in shareSelectedSharedContent already supplies a
     * fallback pair.
     */
    private inner class GetShareMessagesObserver :
        SingleObserver<Pair<SharedContentType, List<Message>>> {

        override fun onSubscribe(d: Disposable) {
            disposeGetShareMessages()
            getShareMessagesDisposable = d
        }

        override fun onError(e: Throwable) {}

        override fun onSuccess(shareMessages: Pair<SharedContentType, List<Message>>) {
            setGetShareMessagesSuccess(shareMessages)
        }
    }

    /**
     * Only a true result clears the selection, and it does so without leaving selection mode.
     * False, including a mapped error, leaves everything as it was.
     */
    private inner class GetDeleteMessagesObserver : SingleObserver<Boolean> {

        override fun onSubscribe(d: Disposable) {
            disposeGetDeleteMessages()
            getDeleteMessagesDisposable = d
        }

        override fun onError(e: Throwable) {}

        override fun onSuccess(success: Boolean) {
            if (success) sharedContentInteractor.unselectAllContentWithoutMode()
        }
    }
}
