/*
 * Shows a contact picker screen driven by an MVI view model: taps and search edits become
 * ContactSelectorIntent values sent through postIntent, and each ContactSelectorState that comes
 * back is drawn by render. Search text reaches the view model from the toolbar search field,
 * debounced in onStart, and from the options-menu SearchView. In single-choice mode a tap returns
 * that contact at once, while in multi-choice mode taps build a chip row until the user accepts.
 * Results go to the hosting activity through ContactSelectorNavigator. The view binding is valid
 * only from onCreateView until onDestroyView.
 */
package ru.mivitra.contactselector.ui.ew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.textChanges
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.contactselector.navigation.ContactSelectorNavigator
import ru.mivitra.contactselector.ui.ew.databinding.FragmentContactselectorBinding
import ru.mivitra.contactselector.ui.ew.mvi.ContactSelectorIntent
import ru.mivitra.contactselector.ui.ew.mvi.ContactSelectorState
import ru.mivitra.contactselector.ui.ew.recycler.ContactsAdapter
import ru.mivitra.contactselector.ui.ew.recycler.chip.ChipsAdapter
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.shared.android.mvi.rx.MviFragment
import ru.mivitra.shared.android.utils.argument
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.rx.compositeAutoDisposable
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import ru.mivitra.shared.android.utils.toast
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The first intent asks for contacts with an empty search query.
 */
