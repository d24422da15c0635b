/*
 * Lets the user pick one or more contacts, narrow them with a search, and hand the picked list to
 * the hosting activity. The arguments built by newInstance are read lazily into type, contacts and
 * chatId, which are given to the view model; user actions become intents sent through postIntent,
 * and each new state is drawn by render. Text typed in the toolbar search field goes through a
 * debounced stream into LoadContacts intents, while the menu SearchView posts one on every change.
 * Accepting sends the selection to the activity as RbContactSelectorNavigator, with a confirmation
 * dialog first for OWNER.
 */
package ru.mivitra.rbcontactselector.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.textChanges
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.rbcontactselector.navigation.RbContactSelectorNavigator
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbcontactselector.ui.chigap.databinding.FragmentRbcontactselectorBinding
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorIntent
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorIntent.DeselectRbContact
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorIntent.LoadContacts
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorIntent.SelectRbContact
import ru.mivitra.rbcontactselector.ui.chigap.mvi.RbContactSelectorState
import ru.mivitra.rbcontactselector.ui.chigap.recycler.RbContactsAdapter
import ru.mivitra.rbcontactselector.ui.chigap.recycler.chip.RbChipsAdapter
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import ru.mivitra.shared.android.utils.toast
import ru.mivitra.shared.android.utils.rx.compositeAutoDisposable
import timber.log.Timber

/**
 * The base class receives LoadContacts with an empty query as its initial intent.
 */
