/*
 * Shows a list of promos for one scope, news or offers, backed by the view model that matches that
 * scope. The scope comes from the fragment arguments written by newInstance. onActivityCreated
 * picks the title, stub and error texts and sets up the recycler, and onStart observes the view
 * model's state and triggers a load. Each state either shows a stub or fills the adapter. Item
 * clicks open the item's url in the browser screen through the host activity's navigator, which
 * onAttach must have stored first.
 */
package com.symelio.tcell.ui.feeds

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelio.tcell.R
import com.symelio.tcell.databinding.FragmentFeedsBinding
import com.symelio.tcell.ui.feeds.adapter.FeedsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.TorronorBaseActivity
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.shared.android.utils.showLongToast

internal class FeedsFragment : BaseFragment<FragmentFeedsBinding>(FragmentFeedsBinding::inflate) {
    private val newsViewModel: NewsViewModel by viewModel()
    private val promosViewModel: PromosViewModel by viewModel()

    private lateinit var torronorBaseActivity: TorronorBaseActivity
    /**
     * Read lazily from the arguments; a missing or unknown value becomes NEWS, the same fallback
     * the activity uses.
     */
    private val scope: FeedsFragmentScope by lazy {
        when(requireArguments().getString(FEEDS_SCOPE_ARG_KEY)){
            FeedsFragmentScope.NEWS.name -> FeedsFragmentScope.NEWS
            FeedsFragmentScope.OFFERS.name -> FeedsFragmentScope.OFFERS
            else -> FeedsFragmentScope.NEWS
        }
    }
    /**
     * Only the view model for the chosen scope is accessed, so the other lazy delegate is never
     * created.
     */
    private val feedsViewModel : FeedsViewModel by lazy{
        when(scope){
            FeedsFragmentScope.NEWS -> newsViewModel
            FeedsFragmentScope.OFFERS -> promosViewModel
        }

    }
    private lateinit var adapter : FeedsAdapter

    /**
     * These are set in onActivityCreated, which runs before onStart registers the observer that
     * reads them.
     */
    private var toolbarTitleIdRes = -1
    private var stubTextIdRes = -1
    private var errorTextIdRes = -1

    private val listener = object : FeedsAdapter.Listener{
        override fun onItemClick(url: String) {
            torronorBaseActivity.navigator.navigate(Destination.BrowserScreen(url))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a TorronorBaseActivity, or this cast throws.
        torronorBaseActivity = context as TorronorBaseActivity
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        when (scope){
            FeedsFragmentScope.NEWS -> {
                toolbarTitleIdRes = R.string.feeds_news_toolbar_title
                stubTextIdRes = R.string.feeds_news_screen_stub_text
                errorTextIdRes = R.string.feeds_error_data
            }
            FeedsFragmentScope.OFFERS -> {
                toolbarTitleIdRes = R.string.feeds_offers_toolbar_title
                stubTextIdRes = R.string.feeds_offers_screen_stub_text
                errorTextIdRes = R.string.feeds_error_data
            }
        }

        initToolbar(toolbarTitleIdRes, binding.chigapToolbar)

        initRecycler()
    }


    override fun onStart() {
        super.onStart()

        initViewModel()
    }

    private fun initViewModel() {
        // onStart runs on every return to the foreground, so old observers are removed first to
        // keep a single observer per view lifecycle.
        feedsViewModel.subscribe().removeObservers(viewLifecycleOwner)
        feedsViewModel.subscribe().observe(viewLifecycleOwner) { state ->
            when{
                // A failure and an empty success both show the stub text; only a failure also
                // shows the error toast.
                !state.succeed -> {
                    binding.feedsScreenStub.isVisible = true
                    binding.feedsScreenStubText.text = resources.getString(stubTextIdRes)
                    binding.progressBar.isVisible = false
                    showLongToast(errorTextIdRes)
                }
                state.succeed && state.value.isEmpty() -> {
                    binding.feedsScreenStub.isVisible = true
                    binding.feedsScreenStubText.text = resources.getString(stubTextIdRes)
                    binding.progressBar.isVisible = false
                }
                state.succeed -> {
                    binding.feedsScreenStub.isVisible = false
                    binding.progressBar.isVisible = false
                    adapter.items = state.value.toMutableList()
                }
            }
        }

        feedsViewModel.request()
        binding.progressBar.isVisible = true
    }


    private fun initRecycler() {
        adapter = FeedsAdapter(listener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    companion object {
        const val FEEDS_SCOPE_ARG_KEY = "feeds_scope_args"
        /**
         * The scope is stored as its enum name, which the lazy scope property parses back.
         */
        fun newInstance(scope: FeedsFragmentScope): FeedsFragment {
            val args = Bundle()
            args.putString(FEEDS_SCOPE_ARG_KEY, scope.name)
            val fragment = FeedsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
