/*
 * Base for contact list screens that builds its view model from two fragment arguments and sets up
 * the list and fast scroller once the view exists. While resumed, it turns each search text from
 * an activity-shared model into a load intent. The search is reset on resume, and observation is
 * cancelled on pause.
 */
package ru.mivitra.contactlist.ui.chigap

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.contactlist.api.ContactsListFragment
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListIntent
import ru.mivitra.contactlist.ui.chigap.mvi.ContactsListState
import ru.mivitra.torronor.lib.android.view.model.SearchInputViewModel
import ru.mivitra.shared.android.utils.argumentBoolean

internal abstract class ChigapBaseContactsListFragment :
    ContactsListFragment<ContactsListIntent, ContactsListState, Nothing>() {

    protected val contactsScope: ContactsScope by lazy {
        // The stored int is an index into ContactsScope.values(), so enum constant order matters;
        // an out-of-range value throws, as does requireArguments when no arguments were set.
        ContactsScope.values()[requireArguments().getInt("list_type")]
    }

    /**
     * Nullable, and passed to the view model as is.
     */
    protected val includeBots: Boolean? by argumentBoolean("include_bots")

    override fun provideViewModel(): ContactsListViewModel = getViewModel {
        parametersOf(contactsScope, includeBots)
    }

    val searchInputViewModel: SearchInputViewModel by activityViewModels()

    abstract fun initSearchView(
        searchInputModel: SearchInputViewModel,
        contactsToolbar: Toolbar
    )

    abstract fun initFastScroller()

    abstract fun initRecyclerView()

    open fun onContactClick(contact: ContactListPresentationModel) {
        navigator.openContactProfileScreen(contact.contactId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initFastScroller()
    }

    override fun onResume() {
        Log.d("CONTACTLIST", "ChigapBaseContactsListFragment onResume()")
        // Posts an empty query before observing, so stale results are cleared; a null search text
        // also becomes an empty query.
        resetSearchResult()
        val searchModel = searchInputViewModel
        searchModel.observe(viewLifecycleOwner) {
            postIntent(ContactsListIntent.LoadData(it.orEmpty(), true))
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observe call in onResume, using the same lifecycle owner.
        searchInputViewModel.cancel(viewLifecycleOwner)
    }

    private fun resetSearchResult() = postIntent(ContactsListIntent.LoadData(""))
}