internal class RbContactSelectorFragment :
    RbBaseContactSelectorFragment<RbContactSelectorIntent, RbContactSelectorState, Nothing>(LoadContacts("")) {


    companion object {
        const val KEY_SINGLE_CHOICE = "isSingleChoice"
        const val KEY_TYPE = "type"
        const val KEY_CONTACTS = "contacts"
        const val CHAT_ID = "CHAT_ID"

        /**
         * Each contact becomes a string: a ContactsItemModel gives its msisdn, or its toString()
         * if msisdn is null, and any other value gives its toString(). chatId may be null.
         */
        fun newInstance(
            isSingleChoice: Boolean,
            type: RbTypeSelector,
            contacts: List<*>,
            chatId: Long? = null
        ) = RbContactSelectorFragment().apply {
            // Callers pass the contacts to leave out either as numbers or as contacts.
            arguments = bundleOf(
                KEY_SINGLE_CHOICE to isSingleChoice,
                KEY_TYPE to type,
                KEY_CONTACTS to ArrayList(contacts.map { (it as? ContactsItemModel)?.msisdn ?: it.toString() }),
                CHAT_ID to chatId
            )
        }
    }

    /**
     * Koin receives type, contacts and chatId in this order; all three are lazy argument reads, so
     * arguments must be set before the view model is requested.
     */
    override fun provideViewModel(): RbContactSelectorViewModel {
        return getViewModel { parametersOf(type, contacts, chatId) }
    }

    private var _binding: FragmentRbcontactselectorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The cast fails when the host activity does not implement RbContactSelectorNavigator.
     */
    private val navigator: RbContactSelectorNavigator
        get() = activity as RbContactSelectorNavigator

    /**
     * Created in onViewCreated and cleared in onDestroyView so it does not outlive the view.
     */
    private var errorSnackbar: Snackbar? = null

    /**
     * Holds the search-field subscription made in onStart.
     */
    private val disposable by compositeAutoDisposable()

    /**
     * Lazy so that type is read from arguments at first use; row clicks go to onContactSelected.
     */
    private val contactsAdapter by lazy {
        RbContactsAdapter(
            onContactClick = this::onContactSelected,
            type = type
        )
    }
    private val selectedContactsAdapter by lazy {
        RbChipsAdapter(this::onContactDeselected)
    }

    /**
     * A missing argument means multi-choice.
     */
    private val isSingleChoice by lazy {
        arguments?.getBoolean(KEY_SINGLE_CHOICE) ?: false
    }

    /**
     * Falls back to CONTACT when the argument is missing or not a RbTypeSelector.
     */
    private val type by lazy {
        arguments?.getSerializable(KEY_TYPE) as? RbTypeSelector
            ?: RbTypeSelector.CONTACT
    }

    /**
     * Strings produced by newInstance; an empty list when absent.
     */
    private val contacts by lazy {
        arguments?.getStringArrayList(KEY_CONTACTS).orEmpty()
    }

    /**
     * Read through Bundle.get, so it is typed Any? and is null when no chat id was given.
     */
    private val chatId by lazy {
        arguments?.get(CHAT_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRbcontactselectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rbcontactselectorLayoutToolbarBackarrow.setOnClick {
            activity?.onBackPressed()
        }

        binding.rbcontactselectorLayoutAccept.setOnClick {
            acceptSelection()
        }

        binding.rbcontactselectorLayoutToolbarSearch.setOnClick {
            showSearch(true)
        }

        binding.rbcontactselectorLayoutToolbarAccept.setOnClick {
            acceptSelection()
        }

        binding.rbcontactselectorLayoutToolbarsearchAccept.setOnClick {
            acceptSelection()
        }

        binding.rbcontactselectorLayoutToolbarsearchBackarrow.setOnClick {
            showSearch(false)
        }

        // The first tap clears a non-blank query and the next tap closes the search bar.
        binding.rbcontactselectorLayoutToolbarsearchClose.setOnClick {
            if (currentState?.searchQuery.isNullOrBlank()) {
                showSearch(false)
            } else {
                dropSearchQuery()
            }
        }

        binding.rbcontactselectorLayoutRecycler.apply {
            layoutManager = LinearLayoutManager(this@RbContactSelectorFragment.context)
            adapter = contactsAdapter
            // Sticky section headers are only added for the CONTACT list.
            if (type == RbTypeSelector.CONTACT) {
                this.addItemDecoration(StickyRecyclerHeadersDecoration(contactsAdapter))
            }
        }

        binding.rbcontactselectorLayoutSelectedcontacts.apply {
            adapter = selectedContactsAdapter
            layoutManager = LinearLayoutManager(this@RbContactSelectorFragment.context, LinearLayoutManager.HORIZONTAL, false)
        }

        // The search key only hides the keyboard and consumes the action; the query itself reaches
        // the view model through the textChanges stream. Other actions return false for default
        // handling.
        binding.rbcontactselectorLayoutToolbarsearchField.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding.rbcontactselectorLayoutToolbarsearchField.hideKeyboard()
                    true
                }
                else -> false
            }
        }

        // Retry reloads with the current query, or with an empty one if no state has arrived yet.
        errorSnackbar = view.createErrorSnackbar {
            postIntent(RbContactSelectorIntent.LoadContacts(currentState?.searchQuery ?: ""))
        }

        setToolbarText()
    }

    /**
     * The title depends on type; the when covers all four RbTypeSelector values.
     */
    private fun setToolbarText() {
        when (type) {
            RbTypeSelector.CONTACT ->
                binding.rbcontactselectorLayoutToolbarText.text =
                    getString(R.string.rbparticipants_add_participant)
            RbTypeSelector.CHATBOT ->
                binding.rbcontactselectorLayoutToolbarText.text =
                    getString(R.string.rbcontactselector_contact)
            RbTypeSelector.ADMINISTRATOR ->
                binding.rbcontactselectorLayoutToolbarText.text =
                    getString(R.string.rbtransferrights_add_administrator)
            RbTypeSelector.OWNER ->
                binding.rbcontactselectorLayoutToolbarText.text =
                    getString(R.string.rbcontactselector_owner)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so re-creating the menu does not duplicate items; the layout depends on
        // isSingleChoice.
        menu.clear()
        inflater.inflate(
            if (isSingleChoice) R.menu.menu_contactselector_single else R.menu.menu_contactselector_multi,
            menu
        )

        val searchItem = menu.findItem(R.id.contactselector_menuitem_search)
        // Assumes the menu item's action view is the androidx SearchView.
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false

            // Posts on every keystroke, with no debounce, and returns false so the SearchView
            // keeps its default handling.
            override fun onQueryTextChange(newText: String): Boolean {
                postIntent(LoadContacts(newText))
                return false
            }
        })
    }

    /**
     * The accept item is consumed here; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.contactselector_menuitem_accept) {
            acceptSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // skip(1) drops the field's current text, which textChanges emits on subscribe. The 750 ms
        // debounce means typing "a" then "b" quickly yields one LoadContacts("ab") after the last
        // key. The filter drops text equal to the query already in state.
        binding.rbcontactselectorLayoutToolbarsearchField
            .textChanges()
            .skip(1)
            .debounce(750, TimeUnit.MILLISECONDS)
            .map{ it.toString() }
            .filter { it != currentState?.searchQuery }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { postIntent(LoadContacts(it)) }
            )
            .addTo(disposable)
    }

    override fun onStop() {
        super.onStop()
        // Each stop hides the search bar, clearing its text and hiding the keyboard.
        showSearch(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because both refer to the destroyed view.
        errorSnackbar = null
        _binding = null
    }

    /**
     * All visibility follows the state: the accept buttons and chip row show only when something
     * is selected, and the progress bar follows isLoading.
     */
    override fun render(state: RbContactSelectorState) = with(binding) {
        val empty = state.selectedContacts.isEmpty()
        rbcontactselectorLayoutProgressbar.isVisible = state.isLoading
        rbcontactselectorLayoutAccept.isVisible = !empty
        rbcontactselectorLayoutToolbarsearchAccept.isVisible = !empty
        rbcontactselectorLayoutToolbarAccept.isVisible = !empty
        // The snackbar is shown while the state carries an error and hidden otherwise.
        errorSnackbar?.setVisible(state.error != null)

        // The contact list receives the selection too, so rows can mark which contacts are picked.
        contactsAdapter.updateList(state.contacts, state.selectedContacts)
        selectedContactsAdapter.items = state.selectedContacts
        // Scrolls the chip row to its start only when utilize() returns true; null or false keep
        // the position.
        if (state.scrollChipsToFirst.utilize()?.takeIf { it } != null) {
            rbcontactselectorLayoutSelectedcontacts.scrollToPosition(0)
        }
        rbcontactselectorLayoutSelectedcontacts.isVisible = state.selectedContacts.isNotEmpty()
    }

    private fun onContactSelected(contact: ContactsItemModel) {
        // isSingleChoice travels with the contact so the view model can decide how the selection
        // changes.
        postIntent(SelectRbContact(contact, isSingleChoice))
    }

    private fun onContactDeselected(contact: ContactsItemModel) {
        postIntent(DeselectRbContact(contact))
    }

    /**
     * Does nothing until a state exists; an empty selection only shows a toast.
     */
    fun acceptSelection() {
        currentState?.selectedContacts?.let {
            if (it.isEmpty()) {
                toast(R.string.error_no_selected_contacts)
            } else {
                publishResult(it)
            }
        }
    }

    private fun publishResult(list: List<ContactsItemModel>) {
        // Passing ownership needs confirmation; other types report the selection at once.
        if (type == RbTypeSelector.OWNER) {
            showTransferRightsDialog(list)
        } else {
            navigator.onRbContactsSelected(list, type)
        }
    }

    private fun showTransferRightsDialog(list: List<ContactsItemModel>) {
        // Confirm reports the list to the navigator; cancel triggers the activity's back press.
        AlertDialogUtils.showAlertDialog(this,
            R.string.rbtransferrights_confirm_title,
            R.string.rbtransferrights_confirm_body,
            R.string.rbtransferrights_confirm_transfer,
            R.string.rbtransferrights_confirm_cancel,
            { _, _ -> onRbContactsSelected(list) },
            { _, _ -> onBackPressed() })
    }

    private fun onRbContactsSelected(list: List<ContactsItemModel>) {
        navigator.onRbContactsSelected(list, type)
    }

    private fun onBackPressed() {
        activity?.onBackPressed()
    }



    /**
     * Hiding also clears the query and the keyboard, so a reopened search starts empty.
     */
    private fun showSearch(show: Boolean) {
        binding.rbcontactselectorLayoutToolbarsearch.isVisible = show
        if (!show) {
            dropSearchQuery()
            binding.rbcontactselectorLayoutToolbarsearchField.hideKeyboard()
        } else {
            binding.rbcontactselectorLayoutToolbarsearchField.showKeyboard()
        }
    }

    private fun dropSearchQuery() {
        // Clearing the text goes through textChanges, so after the debounce LoadContacts("") is
        // posted unless the state query is already empty.
        binding.rbcontactselectorLayoutToolbarsearchField.setText("")
    }
}
