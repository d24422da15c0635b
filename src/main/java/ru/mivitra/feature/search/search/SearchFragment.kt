/*
 * Hosts a toolbar SearchView and shows the SearchViewModel's results in a SearchResultView.
 * Trimmed, debounced query text goes to the view model's onSearch, and each emitted
 * SearchViewState is rendered into the container. Setup runs in onActivityCreated: the view model
 * is registered first, then the menu and search view are built. onStart subscribes to the LiveData
 * and the typing stream, and onStop removes both, so each start/stop cycle keeps a single
 * subscription. Result clicks are dispatched by model type to the navigator, and contacts that
 * have an msisdn first ask the view model whether a chat exists.
 */
package ru.mivitra.feature.search.search

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.feature.search.R as FR
import ru.mivitra.feature.search.databinding.MsFragmentSearchBinding
import ru.mivitra.feature.search.navigation.SearchNavigator
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListener
import ru.mivitra.feature.search.search.adapter.listeners.ResultOnClickListenerProvider
import ru.mivitra.feature.search.search.item.EmptyModel
import ru.mivitra.feature.search.search.item.ResultChatMessageModel
import ru.mivitra.feature.search.search.item.ResultChatParticipantsModel
import ru.mivitra.feature.search.search.item.ResultChatTitleModel
import ru.mivitra.feature.search.search.item.ResultContactModel
import ru.mivitra.feature.search.search.item.ResultItemModel
import ru.mivitra.feature.search.search.view.SearchResultView
import ru.mivitra.shared.android.utils.getColorCompat
import ru.mivitra.shared.android.utils.hideKeyboard
import timber.log.Timber

/** Log tag of the search screen and its view model. */
private const val TAG_SEARCH_MODULE = "TAG_SEARCH_MODULE"

class SearchFragment : Fragment() {

    private var _binding: MsFragmentSearchBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    val binding get() = _binding!!

    private var searchMenuItem: MenuItem? = null
    /**
     * Read again from the menu item on each access, so it is null until initSearchView has stored
     * searchMenuItem.
     */
    private val searchView: SearchView?
        get() {
            return searchMenuItem?.actionView as SearchView?
        }
    /**
     * Computed on first use from the theme attribute; a theme that does not define the attribute
     * falls back to the color resource. It needs an attached context.
     */
    private val searchIconColor: Int by lazy {
        val typedValue = TypedValue()
        if (requireContext().theme.resolveAttribute(FR.attr.chat_list_search_icon_color, typedValue, true)) {
            typedValue.data
        } else resources.getColorCompat(FR.color.color_search_icon)
    }

    private val contentContainer: SearchResultView
        get() = binding.searchContentContainer

    /**
     * The hosting activity is passed to Koin as the parameter for building the navigator.
     */
    private val navigator: SearchNavigator by inject { parametersOf(activity) }
    private val viewModel: SearchViewModel by viewModel()
    /**
     * Holds the typing subscription and the chat-existence lookups. It is cleared rather than
     * disposed in onStop, so it can be reused after the next onStart.
     */
    private val disposables = CompositeDisposable()

    /**
     * Picks a listener by the runtime type of the clicked item, and the cast returns each typed
     * listener under the common item type. Models not listed here, EmptyModel among them, get a
     * listener that does nothing.
     */
    private val itemListenerProvider = ResultOnClickListenerProvider<ResultItemModel> {
        when (it) {
            is ResultContactModel -> ResultOnClickListener<ResultContactModel> { contact ->
                isChatExistsAndNavigate(contact)
            }
            is ResultChatMessageModel -> ResultOnClickListener<ResultChatMessageModel> { message ->
                navigator.openSearchChatDetailScreen(message.id, message.searchQuery)
            }
            is ResultChatTitleModel -> ResultOnClickListener<ResultChatTitleModel> { chat ->
                navigator.openSearchChatDetailScreen(chat.id, null)
            }
            is ResultChatParticipantsModel -> ResultOnClickListener<ResultChatParticipantsModel> { participant ->
                navigator.openSearchChatDetailScreen(participant.id, null)
            }
            else -> ResultOnClickListener<EmptyModel> {}
        } as ResultOnClickListener<ResultItemModel>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MsFragmentSearchBinding.inflate(inflater, container, false)

        Timber.tag(TAG_SEARCH_MODULE).i("activity (search) -> on create view")
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.tag(TAG_SEARCH_MODULE).i("activity (search) -> on activity created")
        // The view model must observe the lifecycle and the click provider must be wired before
        // the toolbar and search view exist.
        initViewModel()
        initToolbar()
    }

    override fun onStart() {
        super.onStart()

        Timber.tag(TAG_SEARCH_MODULE).i("activity (search) -> on start")
        startSearchViewModelObserver()
        // Starting here pairs with disposables.clear() in onStop, so returning to the screen
        // restarts the typing stream exactly once.
        searchView?.let { startTypingListener(it) }
    }

    override fun onResume() {
        super.onResume()

        Timber.tag(TAG_SEARCH_MODULE).i("activity (search) -> on resume")
    }

    override fun onPause() {
        super.onPause()

        Timber.tag(TAG_SEARCH_MODULE).i("activity (search) -> on pause")
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()

        Timber.tag(TAG_SEARCH_MODULE).i("activity (search) -> on stop")
        stopSearchViewModelObserver()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy so the fragment holds no reference to destroyed views.
        _binding = null
    }

