/*
 * Drives the chat's search input panel. The panel opens on a search-by-chat action, or after a
 * delay with a default query. Typed text is debounced into SearchInputViewModel, and the view
 * model's LiveData states are relayed to the callbacks given to setActions. Every view is looked
 * up from requireView() at construction, so the fragment's view must exist by then. The callbacks
 * stay null until setActions runs, so any state rendered earlier is dropped.
 */
package ru.mivitra.feature.chat.chat.search.input

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.common.executeTaskOnViewLifecycleEvent
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import timber.log.Timber

class SearchInputControllerImpl(
    private val fragment: ChatFragment,
    private val chatId: Long,
    private val defaultSearchQuery: String?
) : SearchInputController {

    private var onHideSearchResultAction: (() -> Unit)? = null
    private var onShowSearchResultAction: ((List<SmartSearchResultDto>) -> Unit)? = null
    private var onUpdateSearchRequestAction: ((String, List<SmartSearchResultDto>) -> Unit)? = null

    private val searchInputPanel: View =
        fragment.requireView().findViewById(R.id.chat_search_input_panel)
    private val backButton: AppCompatImageView =
        searchInputPanel.findViewById<AppCompatImageView>(R.id.search_input_back_button)
    private val closeButton: AppCompatImageView =
        searchInputPanel.findViewById<AppCompatImageView>(R.id.search_input_close_button)
    private val searchText: AppCompatEditText =
        searchInputPanel.findViewById<AppCompatEditText>(R.id.search_input_text_view)

    private val viewModel by lazy { SearchInputViewModel(chatId) }
    private val disposables = CompositeDisposable()

    init {
        initFragment()
        initViewModelObserver()
        initListeners()
        initTypingListener()
    }

    override fun processAction(action: ChatAction) {
        if (action is ChatAction.RequestSearchByChat)
            showSearchInputPanel()
    }

    override fun setActions(
        onHideSearchResultAction: () -> Unit,
        onShowSearchResultAction: (List<SmartSearchResultDto>) -> Unit,
        onUpdateSearchRequestAction: (String, List<SmartSearchResultDto>) -> Unit
    ) {
        this.onHideSearchResultAction = onHideSearchResultAction
        this.onShowSearchResultAction = onShowSearchResultAction
        this.onUpdateSearchRequestAction = onUpdateSearchRequestAction
    }

    private fun initFragment() {
        // The second task disposes the typing subscription and the view model's searches. clear()
        // allows later additions, but nothing here subscribes to the text again.
        fragment.executeTaskOnViewLifecycleEvent(
            {
                makeHotSearchRequest()
            },
            {
                disposables.clear()
                viewModel.onCleared()
            }
        )
    }

    private fun makeHotSearchRequest() {
        if (defaultSearchQuery.isNullOrEmpty()) return
        // Setting the text goes through the typing pipeline, so the search fires about 1000 ms
        // plus the 500 ms debounce after this call, roughly 1.5 s.
        Handler().postDelayed({
            showSearchInputPanel()
            searchText.setText(defaultSearchQuery)
        }, DELAY_TO_MAKE_HOT_REQUEST)
    }

    private fun initListeners() {

        // Back hides the panel and notifies the fragment, then resets listeners to an empty
        // request and list. The typed text is left in place.
        backButton.setOnClick {
            hideSearchInputPanel()
            onHideSearchResultAction?.invoke()
            onUpdateSearchRequestAction?.invoke("", emptyList())
        }
        // Close keeps the panel open and only empties the text. After the debounce that change
        // also reaches the view model and posts OnHideResult, so the reset callbacks fire a second
        // time.
        closeButton.setOnClick {
            clearInput()
            onHideSearchResultAction?.invoke()
            onUpdateSearchRequestAction?.invoke("", emptyList())
        }
    }

    private fun initTypingListener() {
        // textChanges must be subscribed on the main thread and emits the current text on
        // subscription, so an empty field yields onSearch("") after 500 ms. onSearch then runs on
        // an io thread, which is why the view model posts LiveData values. An error is only logged
        // and ends typing searches.
        searchText.textChanges()
            .debounce(TIMER_TO_TYPING, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { viewModel.onSearch(it.toString()) }
            )
            .addTo(disposables)
    }

    private fun showSearchInputPanel() {
        searchInputPanel.visibility = View.VISIBLE
        searchText.showKeyboard()
    }

    private fun hideSearchInputPanel() {
        searchInputPanel.visibility = View.GONE
        searchText.clearFocus()
        fragment.onHideSearchPanel()
    }

    private fun clearInput() {
        searchText.text?.clear()
    }

    private fun initViewModelObserver() {
        // With the fragment as lifecycle owner, states arrive on the main thread while it is
        // started. The else branch can only catch null, since the sealed class has two subtypes.
        viewModel.observable.observe(fragment, Observer { state ->
            Timber.tag("TAG_CHAT_SEARCH").i("render (search) -> ${state?.javaClass?.simpleName}")
            when (state) {
                is SearchInputViewState.OnHideResult -> renderOnHideResult()
                is SearchInputViewState.OnShowResult -> renderOnShowResult(state)
                else -> throw RuntimeException("render (search) -> ${state?.javaClass?.simpleName} is unknown")
            }
        })
    }

    /**
     * Reached for an empty query: listeners get the same empty request and list that the buttons
     * send.
     */
    private fun renderOnHideResult() {
        onHideSearchResultAction?.invoke()
        onUpdateSearchRequestAction?.invoke("", emptyList())
    }

    private fun renderOnShowResult(state: SearchInputViewState.OnShowResult) {
        val searchResult = state.searchResult
        val searchRequest = state.searchRequest
        onShowSearchResultAction?.invoke(searchResult)
        onUpdateSearchRequestAction?.invoke(searchRequest, searchResult)
    }

    companion object {
        /**
         * Milliseconds typing must pause before a search runs.
         */
        private const val TIMER_TO_TYPING = 500L
        private const val DELAY_TO_MAKE_HOT_REQUEST = 1000L
    }
}
