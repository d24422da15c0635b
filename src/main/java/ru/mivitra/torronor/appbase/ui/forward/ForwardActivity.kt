/*
 * Hosts the forward screen: a toolbar with a title, a close button and a search action, above tabs
 * bound to a two-page ViewPager of chats and contacts. onCreate sets up the pager first, then the
 * tabs, the toolbar and the session observer, and then asks SessionViewModel to check the session.
 * It repeats that check on each new intent. Switching pages resets the title and the search, and
 * the search action is visible only on the contacts page. Typed text goes to SearchInputViewModel,
 * and a recipient counter from ChatsListFragment rewrites the title.
 */
package ru.mivitra.torronor.appbase.ui.forward

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.common.showLongToast
import ru.mivitra.torronor.appbase.databinding.ActivityForwardBinding
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.TorronorBaseActivity
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewModel
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewState
import ru.mivitra.torronor.lib.android.view.model.SearchInputViewModel

import timber.log.Timber

/**
 * Экран выбора пересылки сообщений
 */
abstract class ForwardActivity : TorronorBaseActivity() {

    /**
     * Holds the inflated layout; reading binding before onCreate assigns it makes checkNotNull
     * throw.
     */
    private var _binding: ActivityForwardBinding? = null
    protected val binding get() =  checkNotNull(_binding)

    private val sessionViewModel: SessionViewModel by viewModel()
    private val searchInputViewModel: SearchInputViewModel by viewModels()
    private var searchMenuItem: MenuItem? = null
    /**
     * Null until initSearchView finds the menu item, or when its action view is not a SearchView,
     * so every use goes through a safe call.
     */
    private val searchView: SearchView?
        get() = searchMenuItem?.actionView as? SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityForwardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter is set before initTabLayout because the tabs and tabCount come from the
        // pager's adapter; initSearchView, called from initToolbar, reads the pager's current
        // item.
        initAdapter()
        initTabLayout()
        initToolbar()
        initReducer()

        // The outcome reaches render through the observer that initReducer registers.
        sessionViewModel.checkUserSession()
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.d("FA onNewIntent: %s", intent)
        super.onNewIntent(intent)

        // When the running activity is relaunched, the session check runs again; the new intent
        // itself is only logged.
        sessionViewModel.checkUserSession()
    }

    private fun initAdapter() {
        supportFragmentManager?.let {
            binding.viewPager.adapter = ForwardActivityPagerAdapter(it)
        }
        // Sets a flag on the ChatsListFragment class rather than on an instance, so it is not
        // scoped to this activity.
        ChatsListFragment.setIsSharingForward(true)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // On every page switch the plain title is restored, which replaces any
                // recipient-count title set by the observer.
                changeToolbarTitle(false)
                setSearchViewVisibilityByPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initSearchView(menu: Menu) {
        // Inflates into the toolbar's own menu, which is the same menu passed in from initToolbar,
        // so the search item can be looked up right after.
        binding.toolbar.inflateMenu(R.menu.contacts_list_menu)
        searchMenuItem = menu.findItem(R.id.contacts_list_search)
        searchView?.let { searchView ->
            val searchButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            val closeButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            val textView = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            val typedValue = TypedValue()
            // Resolves the theme attribute with references followed, then uses its raw data as the
            // tint for the icons and the text colour.
            theme.resolveAttribute(R.attr.chat_title_color, typedValue, true)
            val color = typedValue.data
            searchButton.drawable.setTint(color)
            closeButton.drawable.setTint(color)
            textView.setHintTextColor(
                ContextCompat.getColor(
                    this, R.color.textColorDisabled
                )
            )
            textView.setTextColor(color)
            // Lets the expanded search field take the full width of the toolbar.
            searchView.maxWidth = Integer.MAX_VALUE
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(query: String): Boolean {
                    // Every text change is pushed to the activity-scoped SearchInputViewModel, not
                    // only a submitted query.
                    searchInputViewModel.post(query)
                    return true
                }

                // Returning true consumes the submit, so SearchView takes no further action.
                override fun onQueryTextSubmit(query: String) = true
            })
        }
        // Applies the visibility rule to the starting page; for example, page 0 hides the search
        // item.
        setSearchViewVisibilityByPage(binding.viewPager.currentItem)
    }

    /**
     * When search is open the title is empty; otherwise it shows the plain forward title.
     */
    protected fun changeToolbarTitle(isOpenedSearchView: Boolean) {
        binding.toolbarTitle.text =
            if (isOpenedSearchView) ""
            else getString(R.string.forward_screen_title)
    }

    /**
     * Both known pages clear and collapse the search, and only CONTACTS_LIST shows the item; any
     * other position changes nothing.
     */
    private fun setSearchViewVisibilityByPage(position: Int) {
        when (position) {
            ForwardActivityPagerAdapter.CHATS_LIST -> {
                searchView?.apply {
                    setQuery("", false)
                    isIconified = true
                }
                searchMenuItem?.isVisible = false
            }
            ForwardActivityPagerAdapter.CONTACTS_LIST -> {
                searchView?.apply {
                    setQuery("", false)
                    isIconified = true
                }
                searchMenuItem?.isVisible = true
            }
        }
    }

    private fun initTabLayout() {
        binding.tabs.setupWithViewPager(binding.viewPager)
        setTabTitles()
    }

    /**
     * Устанавливает заголовки вкладок списка чатов и контактов
     */
    private fun setTabTitles() {
        // Indexed by tab position, so it must match the adapter's page order and count; with
        // getCount returning 2, both entries are used.
        val resArray = intArrayOf(R.string.title_chats_tab, R.string.title_contacts_tab)
        for (i in 0 until binding.tabs.tabCount) {
            binding.tabs.getTabAt(i)?.setText(resArray[i])
        }
    }

    private fun initToolbar() {
        val menu = binding.toolbar.menu
        initSearchView(menu)
        // The close button goes through the normal back handling.
        binding.buttonClose.setOnClickListener { onBackPressed() }
        initForwardRecipientsCountObserver()
    }

    private fun initForwardRecipientsCountObserver() {
        ChatsListFragment.forwardRecipientsCount.observe(this, { count ->
            if (count == null || count > 0) {
                binding.toolbarTitle.text = String
                    .format(
                        getString(R.string.forward_screen_title_with_count),
                        count
                    )
            } else {
                binding.toolbarTitle.text = getString(R.string.forward_screen_title)
            }
        })
    }

    private fun initReducer() {
        val observable = sessionViewModel.observable
        // Subscribes only when the session observable has no observers yet. render reads
        // observable.value rather than the value passed to the observer.
        if (observable.hasObservers()) return
        observable.observe(this) { render(observable.value) }
    }

    private fun render(state: SessionViewState?) {
        when (state) {
            is SessionViewState.SessionNotExists -> {
                // When no session exists, the screen navigates to language selection.
                navigator.navigate(Destination.LanguageSelection())
            }
            is SessionViewState.SessionExists -> {
            }
            is SessionViewState.NetworkError -> showLongToast(state.messageId)
            else -> Unit
        }
    }

}