    private fun initToolbar() {
        val menu = binding.searchToolbar.menu
        initSearchView(menu)
        initToolbarListeners()
    }

    private fun initSearchView(menu: Menu) {
        // Clearing first keeps a repeated call from inflating the search item twice.
        menu.clear()

        binding.searchToolbar.inflateMenu(FR.menu.smart_search_menu)
        searchMenuItem = menu.findItem(FR.id.item_search)

        searchView?.let { sv ->
            val searchButton = sv.findViewById<View>(R.id.search_button) as ImageView
            val closeButton = sv.findViewById<View>(R.id.search_close_btn) as ImageView

            sv.queryHint = resources.getString(FR.string.search_input_hint)
            searchButton.drawable.setTint(searchIconColor)
            closeButton.drawable.setTint(searchIconColor)
            changeSearchViewTextColors(searchMenuItem?.actionView)
            // Removing the width cap lets the expanded field span the whole toolbar.
            sv.maxWidth = Integer.MAX_VALUE
        }

        // Starts with an empty query that is not submitted and with the field already expanded.
        searchView?.let { sv ->
            sv.setQuery("", false)
            sv.isIconified = false
        }
        searchMenuItem?.isVisible = true
    }

    private fun startTypingListener(sv: SearchView) {
        // Typing "a" is dropped by the length filter. "ab" is emitted once input has paused for
        // 500 ms, and a later "ab " trims back to "ab", so distinctUntilChanged drops it. An empty
        // string has length 0 and passes, so clearing the field sends "" to onSearch on an io
        // thread.
        sv.queryTextChanges()
            .map { it.trim().toString() }
            // a single character does not start a search
            .filter { it.length != 1 }
            .debounce(DEBOUNCE_TYPING_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.tag(TAG_SEARCH_MODULE).e(it)
                },
                onNext = {
                    Timber.tag(TAG_SEARCH_MODULE).i("activity onNext -> $it")
                    viewModel.onSearch(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Walks the view tree depth-first, giving every TextView the icon color and the disabled hint
     * color. Views that are neither TextView nor ViewGroup are left as they are.
     */
    private fun changeSearchViewTextColors(view: View?) {
        view ?: return

        when (view) {
            is TextView -> {
                view.setTextColor(searchIconColor)
                view.setHintTextColor(view.resources.getColorCompat(FR.color.textColorDisabled))
            }
            is ViewGroup -> view.children.forEach {
                changeSearchViewTextColors(it)
            }
        }
    }

    private fun initToolbarListeners() {
        searchView?.setOnCloseListener {
            // The flag is true when the query is null or blank, and only then is back navigation
            // triggered. Returning true suppresses SearchView's default close handling in both
            // cases.
            val hasText = searchView!!.query.isNullOrBlank()
            if (hasText) {
                activity?.onBackPressed()
            }

            true
        }
    }

    private fun initViewModel() {
        // Lets the view model react to this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        contentContainer.onItemClickListenerProvider = itemListenerProvider
    }

    private fun isChatExistsAndNavigate(model: ResultContactModel) {
        // Without an msisdn there is nothing to look up, so the contact detail screen opens
        // directly.
        if (model.msisdn.isNullOrEmpty()) {
            navigator.openSearchContactDetailScreen(model.id, model.srvContactId)
            return
        }

        // A returned chat id of 42 opens chat 42. An id of 0 or below, or an error, falls back to
        // the contact detail screen.
        viewModel.isChatExistsForContact(model.msisdn!!)
            .subscribeBy(
                onError = {
                    navigator.openSearchContactDetailScreen(model.id, model.srvContactId)
                },
                onSuccess = { chatId ->
                    if (chatId > 0) {
                        navigator.openSearchChatDetailScreen(chatId, null)
                    } else {
                        navigator.openSearchContactDetailScreen(model.id, model.srvContactId)
                    }
                }
            )
            .addTo(disposables)
    }

    private fun startSearchViewModelObserver() {
        // Bound to the fragment as lifecycle owner. A null or unrecognised state reaches the else
        // branch and throws a RuntimeException.
        viewModel.observable.observe(this, Observer { state ->
            val stateSimpleName = state?.javaClass?.simpleName
            Timber.tag(TAG_SEARCH_MODULE).i("render (search) -> $stateSimpleName")

            when (state) {
                is SearchViewState.OnHideResult -> renderOnHideResult()
                is SearchViewState.OnShowResult -> renderOnShowResult(state)
                is SearchViewState.OnShowRecentChats -> renderOnRecentChats(state)
                else -> throw RuntimeException("render (search) -> $stateSimpleName is unknown")
            }
        })
    }

    private fun stopSearchViewModelObserver() {
        // Removes the observer added in onStart so the next start does not render each state
        // twice.
        viewModel.observable.removeObservers(this)
    }

    private fun renderOnHideResult() {
        contentContainer.clearResult()
    }

    private fun renderOnShowResult(state: SearchViewState.OnShowResult) {
        contentContainer.showResult(state.result)
    }

    private fun renderOnRecentChats(state: SearchViewState.OnShowRecentChats) {
        contentContainer.showRecentChats(state.recentChats)
    }

    companion object {
        /**
         * Quiet period in milliseconds that typing must pause for before a query is emitted.
         */
        private const val DEBOUNCE_TYPING_TIMEOUT_MS = 500L
    }

}
