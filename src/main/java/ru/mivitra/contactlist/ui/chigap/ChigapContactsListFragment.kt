/*
 * Shows a contact list screen built on a view binding. The fragment overrides the hooks
 * initRecyclerView, initFastScroller and render. Each render shows or hides the progress bar,
 * gives the state payload to the adapter and rebuilds the fast-scroll letters from that same list.
 * On resume, if the host activity is a MainToolbar on the contacts list screen, the toolbar menu
 * is replaced with a search view whose text changes are posted to the search input model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.mivitra.contactlist.ui.chigap

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.contactlist.presentation.recycler.chigap.ContactsListAdapter
import ru.mivitra.contactlist.ui.chigap.databinding.ContactslistFragmentBinding
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListState
import ru.mivitra.torronor.lib.android.view.model.SearchInputViewModel
import ru.mivitra.torronor.shared.indicatorfastscroller.FastScrollItemIndicator
import ru.mivitra.shared.android.router.toolbar.MainToolbar
import ru.mivitra.shared.android.utils.argumentBoolean

internal class ChigapContactsListFragment : ChigapBaseContactsListFragment() {

    private var _binding: ContactslistFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily once per fragment, so it outlives view recreation and is attached to each new
     * recycler in initRecyclerView.
     */
    private val adapter by lazy {
        ContactsListAdapter(
            onContactClick = { onContactClick(it) }
        )
    }

    private val showStickyHeader: Boolean? by argumentBoolean("show_stickyheader")

    companion object {
        fun newInstance(
            scope: ContactsScope,
            includeBots: Boolean,
            showStickyHeader: Boolean,
            isForwarded: Boolean = false
        ) = ChigapContactsListFragment().withArguments {
            // Scope is stored as its enum ordinal, so reading it back depends on the enum order
            // staying unchanged.
            putInt("list_type", scope.ordinal)
            putBoolean("show_stickyheader", showStickyHeader)
            putBoolean("include_bots", includeBots)
            putBoolean("is_forwarded", isForwarded)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ContactslistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as? MainToolbar)?.takeIf { it.contactsListScreen }?.let {
            initSearchView(searchInputViewModel, it.getToolbar(true))
        }
    }

    override fun render(state: ContactsListState) {
        binding.contactslistProgressbar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // The whole list is replaced on every render.
        adapter.items = state.payload

        renderIndicatorFastScroll(state.payload)
    }

    override fun initSearchView(searchInputViewModel: SearchInputViewModel, toolbar: Toolbar) {
        Log.d("CONTACTLIST", "initSearchView() toolbar: ${toolbar.menu}")

        // Setup runs 200 ms later, and the context check inside it stops the setup if the fragment
        // has been detached by then.
        binding.root.postDelayed({
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.chigap_contacts_list_menu)

            val searchView = toolbar.menu.findItem(R.id.contacts_list_search)?.actionView as SearchView?
                ?: return@postDelayed
            val context = context ?: return@postDelayed

            setMenuVisibility(true)
            // Each rebuild starts with an empty query, which matches the empty field of the
            // freshly inflated search view.
            searchInputViewModel.post("")

            searchView.queryHint = getString(R.string.contacts_search_hint)

            val searchMagIcon: ImageView = searchView.findViewById(androidx.appcompat.R.id.search_button)
            val closeButton: ImageView = searchView.findViewById(androidx.appcompat.R.id.search_close_btn)
            val searchPlate: EditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text)

            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.colorOnBackground, typedValue, true)
            // The resolved data is used directly as the color int for the icons and the typed
            // text.
            val color = typedValue.data
            searchMagIcon.drawable.setTint(color)
            closeButton.drawable.setTint(color)
            searchPlate.setHintTextColor(ContextCompat.getColor(context, R.color.chat_thirty_text_color_lighttheme))
            searchPlate.setTextColor(color)

            // Lets the search view fill the toolbar width instead of being capped at its default
            // maximum.
            searchView.maxWidth = Int.MAX_VALUE

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit is consumed with no action, because filtering already happens on every
                // change below.
                override fun onQueryTextSubmit(query: String): Boolean = true
                override fun onQueryTextChange(query: String): Boolean {
                    searchInputViewModel.post(query)
                    return true
                }
            })
        }, 200)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun initFastScroller() {
        // init fast scroll
        binding.rbcontactselectorLayoutFastscroller.setupWithRecyclerView(binding.contactslistRecycler)
        binding.rbcontactselectorLayoutFastscrollerThumb.setupWithFastScroller(binding.rbcontactselectorLayoutFastscroller)
    }

    override fun initRecyclerView() {
        binding.contactslistRecycler.layoutManager = LinearLayoutManager(context)
        // With no animator, replacing the whole list does not animate rows.
        binding.contactslistRecycler.itemAnimator = null
        binding.contactslistRecycler.adapter = adapter
    }

    override fun onDestroyView() {
        Log.d("CONTACTLIST", "onDestroyView()")
        super.onDestroyView()
        // Cleared after super so that views are not held past their lifetime.
        _binding = null
    }


    private fun renderIndicatorFastScroll(contacts: List<ContactListPresentationModel>) {
        // Maps an adapter position to a letter and returns null for positions beyond the list.
        binding.rbcontactselectorLayoutFastscroller.updateItemIndicator { pos ->
            contacts.getOrNull(pos)?.let { contact ->
                val prefix = contact.displayName.trim().takeIf { it.isNotBlank() } ?: contact.msisdn
                FastScrollItemIndicator.Text((prefix.firstOrNull() ?: '#').toString().uppercase())
            }
        }
    }
}