internal class ContactSelectorFragment :
    MviFragment<ContactSelectorIntent, ContactSelectorState, Nothing>(initialIntent = ContactSelectorIntent.LoadContacts("")) {

    override val layoutResource = R.layout.fragment_contactselector
    /**
     * Holds the search-field subscription made in onStart.
     */
    private val disposable by compositeAutoDisposable()

    /**
     * Both adapters are lazy fields of the fragment, so they are built on first use in
     * onViewCreated and kept across view recreation; their callbacks turn row and chip taps into
     * selection changes.
     */
    private val contactsAdapter by lazy { ContactsAdapter(::onContactSelected) }
    private val selectedContactsAdapter by lazy { ChipsAdapter(::onContactDeselected) }

    private var _binding: FragmentContactselectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentContactselectorBinding get() = _binding!!

    /**
     * The cast throws if the fragment is detached or its activity does not implement
     * ContactSelectorNavigator.
     */
    private val navigator get() = activity as ContactSelectorNavigator

    private var errorSnackbar: Snackbar? = null
    private var acceptMenuItem: MenuItem? = null
    /**
     * These three values are set through newInstance and read back later.
     */
    private var isSingleChoice: Boolean by argument()
    private var isChatBot: Boolean by argument()
    private var initialSelectedItemsMsisdn: List<String> by argument()

    override fun provideViewModel(): ContactSelectorViewModel =
        getViewModel { parametersOf(isChatBot, initialSelectedItemsMsisdn) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would never be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactselectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contactselectorLayoutToolbarBackarrow.setOnClick {
            activity?.onBackPressed()
        }

        binding.contactselectorLayoutToolbarSearch.setOnClick {
            showSearch(true)
        }

        binding.contactselectorLayoutToolbarAccept.setOnClick(::acceptSelection)
        binding.contactselectorLayoutToolbarsearchAccept.setOnClick(::acceptSelection)
        binding.contactselectorLayoutToolbarsearchBackarrow.setOnClick { showSearch(false) }

        binding.contactselectorLayoutToolbarsearchClose.setOnClick {
            // The close button works in two steps: with a query such as "an" the first press only
            // clears the text, and a second press on the now blank query hides the search bar.
            val searchText = currentState?.searchQuery
            if (searchText.isNullOrBlank())
                showSearch(false)
            else
                dropSearchQuery()
        }
        binding.contactselectorLayoutToolbarText.text = getString(R.string.select_contact)
        binding.contactselectorLayoutRecycler.layoutManager = LinearLayoutManager(context)
        binding.contactselectorLayoutRecycler.adapter = contactsAdapter
        // The sticky headers take their data from contactsAdapter, so section headers stay in step
        // with the list items.
        binding.contactselectorLayoutRecycler.addItemDecoration(
            StickyRecyclerHeadersDecoration(
                contactsAdapter
            )
        )
        binding.contactselectorLayoutSelectedcontacts.adapter = selectedContactsAdapter
        binding.contactselectorLayoutSelectedcontacts.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Only the search key is consumed, and it just hides the keyboard, because the query is
        // already sent by the debounced textChanges stream.
        binding.contactselectorLayoutToolbarsearchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.contactselectorLayoutToolbarsearchField.hideKeyboard()
                true
            } else {
                false
            }
        }
        // The snackbar's retry action reloads contacts with the current query, or with an empty
        // one if there is no state yet.
        errorSnackbar = view.createErrorSnackbar {
            val searchString = currentState?.searchQuery ?: ""
            postIntent(ContactSelectorIntent.LoadContacts(searchString))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from being added twice when the menu is rebuilt.
        menu.clear()
        inflater.inflate(
            if (isSingleChoice) R.menu.menu_contactselector_single
            else R.menu.menu_contactselector_multi, menu
        )
        (menu.findItem(R.id.contactselector_menuitem_search).actionView as SearchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView itself.
                override fun onQueryTextSubmit(query: String) = false
                override fun onQueryTextChange(newText: String): Boolean {
                    postIntent(ContactSelectorIntent.LoadContacts(newText))
                    return false
                }

            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.contactselector_menuitem_accept) {
            acceptSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        binding.contactselectorLayoutToolbarsearchField.run {
            // skip(1) drops the value textChanges emits right after subscribing. debounce sends
            // one intent after 750 ms of quiet, so typing "ann" quickly sends one
            // LoadContacts("ann"). The filter drops text equal to the state's query, such as an
            // empty string set by dropSearchQuery when the query is already empty.
            textChanges()
                .skip(1)
                .debounce(750, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .filter { it != currentState?.searchQuery }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { postIntent(ContactSelectorIntent.LoadContacts(it)) }
                )
                .addTo(disposable)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen closes search, which also clears the query and hides the keyboard.
        showSearch(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The references are cleared so the destroyed view is not kept alive by the fragment.
        errorSnackbar = null
        _binding = null
    }

    override fun render(state: ContactSelectorState) {
        binding.contactselectorLayoutProgressbar.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
        // The error snackbar stays visible for as long as the state carries an error.
        errorSnackbar?.setVisible(state.error != null)
        contactsAdapter.items = state.contacts
        selectedContactsAdapter.items = state.selectedContacts
        // The chip row is shown only when at least one contact is selected.
        binding.contactselectorLayoutSelectedcontacts.visibility =
            if (state.selectedContacts.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Hides the accept item while the SearchView is expanded and shows it again on close.
     * Returning false from the close listener keeps the default collapse.
     */
    private fun initSearchViewListeners(searchView: SearchView) {
        with(searchView) {
            setOnSearchClickListener {
                acceptMenuItem?.setVisible(false)
            }
            setOnCloseListener {
                acceptMenuItem?.setVisible(true)
                false
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    postIntent(ContactSelectorIntent.LoadContacts(newText))
                    return false
                }

            })
        }
    }

    private fun onContactSelected(contact: ContactsItem) {
        // A single-choice tap publishes a one-item list right away and skips the selection state.
        if (isSingleChoice)
            publishResult(listOf(contact))
        else
            postIntent(ContactSelectorIntent.SelectContact(contact))
    }

    private fun onContactDeselected(contact: ContactsItem) {
        postIntent(ContactSelectorIntent.DeselectContact(contact))
    }

    private fun acceptSelection() {
        // Does nothing before the first state arrives, and shows a toast instead of returning an
        // empty selection.
        currentState?.selectedContacts?.let { selectedContacts ->
            if (selectedContacts.isEmpty())
                toast(R.string.error_no_selected_contacts)
            else
                publishResult(selectedContacts)
        }
    }

    private fun publishResult(contacts: List<ContactsItem>) {
        // The initial selection from the state is sent along with the result. Nothing is sent if
        // there is no state yet.
        currentState?.initialSelectedContacts?.let { initialSelectedContacts ->
            navigator.onContactsSelected(contacts, initialSelectedContacts)
        }
    }

    private fun showSearch(show: Boolean) {
        binding.contactselectorLayoutToolbarsearch.visibility =
            if (show) View.VISIBLE else View.GONE
        // Hiding search always clears the query, so the list goes back to the unfiltered load
        // through the debounced stream.
        if (!show) {
            dropSearchQuery()
            binding.contactselectorLayoutToolbarsearchField.hideKeyboard()
        } else {
            binding.contactselectorLayoutToolbarsearchField.showKeyboard()
        }
    }

    private fun dropSearchQuery() {
        binding.contactselectorLayoutToolbarsearchField.setText("")
    }

    companion object {
        fun newInstance(
            singleChoice: Boolean,
            isChatBot: Boolean,
            selectedItemsMsisdn: List<String>,
        ): ContactSelectorFragment {
            // The values are set inside apply on the new instance, before it is attached, so they
            // are in place when onCreate and provideViewModel run.
            return ContactSelectorFragment().apply {
                this.isSingleChoice = singleChoice
                this.isChatBot = isChatBot
                this.initialSelectedItemsMsisdn = selectedItemsMsisdn
            }
        }
    }
}
